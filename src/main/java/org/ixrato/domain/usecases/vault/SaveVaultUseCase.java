/*
 * Stores a vault through the vault repository off the caller's thread and reports the stored vault
 * back on the post-execution scheduler. withVault returns a Launcher, and its run validates the
 * vault, holds a BackgroundTasks registration while the work runs, and subscribes a
 * DisposableSubscriber to a Flowable wrapping SaveVault.execute. On success the handler gets
 * onSuccess, then onFinished on completion; on failure it gets onError, then onFinished. Both
 * paths release the registration. unsubscribe disposes the current subscriber and drops the
 * registration and the SaveVault.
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
import org.ixrato.domain.Vault;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class SaveVaultUseCase implements Unsubscribable {

	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private SaveVault impl;
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final VaultRepository vaultRepository;

	@Inject
	public SaveVaultUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.vaultRepository = vaultRepository;
	}

	/**
	 * Releases the registration before disposing, because a disposed subscriber gets no later
	 * onError or onComplete and so would never release it. Afterwards the disposable is null, so
	 * repeat calls do nothing.
	 */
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

		public void run(ResultHandler<Vault> resultHandler) {
			validate();
			if (SaveVaultUseCase.this.registration != null) {
				SaveVaultUseCase.this.registration.unregister();
			}
			SaveVaultUseCase.this.registration = BackgroundTasks.register(SaveVaultUseCase.class);
			SaveVaultUseCase.this.impl = new SaveVault(SaveVaultUseCase.this.vaultRepository, this.vault);
			final SaveVault impl = SaveVaultUseCase.this.impl;
			// These local copies tie this run to its own SaveVault and registration. unsubscribe
			// sets impl to null, and a later run replaces both fields.
			final BackgroundTasks.Registration registration = SaveVaultUseCase.this.registration;
			DisposableSubscriber<Vault> subscriber = new DisposableSubscriber<Vault>() {
				@Override
				public void onNext(Vault result) {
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
			SaveVaultUseCase.this.disposable = subscriber;
			// subscribeOn runs call on a thread from the thread executor. onBackpressureLatest
			// holds the single value until it is requested. observeOn moves every subscriber
			// callback to the post-execution scheduler.
			Flowable.fromCallable(new Callable<Vault>() {
				public Vault call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					boolean failed = true;
					try {
						Timber.tag("SaveVaultUseCase").d("started %x", executionId);
						Vault result = impl.execute();
						failed = false;
						Timber.tag("SaveVaultUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("SaveVaultUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(SaveVaultUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(SaveVaultUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (vault == null) {
				throw new IllegalStateException("vault is required");
			}
		}
	}
}
