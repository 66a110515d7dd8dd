/*
 * Builds RemoveCloudUseCase objects for the injection graph. create() wraps three providers. Every
 * get() pulls a thread executor, a post-execution thread and a cloud repository from those
 * providers and passes them to newInstance(), which calls the constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class RemoveCloudUseCase_Factory implements Factory<RemoveCloudUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Private, so instances come only from create(). The providers are stored unchanged and are not
   * called until get().
   */
  private RemoveCloudUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public RemoveCloudUseCase get() {
    // Each call builds a new RemoveCloudUseCase; whether the three dependencies are shared between
    // instances depends on the providers.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  public static RemoveCloudUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new RemoveCloudUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case without going through
   * providers.
   */
  public static RemoveCloudUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new RemoveCloudUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
