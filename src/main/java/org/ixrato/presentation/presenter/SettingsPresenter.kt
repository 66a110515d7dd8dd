/*
 * Turns settings actions into platform calls. It brings PhotoContentJob's schedule in line with
 * the stored photo upload switch, runs that job at once, and opens the screen for picking the
 * backup vault. Each action needs the attached view for a context or an activity, and does nothing
 * once the view is gone.
 */
package org.ixrato.presentation.presenter

import android.content.Intent
import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.DoUpdateCheckUseCase
import org.ixrato.domain.usecases.DoUpdateUseCase
import org.ixrato.domain.usecases.cloud.ClearVaultDocumentCacheUseCase
import org.ixrato.domain.usecases.cloud.GetVaultDocumentCacheSizeUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.service.PhotoContentJob
import org.ixrato.presentation.ui.activity.AutoUploadChooseVaultActivity
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.util.FileUtil
import org.ixrato.util.SharedPreferencesHandler

/** The settings screen's actions: the photo backup jobs and the choice of the backup vault. */
@PerView
class SettingsPresenter @Inject constructor(
		doUpdateCheckUseCase: DoUpdateCheckUseCase,
		clearVaultDocumentCacheUseCase: ClearVaultDocumentCacheUseCase,
		getVaultDocumentCacheSizeUseCase: GetVaultDocumentCacheSizeUseCase,
		doUpdateUseCase: DoUpdateUseCase,
		networkConnectionCheck: NetworkConnectionCheck,
		exceptionMappings: ExceptionHandlers,
		fileUtil: FileUtil,
		private val sharedPreferencesHandler: SharedPreferencesHandler,
) : Presenter<View>(exceptionMappings) {

	/** Backup turned on schedules its jobs (again, so a changed Wi-Fi option applies), turned off cancels them. */
	fun photoBackupChanged() {
		// The switch is read from preferences at this point, so the new value has to be saved
		// before this is called, or the old state is applied.
		val context = view?.context() ?: return
		if (sharedPreferencesHandler.usePhotoUpload()) PhotoContentJob.scheduleJob(context) else PhotoContentJob.cancelJob(context)
	}

	fun backUpNow() {
		// Runs the job whatever the stored switch says.
		view?.let { PhotoContentJob.runNow(it.context()) }
	}

	fun chooseBackupVault() {
		// This is a plain start, not requestActivityResult, so no result comes back to this
		// presenter.
		view?.activity()?.let { it.startActivity(Intent(it, AutoUploadChooseVaultActivity::class.java)) }
	}
}
