/*
 * Obtains an UnlockToken for a vault on the thread executor and hands it to a ResultHandler on the
 * post-execution scheduler. A Launcher from withVault checks the vault, swaps in a fresh
 * background-task registration, builds a PrepareUnlock, and subscribes a DisposableSubscriber to a
 * one-shot Flowable around its execute call. The handler sees onSuccess with the token or onError,
 * always followed by onFinished, and the run's registration is released at that point. unsubscribe
 * stops only the run started last.
 */
package org.ixrato.domain.usecases.vault;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class PrepareUnlockUseCase implements Unsubscribable {

	/**
	 * Each execution takes the next value for its log lines. The counter starts from a clock value
	 * masked to be non-negative. Past 2147483647, getAndIncrement wraps to -2147483648, which %x
	 * prints as 80000000.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private PrepareUnlock impl;
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public PrepareUnlockUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudRepository = cloudRepository;
	}

	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withVault(Vault vault) {
		return new Launcher().andVault(vault);
	}

	public class Launcher {

		private Vault vault;

		private Launcher() {
		}

		public Launcher andVault(Vault vault) {
			this.vault = vault;
			return this;
		}

		public void run(ResultHandler<UnlockToken> resultHandler) {
			// Checked first, so a missing vault throws IllegalStateException on the caller's
			// thread before any registration or subscription exists.
			validate();
			// A second run on the same instance first releases the earlier registration, so the
			// field only ever refers to the newest run's registration.
			if (PrepareUnlockUseCase.this.registration != null) {
				PrepareUnlockUseCase.this.registration.unregister();
			}
			PrepareUnlockUseCase.this.registration = BackgroundTasks.register(PrepareUnlockUseCase.class);
			PrepareUnlockUseCase.this.impl = new PrepareUnlock(PrepareUnlockUseCase.this.cloudRepository, this.vault);
			final PrepareUnlock impl = PrepareUnlockUseCase.this.impl;
			final BackgroundTasks.Registration registration = PrepareUnlockUseCase.this.registration;
			DisposableSubscriber<UnlockToken> subscriber = new DisposableSubscriber<UnlockToken>() {
				@Override
				public void onNext(UnlockToken result) {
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
			// Only the newest subscriber is kept, so unsubscribe reaches this run and not any
			// earlier one that is still in flight.
			PrepareUnlockUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<UnlockToken>() {
				public UnlockToken call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					boolean failed = true;
					try {
						Timber.tag("PrepareUnlockUseCase").d("started %x", executionId);
						UnlockToken result = impl.execute();
						failed = false;
						Timber.tag("PrepareUnlockUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("PrepareUnlockUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(PrepareUnlockUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(PrepareUnlockUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (vault == null) {
				throw new IllegalStateException("vault is required");
			}
		}
	}
}
