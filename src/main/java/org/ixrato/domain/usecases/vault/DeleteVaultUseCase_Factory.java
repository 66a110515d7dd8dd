/*
 * Lets Dagger build DeleteVaultUseCase on demand. The factory holds one provider per constructor
 * argument, and each get() pulls a value from every provider and passes them through newInstance
 * to the constructor. The private constructor means a factory is obtained only through create.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class DeleteVaultUseCase_Factory implements Factory<DeleteVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  /**
   * Private, so the only way to obtain a factory is the static create method.
   */
  private DeleteVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call yields a new use case. The providers are asked in constructor
   * order: executor, post-execution thread, vault repository, then vault document repository.
   */
  @Override
  public DeleteVaultUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  public static DeleteVaultUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new DeleteVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static DeleteVaultUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository, VaultDocumentRepository vaultDocumentRepository) {
    return new DeleteVaultUseCase(threadExecutor, postExecutionThread, vaultRepository, vaultDocumentRepository);
  }
}
