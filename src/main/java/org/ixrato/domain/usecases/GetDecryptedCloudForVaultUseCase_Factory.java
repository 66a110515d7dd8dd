/*
 * Supplies GetDecryptedCloudForVaultUseCase instances to the injector. It keeps providers for the
 * thread executor, the post-execution thread and the cloud repository, and get() draws one value
 * from each to call the constructor. The constructor is private, so create is the only way to
 * obtain a factory.
 */
package org.ixrato.domain.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class GetDecryptedCloudForVaultUseCase_Factory implements Factory<GetDecryptedCloudForVaultUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private GetDecryptedCloudForVaultUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public GetDecryptedCloudForVaultUseCase get() {
    // Every call draws fresh values and constructs a new use case, so no two callers share one
    // instance's run state through this factory.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  public static GetDecryptedCloudForVaultUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new GetDecryptedCloudForVaultUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  /**
   * A static path for building the use case from dependencies the caller already holds.
   */
  public static GetDecryptedCloudForVaultUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new GetDecryptedCloudForVaultUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
