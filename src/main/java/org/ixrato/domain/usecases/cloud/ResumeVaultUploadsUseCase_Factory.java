/*
 * Gives the injection graph ResumeVaultUploadsUseCase instances. create() stores three providers.
 * Each get() pulls a thread executor, a post-execution thread and the vault document repository,
 * then passes them through newInstance() to the constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class ResumeVaultUploadsUseCase_Factory implements Factory<ResumeVaultUploadsUseCase> {
  /**
   * Held as a provider so the value is resolved anew on each get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  /**
   * Private, so factories are made only through create(); the providers are not called here.
   */
  private ResumeVaultUploadsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public ResumeVaultUploadsUseCase get() {
    // All three providers are called on every get(), even though the constructor keeps none of the
    // values.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  public static ResumeVaultUploadsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new ResumeVaultUploadsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * Constructs the use case directly from values the caller already holds.
   */
  public static ResumeVaultUploadsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, VaultDocumentRepository vaultDocumentRepository) {
    return new ResumeVaultUploadsUseCase(threadExecutor, postExecutionThread, vaultDocumentRepository);
  }
}
