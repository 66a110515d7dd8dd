/*
 * Builds the handler for moving files. On success it works from sourceFiles rather than the
 * returned files: it invalidates each source's drive copy and removes the sources from the
 * adapter. On failure, progress is hidden only outside a vault, then default error handling runs.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudFile
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun MoveCloudFileResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	sourceFiles: List<CloudFileModel>,
	inVault: Boolean
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudFile>>() {

		override fun onSuccess(cloudFiles: List<CloudFile>) {
			for (fileModel in sourceFiles) {
				browseFilesPresenter.invalidateDriveCopy(fileModel.toCloudNode())
			}
			browseFilesPresenter.view?.deleteCloudNodesFromAdapter(sourceFiles)
		}

		override fun onError(e: Throwable) {
			if (inVault.not()) {
				browseFilesPresenter.view?.hideProgress(sourceFiles)
			}
			super.onError(e)
		}
	}
}
