/*
 * Builds the handler for renaming a folder. Only outside a vault are its Drive copy invalidated
 * and its list entry replaced; the dialog closes either way.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudFolder
import org.ixrato.domain.usecases.ResultRenamed
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

fun renameCloudFolderResultHandler(presenter: BrowseFilesPresenter, inVault: Boolean, cloudFolderModel: CloudFolderModel): Presenter<BrowseFilesView>.DefaultResultHandler<ResultRenamed<CloudFolder>> = presenter.run {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<ResultRenamed<CloudFolder>>() {

		override fun onSuccess(cloudFolderResultRenamed: ResultRenamed<CloudFolder>) {
			if (!inVault) {
				// Invalidation uses the folder model given at creation, while the list shows the
				// mapped result.
				presenter.invalidateDriveCopy(cloudFolderModel.toCloudNode())
				presenter.view?.replaceRenamedCloudNode(presenter.cloudNodeModelMapper.toModel(cloudFolderResultRenamed))
			}

			presenter.view?.closeDialog()
		}
	}
}
