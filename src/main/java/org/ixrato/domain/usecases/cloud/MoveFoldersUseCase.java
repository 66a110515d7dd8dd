/*
 * Moves a list of source folders under a parent folder by running MoveFolders on the injected
 * thread executor, then reports the resulting folders to a ResultHandler on the post-execution
 * thread. A Launcher, started from withSourceFolders, withParent or withOptimistic, collects the
 * inputs. Its run method checks them, replaces any earlier BackgroundTasks registration and
 * subscribes. run and unsubscribe share the impl, subscriber and registration fields, so
 * unsubscribe reaches only the most recent run.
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

import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;

import timber.log.Timber;

public class MoveFoldersUseCase implements Unsubscribable {

	/**
	 * Seeded from the current time with the sign bit masked off. The counter is static, so ids
	 * stay distinct across instances until it wraps, and they serve only as hex tags in the logs.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private MoveFolders impl;
	/**
	 * Begins as EmptyDisposable, which counts as disposed, so calling unsubscribe before any run
	 * skips the null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;
	private final VaultRepository vaultRepository;

	@Inject
	public MoveFoldersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository,
					   VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
		this.vaultRepository = vaultRepository;
	}

	/**
	 * Clears disposable and impl after disposing, which makes later calls no-ops until another run
	 * stores a subscriber.
	 */
	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	/**
	 * <ul>
	 *     <li>{@link Launcher#andSourceFolders(List)} mandatory</li>
	 *     <li>{@link Launcher#andParent(CloudFolder)} mandatory</li>
	 * </ul>
	 */
	public Launcher withSourceFolders(List<CloudFolder> sourceFolders) {
		return new Launcher().andSourceFolders(sourceFolders);
	}

	/**
	 * <ul>
	 *     <li>{@link Launcher#andSourceFolders(List)} mandatory</li>
	 *     <li>{@link Launcher#andParent(CloudFolder)} mandatory</li>
	 * </ul>
	 */
	public Launcher withParent(CloudFolder parent) {
		// Starts a Launcher with only parent set; sourceFolders must still be supplied, or
		// validate throws when run is called.
		return new Launcher().andParent(parent);
	}

	/**
	 * <ul>
	 *     <li>{@link Launcher#andSourceFolders(List)} mandatory</li>
	 *     <li>{@link Launcher#andParent(CloudFolder)} mandatory</li>
	 * </ul>
	 */
	public Launcher withOptimistic(Boolean optimistic) {
		return new Launcher().andOptimistic(optimistic);
	}

	public class Launcher {

		private List<CloudFolder> sourceFolders;
		private CloudFolder parent;
		private Boolean optimistic;

		private Launcher() {
		}

		public Launcher andSourceFolders(List<CloudFolder> sourceFolders) {
			this.sourceFolders = sourceFolders;
			return this;
		}

		public Launcher andParent(CloudFolder parent) {
			this.parent = parent;
			return this;
		}

		public Launcher andOptimistic(Boolean optimistic) {
			this.optimistic = optimistic;
			return this;
		}

		public void run(ResultHandler<List<CloudFolder>> resultHandler) {
			validate();
			// A repeated run on the same instance first releases the registration left by the
			// earlier run, then registers again.
			if (MoveFoldersUseCase.this.registration != null) {
				MoveFoldersUseCase.this.registration.unregister();
			}
			MoveFoldersUseCase.this.registration = BackgroundTasks.register(MoveFoldersUseCase.class);

			MoveFoldersUseCase.this.impl = new MoveFolders(
					MoveFoldersUseCase.this.cloudContentRepository,
					MoveFoldersUseCase.this.vaultDocumentRepository,
					MoveFoldersUseCase.this.vaultRepository, this.sourceFolders, this.parent, this.optimistic);
			// Local copies pin this run's objects for the callbacks, so later reassigning or
			// nulling the fields does not reach them.
			final MoveFolders impl = MoveFoldersUseCase.this.impl;
			final BackgroundTasks.Registration registration = MoveFoldersUseCase.this.registration;

			DisposableSubscriber<List<CloudFolder>> subscriber = new DisposableSubscriber<List<CloudFolder>>() {
				@Override
				public void onNext(List<CloudFolder> folders) {
					resultHandler.onSuccess(folders);
				}

				@Override
				public void onError(Throwable throwable) {
					// A failure still calls onFinished and releases the registration, matching the
					// completion path.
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
			// Set before subscribe so that unsubscribe can dispose this subscriber while the work
			// is still running.
			MoveFoldersUseCase.this.disposable = subscriber;
			// The callable runs MoveFolders.execute on a scheduler over threadExecutor.
			// Backpressure keeps only the latest item, and observeOn hands the single list and the
			// completion to postExecutionThread. Exceptions, and a null return that fromCallable
			// refuses, end in onError.
			Flowable.fromCallable(new Callable<List<CloudFolder>>() {
				public List<CloudFolder> call() throws Exception {
					int executionId = MoveFoldersUseCase.EXECUTION_ID.getAndIncrement();
					// Cleared only on a normal return, so the finally block logs "failed" whenever
					// execute throws, without swallowing the exception.
					boolean failed = true;
					try {
						Timber.tag("MoveFoldersUseCase").d("started %x", executionId);
						List<CloudFolder> result = impl.execute();
						failed = false;
						Timber.tag("MoveFoldersUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("MoveFoldersUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(MoveFoldersUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(MoveFoldersUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		/**
		 * Checks sourceFolders before parent, so when both are missing the message names
		 * sourceFolders.
		 */
		private void validate() {
			if (sourceFolders == null) {
				throw new IllegalStateException("sourceFolders is required");
			}
			if (parent == null) {
				throw new IllegalStateException("parent is required");
			}
		}

	}
}
