/*
 * Builds WebDavAddOrChangePresenter for Dagger from five providers, one per constructor argument,
 * kept in the constructor's order. Because the constructor is private, create is the only way to
 * make a factory. get asks every provider once and passes the values to newInstance, which calls
 * the presenter's constructor directly. Each get therefore yields a new presenter, while whether
 * its dependencies are shared depends on how each provider is scoped.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase;
import org.ixrato.domain.usecases.cloud.ConnectToWebDavUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;

/**
 * Dagger factory for WebDavAddOrChangePresenter; each get() builds a new instance.
 */
public final class WebDavAddOrChangePresenter_Factory implements Factory<WebDavAddOrChangePresenter> {
  /**
   * The providers are read only in get, so each dependency is obtained when a presenter is built,
   * not when the factory is.
   */
  private final Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider;

  private final Provider<ConnectToWebDavUseCase> connectToWebDavUseCaseProvider;

  private final Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private, so that create stays the single way in.
   */
  private WebDavAddOrChangePresenter_Factory(Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<ConnectToWebDavUseCase> connectToWebDavUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.addOrChangeCloudConnectionUseCaseProvider = addOrChangeCloudConnectionUseCaseProvider;
    this.connectToWebDavUseCaseProvider = connectToWebDavUseCaseProvider;
    this.getCloudsUseCaseProvider = getCloudsUseCaseProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public WebDavAddOrChangePresenter get() {
    // The providers are asked left to right, in the presenter's constructor order.
    return newInstance(addOrChangeCloudConnectionUseCaseProvider.get(), connectToWebDavUseCaseProvider.get(), getCloudsUseCaseProvider.get(), authenticationExceptionHandlerProvider.get(), exceptionMappingsProvider.get());
  }

  public static WebDavAddOrChangePresenter_Factory create(Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<ConnectToWebDavUseCase> connectToWebDavUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new WebDavAddOrChangePresenter_Factory(addOrChangeCloudConnectionUseCaseProvider, connectToWebDavUseCaseProvider, getCloudsUseCaseProvider, authenticationExceptionHandlerProvider, exceptionMappingsProvider);
  }

  /**
   * Takes the dependencies themselves, so a presenter can be built without any provider.
   */
  public static WebDavAddOrChangePresenter newInstance(AddOrChangeCloudConnectionUseCase addOrChangeCloudConnectionUseCase, ConnectToWebDavUseCase connectToWebDavUseCase, GetCloudsUseCase getCloudsUseCase, AuthenticationExceptionHandler authenticationExceptionHandler, ExceptionHandlers exceptionMappings) {
    return new WebDavAddOrChangePresenter(addOrChangeCloudConnectionUseCase, connectToWebDavUseCase, getCloudsUseCase, authenticationExceptionHandler, exceptionMappings);
  }
}
