/*
 * Runs the all-clouds lookup on a background executor and hands the outcome to a ResultHandler on
 * the post-execution thread. Each run registers with BackgroundTasks, builds a fresh GetAllClouds
 * and wraps it in a one-shot Flowable. The subscriber is kept as the disposable that unsubscribe
 * cancels. A run ends either with onSuccess once and then onFinished, or with onError and then
 * onFinished.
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
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class GetAllCloudsUseCase implements Unsubscribable {

	/**
	 * The seed keeps the low 32 bits of the clock and clears the sign bit, so an int of -1
	 * (0xFFFFFFFF) starts the count at 0x7FFFFFFF. The counter is shared by every instance and
	 * only labels log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private GetAllClouds impl;
	/**
	 * Starts as the empty disposable, which reports itself as disposed, so calling unsubscribe
	 * before any run skips the unregister call on the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public GetAllCloudsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudRepository = cloudRepository;
	}

	public void unsubscribe() {
		// Once a run is cancelled the field becomes null, so a repeated call skips every step.
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public void run(ResultHandler<List<Cloud>> resultHandler) {
		// Releases the previous run's registration before registering again; the earlier stream is
		// not disposed here.
		if (GetAllCloudsUseCase.this.registration != null) {
			GetAllCloudsUseCase.this.registration.unregister();
		}
		GetAllCloudsUseCase.this.registration = BackgroundTasks.register(GetAllCloudsUseCase.class);
		GetAllCloudsUseCase.this.impl = new GetAllClouds(GetAllCloudsUseCase.this.cloudRepository);
		// Local copies pin this run's objects, so its callbacks release their own registration
		// even after a later run overwrites the fields or unsubscribe clears them.
		final GetAllClouds impl = GetAllCloudsUseCase.this.impl;
		final BackgroundTasks.Registration registration = GetAllCloudsUseCase.this.registration;
		DisposableSubscriber<List<Cloud>> subscriber = new DisposableSubscriber<List<Cloud>>() {
			@Override
			public void onNext(List<Cloud> result) {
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
		GetAllCloudsUseCase.this.disposable = subscriber;
		// fromCallable emits the single result and then completes. subscribeOn runs the call on
		// the thread executor and observeOn moves the callbacks to the post-execution scheduler. A
		// null result reaches onError as a NullPointerException.
		Flowable.fromCallable(new Callable<List<Cloud>>() {
			public List<Cloud> call() throws Exception {
				int executionId = EXECUTION_ID.getAndIncrement();
				// Stays true if execute throws; the finally block then logs the failure, and the
				// exception still propagates to onError.
				boolean failed = true;
				try {
					Timber.tag("GetAllCloudsUseCase").d("started %x", executionId);
					List<Cloud> result = impl.execute();
					failed = false;
					Timber.tag("GetAllCloudsUseCase").d("finished %x", executionId);
					return result;
				} finally {
					if (failed) {
						Timber.tag("GetAllCloudsUseCase").d("failed %x", executionId);
					}
				}
			}
		}).subscribeOn(Schedulers.from(GetAllCloudsUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(GetAllCloudsUseCase.this.postExecutionThread.getScheduler())
				.subscribe(subscriber);
	}
}
