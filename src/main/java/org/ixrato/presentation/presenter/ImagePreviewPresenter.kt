/*
 * Declares an injectable presenter. Its constructor takes eight dependencies but hands only
 * ExceptionHandlers to Presenter, and pageIndexes is the only state the class keeps.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.DeleteNodesUseCase
import org.ixrato.domain.usecases.cloud.DownloadFilesUseCase
import org.ixrato.domain.usecases.cloud.OpenVaultFilesUseCase
import org.ixrato.presentation.calomba.DrivePreviewCache
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.util.ContentResolverUtil
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.util.ShareFileHelper

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class ImagePreviewPresenter @Inject constructor(
		exceptionMappings: ExceptionHandlers,
		shareFileHelper: ShareFileHelper,
		contentResolverUtil: ContentResolverUtil,
		downloadFilesUseCase: DownloadFilesUseCase,
		openVaultFilesUseCase: OpenVaultFilesUseCase,
		deleteNodesUseCase: DeleteNodesUseCase,
		fileUtil: FileUtil,
		drivePreviewCache: DrivePreviewCache,
) : Presenter<View>(exceptionMappings) {

	@JvmField
	var pageIndexes: ArrayList<Int> = ArrayList()
}
