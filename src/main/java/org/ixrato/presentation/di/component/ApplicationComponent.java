/*
 * Lists the objects the application graph hands out. DaggerApplicationComponent implements it, and
 * IxratoApp builds that in onCreate with the application as context. Each method is a provision
 * method: calling it returns the graph's instance of that type. This is how code outside the
 * graph, and components that depend on it, reach these objects.
 */
package org.ixrato.presentation.di.component;

import android.content.Context;

import org.ixrato.data.db.IxratoDatabase;
import org.ixrato.data.repository.DispatchingCloudContentRepository;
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
import org.ixrato.presentation.calomba.DriveFolderCache;
import org.ixrato.presentation.calomba.DriveFolderPrefetch;
import org.ixrato.presentation.calomba.DriveOfflineFiles;
import org.ixrato.presentation.calomba.DrivePreviewCache;
import org.ixrato.presentation.service.ProductPricesCache;
import org.ixrato.presentation.util.ContentResolverUtil;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.util.file.MimeTypes;

/**
 * The application-wide objects: one of each for the whole process. ActivityComponent depends on
 * it.
 */
public interface ApplicationComponent {

	/**
	 * The application passed to the builder's context call in IxratoApp.onCreate.
	 */
	Context context();

	/**
	 * Use cases run their work on this executor through Schedulers.from, and deliver results on
	 * the post-execution thread's scheduler.
	 */
	ThreadExecutor threadExecutor();

	PostExecutionThread postExecutionThread();

	VaultRepository vaultRepository();

	VaultDocumentRepository vaultDocumentRepository();

	CloudContentRepository cloudContentRepository();

	CloudRepository cloudRepository();

	UpdateCheckRepository updateCheckRepository();

	NetworkConnectionCheck networkConnectionCheck();

	FileUtil fileUtil();

	ProductPricesCache productPricesCache();

	DriveDownloads driveDownloads();

	DrivePreviewCache drivePreviewCache();

	DriveOfflineFiles driveOfflineFiles();

	DriveFolderCache driveFolderCache();

	DriveFolderPrefetch driveFolderPrefetch();

	MimeTypes mimeTypes();

	ContentResolverUtil contentResolverUtil();

	SharepointRepository sharepointRepository();

	BoxRepository boxRepository();

	HubRepository hubRepository();

	IxratoDatabase ixratoDatabase();

	DispatchingCloudContentRepository dispatchingCloudContentRepository();
}
