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
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

/**
 * Loads the vault list on the thread executor and reports back on the post-execution thread. run
 * takes no inputs, so it needs no Launcher or validation. It swaps in a fresh BackgroundTasks
 * registration and wraps a GetVaultList in a one-item Flowable. The ResultHandler then receives
 * either onSuccess and onFinished, or onError and onFinished.
 */
public class GetVaultListUseCase implements Unsubscribable {

	/**
	 * Shared by all instances. The seed is the clock's low 32 bits with the sign bit cleared, so
	 * ids start non-negative; each run takes the next value, which is logged in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private GetVaultList impl;
	/**
	 * Because EmptyDisposable reports itself as disposed, unsubscribe before any run does nothing
	 * and never reaches the null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final VaultRepository vaultRepository;

	@Inject
	public GetVaultListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.vaultRepository = vaultRepository;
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

	public void run(ResultHandler<List<Vault>> resultHandler) {
		// Drops the earlier run's registration so that this object holds one at a time; the
		// earlier subscriber is not disposed here.
		if (GetVaultListUseCase.this.registration != null) {
			GetVaultListUseCase.this.registration.unregister();
		}
		GetVaultListUseCase.this.registration = BackgroundTasks.register(GetVaultListUseCase.class);
		GetVaultListUseCase.this.impl = new GetVaultList(GetVaultListUseCase.this.vaultRepository);
		// These final locals pin this run's task and registration, so a later run or unsubscribe
		// cannot change what this run executes or unregisters.
		final GetVaultList impl = GetVaultListUseCase.this.impl;
		final BackgroundTasks.Registration registration = GetVaultListUseCase.this.registration;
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
		GetVaultListUseCase.this.disposable = subscriber;
		// fromCallable emits the list and then completes, and a null list would arrive as onError.
		// The call runs on the thread executor, and the callbacks are delivered on the
		// post-execution scheduler.
		Flowable.fromCallable(new Callable<List<Vault>>() {
			public List<Vault> call() throws Exception {
				int executionId = EXECUTION_ID.getAndIncrement();
				// failed is cleared only after execute returns, so the finally block logs "failed"
				// only on a throw.
				boolean failed = true;
				try {
					Timber.tag("GetVaultListUseCase").d("started %x", executionId);
					List<Vault> result = impl.execute();
					failed = false;
					Timber.tag("GetVaultListUseCase").d("finished %x", executionId);
					return result;
				} finally {
					if (failed) {
						Timber.tag("GetVaultListUseCase").d("failed %x", executionId);
					}
				}
			}
		}).subscribeOn(Schedulers.from(GetVaultListUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(GetVaultListUseCase.this.postExecutionThread.getScheduler())
				.subscribe(subscriber);
	}
}
