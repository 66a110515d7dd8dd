/*
 * Runs ResolveCalombaFolder off the caller's thread. A Launcher collects the cloud, path and
 * requireVaultConfig flag. run() validates all three, replaces the BackgroundTasks registration,
 * builds the task and executes it in Flowable.fromCallable on the ThreadExecutor. The folder or
 * the error reaches the ResultHandler on the PostExecutionThread scheduler. The fields impl,
 * disposable and registration follow the most recent run, which unsubscribe() cancels.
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

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.executor.BackgroundTasks;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ResultHandler;
import org.ixrato.generator.Unsubscribable;

import timber.log.Timber;

public class ResolveCalombaFolderUseCase implements Unsubscribable {

    /**
     * The clock seed has its sign bit cleared, so ids start non-negative. Each execution takes the
     * next one and logs it in hex on its started, finished or failed line.
     */
    private static final AtomicInteger EXECUTION_ID = new AtomicInteger((int) System.currentTimeMillis() & Integer.MAX_VALUE);

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * The same repository is handed to every task this use case builds.
     */
    private final CloudContentRepository repository;

    private ResolveCalombaFolder impl;
    /**
     * EmptyDisposable reports itself as disposed, so unsubscribe() before the first run skips the
     * registration, which is still null.
     */
    private Disposable disposable = EmptyDisposable.INSTANCE;
    private BackgroundTasks.Registration registration;

    @Inject
    public ResolveCalombaFolderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.repository = cloudContentRepository;
    }

    @Override
    public void unsubscribe() {
        // After one unsubscribe, disposable is null, so calling again does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            registration.unregister();
            disposable.dispose();
            disposable = null;
            impl = null;
        }
    }

    /**
     * Each entry point opens a new Launcher; the and-methods fill in the other values before
     * run().
     */
    public Launcher withCloud(Cloud cloud) {
        return new Launcher().andCloud(cloud);
    }

    public Launcher withPath(String path) {
        return new Launcher().andPath(path);
    }

    public Launcher withRequireVaultConfig(Boolean requireVaultConfig) {
        return new Launcher().andRequireVaultConfig(requireVaultConfig);
    }

    public class Launcher {

        private Cloud cloud;
        private String path;
        private Boolean requireVaultConfig;

        private Launcher() {
        }

        public Launcher andCloud(Cloud cloud) {
            this.cloud = cloud;
            return this;
        }

        public Launcher andPath(String path) {
            this.path = path;
            return this;
        }

        public Launcher andRequireVaultConfig(Boolean requireVaultConfig) {
            this.requireVaultConfig = requireVaultConfig;
            return this;
        }

        public void run(final ResultHandler<CloudFolder> resultHandler) {
            // Must come first: a missing value throws IllegalStateException before any
            // registration is made.
            validate();

            // Releases the previous run's registration before this run registers.
            if (registration != null) {
                registration.unregister();
            }
            registration = BackgroundTasks.register(ResolveCalombaFolderUseCase.class);

            // Built from the launcher's values at this moment; changing the launcher afterwards
            // does not affect this run.
            impl = new ResolveCalombaFolder(repository, cloud, path, requireVaultConfig);
            // The callable and the subscriber keep this run's task and registration.
            final ResolveCalombaFolder impl = ResolveCalombaFolderUseCase.this.impl;
            final BackgroundTasks.Registration registration = ResolveCalombaFolderUseCase.this.registration;

            final DisposableSubscriber<CloudFolder> subscriber = new DisposableSubscriber<CloudFolder>() {

                @Override
                public void onComplete() {
                    // onFinished is called before the registration is released, on completion and
                    // on error alike.
                    resultHandler.onFinished();

                    registration.unregister();
                }

                @Override
                public void onError(final Throwable e) {
                    // The failure reaches the handler before onFinished.
                    resultHandler.onError(e);
                    resultHandler.onFinished();

                    registration.unregister();
                }

                @Override
                public void onNext(CloudFolder result) {
                    // Called once with the resolved folder, before onComplete.
                    resultHandler.onSuccess(result);
                }
            };

            // Stored before subscribing, so unsubscribe() can cancel this run from the moment it
            // starts.
            disposable = subscriber;
            // The callable emits one folder and completes, or signals the thrown exception. It
            // runs on a scheduler over threadExecutor and is observed on the post-execution
            // scheduler.
            Flowable.fromCallable(new Callable<CloudFolder>() {
                @Override
                public CloudFolder call() throws Exception {
                    final int executionId = EXECUTION_ID.getAndIncrement();

                    // Stays true if execute() throws, so the finally block logs "failed"; the
                    // exception still reaches onError.
                    boolean failed = true;
                    try {
                        Timber.tag("ResolveCalombaFolderUseCase").d("started %x", executionId);
                        CloudFolder result = impl.execute();
                        failed = false;
                        Timber.tag("ResolveCalombaFolderUseCase").d("finished %x", executionId);
                        return result;
                    } finally {
                        if (failed) {
                            Timber.tag("ResolveCalombaFolderUseCase").d("failed %x", executionId);
                        }
                    }
                }
            }).subscribeOn(Schedulers.from(threadExecutor)).onBackpressureLatest().observeOn(postExecutionThread.getScheduler()).subscribe(subscriber);
        }

        private void validate() {
            if (cloud == null) {
                throw new IllegalStateException("cloud is required");
            }
            if (path == null) {
                throw new IllegalStateException("path is required");
            }
            // Checked because ResolveCalombaFolder unboxes the flag; a null would otherwise throw
            // NullPointerException there instead of here.
            if (requireVaultConfig == null) {
                throw new IllegalStateException("requireVaultConfig is required");
            }
        }
    }
}
