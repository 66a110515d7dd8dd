/*
 * Factory for DownloadFilesUseCase in the dependency graph: create stores four providers, and each
 * get() resolves them all and hands them to newInstance, which calls the injectable constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class DownloadFilesUseCase_Factory implements Factory<DownloadFilesUseCase> {
  /**
   * Kept as providers so each dependency is looked up only inside get(), once per call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private DownloadFilesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public DownloadFilesUseCase get() {
    // A fresh use case per call, so every injection site has its own launcher state, disposable
    // and registration.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  /**
   * The constructor is private, so this static method is how the graph obtains the factory;
   * providers are kept as passed.
   */
  public static DownloadFilesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new DownloadFilesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies already in hand, bypassing the providers.
   */
  public static DownloadFilesUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
    return new DownloadFilesUseCase(threadExecutor, postExecutionThread, cloudContentRepository, vaultDocumentRepository);
  }
}
