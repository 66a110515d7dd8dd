/*
 * Builds RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase instances from five providers:
 * the thread executor, the post-execution thread, the VaultRepository, the Android Context and the
 * SharedPreferencesHandler. create stores the providers. get asks each provider for a value and
 * passes the five to newInstance, which calls the constructor, so each get returns a new object.
 * newInstance can also be called on its own by code that already has the dependencies.
 */
package org.ixrato.domain.usecases.vault;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.util.SharedPreferencesHandler;

public final class RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory implements Factory<RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  private RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<Context> contextProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  @Override
  public RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase get() {
    // Every provider is queried on each get, in the constructor's parameter order. A provider that
    // returns a fresh value each time, such as one for SharedPreferencesHandler, gives each use
    // case its own copy.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultRepositoryProvider.get(), contextProvider.get(), sharedPreferencesHandlerProvider.get());
  }

  public static RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultRepository> vaultRepositoryProvider, Provider<Context> contextProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    return new RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultRepositoryProvider, contextProvider, sharedPreferencesHandlerProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order. The constructor stores
   * none of them, so nothing here is held by the result.
   */
  public static RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultRepository vaultRepository, Context context, SharedPreferencesHandler sharedPreferencesHandler) {
    return new RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase(threadExecutor, postExecutionThread, vaultRepository, context, sharedPreferencesHandler);
  }
}
