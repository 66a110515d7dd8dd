/*
 * Dagger factory for DriveOfflineFiles that resolves a Context on each get() and constructs a new
 * instance through newInstance.
 */
package org.ixrato.presentation.calomba;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DriveOfflineFiles_Factory implements Factory<DriveOfflineFiles> {
  private final Provider<Context> contextProvider;

  private DriveOfflineFiles_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DriveOfflineFiles get() {
    return newInstance(contextProvider.get());
  }

  public static DriveOfflineFiles_Factory create(Provider<Context> contextProvider) {
    return new DriveOfflineFiles_Factory(contextProvider);
  }

  /**
   * Lets callers build the object from a Context they already hold, without a provider.
   */
  public static DriveOfflineFiles newInstance(Context context) {
    return new DriveOfflineFiles(context);
  }
}
