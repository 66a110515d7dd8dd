/*
 * Lets Dagger build ListCBCEncryptedPasswordVaultsUseCase on demand. The factory holds one
 * provider per constructor argument, and each get() pulls a value from every provider and passes
 * them through newInstance to the constructor. The private constructor means a factory is obtained
 * only through create.
 */
package org.ixrato.domain.usecases.vault;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;

public final class ListCBCEncryptedPasswordVaultsUseCase_Factory implements Factory<ListCBCEncryptedPasswordVaultsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  /**
   * Private, so the only way to obtain a factory is the static create method.
   */
  private ListCBCEncryptedPasswordVaultsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  /**
   * Nothing is cached, so every call yields a new use case. The providers are asked in constructor
   * order: executor, post-execution thread, then vault repository.
   */
  @Override
  public ListCBCEncryptedPasswordVaultsUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get());
  }

  public static ListCBCEncryptedPasswordVaultsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new ListCBCEncryptedPasswordVaultsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider);
  }

  /**
   * Builds the use case directly from values already in hand, without going through any provider.
   */
  public static ListCBCEncryptedPasswordVaultsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository) {
    return new ListCBCEncryptedPasswordVaultsUseCase(threadExecutor, postExecutionThread, vaultRepository);
  }
}
