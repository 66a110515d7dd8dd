/*
 * Dagger factory for ProgressModelMapper, fed by a ProgressStateModelMapper provider.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for ProgressModelMapper; each get() builds a new instance.
 */
public final class ProgressModelMapper_Factory implements Factory<ProgressModelMapper> {
  private final Provider<ProgressStateModelMapper> progressStateModelMapperProvider;

  /**
   * Private, so instances come only from create().
   */
  private ProgressModelMapper_Factory(Provider<ProgressStateModelMapper> progressStateModelMapperProvider) {
    this.progressStateModelMapperProvider = progressStateModelMapperProvider;
  }

  @Override
  public ProgressModelMapper get() {
    // Asks the provider on every get(), so each mapper gets whatever state mapper the provider
    // returns.
    return newInstance(progressStateModelMapperProvider.get());
  }

  public static ProgressModelMapper_Factory create(Provider<ProgressStateModelMapper> progressStateModelMapperProvider) {
    return new ProgressModelMapper_Factory(progressStateModelMapperProvider);
  }

  /**
   * Builds a mapper straight from a state mapper, without a provider.
   */
  public static ProgressModelMapper newInstance(ProgressStateModelMapper progressStateModelMapper) {
    return new ProgressModelMapper(progressStateModelMapper);
  }
}
