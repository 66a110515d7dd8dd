/*
 * Runs the WebDAV connection check on the thread executor and reports on the post-execution
 * thread. withCloud gives a Launcher; its run validates, registers the task with BackgroundTasks,
 * builds a ConnectToWebDav and subscribes a one-item Flowable around its execute. The handler gets
 * onSuccess then onFinished, or onError then onFinished, and the registration is released either
 * way; unsubscribe cancels the current run.
 */
package org.ixrato.domain.usecases.cloud;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class ConnectToWebDavUseCase implements Unsubscribable {

	/**
	 * Shared by all instances; the current time is cut to an int and its sign bit cleared, so ids
	 * start non-negative, e.g. a cast giving 0xFFFFFFFB becomes 0x7FFFFFFB. Ids only label the
	 * debug log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private ConnectToWebDav impl;
	/**
	 * Starts as the empty disposable, which reports itself as disposed, so unsubscribe before the
	 * first run does nothing and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;

	@Inject
	public ConnectToWebDavUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
	}

	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withCloud(Cloud cloud) {
		return new Launcher().andCloud(cloud);
	}

	public class Launcher {

		private Cloud cloud;

		private Launcher() {
		}

		public Launcher andCloud(Cloud cloud) {
			this.cloud = cloud;
			return this;
		}

		public void run(ResultHandler<Cloud> resultHandler) {
			// Validation comes first, so a missing cloud throws IllegalStateException on the
			// caller's thread before any field or registration changes.
			validate();
			if (ConnectToWebDavUseCase.this.registration != null) {
				ConnectToWebDavUseCase.this.registration.unregister();
			}
			ConnectToWebDavUseCase.this.registration = BackgroundTasks.register(ConnectToWebDavUseCase.class);
			ConnectToWebDavUseCase.this.impl = new ConnectToWebDav(ConnectToWebDavUseCase.this.cloudContentRepository, this.cloud);
			// Locals pin this run's impl and registration, so the callbacks and the callable keep
			// using them even if a later run or unsubscribe replaces the fields.
			final ConnectToWebDav impl = ConnectToWebDavUseCase.this.impl;
			final BackgroundTasks.Registration registration = ConnectToWebDavUseCase.this.registration;
			DisposableSubscriber<Cloud> subscriber = new DisposableSubscriber<Cloud>() {
				@Override
				public void onNext(Cloud result) {
					resultHandler.onSuccess(result);
				}

				@Override
				public void onError(Throwable throwable) {
					resultHandler.onError(throwable);
					resultHandler.onFinished();
					registration.unregister();
				}

				@Override
				public void onComplete() {
					resultHandler.onFinished();
					registration.unregister();
				}
			};
			// Stored before subscribing, so unsubscribe can cancel a run that is already in
			// flight.
			ConnectToWebDavUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<Cloud>() {
				public Cloud call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// failed turns false only after execute returns, so the finally block logs a
					// failure for any exception while letting it propagate; fromCallable then
					// hands it to onError.
					boolean failed = true;
					try {
						Timber.tag("ConnectToWebDavUseCase").d("started %x", executionId);
						Cloud result = impl.execute();
						failed = false;
						Timber.tag("ConnectToWebDavUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("ConnectToWebDavUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(ConnectToWebDavUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(ConnectToWebDavUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (cloud == null) {
				throw new IllegalStateException("cloud is required");
			}
		}
	}
}
