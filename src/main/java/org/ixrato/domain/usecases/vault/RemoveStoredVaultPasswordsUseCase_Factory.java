/*
 * Builds RemoveStoredVaultPasswordsUseCase instances from providers of the thread executor, the
 * post-execution thread and the VaultRepository. create keeps the providers. get fetches one value
 * from each and passes them to newInstance, which calls the constructor, so every get returns a
 * new instance. newInstance also works for callers that already hold the three dependencies.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;

public final class RemoveStoredVaultPasswordsUseCase_Factory implements Factory<RemoveStoredVaultPasswordsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private RemoveStoredVaultPasswordsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  @Override
  public RemoveStoredVaultPasswordsUseCase get() {
    // All three values are fetched again on each call. Whether two instances share a repository
    // therefore depends on the VaultRepository provider.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  public static RemoveStoredVaultPasswordsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new RemoveStoredVaultPasswordsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider);
  }

  public static RemoveStoredVaultPasswordsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
    return new RemoveStoredVaultPasswordsUseCase(threadExecutor, postExecutionThread, vaultRepository);
  }
}
