package org.ixrato.presentation.presenter

import androidx.core.content.IntentCompat
import org.ixrato.data.cloud.webdav.RootWebDavFolder
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase
import org.ixrato.generator.Callback
import org.ixrato.presentation.calomba.CalombaDevices
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.ui.activity.view.CalombaDriveView
import org.ixrato.presentation.workflow.ActivityResult
import org.ixrato.util.SharedPreferencesHandler
import javax.inject.Inject

/**
 * Lists the Drive accounts, which are stored as ordinary [WebDavCloud] entries, and opens them.
 */
@PerView
class CalombaDrivePresenter @Inject constructor(
		private val getAllCloudsUseCase: GetAllCloudsUseCase,
		private val preferences: SharedPreferencesHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<CalombaDriveView>(exceptionMappings) {

	/**
	 * Only Drive accounts with a saved id are kept here.
	 */
	internal var accounts: List<WebDavCloud> = emptyList()

	init {
		// The use case is cancelled when the view is destroyed.
		unsubscribeOnDestroy(getAllCloudsUseCase)
	}

	override fun resumed() {
		getAllCloudsUseCase.run(calombaDriveResumedResultHandler(this))
		showDisconnectedAccounts()
	}

	/** The accounts whose device Drive disconnected are told once. */
	private fun showDisconnectedAccounts() {
		val view = view ?: return
		val usernames = CalombaDevices.disconnectedAccounts(view.context())
		if (usernames.isEmpty()) return
		view.showDisconnectedAccounts(usernames)
		usernames.forEach { CalombaDevices.acknowledgeDisconnected(view.context(), it) }
	}

	fun connect() {
		requestActivityResult(ActivityResultCallbacks.driveConnected(), Intents.webDavAddOrChangeIntent().withCalombaDrive(true))
	}

	@Callback
	fun driveConnected(result: ActivityResult) {
		// This is null if the extra is missing.
		val cloud = IntentCompat.getSerializableExtra(result.intent(), "selectedCloudConnection", WebDavCloud::class.java)
		// Only a saved account that points to a Drive is taken over.
		if (cloud != null && CalombaProtocol.isDrive(cloud.url()) && cloud.id() != null) {
			// Any entry with the same id is removed before the new one is appended, so the list
			// holds no duplicate ids.
			accounts = accounts.filter { it.id() != cloud.id() } + cloud
			view?.showAccounts(accounts)
			open(cloud)
		}
	}

	fun open(cloud: WebDavCloud) {
		// Only an account in the list is opened, and only if it is equal to the stored one. A copy
		// with the same id but other data is ignored.
		if (accounts.none { it.id() == cloud.id() && it == cloud }) return
		// Hand the Drive to Android Files if enabled; otherwise, or if that fails, browse it here.
		if (preferences.useAndroidFilesForDrive() && view?.openInAndroidFiles(cloud) == true) {
			return
		}
		view?.browse(RootWebDavFolder(cloud))
	}
}
