package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.ConnectToWebDavUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler

/** Part of the activity component; the Drive sign-in job gives its screen work. */
@PerView
class WebDavAddOrChangePresenter @Inject constructor(
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		connectToWebDavUseCase: ConnectToWebDavUseCase,
		getCloudsUseCase: GetCloudsUseCase,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings)
