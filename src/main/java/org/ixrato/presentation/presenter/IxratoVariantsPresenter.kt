package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.DoUpdateCheckUseCase
import org.ixrato.domain.usecases.DoUpdateUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.util.FileUtil

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class IxratoVariantsPresenter @Inject constructor(
		exceptionMappings: ExceptionHandlers,
		doUpdateCheckUseCase: DoUpdateCheckUseCase,
		doUpdateUseCase: DoUpdateUseCase,
		networkConnectionCheck: NetworkConnectionCheck,
		fileUtil: FileUtil,
) : Presenter<View>(exceptionMappings)
