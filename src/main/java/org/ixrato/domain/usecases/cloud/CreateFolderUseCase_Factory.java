/*
 * Factory for CreateFolderUseCase in the dependency graph: a component calls create with four
 * providers, and every get() reads each provider and passes the results to newInstance, which
 * calls the injectable constructor.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

public final class CreateFolderUseCase_Factory implements Factory<CreateFolderUseCase> {
  /**
   * Each dependency is kept as a provider, so it is resolved only when get() runs, again on every
   * call, in the order of the constructor's parameters.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private CreateFolderUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
  }

  @Override
  public CreateFolderUseCase get() {
    // Builds a new use case each time, so separate injection sites never share one run's
    // disposable or registration.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), vaultDocumentRepositoryProvider.get());
  }

  /**
   * Only static entry point to the factory, as the constructor is private; the providers are
   * stored as given.
   */
  public static CreateFolderUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider) {
    return new CreateFolderUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider);
  }

  /**
   * For callers already holding all four dependencies; no provider is involved.
   */
  public static CreateFolderUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository) {
    return new CreateFolderUseCase(threadExecutor, postExecutionThread, cloudContentRepository, vaultDocumentRepository);
  }
}
