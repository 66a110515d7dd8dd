/*
 * Builds IxratoVariantsPresenter objects for dependency injection. create keeps one Provider per
 * constructor argument. get resolves them at call time and passes them to newInstance in
 * constructor order, and newInstance calls the constructor. ExceptionHandlers comes first here,
 * unlike in the other presenter factories, because it is this constructor's first parameter.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.usecases.DoUpdateCheckUseCase;
import org.ixrato.domain.usecases.DoUpdateUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.util.FileUtil;

/**
 * Dagger factory for IxratoVariantsPresenter; each get() builds a new instance.
 */
public final class IxratoVariantsPresenter_Factory implements Factory<IxratoVariantsPresenter> {
  /**
   * The fields follow the constructor's parameter order: ExceptionHandlers, the two update use
   * cases, NetworkConnectionCheck, then FileUtil.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider;

  private final Provider<DoUpdateUseCase> doUpdateUseCaseProvider;

  private final Provider<NetworkConnectionCheck> networkConnectionCheckProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private IxratoVariantsPresenter_Factory(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider, Provider<DoUpdateUseCase> doUpdateUseCaseProvider, Provider<NetworkConnectionCheck> networkConnectionCheckProvider, Provider<FileUtil> fileUtilProvider) {
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.doUpdateCheckUseCaseProvider = doUpdateCheckUseCaseProvider;
    this.doUpdateUseCaseProvider = doUpdateUseCaseProvider;
    this.networkConnectionCheckProvider = networkConnectionCheckProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * No value is cached between calls; every get reads all five Providers again, so shared
   * instances come only from the Providers' own scopes.
   */
  @Override
  public IxratoVariantsPresenter get() {
    return newInstance(exceptionMappingsProvider.get(), doUpdateCheckUseCaseProvider.get(), doUpdateUseCaseProvider.get(), networkConnectionCheckProvider.get(), fileUtilProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory.
   */
  public static IxratoVariantsPresenter_Factory create(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<DoUpdateCheckUseCase> doUpdateCheckUseCaseProvider, Provider<DoUpdateUseCase> doUpdateUseCaseProvider, Provider<NetworkConnectionCheck> networkConnectionCheckProvider, Provider<FileUtil> fileUtilProvider) {
    return new IxratoVariantsPresenter_Factory(exceptionMappingsProvider, doUpdateCheckUseCaseProvider, doUpdateUseCaseProvider, networkConnectionCheckProvider, fileUtilProvider);
  }

  /**
   * Builds a presenter from values already in hand; the argument order must match the constructor.
   */
  public static IxratoVariantsPresenter newInstance(ExceptionHandlers exceptionMappings, DoUpdateCheckUseCase doUpdateCheckUseCase, DoUpdateUseCase doUpdateUseCase, NetworkConnectionCheck networkConnectionCheck, FileUtil fileUtil) {
    return new IxratoVariantsPresenter(exceptionMappings, doUpdateCheckUseCase, doUpdateUseCase, networkConnectionCheck, fileUtil);
  }
}
