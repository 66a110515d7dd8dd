/*
 * Lets Dagger build GetUnverifiedVaultConfigUseCase on demand. The factory holds one provider per
 * constructor argument, and each get() pulls a value from every provider and passes them through
 * newInstance to the constructor. The private constructor means a factory is obtained only through
 * create.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class GetUnverifiedVaultConfigUseCase_Factory implements Factory<GetUnverifiedVaultConfigUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Private, so the only way to obtain a factory is the static create method.
   */
  private GetUnverifiedVaultConfigUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call yields a new use case. The providers are asked in constructor
   * order: executor, post-execution thread, then cloud repository.
   */
  @Override
  public GetUnverifiedVaultConfigUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  public static GetUnverifiedVaultConfigUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new GetUnverifiedVaultConfigUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static GetUnverifiedVaultConfigUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new GetUnverifiedVaultConfigUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
