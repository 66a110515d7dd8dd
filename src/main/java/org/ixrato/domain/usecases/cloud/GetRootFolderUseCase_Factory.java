/*
 * Dagger factory for GetRootFolderUseCase. get resolves three providers and returns a newly
 * constructed use case each time, so no instance is cached here.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

public final class GetRootFolderUseCase_Factory implements Factory<GetRootFolderUseCase> {
  /**
   * Held unresolved; the executor is fetched only inside get.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  /**
   * Private, so the factory is obtained only via create.
   */
  private GetRootFolderUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
  }

  @Override
  public GetRootFolderUseCase get() {
    // Providers are resolved in order: executor, post-execution thread, then content repository.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without calling them.
   */
  public static GetRootFolderUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    return new GetRootFolderUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider);
  }

  /**
   * Constructs a use case straight from supplied dependencies, skipping providers; a new instance
   * is made every call.
   */
  public static GetRootFolderUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
    return new GetRootFolderUseCase(threadExecutor, postExecutionThread, cloudContentRepository);
  }
}
