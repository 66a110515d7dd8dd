/*
 * Dagger factory for CloudModelMapper, which has no dependencies, so create() takes no provider.
 */
package org.ixrato.presentation.model.mappers;

import dagger.internal.Factory;

/**
 * Dagger factory for CloudModelMapper; each get() builds a new instance.
 */
public final class CloudModelMapper_Factory implements Factory<CloudModelMapper> {
  private CloudModelMapper_Factory() {
  }

  @Override
  public CloudModelMapper get() {
    return newInstance();
  }

  public static CloudModelMapper_Factory create() {
    return new CloudModelMapper_Factory();
  }

  /**
   * Builds a mapper directly; get() delegates here each time.
   */
  public static CloudModelMapper newInstance() {
    return new CloudModelMapper();
  }
}
