/*
 * Builds ConnectToS3UseCase for the dependency injector: a component calls create once with three
 * providers, then each get() pulls a value from every provider and passes them to newInstance,
 * which calls the constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

public final class ConnectToS3UseCase_Factory implements Factory<ConnectToS3UseCase> {
  /**
   * Providers are stored, not their values, so the dependencies are fetched only when get() runs,
   * and fetched again on every call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private ConnectToS3UseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
  }

  @Override
  public ConnectToS3UseCase get() {
    // Returns a new use case on each call; whether the arguments are shared is up to what the
    // providers return.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get());
  }

  /**
   * The sole way to obtain the factory, since its constructor is private.
   */
  public static ConnectToS3UseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider) {
    return new ConnectToS3UseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold all three dependencies.
   */
  public static ConnectToS3UseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository) {
    return new ConnectToS3UseCase(threadExecutor, postExecutionThread, cloudContentRepository);
  }
}
