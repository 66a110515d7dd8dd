/*
 * Builds AutoUploadChooseVaultPresenter for dependency injection. create keeps one Provider for
 * each of the seven constructor arguments. Each get() reads every provider and passes the values
 * to newInstance in the constructor's order: use cases first, then the mapper, preferences
 * handler, authentication handler and exception mappings. newInstance calls the constructor. No
 * instance is kept, so sharing between presenters depends on the providers alone.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Dagger factory for AutoUploadChooseVaultPresenter; each get() builds a new instance.
 */
public final class AutoUploadChooseVaultPresenter_Factory implements Factory<AutoUploadChooseVaultPresenter> {
  /**
   * The providers are stored in constructor order and read only inside get(), so building the
   * factory creates no dependency.
   */
  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  private final Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider;

  private final Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private, so instances come only through create.
   */
  private AutoUploadChooseVaultPresenter_Factory(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.getDecryptedCloudForVaultUseCaseProvider = getDecryptedCloudForVaultUseCaseProvider;
    this.cloudFolderModelMapperProvider = cloudFolderModelMapperProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public AutoUploadChooseVaultPresenter get() {
    // Every provider is read on each call, in parameter order. The seven types all differ, so a
    // misplaced argument fails to compile.
    return newInstance(getVaultListUseCaseProvider.get(), getRootFolderUseCaseProvider.get(), getDecryptedCloudForVaultUseCaseProvider.get(), cloudFolderModelMapperProvider.get(), sharedPreferencesHandlerProvider.get(), authenticationExceptionHandlerProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built until get().
   */
  public static AutoUploadChooseVaultPresenter_Factory create(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new AutoUploadChooseVaultPresenter_Factory(getVaultListUseCaseProvider, getRootFolderUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, cloudFolderModelMapperProvider, sharedPreferencesHandlerProvider, authenticationExceptionHandlerProvider, exceptionMappingsProvider);
  }

  /**
   * Calls the constructor directly with values that are already built, for callers that hold the
   * dependencies themselves.
   */
  public static AutoUploadChooseVaultPresenter newInstance(GetVaultListUseCase getVaultListUseCase, GetRootFolderUseCase getRootFolderUseCase, GetDecryptedCloudForVaultUseCase getDecryptedCloudForVaultUseCase, CloudFolderModelMapper cloudFolderModelMapper, SharedPreferencesHandler sharedPreferencesHandler, AuthenticationExceptionHandler authenticationExceptionHandler, ExceptionHandlers exceptionMappings) {
    return new AutoUploadChooseVaultPresenter(getVaultListUseCase, getRootFolderUseCase, getDecryptedCloudForVaultUseCase, cloudFolderModelMapper, sharedPreferencesHandler, authenticationExceptionHandler, exceptionMappings);
  }
}
