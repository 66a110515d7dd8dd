/*
 * Dagger factory for ProgressStateModelMapper, fed by a FileUtil provider.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.util.FileUtil;

/**
 * Dagger factory for ProgressStateModelMapper; each get() builds a new instance.
 */
public final class ProgressStateModelMapper_Factory implements Factory<ProgressStateModelMapper> {
  private final Provider<FileUtil> fileUtilProvider;

  /**
   * Private; create() is the way in.
   */
  private ProgressStateModelMapper_Factory(Provider<FileUtil> fileUtilProvider) {
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public ProgressStateModelMapper get() {
    // The provider is asked again on every get(), so each mapper gets whatever FileUtil the
    // provider returns.
    return newInstance(fileUtilProvider.get());
  }

  public static ProgressStateModelMapper_Factory create(Provider<FileUtil> fileUtilProvider) {
    return new ProgressStateModelMapper_Factory(fileUtilProvider);
  }

  /**
   * Builds a mapper straight from a FileUtil, without a provider.
   */
  public static ProgressStateModelMapper newInstance(FileUtil fileUtil) {
    return new ProgressStateModelMapper(fileUtil);
  }
}
