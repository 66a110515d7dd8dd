/*
 * Builds UnlockHubVaultUseCase instances for Dagger from four providers: an executor, a result
 * thread, a cloud repository and a hub repository. The graph calls create once with the providers
 * and then calls get for each request. get reads every provider at that moment and passes the
 * values to newInstance, which calls the constructor. Nothing is cached here, so each get makes a
 * new use case, and whether its dependencies are shared depends only on the providers.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.HubRepository;

public final class UnlockHubVaultUseCase_Factory implements Factory<UnlockHubVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private UnlockHubVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider, Provider<HubRepository> hubRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  @Override
  public UnlockHubVaultUseCase get() {
    // Each call reads all four providers again, so a provider that creates objects also creates
    // fresh dependencies for every use case built here.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get(), hubRepositoryProvider.get());
  }

  public static UnlockHubVaultUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider, Provider<HubRepository> hubRepositoryProvider) {
    return new UnlockHubVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider, hubRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the use case without going through
   * providers.
   */
  public static UnlockHubVaultUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository, HubRepository hubRepository) {
    return new UnlockHubVaultUseCase(threadExecutor, postExecutionThread, cloudRepository, hubRepository);
  }
}
