/*
 * Dagger factory for GetCloudListUseCase. Each get asks the three providers for their current
 * values and constructs a separate use case, so callers never share one through this factory.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

public final class GetCloudListUseCase_Factory implements Factory<GetCloudListUseCase> {
  /**
   * Kept without being called; resolution waits until get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  /**
   * Private, so construction goes through the static create method.
   */
  private GetCloudListUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
  }

  @Override
  public GetCloudListUseCase get() {
    // Resolution order is executor, post-execution thread, then content repository.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are only stored.
   */
  public static GetCloudListUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    return new GetCloudListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider);
  }

  /**
   * Lets code that already holds the dependencies build a use case without providers.
   */
  public static GetCloudListUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
    return new GetCloudListUseCase(threadExecutor, postExecutionThread, cloudContentRepository);
  }
}
