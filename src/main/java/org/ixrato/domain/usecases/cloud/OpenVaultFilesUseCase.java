/*
 * Resolves document ids for vault files on a background thread and forwards progress and the
 * result to a ProgressAwareResultHandler on the post-execution scheduler. run registers a
 * background task, creates an OpenVaultFiles, and subscribes a dispatching subscriber to a
 * Flowable. The Flowable's emitter receives each progress event, then the id list, then
 * completion. The subscriber and registration are held in fields so unsubscribe can cancel the
 * current run.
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
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.usecases.ProgressAwareResultHandler;
import org.ixrato.generator.Unsubscribable;
import timber.log.Timber;

public class OpenVaultFilesUseCase implements Unsubscribable {

	/**
	 * One counter for all instances, started from the clock's low 31 bits; each run takes the next
	 * value and logs it in hex.
	 */
	private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

	private OpenVaultFiles impl;
	/**
	 * The empty disposable counts as disposed, so unsubscribe does nothing before the first run.
	 */
	private Disposable disposable = EmptyDisposable.INSTANCE;
	private BackgroundTasks.Registration registration;
	private final ThreadExecutor threadExecutor;
	private final PostExecutionThread postExecutionThread;
	private final VaultDocumentRepository vaultDocumentRepository;

	@Inject
	public OpenVaultFilesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
		this.threadExecutor = threadExecutor;
		this.postExecutionThread = postExecutionThread;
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

	public Launcher withFiles(List<CloudFile> files) {
		return new Launcher().andFiles(files);
	}

	public class Launcher {

		private List<CloudFile> files;

		private Launcher() {
		}

		public Launcher andFiles(List<CloudFile> files) {
			this.files = files;
			return this;
		}

		public void run(ProgressAwareResultHandler<List<String>, DownloadState> resultHandler) {
			// Without files this throws IllegalStateException on the calling thread before
			// anything is registered.
			validate();
			if (OpenVaultFilesUseCase.this.registration != null) {
				OpenVaultFilesUseCase.this.registration.unregister();
			}
			OpenVaultFilesUseCase.this.registration = BackgroundTasks.register(OpenVaultFilesUseCase.class);
			OpenVaultFilesUseCase.this.impl = new OpenVaultFiles(OpenVaultFilesUseCase.this.vaultDocumentRepository, this.files);
			// Captured as a local so the callbacks unregister this run's task even if a later run
			// replaces the field.
			final BackgroundTasks.Registration registration = OpenVaultFilesUseCase.this.registration;
			DisposableSubscriber<Object> subscriber = new DisposableSubscriber<Object>() {
				@Override
				@SuppressWarnings("unchecked")
				public void onNext(Object next) {
					// Progress events and the one result travel in the same stream, in order.
					if (next instanceof Progress) {
						resultHandler.onProgress((Progress<DownloadState>) next);
					} else {
						resultHandler.onSuccess((List<String>) next);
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
			OpenVaultFilesUseCase.this.disposable = subscriber;
			// Read after the field is set, so the emitter lambda keeps this run's OpenVaultFiles
			// even if unsubscribe later nulls the field.
			final OpenVaultFiles impl = OpenVaultFilesUseCase.this.impl;
			Flowable.create(emitter -> {
				int executionId = EXECUTION_ID.getAndIncrement();
				try {
					Timber.tag("OpenVaultFilesUseCase").d("started %x", executionId);
					// Progress goes straight into the emitter from the worker thread. The result
					// follows only after execute returns, so it arrives after every progress
					// event.
					List<String> result = impl.execute(emitter::onNext);
					emitter.onNext(result);
					emitter.onComplete();
					Timber.tag("OpenVaultFilesUseCase").d("finished %x", executionId);
				} catch (Throwable e) {
					Timber.tag("OpenVaultFilesUseCase").d("failed %x", executionId);
					// If the subscriber has already cancelled, tryOnError drops the error instead
					// of passing it to the global RxJava error handler.
					emitter.tryOnError(e);
				}
			}, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.from(OpenVaultFilesUseCase.this.threadExecutor)).observeOn(OpenVaultFilesUseCase.this.postExecutionThread.getScheduler())
					.subscribe(subscriber);
		}

		private void validate() {
			if (files == null) {
				throw new IllegalStateException("files is required");
			}
		}
	}
}
