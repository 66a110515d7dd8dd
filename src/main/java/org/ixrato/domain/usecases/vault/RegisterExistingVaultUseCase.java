/*
 * Runs RegisterExistingVault on the thread executor and delivers its outcome to a ResultHandler on
 * the post-execution scheduler. The caller calls withFolder, then run. run validates the folder,
 * cancels any earlier run, takes a new BackgroundTasks registration, builds a fresh
 * RegisterExistingVault and subscribes a one-shot Flowable. The fields impl, disposable and
 * registration hold the latest run and are shared with unsubscribe. Each run captures its own impl
 * and registration, so a later run cannot change them.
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

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.Vault;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;

import timber.log.Timber;

public class RegisterExistingVaultUseCase implements Unsubscribable {

	/**
	 * The seed is the current time masked to a non-negative int; the ids only tell runs apart in
	 * the hex debug log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository repository;
	private final VaultRepository vaultRepository;

	private RegisterExistingVault impl;
	/**
	 * EmptyDisposable reports itself as disposed, so unsubscribe before the first run does nothing
	 * and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;

	@Inject
	public RegisterExistingVaultUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository repository,
			VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.repository = repository;
		this.vaultRepository = vaultRepository;
	}

	@Override
	public void unsubscribe() {
		// After a cancel the field is null, so a second unsubscribe is a no-op.
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withFolder(CloudFolder folder) {
		return new Launcher().andFolder(folder);
	}

	public class Launcher {

		private CloudFolder folder;

		private Launcher() {
		}

		public Launcher andFolder(CloudFolder folder) {
			this.folder = folder;
			return this;
		}

		public void run(final ResultHandler<Vault> resultHandler) {

			validate();

			// A rerun cancels the previous run and releases its registration before taking a new one.
			unsubscribe();
			if (registration != null) {
				registration.unregister();
			}
			registration = BackgroundTasks.register(RegisterExistingVaultUseCase.class);

			impl = new RegisterExistingVault(repository, vaultRepository, folder);
			// The callable and the subscriber keep this run's task and registration.
			final RegisterExistingVault impl = RegisterExistingVaultUseCase.this.impl;
			final BackgroundTasks.Registration registration = RegisterExistingVaultUseCase.this.registration;

			// On success the handler gets onSuccess and then onFinished; on failure it gets
			// onError and then onFinished. The registration is released only after the handler has
			// been called.
			DisposableSubscriber<Vault> subscriber = new DisposableSubscriber<Vault>() {
				@Override
				public void onComplete() {
					resultHandler.onFinished();
					registration.unregister();
				}

				@Override
				public void onError(Throwable e) {
					resultHandler.onError(e);
					resultHandler.onFinished();
					registration.unregister();
				}

				@Override
				public void onNext(Vault vault) {
					resultHandler.onSuccess(vault);
				}
			};
			// Keeping the subscriber lets unsubscribe cancel this run before it delivers.
			disposable = subscriber;

			// fromCallable emits the single vault and completes, or it signals the thrown
			// exception. The work runs on the threadExecutor and the callbacks run on the
			// post-execution scheduler.
			Flowable //
					.fromCallable(new Callable<Vault>() {
						@Override
						public Vault call() throws Exception {
							int executionId = EXECUTION_ID.getAndIncrement();
							// failed is cleared only after execute returns, so the finally block
							// logs "failed" for any exception.
							boolean failed = true;
							try {
								Timber.tag("RegisterExistingVaultUseCase").d("started %x", executionId);
								Vault vault = impl.execute();
								failed = false;
								return vault;
							} finally {
								if (failed) {
									Timber.tag("RegisterExistingVaultUseCase").d("failed %x", executionId);
								} else {
									Timber.tag("RegisterExistingVaultUseCase").d("finished %x", executionId);
								}
							}
						}
					}) //
					.subscribeOn(Schedulers.from(threadExecutor)) //
					.onBackpressureLatest() //
					.observeOn(postExecutionThread.getScheduler()) //
					.subscribe(subscriber);
		}

		/**
		 * This check runs before any state changes, so a missing folder throws to the caller and
		 * leaves a previous run untouched.
		 */
		private void validate() {
			if (folder == null) {
				throw new IllegalStateException("folder is required");
			}
		}
	}
}
