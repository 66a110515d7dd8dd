/*
 * Reads every stored cloud on resume and splits the WebDAV ones in two. Those on a Drive URL with
 * an id go to the Drive card as a count, and the rest are mapped and rendered as the connection
 * list. The two buttons only start intents.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.Cloud
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.GetAllCloudsUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.domain.usecases.cloud.LogoutCloudUseCase
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.CloudSettingsView

/**
 * The Connections tab: the Drive card counts the Drive accounts, the list shows the other stored
 * connections. Both are read again on every resume.
 */
@PerView
class CloudSettingsPresenter @Inject constructor(
		private val getAllCloudsUseCase: GetAllCloudsUseCase,
		getCloudsUseCase: GetCloudsUseCase,
		logoutCloudUseCase: LogoutCloudUseCase,
		private val cloudModelMapper: CloudModelMapper,
		exceptionMappings: ExceptionHandlers,
) : Presenter<CloudSettingsView>(exceptionMappings) {

	init {
		unsubscribeOnDestroy(getAllCloudsUseCase)
	}

	override fun resumed() = getAllCloudsUseCase.run(object : DefaultResultHandler<List<Cloud>>() {

		override fun onSuccess(result: List<Cloud>) {
			// A Drive account counts as the Drive screen lists it: on the Drive's URL and stored.
			val (drive, others) = result.filterIsInstance<WebDavCloud>().partition { CalombaProtocol.isDrive(it.url()) && it.id() != null }
			view?.showCalombaAccounts(drive.size)
			view?.render(cloudModelMapper.toModels(others))
		}
	})

	fun connectDrive() {
		startIntent(Intents.webDavAddOrChangeIntent().withCalombaDrive(true))
	}

	fun chooseOtherProvider() {
		startIntent(Intents.chooseCloudServiceIntent())
	}
}
