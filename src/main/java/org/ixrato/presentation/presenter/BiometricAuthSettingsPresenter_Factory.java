/*
 * Builds BiometricAuthSettingsPresenter for dependency injection. create keeps one Provider for
 * each of the five constructor arguments. Each get() reads them all and passes them to newInstance
 * in the constructor's order: the three vault use cases, then exception mappings, then the
 * preferences handler. newInstance calls the constructor. No presenter is cached.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.domain.usecases.vault.LockVaultUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Dagger factory for BiometricAuthSettingsPresenter; each get() builds a new instance.
 */
public final class BiometricAuthSettingsPresenter_Factory implements Factory<BiometricAuthSettingsPresenter> {
  /**
   * Stored in constructor order and read only in get().
   */
  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<SaveVaultUseCase> saveVaultUseCaseProvider;

  private final Provider<LockVaultUseCase> lockVaultUseCaseProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  /**
   * Private, so a factory comes only from create.
   */
  private BiometricAuthSettingsPresenter_Factory(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<SaveVaultUseCase> saveVaultUseCaseProvider, Provider<LockVaultUseCase> lockVaultUseCaseProvider, Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.saveVaultUseCaseProvider = saveVaultUseCaseProvider;
    this.lockVaultUseCaseProvider = lockVaultUseCaseProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  @Override
  public BiometricAuthSettingsPresenter get() {
    // Every provider is read on each call. The five types differ, so a misplaced argument fails to
    // compile.
    return newInstance(getVaultListUseCaseProvider.get(), saveVaultUseCaseProvider.get(), lockVaultUseCaseProvider.get(), exceptionMappingsProvider.get(), sharedPreferencesHandlerProvider.get());
  }

  /**
   * Keeps the providers without calling them.
   */
  public static BiometricAuthSettingsPresenter_Factory create(Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<SaveVaultUseCase> saveVaultUseCaseProvider, Provider<LockVaultUseCase> lockVaultUseCaseProvider, Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    return new BiometricAuthSettingsPresenter_Factory(getVaultListUseCaseProvider, saveVaultUseCaseProvider, lockVaultUseCaseProvider, exceptionMappingsProvider, sharedPreferencesHandlerProvider);
  }

  /**
   * Calls the constructor with values that are already built, skipping the providers.
   */
  public static BiometricAuthSettingsPresenter newInstance(GetVaultListUseCase getVaultListUseCase, SaveVaultUseCase saveVaultUseCase, LockVaultUseCase lockVaultUseCase, ExceptionHandlers exceptionMappings, SharedPreferencesHandler sharedPreferencesHandler) {
    return new BiometricAuthSettingsPresenter(getVaultListUseCase, saveVaultUseCase, lockVaultUseCase, exceptionMappings, sharedPreferencesHandler);
  }
}
