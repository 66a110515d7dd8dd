/*
 * Dagger factory that builds a CloudNodeModelMapper from providers of its file and folder mappers.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for CloudNodeModelMapper; each get() builds a new instance.
 */
public final class CloudNodeModelMapper_Factory implements Factory<CloudNodeModelMapper> {
  private final Provider<CloudFileModelMapper> cloudFileModelMapperProvider;

  private final Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider;

  /**
   * Private, so the factory is obtained through create, which takes the two providers in the
   * constructor's order.
   */
  private CloudNodeModelMapper_Factory(Provider<CloudFileModelMapper> cloudFileModelMapperProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider) {
    this.cloudFileModelMapperProvider = cloudFileModelMapperProvider;
    this.cloudFolderModelMapperProvider = cloudFolderModelMapperProvider;
  }

  @Override
  public CloudNodeModelMapper get() {
    // Both providers are asked on every get(), file mapper first, so whether mappers are shared is
    // decided by each provider.
    return newInstance(cloudFileModelMapperProvider.get(), cloudFolderModelMapperProvider.get());
  }

  public static CloudNodeModelMapper_Factory create(Provider<CloudFileModelMapper> cloudFileModelMapperProvider, Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider) {
    return new CloudNodeModelMapper_Factory(cloudFileModelMapperProvider, cloudFolderModelMapperProvider);
  }

  /**
   * Builds a mapper from ready mappers without providers.
   */
  public static CloudNodeModelMapper newInstance(CloudFileModelMapper cloudFileModelMapper, CloudFolderModelMapper cloudFolderModelMapper) {
    return new CloudNodeModelMapper(cloudFileModelMapper, cloudFolderModelMapper);
  }
}
