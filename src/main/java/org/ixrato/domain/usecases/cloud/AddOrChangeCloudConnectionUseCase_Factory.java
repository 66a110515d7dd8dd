/*
 * Supplies AddOrChangeCloudConnectionUseCase instances to the injector. It keeps providers for the
 * thread executor, the post-execution thread and the cloud repository, and get() draws one value
 * from each and passes them to the constructor. The constructor is private, so a factory can only
 * be obtained through create.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class AddOrChangeCloudConnectionUseCase_Factory implements Factory<AddOrChangeCloudConnectionUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private AddOrChangeCloudConnectionUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public AddOrChangeCloudConnectionUseCase get() {
    // Every call builds a new use case, so each caller gets its own Launcher state, registration
    // and disposable.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  public static AddOrChangeCloudConnectionUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new AddOrChangeCloudConnectionUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies the caller already holds, without going through
   * providers.
   */
  public static AddOrChangeCloudConnectionUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new AddOrChangeCloudConnectionUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
