/*
 * Dagger Factory for RenameFolderUseCase. create() stores one Provider per constructor argument.
 * Each get() pulls a value from every provider and passes them, in constructor order, to
 * newInstance, which calls the injectable constructor. Each get() therefore returns a new use case
 * object, while the providers decide whether the injected dependencies are shared.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;

public final class RenameFolderUseCase_Factory implements Factory<RenameFolderUseCase> {

  /**
   * The five providers match the constructor parameters one to one; get() calls each of them once
   * per use case built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CloudContentRepository> cloudContentRepositoryProvider;

  private final Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

  private final Provider<VaultRepository> vaultRepositoryProvider;

  /**
   * Private, so instances are made only through create().
   */
  private RenameFolderUseCase_Factory(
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

  @Override
  public RenameFolderUseCase get() {
    // Providers are read on every call rather than cached here, so whatever each one yields at
    // that moment is injected.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), cloudContentRepositoryProvider.get(), vaultDocumentRepositoryProvider.get(), vaultRepositoryProvider.get());
  }

  /**
   * Wraps the given providers without calling them; nothing is built until get().
   */
  public static RenameFolderUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> cloudContentRepositoryProvider,
      Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider,
      Provider<VaultRepository> vaultRepositoryProvider) {
    return new RenameFolderUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, cloudContentRepositoryProvider, vaultDocumentRepositoryProvider, vaultRepositoryProvider);
  }

  /**
   * Builds a use case directly from ready values, without going through providers.
   */
  public static RenameFolderUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CloudContentRepository cloudContentRepository,
      VaultDocumentRepository vaultDocumentRepository, VaultRepository vaultRepository) {
    return new RenameFolderUseCase(threadExecutor, postExecutionThread, cloudContentRepository, vaultDocumentRepository, vaultRepository);
  }
}
