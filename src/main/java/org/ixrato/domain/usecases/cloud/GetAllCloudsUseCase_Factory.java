/*
 * Dagger factory that builds GetAllCloudsUseCase from three providers. It reads each provider anew
 * on every get, so each call yields a fresh use case.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class GetAllCloudsUseCase_Factory implements Factory<GetAllCloudsUseCase> {
  /**
   * Stored without being called, so building the factory resolves nothing.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private GetAllCloudsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GetAllCloudsUseCase get() {
    // Providers are queried in constructor order: executor, post-execution thread, then
    // repository.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  /**
   * The only way to obtain this factory, since its constructor is private; it just stores the
   * providers.
   */
  public static GetAllCloudsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new GetAllCloudsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold the three dependencies, and always constructs
   * a new instance.
   */
  public static GetAllCloudsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new GetAllCloudsUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
