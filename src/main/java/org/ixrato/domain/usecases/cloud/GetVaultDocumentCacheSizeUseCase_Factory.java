/*
 * Supplies GetVaultDocumentCacheSizeUseCase instances to Dagger. create wraps three providers in a
 * factory. Each get call pulls a thread executor, a post-execution thread and a vault document
 * repository from them and passes the three to newInstance.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class GetVaultDocumentCacheSizeUseCase_Factory implements Factory<GetVaultDocumentCacheSizeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  /**
   * Private, so create is the only way to make a factory; the providers are stored exactly as
   * passed.
   */
  private GetVaultDocumentCacheSizeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public GetVaultDocumentCacheSizeUseCase get() {
    // The providers are read again on every call, so each get returns a new use case.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  public static GetVaultDocumentCacheSizeUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new GetVaultDocumentCacheSizeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Builds the use case from values the caller already has, skipping the providers.
   */
  public static GetVaultDocumentCacheSizeUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
    return new GetVaultDocumentCacheSizeUseCase(threadExecutor, postExecutionThread, vaultDocumentRepository);
  }
}
