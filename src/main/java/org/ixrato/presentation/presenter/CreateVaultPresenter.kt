package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow

/** Part of the activity component; its screen only asks and hands the answer back, so it has no work of its own. */
@PerView
class CreateVaultPresenter @Inject constructor(
		createNewVaultWorkflow: CreateNewVaultWorkflow,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings)
