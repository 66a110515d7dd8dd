/*
 * Sends a Drive account whose credentials were refused back through sign-in, then closes this
 * screen. authenticate opens the add-or-change connection screen in Drive mode with the account's
 * username as the expected one, and registers calombaSignedInAgain to receive its result. Two
 * public flags hold this presenter's state.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase
import org.ixrato.domain.usecases.cloud.ReauthenticateBoxUseCase
import org.ixrato.generator.Callback
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.ActivityResult
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow

/** Signs in again to an account whose credentials were refused; only Drive accounts come here. */
@PerView
class AuthenticateCloudPresenter @Inject constructor(
		exceptionMappings: ExceptionHandlers,
		cloudModelMapper: CloudModelMapper,
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		getCloudsUseCase: GetCloudsUseCase,
		getUsernameUseCase: GetUsernameUseCase,
		reauthenticateBoxUseCase: ReauthenticateBoxUseCase,
		addExistingVaultWorkflow: AddExistingVaultWorkflow,
		createNewVaultWorkflow: CreateNewVaultWorkflow,
) : Presenter<View>(exceptionMappings) {

	/**
	 * Set by authenticate before it requests the sign-in, and never reset in this class, so each
	 * presenter starts at most one sign-in.
	 */
	@JvmField
	var calombaSignInStarted: Boolean = false

	@JvmField
	var localNetworkPermissionRequested: Boolean = false

	/** Starts the Drive sign-in for this account, unless it was started before the screen was recreated. */
	fun authenticate(cloud: CloudModel) {
		if (calombaSignInStarted) return
		calombaSignInStarted = true
		// The result comes back through ActivityResultCallbacks.calombaSignedInAgain to the
		// @Callback method below. The cloud's username tells the sign-in screen which account to
		// expect.
		requestActivityResult(ActivityResultCallbacks.calombaSignedInAgain(), Intents.webDavAddOrChangeIntent().withCalombaDrive(true).withExpectedCalombaAccount(cloud.username()))
	}

	/** The sign-in stored the account's new password; the screen that met the refusal comes back. */
	@Callback
	fun calombaSignedInAgain(result: ActivityResult) {
		// The result is not read: any result closes the activity, and with no view attached
		// nothing happens.
		view?.let { it.activity().finish() }
	}
}
