/*
 * Lets Dagger build CreateVaultUseCase on demand. The factory holds one provider for each of the
 * five constructor arguments: thread executor, post-execution thread, cloud content repository,
 * vault repository and cloud repository. Each get() pulls a value from every provider and passes
 * them through newInstance to the constructor. The argument order here must match the constructor
 * exactly.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class CreateVaultUseCase_Factory implements Factory<CreateVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Private, so the only way to obtain a factory is the static create method.
   */
  private CreateVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  /**
   * Nothing is cached here, so every call asks all five providers again and returns a new use case
   * with its own run state.
   */
  @Override
  public CreateVaultUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), vaultRepositoryProvider.get(), cloudRepositoryProvider.get());
  }

  /**
   * Wraps the given providers without calling any of them; values are drawn only when get runs.
   */
  public static CreateVaultUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new CreateVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultRepositoryProvider, cloudRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static CreateVaultUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultRepository vaultRepository, CloudRepository cloudRepository) {
    return new CreateVaultUseCase(threadExecutor, postExecutionThread, cloudContentRepository, vaultRepository, cloudRepository);
  }
}
