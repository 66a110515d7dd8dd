/*
 * Builds DoUpdateCheckUseCase from three providers. create wraps them, the private constructor
 * stores them, and get asks each provider for a value on every call before passing the values to
 * newInstance. Each get therefore yields a new use case. newInstance can also be called directly
 * with ready dependencies, without any provider.
 */
package org.ixrato.domain.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.UpdateCheckRepository;

public final class DoUpdateCheckUseCase_Factory implements Factory<DoUpdateCheckUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UpdateCheckRepository> updateCheckRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private DoUpdateCheckUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UpdateCheckRepository> updateCheckRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.updateCheckRepositoryProvider = updateCheckRepositoryProvider;
  }

  @Override
  public DoUpdateCheckUseCase get() {
    // The providers are asked in constructor order (executor, result thread, repository), and
    // nothing is cached between calls.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), updateCheckRepositoryProvider.get());
  }

  public static DoUpdateCheckUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UpdateCheckRepository> updateCheckRepositoryProvider) {
    return new DoUpdateCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, updateCheckRepositoryProvider);
  }

  public static DoUpdateCheckUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UpdateCheckRepository updateCheckRepository) {
    return new DoUpdateCheckUseCase(threadExecutor, postExecutionThread, updateCheckRepository);
  }
}
