/*
 * Presenter whose only state is four public JVM fields for a text editing screen: a query, a
 * loaded flag, the current file text and a last filter position. None of them is read or written
 * in this class.
 */
package org.ixrato.presentation.presenter

import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.executor.ThreadExecutor
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase
import org.ixrato.presentation.calomba.DrivePreviewCache
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.file.FileCacheUtils

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class TextEditorPresenter @Inject constructor(
		fileCacheUtils: FileCacheUtils,
		downloadFilesUseCase: DownloadFilesUseCase,
		uploadFilesUseCase: UploadFilesUseCase,
		drivePreviewCache: DrivePreviewCache,
		threadExecutor: ThreadExecutor,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings) {

	@JvmField
	var query: String? = null

	@JvmField
	var didLoadFileContent: Boolean = false

	/**
	 * An AtomicReference gives atomic get and set that are visible across threads. A fresh one
	 * holds null, which stands for no content.
	 */
	@JvmField
	var existingTextFileContent: AtomicReference<String?> = AtomicReference()

	@JvmField
	var lastFilterLocation: Int = 0
}
