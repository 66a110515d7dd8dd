package org.ixrato.domain.usecases.vault;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.Vault;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

/**
 * Deletes a list of vaults on the thread executor and reports back on the post-execution thread. A
 * caller starts with withVaults and then calls run on the Launcher. run checks the list, swaps in
 * a fresh BackgroundTasks registration and wraps a DeleteVaults in a one-item Flowable. The
 * ResultHandler then receives either onSuccess and onFinished, or onError and onFinished.
 */
public class DeleteVaultsUseCase implements Unsubscribable {

	/**
	 * Shared by all instances. The seed is the clock's low 32 bits with the sign bit cleared, so
	 * ids start non-negative; each run takes the next value, which is logged in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private DeleteVaults impl;
	/**
	 * Because EmptyDisposable reports itself as disposed, unsubscribe before any run does nothing
	 * and never reaches the null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final VaultRepository vaultRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public DeleteVaultsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.vaultRepository = vaultRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
	}

	/**
	 * Acts only while the latest run's subscriber is live. Disposing it stops delivery, so the
	 * handler gets no further callbacks for that run.
	 */
	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withVaults(List<Vault> vaults) {
		return new Launcher().andVaults(vaults);
	}

	/**
	 * An inner, non-static builder, so that run can write the outer fields. Only withVaults
	 * creates one.
	 */
	public class Launcher {

		private List<Vault> vaults;

		private Launcher() {
		}

		public Launcher andVaults(List<Vault> vaults) {
			this.vaults = vaults;
			return this;
		}

		public void run(ResultHandler<List<Vault>> resultHandler) {
			// Throws IllegalStateException on the calling thread before any field changes. Only
			// null is rejected, so an empty list runs and comes back empty.
			validate();
			// Drops the earlier run's registration so that this object holds one at a time; the
			// earlier subscriber is not disposed here.
			if (DeleteVaultsUseCase.this.registration != null) {
				DeleteVaultsUseCase.this.registration.unregister();
			}
			DeleteVaultsUseCase.this.registration = BackgroundTasks.register(DeleteVaultsUseCase.class);
			DeleteVaultsUseCase.this.impl = new DeleteVaults(DeleteVaultsUseCase.this.vaultRepository, this.vaults);
			// These final locals pin this run's task and registration against later changes to the
			// fields made by run or unsubscribe.
			final DeleteVaults impl = DeleteVaultsUseCase.this.impl;
			final BackgroundTasks.Registration registration = DeleteVaultsUseCase.this.registration;
			DisposableSubscriber<List<Vault>> subscriber = new DisposableSubscriber<List<Vault>>() {
				@Override
				public void onNext(List<Vault> result) {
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
			DeleteVaultsUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<List<Vault>>() {
				public List<Vault> call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// failed is cleared only after execute returns, so the finally block logs
					// "failed" only on a throw. The exception still reaches onError.
					boolean failed = true;
					try {
						Timber.tag("DeleteVaultsUseCase").d("started %x", executionId);
						List<Vault> result = impl.execute();
						failed = false;
						Timber.tag("DeleteVaultsUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("DeleteVaultsUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(DeleteVaultsUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(DeleteVaultsUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (vaults == null) {
				throw new IllegalStateException("vaults is required");
			}
		}
	}
}
