/*
 * Supplies UpdateVaultParameterIfChangedRemotelyUseCase to Dagger from providers of the executor,
 * the result thread and the vault repository. create keeps the providers. Each get draws one value
 * from every provider and passes them to newInstance, which calls the constructor, so every get
 * returns a new object.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;

public final class UpdateVaultParameterIfChangedRemotelyUseCase_Factory implements Factory<UpdateVaultParameterIfChangedRemotelyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private UpdateVaultParameterIfChangedRemotelyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  @Override
  public UpdateVaultParameterIfChangedRemotelyUseCase get() {
    // All three providers are asked on every call, so a provider that creates objects does so each
    // time get runs.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  public static UpdateVaultParameterIfChangedRemotelyUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new UpdateVaultParameterIfChangedRemotelyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider);
  }

  /**
   * Constructs directly from ready dependencies, bypassing the providers.
   */
  public static UpdateVaultParameterIfChangedRemotelyUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
    return new UpdateVaultParameterIfChangedRemotelyUseCase(threadExecutor, postExecutionThread, vaultRepository);
  }
}
