/*
 * Dagger factory for DriveDownloads. It holds providers for the dispatching content repository,
 * the cloud accounts, the preview cache, the offline files and the folder cache. get() resolves
 * each provider and passes the values to newInstance, which calls the DriveDownloads constructor,
 * so every call yields a new object. create only stores the providers.
 */
package org.ixrato.presentation.calomba;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.repository.DispatchingCloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;

public final class DriveDownloads_Factory implements Factory<DriveDownloads> {
  private final Provider<DispatchingCloudContentRepository> contentProvider;

  private final Provider<CloudRepository> accountsProvider;

  private final Provider<DrivePreviewCache> previewsProvider;

  private final Provider<DriveOfflineFiles> offlineProvider;

  private final Provider<DriveFolderCache> foldersProvider;

  private DriveDownloads_Factory(Provider<DispatchingCloudContentRepository> contentProvider,
      Provider<CloudRepository> accountsProvider, Provider<DrivePreviewCache> previewsProvider,
      Provider<DriveOfflineFiles> offlineProvider, Provider<DriveFolderCache> foldersProvider) {
    this.contentProvider = contentProvider;
    this.accountsProvider = accountsProvider;
    this.previewsProvider = previewsProvider;
    this.offlineProvider = offlineProvider;
    this.foldersProvider = foldersProvider;
  }

  @Override
  public DriveDownloads get() {
    // The five providers are resolved in constructor order: content, accounts, previews, offline,
    // folders. Swapping two providers of distinct types would not compile, so the order is fixed
    // by the types.
    return newInstance(contentProvider.get(), accountsProvider.get(), previewsProvider.get(), offlineProvider.get(), foldersProvider.get());
  }

  public static DriveDownloads_Factory create(
      Provider<DispatchingCloudContentRepository> contentProvider,
      Provider<CloudRepository> accountsProvider, Provider<DrivePreviewCache> previewsProvider,
      Provider<DriveOfflineFiles> offlineProvider, Provider<DriveFolderCache> foldersProvider) {
    return new DriveDownloads_Factory(contentProvider, accountsProvider, previewsProvider, offlineProvider, foldersProvider);
  }

  /**
   * Builds the object directly from already-resolved dependencies, bypassing the providers.
   */
  public static DriveDownloads newInstance(DispatchingCloudContentRepository content,
      CloudRepository accounts, DrivePreviewCache previews, DriveOfflineFiles offline,
      DriveFolderCache folders) {
    return new DriveDownloads(content, accounts, previews, offline, folders);
  }
}
