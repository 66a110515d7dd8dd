/*
 * Turns a choice on the cloud-picking screen into an intent. Picking WEBDAV opens the WebDAV
 * add-or-change screen, and connectDrive opens the same screen with withCalombaDrive(true) set.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudTypeModel
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow

/** The list of cloud kinds to connect to: the Drive card, then the other kinds. */
@PerView
class ChooseCloudServicePresenter @Inject constructor(
		getCloudsUseCase: GetCloudsUseCase,
		cloudModelMapper: CloudModelMapper,
		addExistingVaultWorkflow: AddExistingVaultWorkflow,
		createNewVaultWorkflow: CreateNewVaultWorkflow,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings) {

	/**
	 * Only WEBDAV leads anywhere; any other CloudTypeModel falls through the when and starts
	 * nothing.
	 */
	fun cloudTypeSelected(cloudType: CloudTypeModel) {
		when (cloudType) {
			CloudTypeModel.WEBDAV -> startIntent(Intents.webDavAddOrChangeIntent())
		}
	}

	/**
	 * Uses the same intent builder as the WEBDAV branch, so the two paths differ only by the
	 * withCalombaDrive flag.
	 */
	fun connectDrive() {
		startIntent(Intents.webDavAddOrChangeIntent().withCalombaDrive(true))
	}
}
