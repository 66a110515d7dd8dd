/*
 * Runs vault creation on the thread executor and reports back on the post-execution thread. A
 * caller starts a Launcher with one of the with* methods, sets the other inputs and calls run. run
 * checks the inputs, swaps in a fresh BackgroundTasks registration and wraps a CreateVault in a
 * one-item Flowable. The ResultHandler then receives either onSuccess and onFinished, or onError
 * and onFinished. The outer object keeps the latest run's task, subscriber and registration, so
 * that unsubscribe can cancel that run.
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
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class CreateVaultUseCase implements Unsubscribable {

	/**
	 * Shared by all instances. The seed is the low 32 bits of the clock with the sign bit cleared,
	 * so ids start non-negative; for example 0x9A3B1C2D becomes 0x1A3B1C2D. Each run takes the
	 * next value, which is logged in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private CreateVault impl;
	/**
	 * Starts as EmptyDisposable, which reports itself as disposed. As a result, unsubscribe before
	 * any run does nothing and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultRepository vaultRepository;
	private final CloudRepository cloudRepository;

	@Inject
	public CreateVaultUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultRepository vaultRepository, CloudRepository cloudRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultRepository = vaultRepository;
		this.cloudRepository = cloudRepository;
	}

	/**
	 * Acts only while the latest run's subscriber is live. Disposing it stops delivery, so the
	 * handler gets no further success or finished call for that run.
	 */
	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withParent(CloudFolder parent) {
		return new Launcher().andParent(parent);
	}

	public Launcher withVaultName(String vaultName) {
		return new Launcher().andVaultName(vaultName);
	}

	public Launcher withPassword(CharSequence password) {
		return new Launcher().andPassword(password);
	}

	/**
	 * An inner, non-static builder, so that run can write the outer fields. Each with* call starts
	 * a new one, and the private constructor limits creation to those calls.
	 */
	public class Launcher {

		private CloudFolder parent;
		private String vaultName;
		private CharSequence password;

		private Launcher() {
		}

		public Launcher andParent(CloudFolder parent) {
			this.parent = parent;
			return this;
		}

		public Launcher andVaultName(String vaultName) {
			this.vaultName = vaultName;
			return this;
		}

		public Launcher andPassword(CharSequence password) {
			this.password = password;
			return this;
		}

		public void run(ResultHandler<Vault> resultHandler) {
			// Throws IllegalStateException on the calling thread before any field changes, so a
			// missing input leaves the earlier run's state untouched.
			validate();
			if (CreateVaultUseCase.this.registration != null) {
				CreateVaultUseCase.this.registration.unregister();
			}
			// The earlier run's registration is dropped before a new one is taken, so this object
			// holds one at a time; the earlier subscriber is not disposed here.
			CreateVaultUseCase.this.registration = BackgroundTasks.register(CreateVaultUseCase.class);
			CreateVaultUseCase.this.impl = new CreateVault(CreateVaultUseCase.this.cloudContentRepository, CreateVaultUseCase.this.vaultRepository, CreateVaultUseCase.this.cloudRepository, this.parent, this.vaultName, this.password);
			// These final locals pin this run's task and registration. A later run or unsubscribe
			// that replaces or clears the fields therefore cannot change what this run executes or
			// unregisters.
			final CreateVault impl = CreateVaultUseCase.this.impl;
			final BackgroundTasks.Registration registration = CreateVaultUseCase.this.registration;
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
			CreateVaultUseCase.this.disposable = subscriber;
			// fromCallable emits the single result and then completes, and a null result would
			// arrive as onError. The call runs on the thread executor, and the callbacks are
			// delivered on the post-execution scheduler.
			Flowable.fromCallable(new Callable<Vault>() {
				public Vault call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// failed is cleared only after execute returns, so the finally block logs
					// "failed" only when execute threw. The exception itself still reaches
					// onError.
					boolean failed = true;
					try {
						Timber.tag("CreateVaultUseCase").d("started %x", executionId);
						Vault result = impl.execute();
						failed = false;
						Timber.tag("CreateVaultUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("CreateVaultUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(CreateVaultUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(CreateVaultUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (parent == null) {
				throw new IllegalStateException("parent is required");
			}
			if (vaultName == null) {
				throw new IllegalStateException("vaultName is required");
			}
			if (password == null) {
				throw new IllegalStateException("password is required");
			}
		}
	}
}
