/*
 * Creates a folder on the thread executor and reports on the post-execution thread. withParent or
 * withFolderName starts a Launcher, the other setter completes it, and run validates both,
 * registers the task with BackgroundTasks, builds a CreateFolder and subscribes a one-item
 * Flowable around its execute. The handler receives onSuccess then onFinished, or onError then
 * onFinished, with the registration released in both cases; unsubscribe cancels the current run.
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
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class CreateFolderUseCase implements Unsubscribable {

	/**
	 * One counter for all instances, seeded from the clock with the sign bit masked off so the
	 * first id is non-negative; getAndIncrement gives each run its own id for the log lines.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private CreateFolder impl;
	/**
	 * The empty disposable counts as disposed, so an unsubscribe before any run skips the body,
	 * where registration would still be null.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public CreateFolderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
	}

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

	/**
	 * Either entry point works; the launcher is only complete once both parent and folder name are
	 * set, as validate checks.
	 */
	public Launcher withFolderName(String folderName) {
		return new Launcher().andFolderName(folderName);
	}

	public class Launcher {

		private CloudFolder parent;
		private String folderName;

		private Launcher() {
		}

		public Launcher andParent(CloudFolder parent) {
			this.parent = parent;
			return this;
		}

		public Launcher andFolderName(String folderName) {
			this.folderName = folderName;
			return this;
		}

		public void run(ResultHandler<CloudFolder> resultHandler) {
			// Checked before touching shared state, so a missing parent or name throws
			// IllegalStateException on the caller's thread and an earlier registration stays in
			// place.
			validate();
			if (CreateFolderUseCase.this.registration != null) {
				CreateFolderUseCase.this.registration.unregister();
			}
			CreateFolderUseCase.this.registration = BackgroundTasks.register(CreateFolderUseCase.class);
			CreateFolderUseCase.this.impl = new CreateFolder(CreateFolderUseCase.this.cloudContentRepository, CreateFolderUseCase.this.vaultDocumentRepository, this.parent, this.folderName);
			// Captured in finals so the callable and callbacks keep this run's objects even after
			// unsubscribe nulls impl or a later run replaces both fields.
			final CreateFolder impl = CreateFolderUseCase.this.impl;
			final BackgroundTasks.Registration registration = CreateFolderUseCase.this.registration;
			DisposableSubscriber<CloudFolder> subscriber = new DisposableSubscriber<CloudFolder>() {
				@Override
				public void onNext(CloudFolder result) {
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
			// Stored before subscribe, so unsubscribe works even while the folder is being
			// created.
			CreateFolderUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<CloudFolder>() {
				public CloudFolder call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Stays true unless execute returns, so any exception is logged as failed in
					// finally and still thrown on to onError.
					boolean failed = true;
					try {
						Timber.tag("CreateFolderUseCase").d("started %x", executionId);
						CloudFolder result = impl.execute();
						failed = false;
						Timber.tag("CreateFolderUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("CreateFolderUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(CreateFolderUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(CreateFolderUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (parent == null) {
				throw new IllegalStateException("parent is required");
			}
			if (folderName == null) {
				throw new IllegalStateException("folderName is required");
			}
		}
	}
}
