/*
 * Loads the clouds of a chosen type on a background executor and delivers them to a ResultHandler
 * on the post-execution thread. A Launcher from withCloudType collects the type, which
 * andCloudType can overwrite, and run starts the work. Each run releases the prior registration,
 * registers again, builds a GetClouds and subscribes a DisposableSubscriber. That subscriber is
 * stored as the disposable that unsubscribe cancels.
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
import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class GetCloudsUseCase implements Unsubscribable {

	/**
	 * Clock-seeded and masked to a non-negative start. getAndIncrement hands out ids that pair the
	 * started, finished and failed log lines of one run.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private GetClouds impl;
	/**
	 * Reports itself as already disposed, which keeps an unsubscribe before the first run from
	 * touching the null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public GetCloudsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudRepository = cloudRepository;
	}

	public void unsubscribe() {
		// A null disposable means this instance was already cancelled, so a second call does
		// nothing.
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	/**
	 * Example: withCloudType(t).andCloudType(u).run(h) loads clouds of type u, because the last
	 * setter wins.
	 */
	public Launcher withCloudType(CloudType cloudType) {
		return new Launcher().andCloudType(cloudType);
	}

	public class Launcher {

		private CloudType cloudType;

		private Launcher() {
		}

		public Launcher andCloudType(CloudType cloudType) {
			this.cloudType = cloudType;
			return this;
		}

		public void run(ResultHandler<List<Cloud>> resultHandler) {
			// Throws "cloudType is required" before any state changes when no type was set.
			validate();
			if (GetCloudsUseCase.this.registration != null) {
				GetCloudsUseCase.this.registration.unregister();
			}
			GetCloudsUseCase.this.registration = BackgroundTasks.register(GetCloudsUseCase.class);
			GetCloudsUseCase.this.impl = new GetClouds(GetCloudsUseCase.this.cloudRepository, this.cloudType);
			// Captured locally so callbacks of this run keep their own registration after a newer
			// run or unsubscribe rewrites the fields.
			final GetClouds impl = GetCloudsUseCase.this.impl;
			final BackgroundTasks.Registration registration = GetCloudsUseCase.this.registration;
			DisposableSubscriber<List<Cloud>> subscriber = new DisposableSubscriber<List<Cloud>>() {
				@Override
				public void onNext(List<Cloud> result) {
					resultHandler.onSuccess(result);
				}

				@Override
				public void onError(Throwable throwable) {
					// Errors notify the handler first and then mark it finished, so onFinished
					// follows both outcomes before the registration is released.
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
			GetCloudsUseCase.this.disposable = subscriber;
			// The Callable runs once on the thread-executor scheduler. onBackpressureLatest keeps
			// only the newest item, and observeOn moves delivery to the post-execution scheduler.
			Flowable.fromCallable(new Callable<List<Cloud>>() {
				public List<Cloud> call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Flips to false only after execute returns, so any thrown exception gets a
					// "failed" log line before reaching onError.
					boolean failed = true;
					try {
						Timber.tag("GetCloudsUseCase").d("started %x", executionId);
						List<Cloud> result = impl.execute();
						failed = false;
						Timber.tag("GetCloudsUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("GetCloudsUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(GetCloudsUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(GetCloudsUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (cloudType == null) {
				throw new IllegalStateException("cloudType is required");
			}
		}
	}
}
