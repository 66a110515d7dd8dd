/*
 * Builds AutoUploadRefreshTokenPresenter: create keeps the two providers, and each get() reads
 * both and hands them to newInstance, which calls the constructor in its parameter order.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;

/**
 * Dagger factory for AutoUploadRefreshTokenPresenter; each get() builds a new instance.
 */
public final class AutoUploadRefreshTokenPresenter_Factory implements Factory<AutoUploadRefreshTokenPresenter> {
  /**
   * Read on every get(), not when the factory is created.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private AutoUploadRefreshTokenPresenter_Factory(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
  }

  @Override
  public AutoUploadRefreshTokenPresenter get() {
    // Exception mappings go first and the authentication handler second, matching the constructor.
    return newInstance(exceptionMappingsProvider.get(), authenticationExceptionHandlerProvider.get());
  }

  public static AutoUploadRefreshTokenPresenter_Factory create(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    return new AutoUploadRefreshTokenPresenter_Factory(exceptionMappingsProvider, authenticationExceptionHandlerProvider);
  }

  /**
   * Calls the constructor with values that are already built, skipping the providers.
   */
  public static AutoUploadRefreshTokenPresenter newInstance(ExceptionHandlers exceptionMappings, AuthenticationExceptionHandler authenticationExceptionHandler) {
    return new AutoUploadRefreshTokenPresenter(exceptionMappings, authenticationExceptionHandler);
  }
}
