/*
 * Dagger factory for GetSharepointDrivesUseCase. get resolves all three providers and hands them
 * to a new instance, though the constructor keeps none of them.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.SharepointRepository;

public final class GetSharepointDrivesUseCase_Factory implements Factory<GetSharepointDrivesUseCase> {
  /**
   * Stored until get, so creating the factory resolves nothing.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SharepointRepository> sharepointRepositoryProvider;

  /**
   * Private; factories come only from create.
   */
  private GetSharepointDrivesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SharepointRepository> sharepointRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sharepointRepositoryProvider = sharepointRepositoryProvider;
  }

  @Override
  public GetSharepointDrivesUseCase get() {
    // Resolution order is executor, post-execution thread, then Sharepoint repository. A throwing
    // provider stops construction.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sharepointRepositoryProvider.get());
  }

  public static GetSharepointDrivesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SharepointRepository> sharepointRepositoryProvider) {
    // Returns a new factory holding the three providers.
    return new GetSharepointDrivesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sharepointRepositoryProvider);
  }

  public static GetSharepointDrivesUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SharepointRepository sharepointRepository) {
    // Direct construction path for callers with ready dependencies; it always builds a new use
    // case.
    return new GetSharepointDrivesUseCase(threadExecutor, postExecutionThread, sharepointRepository);
  }
}
