/*
 * Provides UploadFilesUseCase instances to the injection graph. create() keeps five providers.
 * Every get() resolves, in the constructor's order, a thread executor, a post-execution thread, an
 * Android Context, a cloud content repository and a vault document repository, and builds the use
 * case through newInstance().
 */
package org.ixrato.domain.usecases.cloud;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class UploadFilesUseCase_Factory implements Factory<UploadFilesUseCase> {
  /**
   * Supplies the executor whose threads run the upload batch.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The Context is what lets UploadFiles ask each data source for its size.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  /**
   * Private; obtain factories through create(). Storing providers defers every lookup to get().
   */
  private UploadFilesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public UploadFilesUseCase get() {
    // Each call returns a separate use case with its own run state, so cancelling one instance
    // never affects runs started on another.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), contextProvider.get(), cloudContentRepositoryProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  public static UploadFilesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new UploadFilesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, contextProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * For callers that already hold the five dependencies; bypasses the providers.
   */
  public static UploadFilesUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Context context, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
    return new UploadFilesUseCase(threadExecutor, postExecutionThread, context, cloudContentRepository, vaultDocumentRepository);
  }
}
