/*
 * Holds one provider for each constructor parameter of S3AddOrChangePresenter. On each get(), it
 * asks every provider for a value and passes the three values to newInstance in the constructor's
 * order. create() is the only way to build the factory, because the constructor is private.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase;
import org.ixrato.domain.usecases.cloud.ConnectToS3UseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;

/**
 * Dagger factory for S3AddOrChangePresenter; each get() builds a new instance.
 */
public final class S3AddOrChangePresenter_Factory implements Factory<S3AddOrChangePresenter> {
  private final Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider;

  private final Provider<ConnectToS3UseCase> connectToS3UseCaseProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private S3AddOrChangePresenter_Factory(Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<ConnectToS3UseCase> connectToS3UseCaseProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.addOrChangeCloudConnectionUseCaseProvider = addOrChangeCloudConnectionUseCaseProvider;
    this.connectToS3UseCaseProvider = connectToS3UseCaseProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public S3AddOrChangePresenter get() {
    // Dependencies are resolved here, on every get(), not when the factory is created. A provider
    // that makes new objects gives each presenter its own.
    return newInstance(addOrChangeCloudConnectionUseCaseProvider.get(), connectToS3UseCaseProvider.get(), exceptionMappingsProvider.get());
  }

  public static S3AddOrChangePresenter_Factory create(Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<ConnectToS3UseCase> connectToS3UseCaseProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new S3AddOrChangePresenter_Factory(addOrChangeCloudConnectionUseCaseProvider, connectToS3UseCaseProvider, exceptionMappingsProvider);
  }

  /**
   * Builds the presenter straight from values that already exist, for callers that hold them and
   * need no providers.
   */
  public static S3AddOrChangePresenter newInstance(AddOrChangeCloudConnectionUseCase addOrChangeCloudConnectionUseCase, ConnectToS3UseCase connectToS3UseCase, ExceptionHandlers exceptionMappings) {
    return new S3AddOrChangePresenter(addOrChangeCloudConnectionUseCase, connectToS3UseCase, exceptionMappings);
  }
}
