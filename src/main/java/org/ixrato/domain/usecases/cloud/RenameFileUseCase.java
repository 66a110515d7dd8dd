/*
 * Runs a RenameFile on the thread executor and delivers its single result on the post-execution
 * scheduler. A Launcher collects the file and the new name; run() then registers a background
 * task, builds a fresh RenameFile and subscribes. The registration is dropped when the stream ends
 * or when unsubscribe() cancels the run. The fields hold only the latest run, so starting a new
 * run replaces the previous registration.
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
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.domain.usecases.ResultRenamed;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class RenameFileUseCase implements Unsubscribable {

	/**
	 * Seeds log ids from the clock. Masking with Integer.MAX_VALUE clears the sign bit, so a clock
	 * value whose int cast is -5 starts the counter at 2147483643.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private RenameFile impl;
	/**
	 * Starts as the already-disposed empty disposable, so calling unsubscribe() before any run
	 * does nothing and never touches the still-null registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public RenameFileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
	}

	/**
	 * Cancels the current run's subscriber and unregisters its task here, because a cancelled
	 * subscriber no longer receives the onComplete or onError that would do it. Clearing
	 * disposable makes a second call a no-op.
	 */
	public void unsubscribe() {
		if (disposable != null && !disposable.isDisposed()) {
			registration.unregister();
			disposable.dispose();
			disposable = null;
			impl = null;
		}
	}

	public Launcher withFile(CloudFile file) {
		return new Launcher().andFile(file);
	}

	public Launcher withNewName(String newName) {
		return new Launcher().andNewName(newName);
	}

	public class Launcher {

		private CloudFile file;
		private String newName;

		private Launcher() {
		}

		public Launcher andFile(CloudFile file) {
			this.file = file;
			return this;
		}

		public Launcher andNewName(String newName) {
			this.newName = newName;
			return this;
		}

		public void run(ResultHandler<ResultRenamed<CloudFile>> resultHandler) {
			// Throws before any field changes, so a missing argument leaves an earlier run's
			// registration in place.
			validate();
			if (RenameFileUseCase.this.registration != null) {
				RenameFileUseCase.this.registration.unregister();
			}
			RenameFileUseCase.this.registration = BackgroundTasks.register(RenameFileUseCase.class);
			RenameFileUseCase.this.impl = new RenameFile(RenameFileUseCase.this.cloudContentRepository, RenameFileUseCase.this.vaultDocumentRepository, this.file, this.newName);
			// Copied into locals so the callbacks and the callable keep this run's objects even if
			// a later run() overwrites the fields.
			final RenameFile impl = RenameFileUseCase.this.impl;
			final BackgroundTasks.Registration registration = RenameFileUseCase.this.registration;
			DisposableSubscriber<ResultRenamed<CloudFile>> subscriber = new DisposableSubscriber<ResultRenamed<CloudFile>>() {
				@Override
				public void onNext(ResultRenamed<CloudFile> result) {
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
			RenameFileUseCase.this.disposable = subscriber;
			// The callable runs on the thread executor; its one result and the completion that
			// follows are delivered on the post-execution scheduler.
			Flowable.fromCallable(new Callable<ResultRenamed<CloudFile>>() {
				public ResultRenamed<CloudFile> call() throws Exception {
					int executionId = EXECUTION_ID.getAndIncrement();
					// Stays true unless execute() returns. In that case the finally block logs a
					// failure, and the exception still travels on to onError.
					boolean failed = true;
					try {
						Timber.tag("RenameFileUseCase").d("started %x", executionId);
						ResultRenamed<CloudFile> result = impl.execute();
						failed = false;
						Timber.tag("RenameFileUseCase").d("finished %x", executionId);
						return result;
					} finally {
						if (failed) {
							Timber.tag("RenameFileUseCase").d("failed %x", executionId);
						}
					}
				}
			}).subscribeOn(Schedulers.from(RenameFileUseCase.this.threadExecutor)).onBackpressureLatest().observeOn(RenameFileUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (file == null) {
				throw new IllegalStateException("file is required");
			}
			if (newName == null) {
				throw new IllegalStateException("newName is required");
			}
		}
	}
}
