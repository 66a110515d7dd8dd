/*
 * Dagger Factory for ResolveCalombaFolderUseCase. create() keeps three providers, and each get()
 * reads all three and hands them to newInstance, which calls the constructor. Every get()
 * therefore yields a new use case object.
 */
package org.ixrato.domain.usecases.cloud;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.CloudContentRepository;

public final class ResolveCalombaFolderUseCase_Factory implements Factory<ResolveCalombaFolderUseCase> {

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Supplies the CloudContentRepository, passed as the constructor's third argument.
   */
  private final Provider<CloudContentRepository> repositoryProvider;

  /**
   * Private, so instances are made only through create().
   */
  private ResolveCalombaFolderUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResolveCalombaFolderUseCase get() {
    // All three providers are read anew on each call.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static ResolveCalombaFolderUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CloudContentRepository> repositoryProvider) {
    return new ResolveCalombaFolderUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds a use case from ready values, without providers.
   */
  public static ResolveCalombaFolderUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CloudContentRepository repository) {
    return new ResolveCalombaFolderUseCase(threadExecutor, postExecutionThread, repository);
  }
}
