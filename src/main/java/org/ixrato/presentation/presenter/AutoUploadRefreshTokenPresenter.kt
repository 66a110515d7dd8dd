package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class AutoUploadRefreshTokenPresenter @Inject constructor(
		exceptionMappings: ExceptionHandlers,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
) : Presenter<View>(exceptionMappings)
