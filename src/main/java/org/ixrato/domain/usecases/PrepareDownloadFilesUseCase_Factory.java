/*
 * Supplies PrepareDownloadFilesUseCase instances to the injector. It holds four providers, one for
 * each constructor parameter, and get() pulls a value from each and hands them to newInstance in
 * the constructor's order. The factory's constructor is private, so instances come only from
 * create, which takes the same four providers.
 */
package org.ixrato.domain.usecases;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.util.file.MimeTypes;

public final class PrepareDownloadFilesUseCase_Factory implements Factory<PrepareDownloadFilesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MimeTypes> mimeTypesProvider;

  private PrepareDownloadFilesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider, Provider<MimeTypes> mimeTypesProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.contextProvider = contextProvider;
    this.mimeTypesProvider = mimeTypesProvider;
  }

  @Override
  public PrepareDownloadFilesUseCase get() {
    // Providers are queried anew on each call, so a Context or MimeTypes binding that changes
    // between calls is seen by the next instance. Each call builds a new use case.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), contextProvider.get(), mimeTypesProvider.get());
  }

  public static PrepareDownloadFilesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Context> contextProvider, Provider<MimeTypes> mimeTypesProvider) {
    return new PrepareDownloadFilesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, contextProvider, mimeTypesProvider);
  }

  /**
   * Builds the use case directly from concrete dependencies, bypassing the providers.
   */
  public static PrepareDownloadFilesUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Context context, MimeTypes mimeTypes) {
    return new PrepareDownloadFilesUseCase(threadExecutor, postExecutionThread, context, mimeTypes);
  }
}
