/*
 * Provides EnsureVaultThumbnailsUseCase to the dependency graph: create takes three providers
 * once, and every get() fetches a value from each and builds the use case through newInstance.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class EnsureVaultThumbnailsUseCase_Factory implements Factory<EnsureVaultThumbnailsUseCase> {
  /**
   * Stored as providers, so no dependency is resolved while the factory is being built, only
   * during get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private EnsureVaultThumbnailsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public EnsureVaultThumbnailsUseCase get() {
    // Yields a new use case on every call; the providers decide whether the arguments are shared.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  /**
   * Static entry point that replaces the private constructor.
   */
  public static EnsureVaultThumbnailsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new EnsureVaultThumbnailsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Used when the three dependencies are already at hand, so no provider is consulted.
   */
  public static EnsureVaultThumbnailsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
    return new EnsureVaultThumbnailsUseCase(threadExecutor, postExecutionThread, vaultDocumentRepository);
  }
}
