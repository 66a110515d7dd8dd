/*
 * Runs the folder rename off the caller's thread and reports back through a ResultHandler. A
 * Launcher gathers the folder, new name and optimistic flag. run() validates them, swaps the
 * BackgroundTasks registration, builds a RenameFolder and executes it inside Flowable.fromCallable
 * on the ThreadExecutor, with results observed on the PostExecutionThread scheduler. The fields
 * impl, disposable and registration track the latest run, and unsubscribe() cancels that run and
 * releases its registration.
 */
package org.ixrato.domain.usecases.cloud;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.domain.usecases.ResultRenamed;
import org.ixrato.generator.Unsubscribable;

import timber.log.Timber;

public class RenameFolderUseCase implements Unsubscribable {

	/**
	 * The seed is the clock with the sign bit cleared, so the first id is never negative: a clock
	 * value that casts to -5 becomes 2147483643. Each execution takes the next id, which ties its
	 * started, finished and failed log lines together in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;
	private final VaultRepository vaultRepository;

	private RenameFolder impl;
	/**
	 * Starts as EmptyDisposable.INSTANCE, which RxJava reports as already disposed. As a result,
	 * unsubscribe() before any run does nothing and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;

	@Inject
	public RenameFolderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
		this.vaultRepository = vaultRepository;
	}

	@Override
	public void unsubscribe() {
		// disposable is null after an earlier unsubscribe, so a repeated call is a no-op.
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	/**
	 * Each with-method opens a fresh Launcher; chain the and-methods on it to set the remaining
	 * values before run().
	 */
	public Launcher withFolder(CloudFolder folder) {
		return new Launcher().andFolder(folder);
	}

	public Launcher withNewName(String newName) {
		return new Launcher().andNewName(newName);
	}

	public Launcher withOptimistic(Boolean optimistic) {
		return new Launcher().andOptimistic(optimistic);
	}

	public class Launcher {

		private CloudFolder folder;
		private String newName;
		private Boolean optimistic;

		private Launcher() {
		}

		public Launcher andFolder(CloudFolder folder) {
			this.folder = folder;
			return this;
		}

		public Launcher andNewName(String newName) {
			this.newName = newName;
			return this;
		}

		public Launcher andOptimistic(Boolean optimistic) {
			this.optimistic = optimistic;
			return this;
		}

		public void run(final ResultHandler<ResultRenamed<CloudFolder>> resultHandler) {
			// Throws IllegalStateException synchronously on the caller's thread, before any
			// registration or subscription exists.
			validate();

			// Releases the previous run's registration before this run registers its own.
			if (registration != null) {
				registration.unregister();
			}
			registration = BackgroundTasks.register(RenameFolderUseCase.class);

			impl = new RenameFolder(cloudContentRepository, vaultDocumentRepository, vaultRepository, folder, newName, optimistic);
			// The callable and the subscriber keep this run's rename and registration, so a later
			// run or unsubscribe cannot change which rename executes or which registration is released.
			final RenameFolder impl = RenameFolderUseCase.this.impl;
			final BackgroundTasks.Registration registration = RenameFolderUseCase.this.registration;

			final DisposableSubscriber<ResultRenamed<CloudFolder>> subscriber = new DisposableSubscriber<ResultRenamed<CloudFolder>>() {

				@Override
				public void onComplete() {
					// onFinished is called before the registration is released, on both terminal
					// paths.
					resultHandler.onFinished();

					registration.unregister();
				}

				@Override
				public void onError(final Throwable e) {
					// The handler gets the failure first and onFinished second, so it sees the
					// error before the end signal.
					resultHandler.onError(e);
					resultHandler.onFinished();

					registration.unregister();
				}

				@Override
				public void onNext(ResultRenamed<CloudFolder> result) {
					// Called once with the single rename result, before onComplete.
					resultHandler.onSuccess(result);
				}
			};

			// Only the latest subscriber is kept, so unsubscribe() disposes this run and not
			// earlier ones.
			disposable = subscriber;
			// fromCallable emits the one result and then completes. call() runs on a scheduler
			// wrapping threadExecutor, and the result or error is delivered on the post-execution
			// scheduler.
			Flowable.fromCallable(new Callable<ResultRenamed<CloudFolder>>() {
				@Override
				public ResultRenamed<CloudFolder> call() throws Exception {
					final int executionId = EXECUTION_ID.getAndIncrement();

					// Starts as true so the finally block logs "failed" whenever execute() throws;
					// the exception itself still propagates to onError.
					boolean failed = true;
					try {
						Timber.tag("RenameFolderUseCase").d("started %x", executionId);
						ResultRenamed<CloudFolder> result = impl.execute();
						failed = false;
						Timber.tag("RenameFolderUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("RenameFolderUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(threadExecutor)).onBackpressureLatest().observeOn(postExecutionThread.getScheduler()).subscribe(subscriber);
		}

		/**
		 * optimistic may stay null; RenameFolder treats null as false.
		 */
		private void validate() {
			if (folder == null) {
				throw new IllegalStateException("folder is required");
			}
			if (newName == null) {
				throw new IllegalStateException("newName is required");
			}
		}
	}
}
