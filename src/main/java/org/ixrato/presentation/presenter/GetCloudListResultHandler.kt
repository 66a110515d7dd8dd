/*
 * Builds the handler for listing a folder. A result is applied only while the view still shows the
 * requested folder. An empty list clears the view, and any other list is shown. Loading then ends.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudNode
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun GetCloudListResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	cloudFolder: CloudFolderModel
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudNode>>() {

		override fun onSuccess(cloudNodes: List<CloudNode>) {
			// ignore results for a folder the view no longer shows
			if (browseFilesPresenter.view?.getFolder()?.equals(cloudFolder) == true) {
				// If the view is gone, the check above is false and the result is dropped.
				if (cloudNodes.isEmpty()) {
					browseFilesPresenter.clearCloudList()
				} else {
					browseFilesPresenter.showCloudNodesCollectionInView(cloudNodes)
				}
				browseFilesPresenter.view?.showLoading(false)
			}
		}

		/**
		 * Unlike onSuccess, this runs whatever folder is shown now. Loading is switched off before
		 * onListingFailed.
		 */
		override fun onError(e: Throwable) {
			browseFilesPresenter.view?.showLoading(false)
			browseFilesPresenter.onListingFailed(e, cloudFolder)
		}
	}
}
