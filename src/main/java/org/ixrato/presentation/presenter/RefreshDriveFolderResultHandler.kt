/*
 * Builds the handler for one Drive folder refresh. A success saves the listing off the main thread
 * and then displays it, and an error either reloads the folder or reports the failure. Each
 * callback first checks that the view still shows the captured model. The given revision goes to
 * both the save and the prefetch.
 */
package org.ixrato.presentation.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.ixrato.data.cloud.webdav.WebDavFolder
import org.ixrato.data.cloud.webdav.WebDavNode
import org.ixrato.domain.CloudNode
import org.ixrato.presentation.calomba.CalombaDrivePolicy
import org.ixrato.presentation.calomba.DriveFolderCache
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import timber.log.Timber
import java.io.IOException

/**
 * Handles the refresh of a Drive folder shown in the browser. On success the listing is saved
 * and displayed; results for a folder that is no longer shown are ignored.
 */
fun refreshDriveFolderResultHandler(
        presenter: BrowseFilesPresenter,
        model: CloudFolderModel,
        folder: WebDavFolder,
        revision: Long,
): Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudNode>> = presenter.run {
    object : Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudNode>>() {

        override fun onSuccess(cloudNodes: List<CloudNode>) {
            // A stale success returns here, so nothing is saved or shown when the user has moved
            // to another folder.
            if (presenter.view?.folder != model) return
            presenter.driveListing = Single.fromCallable {
                try {
                    // This runs on the io scheduler, and a failed save is only logged, so the
                    // listing below is still built and shown.
                    presenter.driveFolders.rememberIfCurrent(folder, cloudNodes, revision)
                } catch (e: IOException) {
                    Timber.w(e, "Could not save the Drive folder listing")
                }
                // Only WebDavNode entries go into the listing, while the vault flag is computed
                // from all nodes.
                DriveFolderCache.Listing(cloudNodes.filterIsInstance<WebDavNode>(), CalombaDrivePolicy.containsVaultConfig(cloudNodes))
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { listing ->
                                // Ignore the listing if another folder is shown by now.
                                if (presenter.view?.folder != model) return@subscribe
                                presenter.displayDriveFolder(model, listing, false)
                                // Prefetch is skipped for an encrypted vault folder and when the
                                // browser was opened with choose-node settings.
                                if (!listing.encryptedVault && presenter.intent.chooseCloudNodeSettings() == null) {
                                    presenter.driveFolderPrefetch.schedule(folder, cloudNodes, revision)
                                }
                            }
                    ) { err -> presenter.showError(err) }

        }

        override fun onError(e: Throwable) {
            if (presenter.view?.folder != model) return
            if (CalombaDrivePolicy.isNetworkFailure(e)) {
                // Reload the folder instead of reporting the network failure.
                presenter.loadDriveFolder(model, folder, false)
                return
            }
            // Other failures hide the loader before onListingFailed handles the error for this
            // model.
            presenter.view?.showLoading(false)
            presenter.onListingFailed(e, model)
        }
    }
}
