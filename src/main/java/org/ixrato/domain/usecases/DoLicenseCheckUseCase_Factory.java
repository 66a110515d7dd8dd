/*
 * Builds DoLicenseCheckUseCase from three providers. create wraps them, the private constructor
 * stores them, and get asks each provider for a value on every call before passing the values to
 * newInstance. Each get therefore yields a new use case. newInstance can also be called directly
 * with ready dependencies, without any provider.
 */
package org.ixrato.domain.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.util.SharedPreferencesHandler;

public final class DoLicenseCheckUseCase_Factory implements Factory<DoLicenseCheckUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private DoLicenseCheckUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
  }

  @Override
  public DoLicenseCheckUseCase get() {
    // The providers are asked in constructor order (executor, result thread, preferences), and
    // nothing is cached between calls.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), sharedPreferencesHandlerProvider.get());
  }

  public static DoLicenseCheckUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider) {
    return new DoLicenseCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, sharedPreferencesHandlerProvider);
  }

  public static DoLicenseCheckUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SharedPreferencesHandler sharedPreferencesHandler) {
    return new DoLicenseCheckUseCase(threadExecutor, postExecutionThread, sharedPreferencesHandler);
  }
}
