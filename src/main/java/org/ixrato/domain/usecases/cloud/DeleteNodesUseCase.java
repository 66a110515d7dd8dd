/*
 * Runs a DeleteNodes operation off the caller's thread and hands its list of nodes to a
 * ResultHandler on the post-execution thread. Callers start a Launcher with withCloudNodes or
 * withOptimistic, fill it through the and- methods, then call run. The impl, subscriber and
 * BackgroundTasks registration live in fields that run sets and unsubscribe clears, so a second
 * run replaces the handles of the first.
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

import org.ixrato.domain.CloudNode;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;

import timber.log.Timber;

public class DeleteNodesUseCase implements Unsubscribable {

	/**
	 * Begins at the clock's low 32 bits with the sign bit cleared; it is shared by every instance
	 * and used only to tag log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private DeleteNodes impl;
	/**
	 * EmptyDisposable reports itself disposed, so unsubscribe does nothing before the first run,
	 * while registration is still null.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;
	private final VaultRepository vaultRepository;

	@Inject
	public DeleteNodesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository,
					   VaultRepository vaultRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
		this.vaultRepository = vaultRepository;
	}

	/**
	 * After it acts, disposable is null, so repeat calls do nothing until run stores a new
	 * subscriber.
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
	 *     <li>{@link Launcher#andCloudNodes(List)} mandatory</li>
	 * </ul>
	 */
	public Launcher withCloudNodes(List<CloudNode> cloudNodes) {
		return new Launcher().andCloudNodes(cloudNodes);
	}

	/**
	 * <ul>
	 *     <li>{@link Launcher#andCloudNodes(List)} mandatory</li>
	 * </ul>
	 */
	public Launcher withOptimistic(Boolean optimistic) {
		// Only the flag is set here; without andCloudNodes, run throws IllegalStateException.
		return new Launcher().andOptimistic(optimistic);
	}

	public class Launcher {

		private List<CloudNode> cloudNodes;
		private Boolean optimistic;

		private Launcher() {
		}

		public Launcher andCloudNodes(List<CloudNode> cloudNodes) {
			this.cloudNodes = cloudNodes;
			return this;
		}

		public Launcher andOptimistic(Boolean optimistic) {
			this.optimistic = optimistic;
			return this;
		}

		public void run(ResultHandler<List<CloudNode>> resultHandler) {
			validate();
			if (DeleteNodesUseCase.this.registration != null) {
				DeleteNodesUseCase.this.registration.unregister();
			}
			DeleteNodesUseCase.this.registration = BackgroundTasks.register(DeleteNodesUseCase.class);

			DeleteNodesUseCase.this.impl = new DeleteNodes(
					DeleteNodesUseCase.this.cloudContentRepository,
					DeleteNodesUseCase.this.vaultDocumentRepository,
					DeleteNodesUseCase.this.vaultRepository, this.cloudNodes, this.optimistic);
			// These finals keep this run's impl and registration for the callable and subscriber
			// even if a later run or unsubscribe changes the fields.
			final DeleteNodes impl = DeleteNodesUseCase.this.impl;
			final BackgroundTasks.Registration registration = DeleteNodesUseCase.this.registration;

			DisposableSubscriber<List<CloudNode>> subscriber = new DisposableSubscriber<List<CloudNode>>() {
				@Override
				public void onNext(List<CloudNode> cloudNodes) {
					resultHandler.onSuccess(cloudNodes);
				}

				@Override
				public void onError(Throwable throwable) {
					// An error ends the task too: onFinished runs and the registration is
					// released.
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
			DeleteNodesUseCase.this.disposable = subscriber;
			// Emits the one list from impl.execute and then completes; execute runs on
			// threadExecutor and results arrive on postExecutionThread's scheduler. A thrown
			// exception, or a null result, which RxJava 2 rejects, goes to onError.
			Flowable.fromCallable(new Callable<List<CloudNode>>() {
				public List<CloudNode> call() throws Exception {
					int executionId = DeleteNodesUseCase.EXECUTION_ID.getAndIncrement();
					// Set to false only after execute returns, so the finally block logs failures
					// without catching them; the exception still reaches onError.
					boolean failed = true;
					try {
						Timber.tag("DeleteNodesUseCase").d("started %x", executionId);
						List<CloudNode> result = impl.execute();
						failed = false;
						Timber.tag("DeleteNodesUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("DeleteNodesUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(DeleteNodesUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(DeleteNodesUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (cloudNodes == null) {
				throw new IllegalStateException("cloudNodes is required");
			}
		}

	}
}
