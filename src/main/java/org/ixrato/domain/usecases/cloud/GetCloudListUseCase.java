/*
 * Lists a folder's children on a background executor and reports the list to a ResultHandler on
 * the post-execution thread. Callers get a Launcher through withFolder, may replace the folder
 * with andFolder, and then call run. Run checks the folder, swaps in a new BackgroundTasks
 * registration and builds a GetCloudList for that folder. It then subscribes a
 * DisposableSubscriber, which unsubscribe later cancels.
 */
package org.ixrato.domain.usecases.cloud;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class GetCloudListUseCase implements Unsubscribable {

	/**
	 * Masking with Integer.MAX_VALUE clears the sign bit, so the first id is never negative. The
	 * counter is static and only tags debug log lines in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private GetCloudList impl;
	/**
	 * The empty disposable counts as disposed, so unsubscribe before any run does nothing.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;

	@Inject
	public GetCloudListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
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

	/**
	 * Example: withFolder(f).run(h) lists f, while withFolder(null).run(h) throws
	 * IllegalStateException.
	 */
	public Launcher withFolder(CloudFolder folder) {
		return new Launcher().andFolder(folder);
	}

	/**
	 * An inner class, so every launcher writes into the impl, registration and disposable fields
	 * of the use case that created it.
	 */
	public class Launcher {

		private CloudFolder folder;

		private Launcher() {
		}

		public Launcher andFolder(CloudFolder folder) {
			this.folder = folder;
			return this;
		}

		public void run(ResultHandler<List<CloudNode>> resultHandler) {
			// Validation happens before any field changes, so a missing folder leaves the previous
			// registration and subscriber as they were.
			validate();
			if (GetCloudListUseCase.this.registration != null) {
				GetCloudListUseCase.this.registration.unregister();
			}
			GetCloudListUseCase.this.registration = BackgroundTasks.register(GetCloudListUseCase.class);
			GetCloudListUseCase.this.impl = new GetCloudList(GetCloudListUseCase.this.cloudContentRepository, this.folder);
			// Pins this run's objects, so the callbacks unregister their own registration even if
			// a later run replaces the field.
			final GetCloudList impl = GetCloudListUseCase.this.impl;
			final BackgroundTasks.Registration registration = GetCloudListUseCase.this.registration;
			DisposableSubscriber<List<CloudNode>> subscriber = new DisposableSubscriber<List<CloudNode>>() {
				@Override
				public void onNext(List<CloudNode> result) {
					resultHandler.onSuccess(result);
				}

				@Override
				public void onError(Throwable throwable) {
					// onError and onComplete are mutually exclusive terminal signals, so
					// onFinished fires at most once per run.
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
			GetCloudListUseCase.this.disposable = subscriber;
			// One-shot stream: the call runs on the thread executor, and its single result or
			// error is delivered on the post-execution scheduler.
			Flowable.fromCallable(new Callable<List<CloudNode>>() {
				public List<CloudNode> call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Stays true if execute throws; the finally block then logs the failure, and
					// the exception flows on to onError.
					boolean failed = true;
					try {
						Timber.tag("GetCloudListUseCase").d("started %x", executionId);
						List<CloudNode> result = impl.execute();
						failed = false;
						Timber.tag("GetCloudListUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("GetCloudListUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(GetCloudListUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(GetCloudListUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (folder == null) {
				throw new IllegalStateException("folder is required");
			}
		}
	}
}
