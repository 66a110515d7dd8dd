/*
 * Supplies LogoutCloudUseCase instances to Dagger from four providers. create wraps them in a
 * factory. get reads each provider on every call and passes the four values, in constructor order,
 * to newInstance.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;

public final class LogoutCloudUseCase_Factory implements Factory<LogoutCloudUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  /**
   * Private, so factories exist only through create; each provider is stored as given.
   */
  private LogoutCloudUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public LogoutCloudUseCase get() {
    // The argument order must match the constructor: executor, post-execution thread, cloud
    // content repository, then cloud repository. Every call builds a new instance.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), cloudRepositoryProvider.get());
  }

  public static LogoutCloudUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new LogoutCloudUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, cloudRepositoryProvider);
  }

  /**
   * Builds the use case directly when all four values are already available, with no providers
   * involved.
   */
  public static LogoutCloudUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, CloudRepository cloudRepository) {
    return new LogoutCloudUseCase(threadExecutor, postExecutionThread, cloudContentRepository, cloudRepository);
  }
}
