/*
 * Builds the handler for renaming a file. Outside a vault it drops the Drive copy and replaces the
 * node in the list, and in both cases it closes the dialog.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudFile
import org.ixrato.domain.usecases.ResultRenamed
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

fun renameCloudFileResultHandler(presenter: BrowseFilesPresenter, inVault: Boolean, cloudFileModel: CloudFileModel): Presenter<BrowseFilesView>.DefaultResultHandler<ResultRenamed<CloudFile>> = presenter.run {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<ResultRenamed<CloudFile>>() {

		override fun onSuccess(cloudFileResultRenamed: ResultRenamed<CloudFile>) {
			if (!inVault) {
				// The node comes from the model captured when the handler was made, not from the
				// renamed result.
				presenter.invalidateDriveCopy(cloudFileModel.toCloudNode())
				presenter.view?.replaceRenamedCloudNode(presenter.cloudNodeModelMapper.toModel(cloudFileResultRenamed))
			}

			presenter.view?.closeDialog()
		}
	}
}
