/*
 * Dagger factory for DriveFolderPrefetch. get() resolves the dispatching content repository and a
 * DriveFolderCache, then constructs a new prefetch object through newInstance. create only stores
 * the two providers; nothing is resolved until get().
 */
package org.ixrato.presentation.calomba;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.repository.DispatchingCloudContentRepository;

public final class DriveFolderPrefetch_Factory implements Factory<DriveFolderPrefetch> {
  private final Provider<DispatchingCloudContentRepository> contentProvider;

  private final Provider<DriveFolderCache> cacheProvider;

  private DriveFolderPrefetch_Factory(Provider<DispatchingCloudContentRepository> contentProvider,
      Provider<DriveFolderCache> cacheProvider) {
    this.contentProvider = contentProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DriveFolderPrefetch get() {
    // Each get() asks the cache provider again, so whether prefetchers share one cache depends on
    // that provider's binding.
    return newInstance(contentProvider.get(), cacheProvider.get());
  }

  public static DriveFolderPrefetch_Factory create(
      Provider<DispatchingCloudContentRepository> contentProvider,
      Provider<DriveFolderCache> cacheProvider) {
    return new DriveFolderPrefetch_Factory(contentProvider, cacheProvider);
  }

  public static DriveFolderPrefetch newInstance(DispatchingCloudContentRepository content,
      DriveFolderCache cache) {
    return new DriveFolderPrefetch(content, cache);
  }
}
