/*
 * Lets Dagger build a DefaultExceptionHandler from a context provider. create() stores the
 * provider, and every get() asks it for a context and builds a new handler through newInstance.
 * Code with a context at hand can call newInstance directly.
 */
package org.ixrato.presentation.exception;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Dagger factory for DefaultExceptionHandler; each get() builds a new instance.
 */
public final class DefaultExceptionHandler_Factory implements Factory<DefaultExceptionHandler> {
  private final Provider<Context> contextProvider;

  private DefaultExceptionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultExceptionHandler get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultExceptionHandler_Factory create(Provider<Context> contextProvider) {
    return new DefaultExceptionHandler_Factory(contextProvider);
  }

  public static DefaultExceptionHandler newInstance(Context context) {
    return new DefaultExceptionHandler(context);
  }
}
