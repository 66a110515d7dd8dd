package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase
import org.ixrato.domain.usecases.cloud.ReauthenticateBoxUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow

/** Part of the activity component; no job of this app gives its screen work yet. */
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

	@JvmField
	var calombaSignInStarted: Boolean = false

	@JvmField
	var localNetworkPermissionRequested: Boolean = false
}
