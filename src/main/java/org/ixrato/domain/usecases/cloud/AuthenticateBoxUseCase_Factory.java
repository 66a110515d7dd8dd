/*
 * Supplies AuthenticateBoxUseCase instances to the injector. It holds providers for the thread
 * executor, the post-execution thread and the BoxRepository, and get() pulls one value from each
 * in constructor order. The private constructor leaves create as the only way to obtain a factory.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.BoxRepository;

public final class AuthenticateBoxUseCase_Factory implements Factory<AuthenticateBoxUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<BoxRepository> boxRepositoryProvider;

  private AuthenticateBoxUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BoxRepository> boxRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
  }

  @Override
  public AuthenticateBoxUseCase get() {
    // Providers are queried on every call, and each call returns a newly constructed use case.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), boxRepositoryProvider.get());
  }

  public static AuthenticateBoxUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<BoxRepository> boxRepositoryProvider) {
    return new AuthenticateBoxUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, boxRepositoryProvider);
  }

  /**
   * Lets a caller with concrete dependencies build the use case without providers.
   */
  public static AuthenticateBoxUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BoxRepository boxRepository) {
    return new AuthenticateBoxUseCase(threadExecutor, postExecutionThread, boxRepository);
  }
}
