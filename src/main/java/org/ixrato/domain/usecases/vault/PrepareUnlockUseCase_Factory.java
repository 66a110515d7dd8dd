/*
 * Supplies PrepareUnlockUseCase objects to the dependency graph from three providers. create
 * stores the providers. get pulls one value from each and passes them to newInstance, which calls
 * the constructor, so every get yields a separate use case. newInstance also serves callers that
 * hold the dependencies directly.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudRepository;

public final class PrepareUnlockUseCase_Factory implements Factory<PrepareUnlockUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudRepository> cloudRepositoryProvider;

  private PrepareUnlockUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
  }

  @Override
  public PrepareUnlockUseCase get() {
    // The thread executor, post-execution thread and cloud repository are fetched again on every
    // call. Whether they are shared between instances therefore depends on what each provider
    // returns.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudRepositoryProvider.get());
  }

  public static PrepareUnlockUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudRepository> cloudRepositoryProvider) {
    return new PrepareUnlockUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudRepositoryProvider);
  }

  public static PrepareUnlockUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudRepository cloudRepository) {
    return new PrepareUnlockUseCase(threadExecutor, postExecutionThread, cloudRepository);
  }
}
