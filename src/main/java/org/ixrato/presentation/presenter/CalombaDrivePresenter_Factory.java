/*
 * Builds CalombaDrivePresenter objects for Dagger from three providers, for the use case that gets
 * all clouds, the shared preferences handler and the exception handlers. create stores the
 * providers in a new factory without calling them, each get() call resolves all three and passes
 * them to newInstance, and newInstance calls the presenter constructor, so every get() returns a
 * new presenter.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.util.SharedPreferencesHandler;

public final class CalombaDrivePresenter_Factory implements Factory<CalombaDrivePresenter> {
  private final Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider;

  private final Provider<SharedPreferencesHandler> preferencesProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private, so factories come only from create; the providers are stored unchecked, so a null one
   * fails only when get() calls it.
   */
  private CalombaDrivePresenter_Factory(
      Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider,
      Provider<SharedPreferencesHandler> preferencesProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getAllCloudsUseCaseProvider = getAllCloudsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public CalombaDrivePresenter get() {
    // Resolves the providers left to right in the order getAllCloudsUseCase, preferences,
    // exceptionMappings; if one throws, the rest are skipped and no presenter is built.
    return newInstance(getAllCloudsUseCaseProvider.get(), preferencesProvider.get(), exceptionMappingsProvider.get());
  }

  public static CalombaDrivePresenter_Factory create(Provider<GetAllCloudsUseCase> getAllCloudsUseCaseProvider,
      Provider<SharedPreferencesHandler> preferencesProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new CalombaDrivePresenter_Factory(getAllCloudsUseCaseProvider, preferencesProvider, exceptionMappingsProvider);
  }

  public static CalombaDrivePresenter newInstance(GetAllCloudsUseCase getAllCloudsUseCase,
      SharedPreferencesHandler preferences, ExceptionHandlers exceptionMappings) {
    return new CalombaDrivePresenter(getAllCloudsUseCase, preferences, exceptionMappings);
  }
}
