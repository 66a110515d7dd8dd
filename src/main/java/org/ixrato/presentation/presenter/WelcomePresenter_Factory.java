/*
 * Builds WelcomePresenter for Dagger from four providers, kept in the order of its constructor.
 * Because the constructor is private, create wraps the providers in a factory. get asks each
 * provider once per call and hands the values to newInstance, which calls the constructor. Every
 * get therefore returns a new presenter, while the scope of each dependency comes from its
 * provider.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.DoLicenseCheckUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.service.ProductPricesCache;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Dagger factory for WelcomePresenter; each get() builds a new instance.
 */
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * The providers are read only in get, so each dependency is obtained when a presenter is built.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<DoLicenseCheckUseCase> doLicenseCheckUseCaseProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  private final Provider<ProductPricesCache> productPricesCacheProvider;

  private WelcomePresenter_Factory(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<DoLicenseCheckUseCase> doLicenseCheckUseCaseProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider, Provider<ProductPricesCache> productPricesCacheProvider) {
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.doLicenseCheckUseCaseProvider = doLicenseCheckUseCaseProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
    this.productPricesCacheProvider = productPricesCacheProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The calls follow WelcomePresenter's constructor: exception handlers first, then the licence
    // check, the preferences and the prices cache.
    return newInstance(exceptionMappingsProvider.get(), doLicenseCheckUseCaseProvider.get(), sharedPreferencesHandlerProvider.get(), productPricesCacheProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<DoLicenseCheckUseCase> doLicenseCheckUseCaseProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider, Provider<ProductPricesCache> productPricesCacheProvider) {
    return new WelcomePresenter_Factory(exceptionMappingsProvider, doLicenseCheckUseCaseProvider, sharedPreferencesHandlerProvider, productPricesCacheProvider);
  }

  /**
   * Takes the dependencies themselves, so no provider is involved.
   */
  public static WelcomePresenter newInstance(ExceptionHandlers exceptionMappings, DoLicenseCheckUseCase doLicenseCheckUseCase, SharedPreferencesHandler sharedPreferencesHandler, ProductPricesCache productPricesCache) {
    return new WelcomePresenter(exceptionMappings, doLicenseCheckUseCase, sharedPreferencesHandler, productPricesCache);
  }
}
