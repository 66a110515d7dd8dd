/*
 * Supplies SharedFilesPresenter objects to the dependency graph. It keeps thirteen providers, one
 * for each constructor parameter. On every get(), it asks each provider for a value and passes the
 * thirteen values, in the constructor's order, to newInstance, which calls the constructor.
 * create() is the only way to obtain the factory, because the constructor is private. newInstance
 * also serves callers that already hold the values.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase;
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper;
import org.ixrato.presentation.model.mappers.ProgressModelMapper;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.util.file.FileCacheUtils;

/**
 * Dagger factory for SharedFilesPresenter; each get() builds a new instance.
 */
public final class SharedFilesPresenter_Factory implements Factory<SharedFilesPresenter> {
  /**
   * The six use case providers come first, in the same order as the presenter's first six
   * parameters. The order of these fields has no effect by itself; only the argument order in
   * get() matters.
   */
  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  private final Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider;

  private final Provider<UploadFilesUseCase> uploadFilesUseCaseProvider;

  private final Provider<GetCloudListUseCase> getCloudListUseCaseProvider;

  private final Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider;

  /**
   * Parameters seven to twelve are helpers, handlers, mappers and the license enforcer, each
   * fetched through its own provider.
   */
  private final Provider<ContentResolverUtil> contentResolverUtilProvider;

  private final Provider<FileCacheUtils> fileCacheUtilsProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private final Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider;

  private final Provider<ProgressModelMapper> progressModelMapperProvider;

  private final Provider<LicenseEnforcer> licenseEnforcerProvider;

  /**
   * Its value goes last in every call, matching the constructor, and is handed on to the Presenter
   * base class, where showError uses it.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so building the factory creates
   * none of the objects it later provides.
   */
  private SharedFilesPresenter_Factory(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider, Provider<UploadFilesUseCase> uploadFilesUseCaseProvider, Provider<GetCloudListUseCase> getCloudListUseCaseProvider, Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider, Provider<ContentResolverUtil> contentResolverUtilProvider, Provider<FileCacheUtils> fileCacheUtilsProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider, Provider<ProgressModelMapper> progressModelMapperProvider, Provider<LicenseEnforcer> licenseEnforcerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.getDecryptedCloudForVaultUseCaseProvider = getDecryptedCloudForVaultUseCaseProvider;
    this.uploadFilesUseCaseProvider = uploadFilesUseCaseProvider;
    this.getCloudListUseCaseProvider = getCloudListUseCaseProvider;
    this.listVaultFolderUseCaseProvider = listVaultFolderUseCaseProvider;
    this.contentResolverUtilProvider = contentResolverUtilProvider;
    this.fileCacheUtilsProvider = fileCacheUtilsProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.cloudFolderModelMapperProvider = cloudFolderModelMapperProvider;
    this.progressModelMapperProvider = progressModelMapperProvider;
    this.licenseEnforcerProvider = licenseEnforcerProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public SharedFilesPresenter get() {
    // Makes thirteen provider calls from left to right, then one constructor call. Each provider
    // decides whether it returns a shared object or a new one. If any provider throws, no
    // presenter is built and the exception reaches the caller.
    return newInstance(getVaultListUseCaseProvider.get(), getRootFolderUseCaseProvider.get(), getDecryptedCloudForVaultUseCaseProvider.get(), uploadFilesUseCaseProvider.get(), getCloudListUseCaseProvider.get(), listVaultFolderUseCaseProvider.get(), contentResolverUtilProvider.get(), fileCacheUtilsProvider.get(), authenticationExceptionHandlerProvider.get(), cloudFolderModelMapperProvider.get(), progressModelMapperProvider.get(), licenseEnforcerProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Static entry point that takes the providers in constructor order and wraps them in a new
   * factory.
   */
  public static SharedFilesPresenter_Factory create(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider, Provider<UploadFilesUseCase> uploadFilesUseCaseProvider, Provider<GetCloudListUseCase> getCloudListUseCaseProvider, Provider<ListVaultFolderUseCase> listVaultFolderUseCaseProvider, Provider<ContentResolverUtil> contentResolverUtilProvider, Provider<FileCacheUtils> fileCacheUtilsProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider, Provider<ProgressModelMapper> progressModelMapperProvider, Provider<LicenseEnforcer> licenseEnforcerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new SharedFilesPresenter_Factory(getVaultListUseCaseProvider, getRootFolderUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, uploadFilesUseCaseProvider, getCloudListUseCaseProvider, listVaultFolderUseCaseProvider, contentResolverUtilProvider, fileCacheUtilsProvider, authenticationExceptionHandlerProvider, cloudFolderModelMapperProvider, progressModelMapperProvider, licenseEnforcerProvider, exceptionMappingsProvider);
  }

  /**
   * Direct construction path. It takes ready values instead of providers and forwards them
   * unchanged, so get() and callers outside the graph build the presenter in the same way.
   */
  public static SharedFilesPresenter newInstance(GetVaultListUseCase getVaultListUseCase, GetRootFolderUseCase getRootFolderUseCase, GetDecryptedCloudForVaultUseCase getDecryptedCloudForVaultUseCase, UploadFilesUseCase uploadFilesUseCase, GetCloudListUseCase getCloudListUseCase, ListVaultFolderUseCase listVaultFolderUseCase, ContentResolverUtil contentResolverUtil, FileCacheUtils fileCacheUtils, AuthenticationExceptionHandler authenticationExceptionHandler, CloudFolderModelMapper cloudFolderModelMapper, ProgressModelMapper progressModelMapper, LicenseEnforcer licenseEnforcer, ExceptionHandlers exceptionMappings) {
    return new SharedFilesPresenter(getVaultListUseCase, getRootFolderUseCase, getDecryptedCloudForVaultUseCase, uploadFilesUseCase, getCloudListUseCase, listVaultFolderUseCase, contentResolverUtil, fileCacheUtils, authenticationExceptionHandler, cloudFolderModelMapper, progressModelMapper, licenseEnforcer, exceptionMappings);
  }
}
