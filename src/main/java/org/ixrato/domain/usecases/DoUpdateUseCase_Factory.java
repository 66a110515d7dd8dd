/*
 * Builds DoUpdateUseCase objects for the dependency injector. The factory stores one provider per
 * constructor argument, and each get() asks every provider for a value and passes the three on to
 * the constructor through newInstance. The factory's own constructor is private, so create is the
 * only way to obtain one.
 */
package org.ixrato.domain.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.UpdateCheckRepository;

public final class DoUpdateUseCase_Factory implements Factory<DoUpdateUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UpdateCheckRepository> updateCheckRepositoryProvider;

  private DoUpdateUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UpdateCheckRepository> updateCheckRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.updateCheckRepositoryProvider = updateCheckRepositoryProvider;
  }

  @Override
  public DoUpdateUseCase get() {
    // The providers are queried on every call, in constructor-argument order, so each get()
    // returns a newly constructed DoUpdateUseCase.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), updateCheckRepositoryProvider.get());
  }

  public static DoUpdateUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<UpdateCheckRepository> updateCheckRepositoryProvider) {
    return new DoUpdateUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, updateCheckRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without any
   * providers.
   */
  public static DoUpdateUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UpdateCheckRepository updateCheckRepository) {
    return new DoUpdateUseCase(threadExecutor, postExecutionThread, updateCheckRepository);
  }
}
