/*
 * Builds the progress-aware upload handler. Progress updates the view and reports each finished
 * file by name, success adds the files to the list, and errors end the upload before being
 * reported.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.CloudFile
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException
import org.ixrato.domain.usecases.cloud.Progress
import org.ixrato.domain.usecases.cloud.UploadState
import org.ixrato.presentation.ui.activity.view.BrowseFilesView
import org.ixrato.util.ExceptionUtil

fun uploadFilesResultHandler(presenter: BrowseFilesPresenter, inVault: Boolean): Presenter<BrowseFilesView>.DefaultProgressAwareResultHandler<List<CloudFile>, UploadState> = presenter.run {
	object : Presenter<BrowseFilesView>.DefaultProgressAwareResultHandler<List<CloudFile>, UploadState>() {

		override fun onProgress(progress: Progress<UploadState>) {
			presenter.view?.showProgress(presenter.progressModelMapper.toModel(progress))
			// Only a completed step whose state is an upload names a finished file.
			if (progress.isCompleteAndHasState && progress.state().isUpload) {
				presenter.onUploadFileCompleted(progress.state().file().name)
			}
		}

		override fun onSuccess(files: List<CloudFile>) {
			// Uploads into a vault leave the Drive copy untouched; their files are shown and the
			// upload completes.
			if (inVault) {
				files.forEach { presenter.view?.addOrUpdateCloudNode(presenter.cloudFileModelMapper.toModel(it)) }
				presenter.onFileUploadCompleted()
				return
			}
			// Outside a vault, each file's cached preview and Drive copy are dropped before its
			// node is shown.
			for (file in files) {
				presenter.drivePreviewCache.invalidate(file)
				presenter.invalidateDriveCopy(file)
				presenter.view?.addOrUpdateCloudNode(presenter.cloudFileModelMapper.toModel(file))
			}
			presenter.onFileUploadCompleted()
		}

		override fun onError(e: Throwable) {
			// Every error ends the upload first. A name clash goes to onCloudNodeAlreadyExists
			// only when its message is non-null, and other errors go to the default handler.
			presenter.onFileUploadError()
			if (ExceptionUtil.contains(e, CloudNodeAlreadyExistsException::class.java)) {
				ExceptionUtil.extract(e, CloudNodeAlreadyExistsException::class.java).get().message?.let {
					presenter.onCloudNodeAlreadyExists(it)
				}
			} else {
				super.onError(e)
			}
		}

	}
}
