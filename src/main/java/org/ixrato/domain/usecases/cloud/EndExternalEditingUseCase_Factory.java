/*
 * Makes EndExternalEditingUseCase for the injector: create records three providers, and each get()
 * reads them and passes the values to newInstance, which calls the constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class EndExternalEditingUseCase_Factory implements Factory<EndExternalEditingUseCase> {
  /**
   * Providers are held in place of values, deferring each lookup to get() and repeating it on
   * every call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private EndExternalEditingUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public EndExternalEditingUseCase get() {
    // Returns a separate instance per call; whether the dependencies themselves are shared depends
    // on the providers.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  /**
   * With the constructor private, this is the only way to create the factory.
   */
  public static EndExternalEditingUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new EndExternalEditingUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Direct construction for callers that already have the three dependencies.
   */
  public static EndExternalEditingUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
    return new EndExternalEditingUseCase(threadExecutor, postExecutionThread, vaultDocumentRepository);
  }
}
