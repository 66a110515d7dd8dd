/*
 * Builds SettingsPresenter instances for the dependency graph. It keeps one provider for each
 * constructor parameter, and whenever a presenter is wanted it pulls a value from each provider
 * and calls the constructor. The factory is built only through create(). Provider values are
 * fetched only inside get(), and newInstance serves callers that already hold the values.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.usecases.DoUpdateCheckUseCase;
import org.ixrato.domain.usecases.DoUpdateUseCase;
import org.ixrato.domain.usecases.cloud.ClearVaultDocumentCacheUseCase;
import org.ixrato.domain.usecases.cloud.GetVaultDocumentCacheSizeUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Dagger factory for SettingsPresenter; each get() builds a new instance.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider;

  private final Provider<ClearVaultDocumentCacheUseCase> clearVaultDocumentCacheUseCaseProvider;

  private final Provider<GetVaultDocumentCacheSizeUseCase> getVaultDocumentCacheSizeUseCaseProvider;

  private final Provider<DoUpdateUseCase> doUpdateUseCaseProvider;

  private final Provider<NetworkConnectionCheck> networkConnectionCheckProvider;

  /**
   * Its value is passed on to the Presenter base class, where showError uses it to show failures
   * on the view.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * Its value becomes the presenter's stored preferences handler, which photoBackupChanged() reads
   * on each call.
   */
  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  /**
   * Only stores the eight providers as given. No provider is asked for a value until get() runs.
   */
  private SettingsPresenter_Factory(Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider, Provider<ClearVaultDocumentCacheUseCase> clearVaultDocumentCacheUseCaseProvider, Provider<GetVaultDocumentCacheSizeUseCase> getVaultDocumentCacheSizeUseCaseProvider, Provider<DoUpdateUseCase> doUpdateUseCaseProvider, Provider<NetworkConnectionCheck> networkConnectionCheckProvider, Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<FileUtil> fileUtilProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    this.doUpdateCheckUseCaseProvider = doUpdateCheckUseCaseProvider;
    this.clearVaultDocumentCacheUseCaseProvider = clearVaultDocumentCacheUseCaseProvider;
    this.getVaultDocumentCacheSizeUseCaseProvider = getVaultDocumentCacheSizeUseCaseProvider;
    this.doUpdateUseCaseProvider = doUpdateUseCaseProvider;
    this.networkConnectionCheckProvider = networkConnectionCheckProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Makes eight provider calls per presenter, left to right in the constructor's parameter
    // order. Each provider decides whether it hands back a shared object or a new one. If any
    // provider throws, no presenter is built and the exception reaches the caller.
    return newInstance(doUpdateCheckUseCaseProvider.get(), clearVaultDocumentCacheUseCaseProvider.get(), getVaultDocumentCacheSizeUseCaseProvider.get(), doUpdateUseCaseProvider.get(), networkConnectionCheckProvider.get(), exceptionMappingsProvider.get(), fileUtilProvider.get(), sharedPreferencesHandlerProvider.get());
  }

  /**
   * Static entry point. The private constructor makes this the only way to obtain a factory.
   */
  public static SettingsPresenter_Factory create(Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider, Provider<ClearVaultDocumentCacheUseCase> clearVaultDocumentCacheUseCaseProvider, Provider<GetVaultDocumentCacheSizeUseCase> getVaultDocumentCacheSizeUseCaseProvider, Provider<DoUpdateUseCase> doUpdateUseCaseProvider, Provider<NetworkConnectionCheck> networkConnectionCheckProvider, Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<FileUtil> fileUtilProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    return new SettingsPresenter_Factory(doUpdateCheckUseCaseProvider, clearVaultDocumentCacheUseCaseProvider, getVaultDocumentCacheSizeUseCaseProvider, doUpdateUseCaseProvider, networkConnectionCheckProvider, exceptionMappingsProvider, fileUtilProvider, sharedPreferencesHandlerProvider);
  }

  /**
   * Skips the providers. The values go straight to the constructor, in the same order that get()
   * uses.
   */
  public static SettingsPresenter newInstance(DoUpdateCheckUseCase doUpdateCheckUseCase, ClearVaultDocumentCacheUseCase clearVaultDocumentCacheUseCase, GetVaultDocumentCacheSizeUseCase getVaultDocumentCacheSizeUseCase, DoUpdateUseCase doUpdateUseCase, NetworkConnectionCheck networkConnectionCheck, ExceptionHandlers exceptionMappings, FileUtil fileUtil, SharedPreferencesHandler sharedPreferencesHandler) {
    return new SettingsPresenter(doUpdateCheckUseCase, clearVaultDocumentCacheUseCase, getVaultDocumentCacheSizeUseCase, doUpdateUseCase, networkConnectionCheck, exceptionMappings, fileUtil, sharedPreferencesHandler);
  }
}
