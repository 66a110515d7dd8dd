/*
 * Builds CloudSettingsPresenter objects for dependency injection. create keeps one Provider per
 * constructor argument. get resolves all five at call time and hands them to newInstance in
 * constructor order, and newInstance calls the constructor. Because the Providers are read only
 * inside get, each presenter gets whatever instance each Provider's scope yields.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.domain.usecases.cloud.LogoutCloudUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.model.mappers.CloudModelMapper;

/**
 * Dagger factory for CloudSettingsPresenter; each get() builds a new instance.
 */
public final class CloudSettingsPresenter_Factory implements Factory<CloudSettingsPresenter> {
  private final Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider;

  private final Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

  private final Provider<LogoutCloudUseCase> logoutCloudUseCaseProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private CloudSettingsPresenter_Factory(Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<LogoutCloudUseCase> logoutCloudUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getAllCloudsUseCaseProvider = getAllCloudsUseCaseProvider;
    this.getCloudsUseCaseProvider = getCloudsUseCaseProvider;
    this.logoutCloudUseCaseProvider = logoutCloudUseCaseProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * The order must stay GetAllCloudsUseCase, GetCloudsUseCase, LogoutCloudUseCase,
   * CloudModelMapper, ExceptionHandlers to line up with newInstance. Swapping the two cloud use
   * cases fails to compile because their types differ, but every argument is still matched by
   * position.
   */
  @Override
  public CloudSettingsPresenter get() {
    return newInstance(getAllCloudsUseCaseProvider.get(), getCloudsUseCaseProvider.get(), logoutCloudUseCaseProvider.get(), cloudModelMapperProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory.
   */
  public static CloudSettingsPresenter_Factory create(Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<LogoutCloudUseCase> logoutCloudUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new CloudSettingsPresenter_Factory(getAllCloudsUseCaseProvider, getCloudsUseCaseProvider, logoutCloudUseCaseProvider, cloudModelMapperProvider, exceptionMappingsProvider);
  }

  /**
   * Builds a presenter from values already in hand, without any Provider.
   */
  public static CloudSettingsPresenter newInstance(GetAllCloudsUseCase getAllCloudsUseCase, GetCloudsUseCase getCloudsUseCase, LogoutCloudUseCase logoutCloudUseCase, CloudModelMapper cloudModelMapper, ExceptionHandlers exceptionMappings) {
    return new CloudSettingsPresenter(getAllCloudsUseCase, getCloudsUseCase, logoutCloudUseCase, cloudModelMapper, exceptionMappings);
  }
}
