/*
 * Builds the handler for a drive preview download that reports progress per file, then caches and
 * opens the local copies. selectedFiles acts as the key: progress is dropped once
 * activeDrivePreview is a different list by reference. finishDrivePreview decides whether success
 * or error still apply. filesToDownload holds indexes into requestedFiles and localCopies for only
 * the entries actually fetched; for example, index 2 pairs requestedFiles[2] with localCopies[2].
 */
package org.ixrato.presentation.presenter

import java.io.File
import org.ixrato.domain.CloudFile
import org.ixrato.domain.usecases.cloud.DownloadState
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.presentation.model.CloudFileModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun ReadDriveFilesResultHandler(
	browseFilesPresenter: BrowseFilesPresenter,
	selectedFiles: List<CloudFileModel>,
	filesToDownload: List<Int>,
	cloudFiles: List<CloudFileModel>,
	localCopies: List<File>,
	action: String,
	externalOnly: Boolean,
	requestedFiles: List<CloudFile>
) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultProgressAwareResultHandler<List<CloudFile>, DownloadState>() {

		override fun onProgress(progress: Progress<DownloadState>) {
			// only report progress while this download is still the active preview
			if (browseFilesPresenter.activeDrivePreview !== selectedFiles || progress.isOverallComplete) {
				return
			}

			// Progress with no file path, or with a path not in selectedFiles, is dropped
			// silently.
			val progressPath = progress.state()?.file()?.path ?: return
			val progressFile = selectedFiles.firstOrNull { it.path == progressPath } ?: return

			browseFilesPresenter.view?.showProgress(
				progressFile,
				browseFilesPresenter.progressModelMapper.toModel(progress)
			)
		}

		override fun onSuccess(result: List<CloudFile>) {
			if (browseFilesPresenter.finishDrivePreview(selectedFiles).not()) return
			// keep the freshly downloaded copies for later previews
			for (index in filesToDownload) {
				browseFilesPresenter.drivePreviewCache.remember(requestedFiles[index], localCopies[index])
			}
			browseFilesPresenter.openDriveCopies(cloudFiles, localCopies, action, externalOnly)
		}

		override fun onError(e: Throwable) {
			// drop the incomplete copies
			for (index in filesToDownload) {
				localCopies[index].delete()
			}
			// The copies are deleted even when the error is not shown.
			if (browseFilesPresenter.finishDrivePreview(selectedFiles)) {
				super.onError(e)
			}
		}

		override fun onFinished() {
			browseFilesPresenter.finishDrivePreview(selectedFiles)
		}
	}
}
