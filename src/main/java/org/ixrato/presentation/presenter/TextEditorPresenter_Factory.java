/*
 * Builds TextEditorPresenter objects for Dagger from six providers, one per constructor argument.
 * create stores them unresolved. Each get call asks every provider for a value and passes the
 * results to newInstance, which calls the presenter constructor, so each get returns a new
 * presenter. The fields, constructor, get, create and newInstance all keep the presenter
 * constructor's order, from FileCacheUtils to ExceptionHandlers.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase;
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.util.file.FileCacheUtils;

/**
 * Caches nothing between get calls; reusing one editor presenter is up to the caller.
 */
public final class TextEditorPresenter_Factory implements Factory<TextEditorPresenter> {
  /**
   * Held unresolved so that no dependency, ThreadExecutor included, is built until get runs.
   */
  private final Provider<FileCacheUtils> fileCacheUtilsProvider;

  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<UploadFilesUseCase> uploadFilesUseCaseProvider;

  private final Provider<DrivePreviewCache> drivePreviewCacheProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private; instances come only from create, which passes the providers through without checks.
   */
  private TextEditorPresenter_Factory(Provider<FileCacheUtils> fileCacheUtilsProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<UploadFilesUseCase> uploadFilesUseCaseProvider,
      Provider<DrivePreviewCache> drivePreviewCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.fileCacheUtilsProvider = fileCacheUtilsProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.uploadFilesUseCaseProvider = uploadFilesUseCaseProvider;
    this.drivePreviewCacheProvider = drivePreviewCacheProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public TextEditorPresenter get() {
    // Providers are asked left to right in field order; an exception from one skips the remaining
    // ones and no presenter is built.
    return newInstance(fileCacheUtilsProvider.get(), downloadFilesUseCaseProvider.get(), uploadFilesUseCaseProvider.get(), drivePreviewCacheProvider.get(), threadExecutorProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Calls none of the providers, so it works during wiring before dependencies exist.
   */
  public static TextEditorPresenter_Factory create(
      Provider<FileCacheUtils> fileCacheUtilsProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<UploadFilesUseCase> uploadFilesUseCaseProvider,
      Provider<DrivePreviewCache> drivePreviewCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new TextEditorPresenter_Factory(fileCacheUtilsProvider, downloadFilesUseCaseProvider, uploadFilesUseCaseProvider, drivePreviewCacheProvider, threadExecutorProvider, exceptionMappingsProvider);
  }

  /**
   * Takes resolved instances and forwards them unchanged to the constructor, bypassing the
   * providers.
   */
  public static TextEditorPresenter newInstance(FileCacheUtils fileCacheUtils,
      DownloadFilesUseCase downloadFilesUseCase, UploadFilesUseCase uploadFilesUseCase,
      DrivePreviewCache drivePreviewCache, ThreadExecutor threadExecutor,
      ExceptionHandlers exceptionMappings) {
    return new TextEditorPresenter(fileCacheUtils, downloadFilesUseCase, uploadFilesUseCase, drivePreviewCache, threadExecutor, exceptionMappings);
  }
}
