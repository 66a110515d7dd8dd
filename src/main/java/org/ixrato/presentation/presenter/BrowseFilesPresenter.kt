package org.ixrato.presentation.presenter

import android.net.Uri
import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.di.PerView
import org.ixrato.domain.repository.VaultDocumentRepository
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.PrepareDownloadFilesUseCase
import org.ixrato.domain.usecases.cloud.CreateFolderUseCase
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase
import org.ixrato.domain.usecases.cloud.EndExternalEditingUseCase
import org.ixrato.domain.usecases.cloud.EnsureVaultThumbnailsUseCase
import org.ixrato.domain.usecases.cloud.GetCloudListRecursiveUseCase
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase
import org.ixrato.domain.usecases.cloud.MoveFilesUseCase
import org.ixrato.domain.usecases.cloud.MoveFoldersUseCase
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase
import org.ixrato.domain.usecases.cloud.RenameFileUseCase
import org.ixrato.domain.usecases.cloud.RenameFolderUseCase
import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase
import org.ixrato.domain.usecases.cloud.StartExternalEditingUseCase
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase
import org.ixrato.domain.usecases.vault.RegisterExistingVaultUseCase
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.calomba.DriveFolderCache
import org.ixrato.presentation.calomba.DriveFolderPrefetch
import org.ixrato.presentation.calomba.DriveOfflineFiles
import org.ixrato.presentation.calomba.DrivePreviewCache
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.BrowseFilesIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.mappers.CloudFileModelMapper
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.model.mappers.CloudNodeModelMapper
import org.ixrato.presentation.model.mappers.ProgressModelMapper
import org.ixrato.presentation.model.mappers.ProgressStateModelMapper
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import org.ixrato.presentation.util.ContentResolverUtil
import org.ixrato.presentation.util.FileNameBlacklist
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.util.FolderNameBlacklist
import org.ixrato.presentation.util.ShareFileHelper
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow
import org.ixrato.util.SharedPreferencesHandler
import org.ixrato.util.file.FileCacheUtils
import org.ixrato.util.file.MimeTypes

/**
 * Browsing a folder. The Drive browsing and vault jobs give it its work; the fields below are
 * kept across recreation by InstanceStates.
 */
@PerView
class BrowseFilesPresenter @Inject constructor(
		getCloudListUseCase: GetCloudListUseCase,
		registerExistingVaultUseCase: RegisterExistingVaultUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		createFolderUseCase: CreateFolderUseCase,
		downloadFilesUseCase: DownloadFilesUseCase,
		deleteNodesUseCase: DeleteNodesUseCase,
		uploadFilesUseCase: UploadFilesUseCase,
		renameFileUseCase: RenameFileUseCase,
		renameFolderUseCase: RenameFolderUseCase,
		assertUnlockedUseCase: AssertUnlockedUseCase,
		fileUtil: FileUtil,
		drivePreviewCache: DrivePreviewCache,
		driveDownloads: DriveDownloads,
		offlineFiles: DriveOfflineFiles,
		driveFolders: DriveFolderCache,
		driveFolderPrefetch: DriveFolderPrefetch,
		networkConnectionCheck: NetworkConnectionCheck,
		fileNameBlacklist: FileNameBlacklist,
		folderNameBlacklist: FolderNameBlacklist,
		moveFilesUseCase: MoveFilesUseCase,
		moveFoldersUseCase: MoveFoldersUseCase,
		getCloudListRecursiveUseCase: GetCloudListRecursiveUseCase,
		getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		prepareDownloadFilesUseCase: PrepareDownloadFilesUseCase,
		resumeVaultUploadsUseCase: ResumeVaultUploadsUseCase,
		openVaultFilesUseCase: OpenVaultFilesUseCase,
		startExternalEditingUseCase: StartExternalEditingUseCase,
		endExternalEditingUseCase: EndExternalEditingUseCase,
		listVaultFolderUseCase: ListVaultFolderUseCase,
		ensureVaultThumbnailsUseCase: EnsureVaultThumbnailsUseCase,
		vaultDocumentRepository: VaultDocumentRepository,
		contentResolverUtil: ContentResolverUtil,
		addExistingVaultWorkflow: AddExistingVaultWorkflow,
		createNewVaultWorkflow: CreateNewVaultWorkflow,
		fileCacheUtils: FileCacheUtils,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		cloudNodeModelMapper: CloudNodeModelMapper,
		cloudFileModelMapper: CloudFileModelMapper,
		cloudFolderModelMapper: CloudFolderModelMapper,
		mimeTypes: MimeTypes,
		progressStateModelMapper: ProgressStateModelMapper,
		progressModelMapper: ProgressModelMapper,
		shareFileHelper: ShareFileHelper,
		sharedPreferencesHandler: SharedPreferencesHandler,
		licenseEnforcer: LicenseEnforcer,
		exceptionMappings: ExceptionHandlers,
) : Presenter<BrowseFilesView>(exceptionMappings) {

	lateinit var intent: BrowseFilesIntent

	@JvmField
	var uploadLocation: CloudFolderModel? = null

	@JvmField
	var uriToOpenedFile: Uri? = null

	@JvmField
	var finishWhenEditingEnds = false
}
