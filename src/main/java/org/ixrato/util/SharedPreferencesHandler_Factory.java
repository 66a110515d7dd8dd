/*
 * Builds SharedPreferencesHandler for the dependency graph. create keeps the Context provider
 * uncalled, get asks it for a context on every call, and newInstance runs the constructor for
 * callers that already hold one.
 */
package org.ixrato.util;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Dagger factory for SharedPreferencesHandler; each get() builds a new instance.
 */
public final class SharedPreferencesHandler_Factory implements Factory<SharedPreferencesHandler> {
  private final Provider<Context> contextProvider;

  private SharedPreferencesHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesHandler get() {
    // Each handler opens the default preferences of the context given here.
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesHandler_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesHandler_Factory(contextProvider);
  }

  public static SharedPreferencesHandler newInstance(Context context) {
    return new SharedPreferencesHandler(context);
  }
}
