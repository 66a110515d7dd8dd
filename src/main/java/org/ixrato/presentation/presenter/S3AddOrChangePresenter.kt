package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.ConnectToS3UseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class S3AddOrChangePresenter @Inject constructor(
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		connectToS3UseCase: ConnectToS3UseCase,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings)
