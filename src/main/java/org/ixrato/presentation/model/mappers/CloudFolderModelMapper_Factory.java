/*
 * Dagger factory for CloudFolderModelMapper, which needs no dependencies.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;

/**
 * Dagger factory for CloudFolderModelMapper; each get() builds a new instance.
 */
public final class CloudFolderModelMapper_Factory implements Factory<CloudFolderModelMapper> {
  /**
   * Private, so instances come only from create().
   */
  private CloudFolderModelMapper_Factory() {
  }

  @Override
  public CloudFolderModelMapper get() {
    return newInstance();
  }

  public static CloudFolderModelMapper_Factory create() {
    return new CloudFolderModelMapper_Factory();
  }

  /**
   * Builds a mapper directly; get() calls this each time.
   */
  public static CloudFolderModelMapper newInstance() {
    return new CloudFolderModelMapper();
  }
}
