/*
 * Hands StartExternalEditingUseCase instances to the injection graph. create() keeps three
 * providers. On every get() the factory resolves a thread executor, a post-execution thread and
 * the vault document repository, and newInstance() passes them to the constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class StartExternalEditingUseCase_Factory implements Factory<StartExternalEditingUseCase> {
  /**
   * Stored as a provider, so the executor is looked up only when get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  /**
   * Private; create() is the only entry point, and storing the providers triggers no lookups.
   */
  private StartExternalEditingUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public StartExternalEditingUseCase get() {
    // Every call yields a separate instance and calls all three providers, although the
    // constructor discards what it receives.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  public static StartExternalEditingUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new StartExternalEditingUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies already at hand, without providers.
   */
  public static StartExternalEditingUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
    return new StartExternalEditingUseCase(threadExecutor, postExecutionThread, vaultDocumentRepository);
  }
}
