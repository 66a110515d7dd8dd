/*
 * Dagger factory for DeleteNodesUseCase. It holds one Provider per constructor dependency, and on
 * each get it pulls a value from every provider and builds a fresh use case through newInstance.
 * create is the static entry point for wiring the providers, and newInstance also serves callers
 * that already hold the dependencies.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class DeleteNodesUseCase_Factory implements Factory<DeleteNodesUseCase> {
  /**
   * Each provider field supplies one constructor argument of DeleteNodesUseCase.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  private DeleteNodesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> cloudContentRepositoryProvider,
      Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider,
      Provider<VaultRepository> vaultRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.cloudContentRepositoryProvider = cloudContentRepositoryProvider;
    this.vaultDocumentRepositoryProvider = vaultDocumentRepositoryProvider;
    this.vaultRepositoryProvider = vaultRepositoryProvider;
  }

  /**
   * There is no caching here: every call returns a new DeleteNodesUseCase, and each provider's get
   * is called once, left to right in constructor order.
   */
  @Override
  public DeleteNodesUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), vaultDocumentRepositoryProvider.get(), vaultRepositoryProvider.get());
  }

  public static DeleteNodesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<CloudContentRepository> cloudContentRepositoryProvider, Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider, Provider<VaultRepository> vaultRepositoryProvider) {
    return new DeleteNodesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider, vaultRepositoryProvider);
  }

  public static DeleteNodesUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository) {
    return new DeleteNodesUseCase(threadExecutor, postExecutionThread, cloudContentRepository, vaultDocumentRepository, vaultRepository);
  }
}
