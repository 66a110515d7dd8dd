/*
 * Dagger factory for CloudFileModelMapper, fed by a FileUtil provider.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.util.FileUtil;

/**
 * Dagger factory for CloudFileModelMapper; each get() builds a new instance.
 */
public final class CloudFileModelMapper_Factory implements Factory<CloudFileModelMapper> {
  private final Provider<FileUtil> fileUtilProvider;

  private CloudFileModelMapper_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public CloudFileModelMapper get() {
    // The provider is asked again on every get(), so whether mappers share a FileUtil is up to the
    // provider.
    return newInstance(fileUtilProvider.get());
  }

  public static CloudFileModelMapper_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new CloudFileModelMapper_Factory(fileUtilProvider);
  }

  /**
   * Builds a mapper straight from a FileUtil, without any provider.
   */
  public static CloudFileModelMapper newInstance(FileUtil fileUtil) {
    return new CloudFileModelMapper(fileUtil);
  }
}
