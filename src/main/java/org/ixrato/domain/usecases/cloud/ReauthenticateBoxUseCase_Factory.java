/*
 * Supplies ReauthenticateBoxUseCase instances to Dagger. create stores providers for the executor,
 * post-execution thread and BoxRepository. get reads each once per call and passes the values to
 * newInstance.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.BoxRepository;

public final class ReauthenticateBoxUseCase_Factory implements Factory<ReauthenticateBoxUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<BoxRepository> boxRepositoryProvider;

  /**
   * Private, so create is the only way in; the providers are stored unchanged.
   */
  private ReauthenticateBoxUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BoxRepository> boxRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
  }

  @Override
  public ReauthenticateBoxUseCase get() {
    // Provider values are fetched anew on every call, so each get builds a separate use case.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), boxRepositoryProvider.get());
  }

  public static ReauthenticateBoxUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BoxRepository> boxRepositoryProvider) {
    return new ReauthenticateBoxUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, boxRepositoryProvider);
  }

  /**
   * Lets callers holding the three values construct the use case without a factory.
   */
  public static ReauthenticateBoxUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BoxRepository boxRepository) {
    return new ReauthenticateBoxUseCase(threadExecutor, postExecutionThread, boxRepository);
  }
}
