package org.ixrato.presentation.presenter

import org.ixrato.data.cloud.crypto.CryptoCloud
import org.ixrato.domain.CloudFolder
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

// DefaultResultHandler is an inner class of Presenter, so it is created with the presenter as receiver
internal fun BrowseDriveVaultResultHandler(browseFilesPresenter: BrowseFilesPresenter) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<CloudFolder>() {

		override fun onSuccess(folder: CloudFolder) {
			// Opens a new browse screen on the resolved folder instead of changing the current
			// listing.
			browseFilesPresenter.startIntent(Intents.browseFilesIntent().withFolder(CloudFolderModel(folder)).withTitle((folder.cloud as CryptoCloud).vault.name))
		}
	}
}
