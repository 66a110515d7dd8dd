/*
 * Dagger factory for RegisterExistingVaultUseCase that holds one provider for each constructor
 * dependency. get() pulls a value from each provider and passes it to newInstance, which calls the
 * constructor directly. Each call therefore builds a new use case with its own run state.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class RegisterExistingVaultUseCase_Factory implements Factory<RegisterExistingVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> repositoryProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private RegisterExistingVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> repositoryProvider,
      Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  @Override
  public RegisterExistingVaultUseCase get() {
    // The provider order must match the constructor's parameter order: thread executor,
    // post-execution thread, content repository, then vault repository.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get(), vaultRepositoryProvider.get());
  }

  /**
   * create only wraps the providers; no dependency is resolved until get() is called.
   */
  public static RegisterExistingVaultUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> repositoryProvider,
      Provider<VaultRepository> vaultRepositoryProvider) {
    return new RegisterExistingVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider, vaultRepositoryProvider);
  }

  /**
   * Builds the use case from ready values without providers, with the same argument order as the
   * constructor.
   */
  public static RegisterExistingVaultUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CloudContentRepository repository, VaultRepository vaultRepository) {
    return new RegisterExistingVaultUseCase(threadExecutor, postExecutionThread, repository, vaultRepository);
  }
}
