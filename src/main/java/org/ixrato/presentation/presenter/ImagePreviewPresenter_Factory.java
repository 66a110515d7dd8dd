/*
 * Builds ImagePreviewPresenter objects for Dagger from eight providers, one for each argument of
 * the presenter constructor. create stores the providers unresolved. Each get call asks all eight
 * for a value and hands them to newInstance, which calls the constructor, so every get yields a
 * new presenter. The fields, constructor, get and newInstance all use one argument order, starting
 * with ExceptionHandlers and ending with DrivePreviewCache, and that order must match the
 * presenter constructor.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase;
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase;
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.presentation.util.ShareFileHelper;

/**
 * Does not cache the presenter it builds; keeping one instance is left to the caller of get.
 */
public final class ImagePreviewPresenter_Factory implements Factory<ImagePreviewPresenter> {
  /**
   * Each provider is resolved only inside get, so creating the factory builds none of these
   * dependencies.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<ShareFileHelper> shareFileHelperProvider;

  private final Provider<ContentResolverUtil> contentResolverUtilProvider;

  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider;

  private final Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<DrivePreviewCache> drivePreviewCacheProvider;

  /**
   * Reachable only through create; stores each provider as passed, with no null check.
   */
  private ImagePreviewPresenter_Factory(Provider<ExceptionHandlers> exceptionMappingsProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<ContentResolverUtil> contentResolverUtilProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider,
      Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider, Provider<FileUtil> fileUtilProvider,
      Provider<DrivePreviewCache> drivePreviewCacheProvider) {
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.shareFileHelperProvider = shareFileHelperProvider;
    this.contentResolverUtilProvider = contentResolverUtilProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.openVaultFilesUseCaseProvider = openVaultFilesUseCaseProvider;
    this.deleteNodesUseCaseProvider = deleteNodesUseCaseProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.drivePreviewCacheProvider = drivePreviewCacheProvider;
  }

  @Override
  public ImagePreviewPresenter get() {
    // Arguments are evaluated left to right, so providers are asked in field order, and a throwing
    // provider stops both the later providers and the construction.
    return newInstance(exceptionMappingsProvider.get(), shareFileHelperProvider.get(), contentResolverUtilProvider.get(), downloadFilesUseCaseProvider.get(), openVaultFilesUseCaseProvider.get(), deleteNodesUseCaseProvider.get(), fileUtilProvider.get(), drivePreviewCacheProvider.get());
  }

  /**
   * Calls no provider, so it can run during wiring before any dependency can be built.
   */
  public static ImagePreviewPresenter_Factory create(
      Provider<ExceptionHandlers> exceptionMappingsProvider,
      Provider<ShareFileHelper> shareFileHelperProvider,
      Provider<ContentResolverUtil> contentResolverUtilProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<OpenVaultFilesUseCase> openVaultFilesUseCaseProvider,
      Provider<DeleteNodesUseCase> deleteNodesUseCaseProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<DrivePreviewCache> drivePreviewCacheProvider) {
    return new ImagePreviewPresenter_Factory(exceptionMappingsProvider, shareFileHelperProvider, contentResolverUtilProvider, downloadFilesUseCaseProvider, openVaultFilesUseCaseProvider, deleteNodesUseCaseProvider, fileUtilProvider, drivePreviewCacheProvider);
  }

  /**
   * Bypasses the providers and passes the given instances unchanged to the constructor, null
   * included.
   */
  public static ImagePreviewPresenter newInstance(ExceptionHandlers exceptionMappings,
      ShareFileHelper shareFileHelper, ContentResolverUtil contentResolverUtil,
      DownloadFilesUseCase downloadFilesUseCase, OpenVaultFilesUseCase openVaultFilesUseCase,
      DeleteNodesUseCase deleteNodesUseCase, FileUtil fileUtil,
      DrivePreviewCache drivePreviewCache) {
    return new ImagePreviewPresenter(exceptionMappings, shareFileHelper, contentResolverUtil, downloadFilesUseCase, openVaultFilesUseCase, deleteNodesUseCase, fileUtil, drivePreviewCache);
  }
}
