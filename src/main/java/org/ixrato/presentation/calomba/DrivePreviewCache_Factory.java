/*
 * Dagger factory for DrivePreviewCache. get() resolves a FileUtil and a DriveOfflineFiles from
 * their providers and passes them, in constructor order, to newInstance. newInstance calls the
 * constructor directly, so each call returns a new cache.
 */
package org.ixrato.presentation.calomba;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.util.FileUtil;

public final class DrivePreviewCache_Factory implements Factory<DrivePreviewCache> {
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<DriveOfflineFiles> offlineProvider;

  private DrivePreviewCache_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<DriveOfflineFiles> offlineProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.offlineProvider = offlineProvider;
  }

  @Override
  public DrivePreviewCache get() {
    // The file utility is resolved before the offline files; both come from their providers on
    // every call.
    return newInstance(fileUtilProvider.get(), offlineProvider.get());
  }

  public static DrivePreviewCache_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<DriveOfflineFiles> offlineProvider) {
    return new DrivePreviewCache_Factory(fileUtilProvider, offlineProvider);
  }

  public static DrivePreviewCache newInstance(FileUtil fileUtil, DriveOfflineFiles offline) {
    return new DrivePreviewCache(fileUtil, offline);
  }
}
