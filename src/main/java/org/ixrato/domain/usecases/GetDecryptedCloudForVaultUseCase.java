/*
 * Looks up a vault's decrypted cloud off the caller's thread and reports the result on the
 * post-execution scheduler. withVault returns a Launcher, and its run builds a
 * GetDecryptedCloudForVault, registers with BackgroundTasks and subscribes to a one-value
 * Flowable. The handler receives onSuccess then onFinished, or onError then onFinished. The impl,
 * disposable and registration fields are shared by run and unsubscribe, and every run replaces all
 * three.
 */
package org.ixrato.domain.usecases;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.Vault;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class GetDecryptedCloudForVaultUseCase implements Unsubscribable {

	/**
	 * The start value comes from the clock with the sign bit masked off, so it is never negative;
	 * a cast result of -5 becomes 2147483643. The ids only label log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private GetDecryptedCloudForVault impl;
	/**
	 * EmptyDisposable reports itself as already disposed, so calling unsubscribe before any run
	 * does nothing and never touches the null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudRepository cloudRepository;

	@Inject
	public GetDecryptedCloudForVaultUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudRepository = cloudRepository;
	}

	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			// With the disposable null, a repeated unsubscribe skips the block until run stores a
			// new subscriber.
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

		public void run(ResultHandler<Cloud> resultHandler) {
			// Throws before any field changes, so a missing vault leaves the previous run's
			// registration and subscriber as they were.
			validate();
			// Releasing the old registration first means each use-case instance holds at most one
			// registration.
			if (GetDecryptedCloudForVaultUseCase.this.registration != null) {
				GetDecryptedCloudForVaultUseCase.this.registration.unregister();
			}
			GetDecryptedCloudForVaultUseCase.this.registration = BackgroundTasks.register(GetDecryptedCloudForVaultUseCase.class);
			GetDecryptedCloudForVaultUseCase.this.impl = new GetDecryptedCloudForVault(GetDecryptedCloudForVaultUseCase.this.cloudRepository, this.vault);
			final GetDecryptedCloudForVault impl = GetDecryptedCloudForVaultUseCase.this.impl;
			final BackgroundTasks.Registration registration = GetDecryptedCloudForVaultUseCase.this.registration;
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
			GetDecryptedCloudForVaultUseCase.this.disposable = subscriber;
			// fromCallable emits one value and then completes. subscribeOn runs the callable on
			// the ThreadExecutor, and observeOn moves the callbacks to the post-execution
			// scheduler.
			Flowable.fromCallable(new Callable<Cloud>() {
				public Cloud call() throws Exception {
					// Past Integer.MAX_VALUE the counter wraps to negative values; %x prints those
					// unsigned, for example 80000000.
					int executionId = EXECUTION_ID.getAndIncrement();
					boolean failed = true;
					try {
						Timber.tag("GetDecryptedCloudForVaultUseCase").d("started %x", executionId);
						Cloud result = impl.execute();
						failed = false;
						Timber.tag("GetDecryptedCloudForVaultUseCase").d("finished %x", executionId);
						return result;
					} finally {
						// This is true only when execute threw. The throwable still propagates and
						// reaches onError.
						if (failed) {
							Timber.tag("GetDecryptedCloudForVaultUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(GetDecryptedCloudForVaultUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(GetDecryptedCloudForVaultUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (vault == null) {
				throw new IllegalStateException("vault is required");
			}
		}
	}
}
