/*
 * Builds the handler for reading files whose result is a list of document ids. Each id becomes a
 * document URI, and the files and URIs go to handleSuccessAfterReadingFiles with
 * ACTION_SEND_MULTIPLE. The dialog is closed in onFinished and again on error, before the default
 * error handling.
 */
package org.ixrato.presentation.presenter

import android.content.Intent
import org.ixrato.domain.usecases.cloud.DownloadState
import org.ixrato.presentation.docprovider.documentUri
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun ReadFilesResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	cloudFiles: List<CloudFileModel>
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultProgressAwareResultHandler<List<String>, DownloadState>() {

		override fun onFinished() {
			browseFilesPresenter.view?.closeDialog()
		}

		override fun onSuccess(documentIds: List<String>) {
			val uris = documentIds.map { documentUri(it) }
			browseFilesPresenter.handleSuccessAfterReadingFiles(cloudFiles, uris, Intent.ACTION_SEND_MULTIPLE)
		}

		override fun onError(e: Throwable) {
			browseFilesPresenter.view?.closeDialog()
			super.onError(e)
		}
	}
}
