/*
 * Builds the handler for deleting cloud nodes: on success each deleted node's drive copy is
 * invalidated, then the nodes are removed from the adapter; on failure, progress is hidden only
 * outside a vault, then default error handling runs.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudNode
import org.ixrato.presentation.model.CloudNodeModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun DeleteCloudNodeResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	inVault: Boolean,
	nodes: List<CloudNodeModel<*>>
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<List<CloudNode>>() {

		override fun onSuccess(cloudNodes: List<CloudNode>) {
			for (cloudNode in cloudNodes) {
				browseFilesPresenter.invalidateDriveCopy(cloudNode)
			}
			browseFilesPresenter.view?.deleteCloudNodesFromAdapter(
				browseFilesPresenter.cloudNodeModelMapper.toModels(cloudNodes)
			)
		}

		override fun onError(e: Throwable) {
			// Inside a vault, the progress on the requested nodes is left as it is.
			if (inVault.not()) {
				browseFilesPresenter.view?.hideProgress(nodes)
			}
			super.onError(e)
		}
	}
}
