/*
 * Shows one cloud folder and runs the file operations on it. loadFolder sends a Drive folder in
 * explorer mode to loadDriveFolder, which reads the cached listing off the main thread and then
 * asks the server; every other folder goes straight to the list use case. Opening a file goes
 * through the preview cache and downloads only the missing copies, with activeDrivePreview marking
 * the batch in flight; vault files go through openVaultFiles instead. Moving, uploading and
 * unlocking a Drive vault start with requestActivityResult and finish in @Callback methods. Rx
 * work is held in driveListing and offlineRequests, and both are disposed with the presenter.
 */
package org.ixrato.presentation.presenter

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.core.content.IntentCompat
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.CloudNode
import org.ixrato.domain.CloudType
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.di.PerView
import org.ixrato.domain.exception.NetworkConnectionException
import org.ixrato.domain.repository.VaultDocumentRepository
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.PrepareDownloadFilesUseCase
import org.ixrato.domain.usecases.cloud.CreateFolderUseCase
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase
import org.ixrato.domain.usecases.cloud.DownloadFile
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
import org.ixrato.domain.usecases.cloud.UploadFile
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase
import org.ixrato.domain.usecases.cloud.AssertUnlockedUseCase
import org.ixrato.domain.usecases.vault.RegisterExistingVaultUseCase
import org.ixrato.generator.Callback
import org.ixrato.generator.Unsubscribable
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaDrivePolicy
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.calomba.DriveFolderCache
import org.ixrato.presentation.calomba.DriveFolderPrefetch
import org.ixrato.presentation.calomba.DriveOfflineFiles
import org.ixrato.presentation.calomba.DrivePreviewCache
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.BrowseFilesIntent
import org.ixrato.presentation.intent.ChooseCloudNodeSettings
import org.ixrato.presentation.intent.IntentBuilder
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.CloudNodeModel
import org.ixrato.presentation.model.FileProgressStateModel
import org.ixrato.presentation.model.ProgressModel
import org.ixrato.presentation.model.ProgressStateModel
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.mappers.CloudFileModelMapper
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.model.mappers.CloudNodeModelMapper
import org.ixrato.presentation.model.mappers.ProgressModelMapper
import org.ixrato.presentation.model.mappers.ProgressStateModelMapper
import org.ixrato.presentation.ui.activity.AudioPreviewActivity
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import org.ixrato.presentation.util.ContentResolverUtil
import org.ixrato.presentation.util.FileNameBlacklist
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.util.FolderNameBlacklist
import org.ixrato.presentation.util.ShareFileHelper
import org.ixrato.presentation.workflow.ActivityResult
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow
import org.ixrato.util.SharedPreferencesHandler
import org.ixrato.util.file.FileCacheUtils
import org.ixrato.util.file.MimeTypes
import timber.log.Timber

/**
 * Browsing a folder: its listing (a Drive folder from its remembered listing first, then from the
 * server), previews of its files, keeping Drive files offline, and the file operations. The
 * fields below are kept across recreation by InstanceStates.
 */
@PerView
class BrowseFilesPresenter @Inject constructor(
		private val getCloudListUseCase: GetCloudListUseCase,
		private val registerExistingVaultUseCase: RegisterExistingVaultUseCase,
		private val getRootFolderUseCase: GetRootFolderUseCase,
		private val createFolderUseCase: CreateFolderUseCase,
		private val downloadFilesUseCase: DownloadFilesUseCase,
		private val deleteNodesUseCase: DeleteNodesUseCase,
		private val uploadFilesUseCase: UploadFilesUseCase,
		private val renameFileUseCase: RenameFileUseCase,
		private val renameFolderUseCase: RenameFolderUseCase,
		assertUnlockedUseCase: AssertUnlockedUseCase,
		private val fileUtil: FileUtil,
		val drivePreviewCache: DrivePreviewCache,
		private val driveDownloads: DriveDownloads,
		private val offlineFiles: DriveOfflineFiles,
		val driveFolders: DriveFolderCache,
		val driveFolderPrefetch: DriveFolderPrefetch,
		private val networkConnectionCheck: NetworkConnectionCheck,
		fileNameBlacklist: FileNameBlacklist,
		folderNameBlacklist: FolderNameBlacklist,
		private val moveFilesUseCase: MoveFilesUseCase,
		private val moveFoldersUseCase: MoveFoldersUseCase,
		getCloudListRecursiveUseCase: GetCloudListRecursiveUseCase,
		val getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		prepareDownloadFilesUseCase: PrepareDownloadFilesUseCase,
		resumeVaultUploadsUseCase: ResumeVaultUploadsUseCase,
		private val openVaultFilesUseCase: OpenVaultFilesUseCase,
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
		val cloudNodeModelMapper: CloudNodeModelMapper,
		val cloudFileModelMapper: CloudFileModelMapper,
		private val cloudFolderModelMapper: CloudFolderModelMapper,
		mimeTypes: MimeTypes,
		progressStateModelMapper: ProgressStateModelMapper,
		val progressModelMapper: ProgressModelMapper,
		shareFileHelper: ShareFileHelper,
		sharedPreferencesHandler: SharedPreferencesHandler,
		licenseEnforcer: LicenseEnforcer,
		exceptionMappings: ExceptionHandlers,
) : Presenter<BrowseFilesView>(exceptionMappings) {

	// loadFolder, displayDriveFolder, showCloudNodesCollectionInView and moveNodes read this, so
	// it must be assigned before any of them runs. Otherwise they throw
	// UninitializedPropertyAccessException.
	lateinit var intent: BrowseFilesIntent

	// Set by uploadFiles before the picker opens and read by uploadPickedFiles. Uploads therefore
	// go to the folder shown when picking began. It is cleared when an upload completes or fails.
	@JvmField
	var uploadLocation: CloudFolderModel? = null

	@JvmField
	var uriToOpenedFile: Uri? = null

	@JvmField
	var finishWhenEditingEnds = false

	/** Reading or saving a Drive listing; a newer one replaces it. */
	var driveListing: Disposable? = null

	/** The files whose preview is downloading; the results of an older preview are dropped. */
	var activeDrivePreview: List<CloudFileModel>? = null

	// Holds the account-refresh and keep-offline subscriptions. Once it is disposed on destroy,
	// RxJava's CompositeDisposable disposes anything added later at once.
	private val offlineRequests = CompositeDisposable()

	init {
		// The use cases are unsubscribed on destroy, and the Unsubscribable extends that to the
		// two Rx holders. driveListing is read only at destroy time, so the latest listing is the
		// one cancelled.
		unsubscribeOnDestroy(getCloudListUseCase, createFolderUseCase, downloadFilesUseCase, deleteNodesUseCase, uploadFilesUseCase, renameFileUseCase, renameFolderUseCase,
			moveFilesUseCase, moveFoldersUseCase, registerExistingVaultUseCase, getRootFolderUseCase, getDecryptedCloudForVaultUseCase, openVaultFilesUseCase, Unsubscribable {
				driveListing?.dispose()
				offlineRequests.dispose()
			})
	}

	/**
	 * Once signing in again stored a new password for the shown folder's Drive account, the folder
	 * is opened again with the account as stored, so that listing and opening use that password.
	 */
	override fun resumed() {
		// Returns when no folder is shown or its cloud is not a WebDavCloud.
		val shown = view?.folder ?: return
		val account = shown.toCloudNode().cloud as? WebDavCloud ?: return
		// The stored accounts are read on the io scheduler. The filter keeps an entry with the
		// same id that is not equal to the shown one, meaning its stored form has changed, for
		// example it now holds a new password. An equal entry means nothing changed.
		offlineRequests.add(Single.fromCallable { driveDownloads.driveAccounts().filter { it.id() == account.id() && it != account } }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ stored ->
				val signedInAgain = stored.firstOrNull()?.takeIf { view?.folder == shown } ?: return@subscribe
				// Rebuilds the folder chain from the root on the stored account. Each child's path
				// is the parent's path, a slash and the name. For a shown path /a/b, the fold
				// makes a child of the root named a, then that folder's child named b. Empty
				// segments from leading or doubled slashes are skipped.
				val folder = shown.path.split('/').filter { it.isNotEmpty() }.fold<String, WebDavFolder>(RootWebDavFolder(signedInAgain)) { parent, name -> WebDavFolder(parent, name, "${parent.path}/$name") }
				view?.open(CloudFolderModel(folder))
			}, ShowErrorFunctionReference(this)::invoke))
	}

	/** Lists the shown folder. */
	fun loadFolder() {
		val model = view?.folder ?: return
		val folder = model.toCloudNode()
		view?.showLoading(true)
		// The Drive path is taken only for a WebDavFolder that CalombaDrivePolicy allows in
		// explorer mode for this intent and model. The connection check decides whether the server
		// is asked too, so offline only the cached listing is shown.
		if (folder is WebDavFolder && CalombaDrivePolicy.isExplorer(intent.calombaDriveExplorer(), model)) {
			loadDriveFolder(model, folder, networkConnectionCheck.isPresent)
		} else {
			getCloudListUseCase.withFolder(folder).run(GetCloudListResultHandler(this, model))
		}
	}

	/** Shows the remembered listing of the Drive folder, then, with [refresh], the server's. */
	fun loadDriveFolder(model: CloudFolderModel, folder: WebDavFolder, refresh: Boolean) {
		// Read before the server is asked, so a listing older than an invalidation is not saved.
		val revision = driveFolders.revision
		// Cancelling the previous listing first keeps a slow older read from drawing over the
		// folder now requested.
		driveListing?.dispose()
		// listOfNotNull turns a cache miss into an empty list, because an RxJava Single may not
		// emit null.
		driveListing = Single.fromCallable { listOfNotNull(driveFolders.get(folder)) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ remembered ->
				if (view?.folder != model) return@subscribe
				// A cached listing is shown at once, and the loading indicator stays on while a
				// refresh is pending.
				remembered.firstOrNull()?.let { displayDriveFolder(model, it, refresh) }
				if (refresh) {
					// The server is asked whether or not a cached listing was shown, and the
					// model, folder and revision go to its handler.
					getCloudListUseCase.withFolder(folder).run(refreshDriveFolderResultHandler(this, model, folder, revision))
				} else if (remembered.isEmpty()) {
					// Offline with nothing cached: the list is emptied, loading stops, and a
					// NetworkConnectionException is reported as for a failed listing. Offline with
					// a cached listing, that listing simply stays.
					clearCloudList()
					view?.showLoading(false)
					onListingFailed(NetworkConnectionException(null), model)
				}
			}, ShowErrorFunctionReference(this)::invoke)
	}

	fun displayDriveFolder(model: CloudFolderModel, listing: DriveFolderCache.Listing, refreshing: Boolean) {
		// Drops a listing that arrives for a folder the user has already left.
		if (view?.folder != model) return
		if (listing.nodes.isEmpty()) clearCloudList() else showCloudNodesCollectionInView(listing.nodes)
		// The vault entry follows the cached listing's flag and is never shown inside a chooser.
		view?.showDriveVault(listing.encryptedVault && intent.chooseCloudNodeSettings() == null)
		// Loading stays visible while a server refresh is still to come.
		view?.showLoading(refreshing)
	}

	/** Folders first, by name; a chooser shows only folders. */
	fun showCloudNodesCollectionInView(nodes: List<CloudNode>) {
		val choosing = intent.chooseCloudNodeSettings() != null
		// Folders sort first (false before true), then nodes sort by lowercased name. Example:
		// b.txt, Docs, a.txt, apps becomes apps, Docs, a.txt, b.txt, and in a chooser only apps
		// and Docs remain.
		view?.showCloudNodes(nodes.filter { !choosing || it is CloudFolder }.sortedWith(compareBy({ it !is CloudFolder }, { it.name.lowercase() })).map(::toModel))
		// Here the vault entry is decided by looking for a vault config among the nodes
		// themselves.
		view?.showDriveVault(!choosing && CalombaDrivePolicy.containsVaultConfig(nodes))
	}

	fun clearCloudList() {
		view?.showCloudNodes(emptyList())
		view?.showDriveVault(false)
	}

	fun onListingFailed(e: Throwable, model: CloudFolderModel) {
		// Errors for a folder that is no longer shown are dropped without a message.
		if (view?.folder == model) showError(e)
	}

	private fun toModel(node: CloudNode): CloudNodeModel<*> = cloudNodeModelMapper.toModel(node).also {
		// keptOffline is looked up in the offline store for each file, so every list drawn through
		// here shows the current offline state.
		if (it is CloudFileModel) it.keptOffline = offlineFiles.find(it.toCloudNode()) != null
	}

	/** Opens (ACTION_VIEW) or shares (ACTION_SEND) a copy of the files, downloading those without a fresh copy first. */
	fun openFiles(files: List<CloudFileModel>, action: String, externalOnly: Boolean) {
		// files must not be empty, since first() throws on an empty list. The first file's cloud
		// type decides for the whole batch: a CRYPTO batch goes to openVaultFiles and never
		// touches the preview cache.
		if (files.first().toCloudNode().cloud?.type() == CloudType.CRYPTO) return openVaultFiles(files, action)
		val requested = files.map { it.toCloudNode() }
		val found = requested.map(drivePreviewCache::find)
		val localCopies = requested.mapIndexed { index, file -> found[index] ?: drivePreviewCache.newCopy(file) }
		// found and localCopies line up with files by index: a cache hit is reused, and a miss
		// gets a new copy. Example: three files with only the second cached give filesToDownload
		// [0, 2], with new copies at 0 and 2.
		val filesToDownload = found.indices.filter { found[it] == null }
		if (filesToDownload.isEmpty()) {
			// When every copy is cached, the files open at once, with no progress and no download.
			openDriveCopies(files, localCopies, action, externalOnly)
			return
		}
		// finishDrivePreview compares by identity, so a later openFiles call with its own list
		// makes this batch's results drop.
		activeDrivePreview = files
		filesToDownload.forEach { view?.showProgress(files[it], ProgressModel(FileProgressStateModel.DOWNLOAD, 0)) }
		// Output streams are opened only for the missing files and write into their new copies.
		// The handler is given the indexes, all copies, the action and the requested nodes.
		downloadFilesUseCase.withDownloadFiles(filesToDownload.map { DownloadFile(requested[it], FileOutputStream(localCopies[it])) })
			.run(ReadDriveFilesResultHandler(this, files, filesToDownload, files, localCopies, action, externalOnly, requested))
	}

	/** False when the files are no longer the preview being downloaded. */
	fun finishDrivePreview(files: List<CloudFileModel>): Boolean {
		// Identity (!==) rather than equality, so two requests for the same files are still told
		// apart.
		if (activeDrivePreview !== files) return false
		activeDrivePreview = null
		view?.hideProgress(files)
		return true
	}

	/** Audio opens in the app's player unless another app is asked for. */
	fun openDriveCopies(cloudFiles: List<CloudFileModel>, localCopies: List<File>, action: String, externalOnly: Boolean) {
		val view = view ?: return
		val file = cloudFiles.first().toCloudNode()
		// Only the first file is opened or shared. Its uri comes from the preview cache for its
		// local copy.
		val uri = drivePreviewCache.uri(file, localCopies.first())
		val type = fileUtil.fileInfo(file.name).mimeType.toString()
		// Sending takes priority. Audio opens in AudioPreviewActivity only when externalOnly is
		// false. Anything else is a plain intent with data and type.
		val intent = when {
			action == Intent.ACTION_SEND -> Intent(action).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
			!externalOnly && type.startsWith("audio/") -> AudioPreviewActivity.intent(view.context(), uri, file.name)
			else -> Intent(action).setDataAndType(uri, type)
		}.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		try {
			// With externalOnly, a chooser titled with the file name is always shown.
			view.activity().startActivity(if (externalOnly) Intent.createChooser(intent, file.name) else intent)
		} catch (e: ActivityNotFoundException) {
			// When no app handles the action or type, a message is shown instead of the activity
			// failing to start.
			view.showMessage(R.string.calomba_no_app)
		}
	}

	fun canKeepOffline(file: CloudFileModel) = driveDownloads.supports(file.toCloudNode())

	fun keepOffline(file: CloudFileModel) {
		view?.showProgress(file, ProgressModel(FileProgressStateModel.DOWNLOAD))
		// Held in offlineRequests so that destroy cancels the request. Both outcomes hide the
		// progress; on success the row is redrawn through toModel, which picks up the new offline
		// state.
		offlineRequests.add(driveDownloads.request(file.toCloudNode(), true).observeOn(AndroidSchedulers.mainThread()).subscribe({
			view?.hideProgress(listOf(file))
			view?.addOrUpdateCloudNode(toModel(file.toCloudNode()))
			view?.showMessage(R.string.calomba_drive_available_offline)
		}, {
			view?.hideProgress(listOf(file))
			view?.showMessage(R.string.calomba_drive_save_offline_failed)
		}))
	}

	fun removeOfflineCopy(file: CloudFileModel) {
		try {
			// The file must be on a WebDavCloud: otherwise the cast throws ClassCastException,
			// which the IOException catch does not handle.
			offlineFiles.remove(file.toCloudNode().cloud as WebDavCloud, file.path)
		} catch (e: IOException) {
			showError(e)
		}
		// The row is redrawn even after a failed removal, so it shows whatever the store now
		// holds.
		view?.addOrUpdateCloudNode(toModel(file.toCloudNode()))
	}

	/** Drops the previews, offline copies and remembered listings a change of the Drive node makes stale. */
	fun invalidateDriveCopy(node: CloudNode) {
		val account = node.cloud as? WebDavCloud ?: return
		try {
			// A failure is only logged, so the change that led here still counts as done.
			driveDownloads.invalidate(account, node.path, node is CloudFolder)
		} catch (e: IOException) {
			Timber.w(e, "Could not drop the Drive copies of %s", node.path)
		}
	}

	fun createFolder(name: String) {
		// With no folder shown there is no parent, and nothing is created.
		val parent = view?.folder?.toCloudNode() ?: return
		createFolderUseCase.withParent(parent).andFolderName(name).run(object : DefaultResultHandler<CloudFolder>() {
			override fun onSuccess(result: CloudFolder) {
				// The new folder makes stale what was cached for its place, so those copies are
				// dropped before the row is added.
				invalidateDriveCopy(result)
				view?.addOrUpdateCloudNode(cloudFolderModelMapper.toModel(result))
			}
		})
	}

	fun rename(node: CloudNodeModel<*>, newName: String) {
		// Any model that is neither a file nor a folder falls through the when, and nothing
		// happens.
		when (node) {
			is CloudFileModel -> renameFileUseCase.withFile(node.toCloudNode()).andNewName(newName).run(renameCloudFileResultHandler(this, false, node))
			is CloudFolderModel -> renameFolderUseCase.withFolder(node.toCloudNode()).andNewName(newName).run(renameCloudFolderResultHandler(this, false, node))
		}
	}

	/** Asks for the destination in a chooser that starts at the shown folder. */
	fun moveNodes(nodes: List<CloudNodeModel<*>>) {
		val view = view ?: return
		// The chooser starts at the shown folder, in this screen's explorer mode. Its non-null
		// ChooseCloudNodeSettings makes showCloudNodesCollectionInView list only folders there.
		// The nodes are copied into an ArrayList for the callback.
		requestActivityResult(
			ActivityResultCallbacks.moveNodesTo(ArrayList(nodes)), Intents.browseFilesIntent()
				.withFolder(view.folder)
				.withTitle(view.context().getString(R.string.calomba_choose_destination))
				.withCalombaDriveExplorer(intent.calombaDriveExplorer())
				.withChooseCloudNodeSettings(ChooseCloudNodeSettings())
		)
	}

	@Callback
	fun moveNodesTo(result: ActivityResult, nodes: List<CloudNodeModel<*>>) {
		// The chosen folder comes back in the "folder" extra; without it, nothing moves.
		val parent = IntentCompat.getSerializableExtra(result.intent(), "folder", CloudFolderModel::class.java)?.toCloudNode() ?: return
		val files = nodes.filterIsInstance<CloudFileModel>()
		val folders = nodes.filterIsInstance<CloudFolderModel>()
		// Progress is set on every node before the moves start. Files and folders go in separate
		// requests, each with its own handler.
		nodes.forEach { view?.showProgress(it, ProgressModel(ProgressStateModel.WORKING)) }
		if (files.isNotEmpty()) {
			moveFilesUseCase.withSourceFiles(files.map { it.toCloudNode() }).andParent(parent).run(MoveCloudFileResultHandler(this, files, false))
		}
		if (folders.isNotEmpty()) {
			moveFoldersUseCase.withSourceFolders(folders.map { it.toCloudNode() }).andParent(parent).run(MoveCloudFolderResultHandler(this, folders, false))
		}
	}

	fun deleteNodes(nodes: List<CloudNodeModel<*>>) {
		nodes.forEach { view?.showProgress(it, ProgressModel(ProgressStateModel.WORKING)) }
		// Files and folders are deleted together in one request.
		deleteNodesUseCase.withCloudNodes(nodes.map { it.toCloudNode() }).run(DeleteCloudNodeResultHandler(this, false, nodes))
	}

	/** Uploads what the user picks in the system picker into the shown folder. */
	fun uploadFiles() {
		// Returns before the picker opens when no folder is shown, leaving uploadLocation as it
		// was.
		uploadLocation = view?.folder ?: return
		requestActivityResult(ActivityResultCallbacks.uploadPickedFiles(), object : IntentBuilder {
			override fun build(contextHolder: ContextHolder) = Intent(Intent.ACTION_OPEN_DOCUMENT)
				.addCategory(Intent.CATEGORY_OPENABLE)
				.setType("*/*")
				.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

			override fun startActivity(contextHolder: ContextHolder) = contextHolder.context().startActivity(build(contextHolder))
		})
	}

	@Callback
	fun uploadPickedFiles(result: ActivityResult) {
		// Null after an earlier upload has finished, so a stale result does nothing.
		val location = uploadLocation ?: return
		val resolver = view?.context()?.contentResolver ?: return
		val data = result.intent()
		// Several picks arrive in clipData, while a single pick may arrive only in data. Example:
		// three picks give a clip with itemCount 3 and three uris; with neither a clip nor data
		// the list is empty.
		val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
		val files = uris.map { UploadFile(displayName(resolver, it), UriBasedDataSource.from(it), false) }
		view?.showProgress(ProgressModel(FileProgressStateModel.UPLOAD, 0))
		uploadFilesUseCase.withParent(location.toCloudNode()).andFiles(files).run(uploadFilesResultHandler(this, false))
	}

	private fun displayName(resolver: ContentResolver, uri: Uri): String =
		resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
			?: uri.lastPathSegment ?: "file"

	fun onUploadFileCompleted(fileName: String) {
		view?.showMessage(R.string.calomba_uploaded, fileName)
	}

	fun onFileUploadCompleted() {
		// Cleared on completion and on error alike, so uploadPickedFiles ignores any result that
		// comes later.
		uploadLocation = null
		view?.showProgress(ProgressModel.COMPLETED)
	}

	fun onFileUploadError() = onFileUploadCompleted()

	fun onCloudNodeAlreadyExists(message: String) {
		view?.showMessage(R.string.calomba_already_exists, message)
	}

	/** Registers the shown folder, which holds vault.ixrato, as a vault and opens it decrypted, unlocking it first. */
	fun openDriveVault() {
		val folder = view?.folder?.toCloudNode() ?: return
		// Only the registration happens here; OpenDriveVaultResultHandler takes the flow on from
		// its result.
		registerExistingVaultUseCase.withFolder(folder).run(OpenDriveVaultResultHandler(this))
	}

	@Callback
	fun driveVaultUnlocked(result: ActivityResult) {
		// The unlocked vault comes back in the "vault" extra; without it, nothing opens.
		val vault = IntentCompat.getSerializableExtra(result.intent(), "vault", VaultModel::class.java)?.toVault() ?: return
		getDecryptedCloudForVaultUseCase.withVault(vault).run(OpenDriveVaultCloudResultHandler(this))
	}

	fun browseDriveVault(cloud: Cloud) {
		// Looks up the root folder of the given cloud and hands it to
		// BrowseDriveVaultResultHandler.
		getRootFolderUseCase.withCloud(cloud).run(BrowseDriveVaultResultHandler(this))
	}

	/** Files of a vault reach other apps through the vault documents provider: shared together, or opened. */
	private fun openVaultFiles(files: List<CloudFileModel>, action: String) {
		// Sharing reads the files without progress, while any other action reads them with
		// progress and keeps the action for the handler.
		val handler = if (action == Intent.ACTION_SEND) ReadFilesResultHandler(this, files) else ReadFilesWithProgressResultHandler(this, files, action)
		openVaultFilesUseCase.withFiles(files.map { it.toCloudNode() }).run(handler)
	}

	fun handleSuccessAfterReadingFiles(cloudFiles: List<CloudFileModel>, uris: List<Uri>, action: String) {
		val view = view ?: return
		// The MIME type comes from the first file's name.
		val type = fileUtil.fileInfo(cloudFiles.first().name).mimeType.toString()
		val intent = if (action == Intent.ACTION_SEND_MULTIPLE) {
			Intent.createChooser(Intent(action).setType(if (uris.size == 1) type else "*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris)), null)
		} else {
			// Any other action opens only the first uri.
			Intent(action).setDataAndType(uris.first(), type)
		}.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		try {
			view.activity().startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			view.showMessage(R.string.calomba_no_app)
		}
	}
}
