/*
 * Builds the handler that receives a vault's decrypted cloud and passes it to browseDriveVault.
 * Errors go to the default handler.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.Cloud
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun OpenDriveVaultCloudResultHandler(browseFilesPresenter: BrowseFilesPresenter) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<Cloud>() {

		override fun onSuccess(cloud: Cloud) {
			browseFilesPresenter.browseDriveVault(cloud)
		}
	}
}
