/*
 * Builds the handler for reading files with progress per file. Progress for a running download is
 * shown on the cloudFiles entry with the same path. Document ids become URIs and are passed with
 * actionAfterDownload to handleSuccessAfterReadingFiles. Progress is hidden on finish and on
 * error.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.usecases.cloud.DownloadState
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.presentation.docprovider.documentUri
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun ReadFilesWithProgressResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	cloudFiles: List<CloudFileModel>,
	actionAfterDownload: String
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultProgressAwareResultHandler<List<String>, DownloadState>() {

		override fun onFinished() {
			browseFilesPresenter.view?.hideProgress(cloudFiles)
		}

		override fun onProgress(progress: Progress<DownloadState>) {
			if (progress.isOverallComplete.not()) {
				// A path matching no entry in cloudFiles skips the update. Once overall completion
				// is reported, no progress per file is shown.
				val progressFile = cloudFiles.firstOrNull { it.path == progress.state().file().path } ?: return
				browseFilesPresenter.view?.showProgress(progressFile, browseFilesPresenter.progressModelMapper.toModel(progress))
			}
		}

		override fun onSuccess(documentIds: List<String>) {
			val uris = documentIds.map { documentUri(it) }
			browseFilesPresenter.handleSuccessAfterReadingFiles(cloudFiles, uris, actionAfterDownload)
		}

		override fun onError(e: Throwable) {
			browseFilesPresenter.view?.hideProgress(cloudFiles)
			super.onError(e)
		}
	}
}
