/*
 * Builds the handler for moving folders. On success it uses sourceFolders to invalidate each
 * source's drive copy and remove it from the adapter. On failure, progress is hidden only outside
 * a vault before the default error handling.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudFolder
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun MoveCloudFolderResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	sourceFolders: List<CloudFolderModel>,
	inVault: Boolean
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudFolder>>() {

		override fun onSuccess(cloudFolders: List<CloudFolder>) {
			for (folderModel in sourceFolders) {
				browseFilesPresenter.invalidateDriveCopy(folderModel.toCloudNode())
			}
			browseFilesPresenter.view?.deleteCloudNodesFromAdapter(sourceFolders)
		}

		override fun onError(e: Throwable) {
			if (inVault.not()) {
				browseFilesPresenter.view?.hideProgress(sourceFolders)
			}
			super.onError(e)
		}
	}
}
