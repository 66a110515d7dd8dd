/*
 * Builds RenameVaultUseCase instances from five providers: the thread executor, the post-execution
 * thread, the CloudContentRepository, the CloudRepository and the VaultRepository. create stores
 * the providers. get asks each one for its value and passes the five to newInstance, which calls
 * the constructor, so every get yields a separate use case. newInstance also lets code that
 * already holds the dependencies build one directly.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class RenameVaultUseCase_Factory implements Factory<RenameVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private RenameVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  @Override
  public RenameVaultUseCase get() {
    // The providers are queried in the constructor's order on every get. Swapping the two cloud
    // repository arguments would not compile, because they are distinct types.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), cloudRepositoryProvider.get(), vaultRepositoryProvider.get());
  }

  public static RenameVaultUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new RenameVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, cloudRepositoryProvider, vaultRepositoryProvider);
  }

  /**
   * Forwards the arguments unchanged to the constructor, which keeps none of them.
   */
  public static RenameVaultUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, CloudRepository cloudRepository, VaultRepository vaultRepository) {
    return new RenameVaultUseCase(threadExecutor, postExecutionThread, cloudContentRepository, cloudRepository, vaultRepository);
  }
}
