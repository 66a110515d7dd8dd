/*
 * Dagger factory for DriveFolderCache. get() resolves an Android Context and a DriveOfflineFiles
 * from their providers and passes them to the constructor through newInstance, making a new cache
 * object on each call.
 */
package org.ixrato.presentation.calomba;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DriveFolderCache_Factory implements Factory<DriveFolderCache> {
  private final Provider<Context> contextProvider;

  private final Provider<DriveOfflineFiles> offlineProvider;

  private DriveFolderCache_Factory(Provider<Context> contextProvider,
      Provider<DriveOfflineFiles> offlineProvider) {
    this.contextProvider = contextProvider;
    this.offlineProvider = offlineProvider;
  }

  @Override
  public DriveFolderCache get() {
    // The context is resolved first, then the offline files, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), offlineProvider.get());
  }

  public static DriveFolderCache_Factory create(Provider<Context> contextProvider,
      Provider<DriveOfflineFiles> offlineProvider) {
    return new DriveFolderCache_Factory(contextProvider, offlineProvider);
  }

  public static DriveFolderCache newInstance(Context context, DriveOfflineFiles offline) {
    return new DriveFolderCache(context, offline);
  }
}
