/*
 * Builds FileCacheUtils for the dependency graph. create keeps the Context provider without
 * calling it, get asks it for a context on every call, and newInstance calls the constructor for
 * callers already holding one.
 */
package org.ixrato.util.file;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Dagger factory for FileCacheUtils; each get() builds a new instance.
 */
public final class FileCacheUtils_Factory implements Factory<FileCacheUtils> {
  private final Provider<Context> contextProvider;

  private FileCacheUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCacheUtils get() {
    return newInstance(contextProvider.get());
  }

  public static FileCacheUtils_Factory create(Provider<Context> contextProvider) {
    return new FileCacheUtils_Factory(contextProvider);
  }

  public static FileCacheUtils newInstance(Context context) {
    return new FileCacheUtils(context);
  }
}
