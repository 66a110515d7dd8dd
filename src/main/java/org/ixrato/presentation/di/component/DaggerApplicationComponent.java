/*
 * Builds the app-wide object graph by hand. The Builder takes a Context, and build() checks that
 * it was set before constructing ApplicationComponentImpl. That class keeps the application
 * context and wires one provider per object in initialize(). Each provider is wrapped by single(),
 * so the first get() creates the object and later calls return that same instance. Providers fetch
 * their dependencies through other providers inside lambdas, so objects are created in order of
 * first use, not in the order of initialize(). The four repositories with no members are empty
 * anonymous objects that are created eagerly with the component.
 */
package org.ixrato.presentation.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Executors;

import org.ixrato.data.cloud.crypto.CryptoCloudContentRepository;
import org.ixrato.data.cloud.crypto.CryptoVaultDocumentRepository;
import org.ixrato.data.cloud.crypto.CryptoVaults;
import org.ixrato.data.cloud.webdav.WebDavCloudContentRepository;
import org.ixrato.data.db.IxratoDatabase;
import org.ixrato.data.repository.CloudRepositoryImpl;
import org.ixrato.data.repository.DispatchingCloudContentRepository;
import org.ixrato.data.repository.VaultRepositoryImpl;
import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.executor.PostExecutionThread;
import org.ixrato.domain.executor.ThreadExecutor;
import org.ixrato.domain.repository.BoxRepository;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.domain.repository.HubRepository;
import org.ixrato.domain.repository.SharepointRepository;
import org.ixrato.domain.repository.UpdateCheckRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;
import org.ixrato.domain.repository.VaultRepository;
import org.ixrato.presentation.calomba.DriveDownloads;
import org.ixrato.presentation.calomba.DriveDownloads_Factory;
import org.ixrato.presentation.calomba.DriveFolderCache;
import org.ixrato.presentation.calomba.DriveFolderCache_Factory;
import org.ixrato.presentation.calomba.DriveFolderPrefetch;
import org.ixrato.presentation.calomba.DriveFolderPrefetch_Factory;
import org.ixrato.presentation.calomba.DriveOfflineFiles;
import org.ixrato.presentation.calomba.DriveOfflineFiles_Factory;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.calomba.DrivePreviewCache_Factory;
import org.ixrato.presentation.service.ProductPricesCache;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.util.file.MimeTypeMap;
import org.ixrato.util.file.MimeTypes;

/**
 * Entry point for building the application-wide object graph, written by hand in the shape of
 * DaggerActivityComponent. IxratoApp builds one in onCreate.
 */
public final class DaggerApplicationComponent {
    private DaggerApplicationComponent() {
    }

    /**
     * Every call returns a fresh Builder, so two builders share nothing.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;

        private Builder() {
        }

        /** The application context; every object of the graph lives as long as it. */
        public Builder context(Context context) {
            // A null context fails here with a NullPointerException, at the caller, rather than
            // later at build().
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        public ApplicationComponent build() {
            // Throws IllegalStateException when context(...) was never called, so no component is
            // ever made without a context.
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Each build() makes a separate graph with its own singletons, so call it once per
            // process and share the result.
            return new ApplicationComponentImpl(context);
        }
    }

    /**
     * One of each object, created on first request. The vault encryption keeps the unlocked vaults
     * (cryptoVaultsProvider) and reads and writes their contents over the WebDAV repository.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        private final Context context;

        /**
         * These provider fields stay null until initialize() runs in the constructor; an accessor
         * called before that would throw.
         */
        Provider<Context> contextProvider;

        Provider<ThreadExecutor> threadExecutorProvider;

        Provider<PostExecutionThread> postExecutionThreadProvider;

        Provider<IxratoDatabase> ixratoDatabaseProvider;

        Provider<CryptoVaults> cryptoVaultsProvider;

        Provider<CloudRepositoryImpl> cloudRepositoryProvider;

        Provider<VaultRepositoryImpl> vaultRepositoryProvider;

        Provider<WebDavCloudContentRepository> webDavCloudContentRepositoryProvider;

        Provider<CryptoCloudContentRepository> cryptoCloudContentRepositoryProvider;

        Provider<DispatchingCloudContentRepository> dispatchingCloudContentRepositoryProvider;

        Provider<VaultDocumentRepository> vaultDocumentRepositoryProvider;

        Provider<NetworkConnectionCheck> networkConnectionCheckProvider;

        Provider<MimeTypes> mimeTypesProvider;

        Provider<FileUtil> fileUtilProvider;

        Provider<ProductPricesCache> productPricesCacheProvider;

        Provider<ContentResolverUtil> contentResolverUtilProvider;

        Provider<DriveOfflineFiles> driveOfflineFilesProvider;

        Provider<DrivePreviewCache> drivePreviewCacheProvider;

        Provider<DriveFolderCache> driveFolderCacheProvider;

        Provider<DriveDownloads> driveDownloadsProvider;

        Provider<DriveFolderPrefetch> driveFolderPrefetchProvider;

        /**
         * These four are created along with the component, not on request, and each accessor
         * returns the same instance every time.
         */
        private final UpdateCheckRepository updateCheckRepository = new UpdateCheckRepository() {
        };

        private final SharepointRepository sharepointRepository = new SharepointRepository() {
        };

        private final BoxRepository boxRepository = new BoxRepository() {
        };

        private final HubRepository hubRepository = new HubRepository() {
        };

        ApplicationComponentImpl(Context contextParam) {
            // Keeping the application context means an activity passed to the builder is not kept
            // alive by the singletons. The code falls back to the given context only when
            // getApplicationContext() returns null, so the field is never null.
            this.context = contextParam.getApplicationContext() != null ? contextParam.getApplicationContext() : contextParam;
            // Must run after the context is assigned, because the provider lambdas read that field
            // when they are first invoked.
            initialize();
        }

        private void initialize() {
            // Not wrapped in single(): it already returns the one stored context.
            this.contextProvider = () -> context;
            // Creates one cached thread pool on the first get(). Its execute method is the
            // ThreadExecutor, so threads are started on demand and idle ones are reused.
            this.threadExecutorProvider = single(() -> Executors.newCachedThreadPool()::execute);
            // The PostExecutionThread's single method answers with RxAndroid's main-thread
            // scheduler, so results are delivered on the UI thread.
            this.postExecutionThreadProvider = single(() -> AndroidSchedulers::mainThread);
            // The database is opened on its first request, not when the component is built.
            this.ixratoDatabaseProvider = single(() -> IxratoDatabase.open(context));
            this.webDavCloudContentRepositoryProvider = single(() -> new WebDavCloudContentRepository(context));
            // One CryptoVaults instance is handed to the cloud, vault, crypto-content and
            // vault-document repositories below. An unlock recorded through one of them is
            // therefore visible to all of them.
            this.cryptoVaultsProvider = single(() -> new CryptoVaults(webDavCloudContentRepositoryProvider.get()));
            this.cloudRepositoryProvider = single(() -> new CloudRepositoryImpl(context, ixratoDatabaseProvider.get(), cryptoVaultsProvider.get()));
            this.vaultRepositoryProvider = single(() -> new VaultRepositoryImpl(ixratoDatabaseProvider.get(), cloudRepositoryProvider.get(), cryptoVaultsProvider.get()));
            this.cryptoCloudContentRepositoryProvider = single(() -> new CryptoCloudContentRepository(webDavCloudContentRepositoryProvider.get(), cryptoVaultsProvider.get()));
            // Both inner repositories are the same singletons that the other providers hand out.
            // The crypto repository itself wraps the same WebDAV instance.
            this.dispatchingCloudContentRepositoryProvider = single(() -> new DispatchingCloudContentRepository(webDavCloudContentRepositoryProvider.get(), cryptoCloudContentRepositoryProvider.get()));
            // VaultDocumentRepository is served by the crypto implementation, reading through the
            // crypto content repository.
            this.vaultDocumentRepositoryProvider = single(() -> new CryptoVaultDocumentRepository(cryptoCloudContentRepositoryProvider.get(), cryptoVaultsProvider.get()));
            this.networkConnectionCheckProvider = single(() -> new NetworkConnectionCheck(context));
            this.mimeTypesProvider = single(() -> new MimeTypes(new MimeTypeMap()));
            this.fileUtilProvider = single(() -> new FileUtil(context, mimeTypesProvider.get()));
            // These two are built with their no-argument constructors.
            this.productPricesCacheProvider = single(ProductPricesCache::new);
            this.contentResolverUtilProvider = single(ContentResolverUtil::new);
            // newInstance calls the constructor directly with the argument given here; the
            // factory's own providers are not used.
            this.driveOfflineFilesProvider = single(() -> DriveOfflineFiles_Factory.newInstance(context));
            this.drivePreviewCacheProvider = single(() -> DrivePreviewCache_Factory.newInstance(fileUtilProvider.get(), driveOfflineFilesProvider.get()));
            this.driveFolderCacheProvider = single(() -> DriveFolderCache_Factory.newInstance(context, driveOfflineFilesProvider.get()));
            // The first get() here pulls in five singletons and, through them, the database,
            // WebDAV repository, vault state and file utilities, all created on this call.
            this.driveDownloadsProvider = single(() -> DriveDownloads_Factory.newInstance(dispatchingCloudContentRepositoryProvider.get(), cloudRepositoryProvider.get(), drivePreviewCacheProvider.get(), driveOfflineFilesProvider.get(), driveFolderCacheProvider.get()));
            this.driveFolderPrefetchProvider = single(() -> DriveFolderPrefetch_Factory.newInstance(dispatchingCloudContentRepositoryProvider.get(), driveFolderCacheProvider.get()));
        }

        /**
         * DoubleCheck uses double-checked locking, so concurrent first calls still create just one
         * instance and later calls return it without locking.
         */
        private static <T> Provider<T> single(Provider<T> provider) {
            return DoubleCheck.provider(provider);
        }

        @Override
        public Context context() {
            return contextProvider.get();
        }

        @Override
        public ThreadExecutor threadExecutor() {
            return threadExecutorProvider.get();
        }

        @Override
        public PostExecutionThread postExecutionThread() {
            return postExecutionThreadProvider.get();
        }

        @Override
        public VaultRepository vaultRepository() {
            return vaultRepositoryProvider.get();
        }

        @Override
        public VaultDocumentRepository vaultDocumentRepository() {
            return vaultDocumentRepositoryProvider.get();
        }

        /** The same object as dispatchingCloudContentRepository(). */
        @Override
        public CloudContentRepository cloudContentRepository() {
            // Exposed under this interface type as well as its own type.
            return dispatchingCloudContentRepositoryProvider.get();
        }

        @Override
        public CloudRepository cloudRepository() {
            return cloudRepositoryProvider.get();
        }

        @Override
        public UpdateCheckRepository updateCheckRepository() {
            return updateCheckRepository;
        }

        @Override
        public NetworkConnectionCheck networkConnectionCheck() {
            return networkConnectionCheckProvider.get();
        }

        @Override
        public FileUtil fileUtil() {
            return fileUtilProvider.get();
        }

        @Override
        public ProductPricesCache productPricesCache() {
            return productPricesCacheProvider.get();
        }

        @Override
        public DriveDownloads driveDownloads() {
            return driveDownloadsProvider.get();
        }

        @Override
        public DrivePreviewCache drivePreviewCache() {
            return drivePreviewCacheProvider.get();
        }

        @Override
        public DriveOfflineFiles driveOfflineFiles() {
            return driveOfflineFilesProvider.get();
        }

        @Override
        public DriveFolderCache driveFolderCache() {
            return driveFolderCacheProvider.get();
        }

        @Override
        public DriveFolderPrefetch driveFolderPrefetch() {
            return driveFolderPrefetchProvider.get();
        }

        @Override
        public MimeTypes mimeTypes() {
            return mimeTypesProvider.get();
        }

        @Override
        public ContentResolverUtil contentResolverUtil() {
            return contentResolverUtilProvider.get();
        }

        @Override
        public SharepointRepository sharepointRepository() {
            return sharepointRepository;
        }

        @Override
        public BoxRepository boxRepository() {
            return boxRepository;
        }

        @Override
        public HubRepository hubRepository() {
            return hubRepository;
        }

        @Override
        public IxratoDatabase ixratoDatabase() {
            // The first call to this accessor opens the database if no other object has opened it
            // yet.
            return ixratoDatabaseProvider.get();
        }

        @Override
        public DispatchingCloudContentRepository dispatchingCloudContentRepository() {
            return dispatchingCloudContentRepositoryProvider.get();
        }
    }
}
