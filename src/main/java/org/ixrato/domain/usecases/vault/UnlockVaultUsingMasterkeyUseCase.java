/*
 * Runs a vault unlock off the calling thread and reports the result through a ResultHandler. A
 * caller starts with withToken or withPassword, adds the other value on the returned Launcher and
 * calls run. run builds an UnlockVaultUsingMasterkey, executes it on the thread executor and
 * delivers success, error and finish on the post-execution thread's scheduler. The use case keeps
 * the latest subscriber and BackgroundTasks registration, so unsubscribe cancels the latest run,
 * and a new run releases the previous registration first.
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

public class UnlockVaultUsingMasterkeyUseCase implements Unsubscribable {

	/**
	 * The int cast keeps the low 32 bits of the time and the mask clears the sign bit, so ids
	 * start non-negative: low bits 0x80000005 give a start of 5. Counting past Integer.MAX_VALUE
	 * wraps to negative values, which %x logs as 80000000 and up.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private UnlockVaultUsingMasterkey impl;
	/**
	 * Starts as EmptyDisposable.INSTANCE, which reports itself disposed, so unsubscribe before any
	 * run skips the block and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public UnlockVaultUsingMasterkeyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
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

	public Launcher withToken(UnlockToken token) {
		return new Launcher().andToken(token);
	}

	public Launcher withPassword(CharSequence password) {
		return new Launcher().andPassword(password);
	}

	public class Launcher {

		private UnlockToken token;
		private CharSequence password;

		private Launcher() {
		}

		public Launcher andToken(UnlockToken token) {
			this.token = token;
			return this;
		}

		public Launcher andPassword(CharSequence password) {
			this.password = password;
			return this;
		}

		public void run(ResultHandler<Vault> resultHandler) {
			// The checks come first, so a missing token or password throws IllegalStateException
			// on the caller's thread before any field changes.
			validate();
			// Only one registration is held at a time: the previous run's is released before the
			// new one is taken.
			if (UnlockVaultUsingMasterkeyUseCase.this.registration != null) {
				UnlockVaultUsingMasterkeyUseCase.this.registration.unregister();
			}
			UnlockVaultUsingMasterkeyUseCase.this.registration = BackgroundTasks.register(UnlockVaultUsingMasterkeyUseCase.class);
			UnlockVaultUsingMasterkeyUseCase.this.impl = new UnlockVaultUsingMasterkey(UnlockVaultUsingMasterkeyUseCase.this.cloudRepository, this.token, this.password);
			// These local copies tie the callable and the subscriber to this run. A later run or
			// unsubscribe that replaces or nulls the fields does not change what this run executes
			// or unregisters.
			final UnlockVaultUsingMasterkey impl = UnlockVaultUsingMasterkeyUseCase.this.impl;
			final BackgroundTasks.Registration registration = UnlockVaultUsingMasterkeyUseCase.this.registration;
			DisposableSubscriber<Vault> subscriber = new DisposableSubscriber<Vault>() {
				@Override
				public void onNext(Vault result) {
					resultHandler.onSuccess(result);
				}

				@Override
				public void onError(Throwable throwable) {
					resultHandler.onError(throwable);
					// onFinished follows either outcome: here after onError, and in onComplete,
					// which comes after the single onNext on success.
					resultHandler.onFinished();
					registration.unregister();
				}

				@Override
				public void onComplete() {
					resultHandler.onFinished();
					registration.unregister();
				}
			};
			UnlockVaultUsingMasterkeyUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<Vault>() {
				public Vault call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Stays true when execute throws, so the finally block logs the failure before
					// the exception reaches onError.
					boolean failed = true;
					try {
						Timber.tag("UnlockVaultUsingMasterkeyUseCase").d("started %x", executionId);
						Vault result = impl.execute();
						failed = false;
						Timber.tag("UnlockVaultUsingMasterkeyUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("UnlockVaultUsingMasterkeyUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(UnlockVaultUsingMasterkeyUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(UnlockVaultUsingMasterkeyUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (token == null) {
				throw new IllegalStateException("token is required");
			}
			if (password == null) {
				throw new IllegalStateException("password is required");
			}
		}
	}
}
