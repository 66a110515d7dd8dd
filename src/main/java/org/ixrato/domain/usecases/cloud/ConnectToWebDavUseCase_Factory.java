/*
 * Builds ConnectToWebDavUseCase for the dependency injector: create wraps three providers once,
 * and every get() reads each provider afresh and hands the values to newInstance, which calls the
 * injectable constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

public final class ConnectToWebDavUseCase_Factory implements Factory<ConnectToWebDavUseCase> {
  /**
   * Providers rather than values are held, so nothing is resolved until get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private ConnectToWebDavUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
  }

  @Override
  public ConnectToWebDavUseCase get() {
    // Each call yields a separate use case, so two injection sites never share its disposable or
    // registration.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to make the factory.
   */
  public static ConnectToWebDavUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    return new ConnectToWebDavUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the use case without providers.
   */
  public static ConnectToWebDavUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
    return new ConnectToWebDavUseCase(threadExecutor, postExecutionThread, cloudContentRepository);
  }
}
