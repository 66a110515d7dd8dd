/*
 * Lets Dagger build GetVaultListUseCase on demand. The factory holds one provider per constructor
 * argument, and each get() pulls a value from every provider and passes them through newInstance
 * to the constructor. Callers obtain a factory only through create.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;

public final class GetVaultListUseCase_Factory implements Factory<GetVaultListUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private GetVaultListUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call yields a new use case with its own run state. The providers
   * are asked in constructor order.
   */
  @Override
  public GetVaultListUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  public static GetVaultListUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new GetVaultListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static GetVaultListUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
    return new GetVaultListUseCase(threadExecutor, postExecutionThread, vaultRepository);
  }
}
