/*
 * Supplies AssertUnlockedUseCase instances to the injector. It keeps providers for the thread
 * executor, the post-execution thread and the vault repository, and get() draws one value from
 * each and passes them to the constructor through newInstance. The constructor is private, so
 * create is the only way to obtain a factory.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;

public final class AssertUnlockedUseCase_Factory implements Factory<AssertUnlockedUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private AssertUnlockedUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  @Override
  public AssertUnlockedUseCase get() {
    // Each call yields a new use case with its own registration and disposable, so callers do not
    // share run state.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  public static AssertUnlockedUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new AssertUnlockedUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider);
  }

  /**
   * Builds the use case straight from dependencies already in hand.
   */
  public static AssertUnlockedUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
    return new AssertUnlockedUseCase(threadExecutor, postExecutionThread, vaultRepository);
  }
}
