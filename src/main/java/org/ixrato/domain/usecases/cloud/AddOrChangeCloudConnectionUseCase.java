/*
 * Stores a cloud connection on the ThreadExecutor and reports the stored Cloud on the
 * post-execution scheduler. withCloud yields a Launcher; its run checks the cloud, swaps in a
 * fresh BackgroundTasks registration and AddOrChangeCloudConnection, and subscribes a
 * handler-forwarding subscriber to a one-value Flowable. The outer fields are shared with
 * unsubscribe, which releases the registration and cancels delivery. After that the handler gets
 * no further callback, not even onFinished.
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
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class AddOrChangeCloudConnectionUseCase implements Unsubscribable {

	/**
	 * The start value is the current time truncated to int with the sign bit masked off, so -5
	 * would become 2147483643. The ids only label log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private AddOrChangeCloudConnection impl;
	/**
	 * EmptyDisposable reports itself as disposed, so calling unsubscribe before run is a no-op.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public AddOrChangeCloudConnectionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudRepository = cloudRepository;
	}

	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			// With the disposable null, repeated unsubscribe calls skip the block until run stores
			// a new subscriber.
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
			// Throws IllegalStateException before any field is touched, so an earlier run is left
			// intact when the cloud is missing.
			validate();
			// Releasing the old registration first keeps at most one registration per use-case
			// instance.
			if (AddOrChangeCloudConnectionUseCase.this.registration != null) {
				AddOrChangeCloudConnectionUseCase.this.registration.unregister();
			}
			AddOrChangeCloudConnectionUseCase.this.registration = BackgroundTasks.register(AddOrChangeCloudConnectionUseCase.class);
			AddOrChangeCloudConnectionUseCase.this.impl = new AddOrChangeCloudConnection(AddOrChangeCloudConnectionUseCase.this.cloudRepository, this.cloud);
			final AddOrChangeCloudConnection impl = AddOrChangeCloudConnectionUseCase.this.impl;
			// The callbacks use these captured values, so they release their own run's
			// registration even after a later run replaces the fields.
			final BackgroundTasks.Registration registration = AddOrChangeCloudConnectionUseCase.this.registration;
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
			AddOrChangeCloudConnectionUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<Cloud>() {
				public Cloud call() throws Exception {
					// Each call takes the next id. Past Integer.MAX_VALUE the counter wraps
					// negative, and %x prints it unsigned, for example 80000000.
					int executionId = EXECUTION_ID.getAndIncrement();
					boolean failed = true;
					try {
						Timber.tag("AddOrChangeCloudConnectionUseCase").d("started %x", executionId);
						Cloud result = impl.execute();
						failed = false;
						Timber.tag("AddOrChangeCloudConnectionUseCase").d("finished %x", executionId);
						return result;
					} finally {
						// This is set only when execute threw; the throwable continues into
						// onError after this log line.
						if (failed) {
							Timber.tag("AddOrChangeCloudConnectionUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(AddOrChangeCloudConnectionUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(AddOrChangeCloudConnectionUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (cloud == null) {
				throw new IllegalStateException("cloud is required");
			}
		}
	}
}
