/*
 * Runs a batch download on the thread executor and delivers progress and the result on the
 * post-execution thread. withDownloadFiles gives a Launcher whose run validates, registers the
 * task with BackgroundTasks, builds a DownloadFiles and subscribes a Flowable whose emitter serves
 * both as the progress sink and as the carrier of the final list. The subscriber sorts items by
 * type, ends with onFinished after completion or onError, and releases the registration either
 * way; unsubscribe cancels the run.
 */
package org.ixrato.domain.usecases.cloud;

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
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAwareResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class DownloadFilesUseCase implements Unsubscribable {

	/**
	 * Clock-seeded with the sign bit masked off and shared by every instance, so each run logs a
	 * distinct non-negative hex id until the counter wraps.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private DownloadFiles impl;
	/**
	 * Being the empty, already-disposed disposable, it makes unsubscribe a no-op before the first
	 * run.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final CloudContentRepository cloudContentRepository;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public DownloadFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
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

	public Launcher withDownloadFiles(List<DownloadFile> downloadFiles) {
		return new Launcher().andDownloadFiles(downloadFiles);
	}

	public class Launcher {

		private List<DownloadFile> downloadFiles;

		private Launcher() {
		}

		public Launcher andDownloadFiles(List<DownloadFile> downloadFiles) {
			this.downloadFiles = downloadFiles;
			return this;
		}

		public void run(ProgressAwareResultHandler<List<CloudFile>, DownloadState> resultHandler) {
			// Runs first, so a null list throws IllegalStateException on the caller's thread
			// before any state changes; an empty list is allowed.
			validate();
			if (DownloadFilesUseCase.this.registration != null) {
				DownloadFilesUseCase.this.registration.unregister();
			}
			DownloadFilesUseCase.this.registration = BackgroundTasks.register(DownloadFilesUseCase.class);
			DownloadFilesUseCase.this.impl = new DownloadFiles(DownloadFilesUseCase.this.cloudContentRepository, DownloadFilesUseCase.this.vaultDocumentRepository, this.downloadFiles);
			final BackgroundTasks.Registration registration = DownloadFilesUseCase.this.registration;
			DisposableSubscriber<Object> subscriber = new DisposableSubscriber<Object>() {
				@Override
				@SuppressWarnings("unchecked")
				public void onNext(Object next) {
					// Progress events and the one result travel in the same stream, in order.
					if (next instanceof Progress) {
						// The instanceof test relies on the result being a List, never a Progress.
						resultHandler.onProgress((Progress<DownloadState>) next);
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
			// Stored before subscribing so unsubscribe can cancel a download already under way.
			DownloadFilesUseCase.this.disposable = subscriber;
			// A final local, so the emitter lambda keeps this run's DownloadFiles after
			// unsubscribe nulls the field.
			final DownloadFiles impl = DownloadFilesUseCase.this.impl;
			// BUFFER keeps every progress event queued while the post-execution thread catches up,
			// so none is lost.
			Flowable.create(emitter -> {
				int executionId = EXECUTION_ID.getAndIncrement();
				try {
					Timber.tag("DownloadFilesUseCase").d("started %x", executionId);
					// emitter::onNext is the ProgressAware, so every progress event goes
					// downstream before the result emitted on the next line.
					List<CloudFile> result = impl.execute(emitter::onNext);
					emitter.onNext(result);
					emitter.onComplete();
					Timber.tag("DownloadFilesUseCase").d("finished %x", executionId);
				} catch (Throwable e) {
					Timber.tag("DownloadFilesUseCase").d("failed %x", executionId);
					// tryOnError drops the error instead of sending it to RxJava's global handler
					// when the subscriber has already been cancelled.
					emitter.tryOnError(e);
				}
			}, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(DownloadFilesUseCase.this.threadExecutor)).observeOn(DownloadFilesUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (downloadFiles == null) {
				throw new IllegalStateException("downloadFiles is required");
			}
		}
	}
}
