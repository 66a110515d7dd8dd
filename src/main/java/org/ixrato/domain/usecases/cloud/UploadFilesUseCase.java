/*
 * Runs an UploadFiles batch on the thread executor and delivers its progress events and final list
 * on the post-execution scheduler. A Launcher collects the parent folder and the files. run()
 * registers a background task, builds a fresh UploadFiles, and streams everything through one
 * Flowable whose emitter also serves as the progress sink. The registration ends when the stream
 * completes or fails, or when unsubscribe() cancels the run. The fields hold only the latest run.
 */
package org.ixrato.domain.usecases.cloud;

import android.content.Context;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Inject;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAwareResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class UploadFilesUseCase implements Unsubscribable {

	/**
	 * Log ids start at the clock's int value with its sign bit cleared, rise by one per run and
	 * are printed in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private UploadFiles impl;
	/**
	 * Already disposed at start, so unsubscribe() before the first run skips the still-null
	 * registration.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final Context context;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public UploadFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Context context, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
		this.context = context;
		this.cloudContentRepository = cloudContentRepository;
		this.vaultDocumentRepository = vaultDocumentRepository;
	}

	/**
	 * Unregisters here because a disposed subscriber no longer receives the onComplete or onError
	 * that would do it. Nulling disposable turns repeat calls into no-ops.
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

	public Launcher withFiles(List<UploadFile> files) {
		return new Launcher().andFiles(files);
	}

	public class Launcher {

		private CloudFolder parent;
		private List<UploadFile> files;

		private Launcher() {
		}

		public Launcher andParent(CloudFolder parent) {
			this.parent = parent;
			return this;
		}

		public Launcher andFiles(List<UploadFile> files) {
			this.files = files;
			return this;
		}

		public void run(ProgressAwareResultHandler<List<CloudFile>, UploadState> resultHandler) {
			// Validation throws on the calling thread before the previous registration is touched.
			validate();
			if (UploadFilesUseCase.this.registration != null) {
				UploadFilesUseCase.this.registration.unregister();
			}
			UploadFilesUseCase.this.registration = BackgroundTasks.register(UploadFilesUseCase.class);
			UploadFilesUseCase.this.impl = new UploadFiles(UploadFilesUseCase.this.context, UploadFilesUseCase.this.cloudContentRepository, UploadFilesUseCase.this.vaultDocumentRepository, this.parent, this.files);
			// Captured in a local so this run's callbacks unregister this run's task, even after a
			// later run replaces the field.
			final BackgroundTasks.Registration registration = UploadFilesUseCase.this.registration;
			DisposableSubscriber<Object> subscriber = new DisposableSubscriber<Object>() {
				@Override
				@SuppressWarnings("unchecked")
				public void onNext(Object next) {
					// Progress events and the one result travel in the same stream, in order.
					if (next instanceof Progress) {
						resultHandler.onProgress((Progress<UploadState>) next);
					} else {
						resultHandler.onSuccess((List<CloudFile>) next);
					}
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
			UploadFilesUseCase.this.disposable = subscriber;
			final UploadFiles impl = UploadFilesUseCase.this.impl;
			// BUFFER queues every progress event, however slowly the post-execution scheduler
			// drains them.
			Flowable.create(emitter -> {
				int executionId = EXECUTION_ID.getAndIncrement();
				try {
					Timber.tag("UploadFilesUseCase").d("started %x", executionId);
					// The emitter's onNext serves as the ProgressAware, so UploadFiles' reports,
					// including the per-file completed events, are emitted while the batch runs.
					List<CloudFile> result = impl.execute(emitter::onNext);
					emitter.onNext(result);
					emitter.onComplete();
					Timber.tag("UploadFilesUseCase").d("finished %x", executionId);
				} catch (Throwable e) {
					Timber.tag("UploadFilesUseCase").d("failed %x", executionId);
					emitter.tryOnError(e);
				}
			}, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(UploadFilesUseCase.this.threadExecutor)).observeOn(UploadFilesUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (parent == null) {
				throw new IllegalStateException("parent is required");
			}
			if (files == null) {
				throw new IllegalStateException("files is required");
			}
		}
	}
}
