/*
 * Runs a file move on a background thread and reports to a ResultHandler on the post-execution
 * scheduler. Callers build a Launcher with source files and a parent, then call run. run registers
 * a background task, creates a MoveFiles, and subscribes a forwarding subscriber to a Flowable
 * that calls MoveFiles.execute once. The subscriber and registration stay in fields, so
 * unsubscribe can cancel the current run.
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
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class MoveFilesUseCase implements Unsubscribable {

	/**
	 * Shared by all instances. It starts at the clock's low 31 bits, so the first value is never
	 * negative. It rises by one per run, so the hex started, finished and failed log lines of one
	 * run can be matched.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private MoveFiles impl;
	/**
	 * Starts as the empty disposable, which reports itself disposed. So unsubscribe before the
	 * first run does nothing and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public MoveFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
	}

	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			// Nulling the field makes a second unsubscribe a no-op until run sets a new
			// subscriber.
			disposable = null;
			impl = null;
		}
	}

	public Launcher withSourceFiles(List<CloudFile> sourceFiles) {
		return new Launcher().andSourceFiles(sourceFiles);
	}

	public Launcher withParent(CloudFolder parent) {
		return new Launcher().andParent(parent);
	}

	public class Launcher {

		private List<CloudFile> sourceFiles;
		private CloudFolder parent;

		private Launcher() {
		}

		public Launcher andSourceFiles(List<CloudFile> sourceFiles) {
			this.sourceFiles = sourceFiles;
			return this;
		}

		public Launcher andParent(CloudFolder parent) {
			this.parent = parent;
			return this;
		}

		public void run(ResultHandler<List<CloudFile>> resultHandler) {
			// A missing file list or parent throws IllegalStateException here, on the caller's
			// thread, before any registration or background work.
			validate();
			if (MoveFilesUseCase.this.registration != null) {
				MoveFilesUseCase.this.registration.unregister();
			}
			MoveFilesUseCase.this.registration = BackgroundTasks.register(MoveFilesUseCase.class);
			MoveFilesUseCase.this.impl = new MoveFiles(MoveFilesUseCase.this.cloudContentRepository, MoveFilesUseCase.this.vaultDocumentRepository, this.sourceFiles, this.parent);
			// Local copies pin this run's MoveFiles and registration. The callbacks and callable
			// still use them after a later run or unsubscribe replaces or nulls the fields.
			final MoveFiles impl = MoveFilesUseCase.this.impl;
			final BackgroundTasks.Registration registration = MoveFilesUseCase.this.registration;
			DisposableSubscriber<List<CloudFile>> subscriber = new DisposableSubscriber<List<CloudFile>>() {
				@Override
				public void onNext(List<CloudFile> result) {
					resultHandler.onSuccess(result);
				}

				@Override
				public void onError(Throwable throwable) {
					// On failure the handler gets onError then onFinished; on success it gets
					// onSuccess with the moved list, then onFinished from onComplete.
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
			MoveFilesUseCase.this.disposable = subscriber;
			Flowable.fromCallable(new Callable<List<CloudFile>>() {
				public List<CloudFile> call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Stays true unless execute returns, so the finally block logs a failure
					// without catching it and the exception still reaches onError.
					boolean failed = true;
					try {
						Timber.tag("MoveFilesUseCase").d("started %x", executionId);
						List<CloudFile> result = impl.execute();
						failed = false;
						Timber.tag("MoveFilesUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("MoveFilesUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(MoveFilesUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(MoveFilesUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (sourceFiles == null) {
				throw new IllegalStateException("sourceFiles is required");
			}
			if (parent == null) {
				throw new IllegalStateException("parent is required");
			}
		}
	}
}
