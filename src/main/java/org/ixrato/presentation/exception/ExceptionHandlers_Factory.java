/*
 * Lets Dagger build ExceptionHandlers from two providers. create() stores them, and each get()
 * asks both providers again before passing the results to newInstance. The default handler's own
 * factory builds a new one on each get(), so ExceptionHandlers instances do not share a handler
 * unless the provider given here caches one.
 */
package org.ixrato.presentation.exception;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Dagger factory for ExceptionHandlers; each get() builds a new instance.
 */
public final class ExceptionHandlers_Factory implements Factory<ExceptionHandlers> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultExceptionHandler> defaultExceptionHandlerProvider;

  private ExceptionHandlers_Factory(Provider<Context> contextProvider, Provider<DefaultExceptionHandler> defaultExceptionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.defaultExceptionHandlerProvider = defaultExceptionHandlerProvider;
  }

  @Override
  public ExceptionHandlers get() {
    // The providers are asked on every call, so every ExceptionHandlers built this way gets
    // whatever objects those providers return at that moment.
    return newInstance(contextProvider.get(), defaultExceptionHandlerProvider.get());
  }

  public static ExceptionHandlers_Factory create(Provider<Context> contextProvider, Provider<DefaultExceptionHandler> defaultExceptionHandlerProvider) {
    return new ExceptionHandlers_Factory(contextProvider, defaultExceptionHandlerProvider);
  }

  public static ExceptionHandlers newInstance(Context context, DefaultExceptionHandler defaultExceptionHandler) {
    return new ExceptionHandlers(context, defaultExceptionHandler);
  }
}
