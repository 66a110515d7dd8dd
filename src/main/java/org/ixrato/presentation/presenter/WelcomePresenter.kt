package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.DoLicenseCheckUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.service.ProductPricesCache
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class WelcomePresenter @Inject constructor(
		exceptionMappings: ExceptionHandlers,
		doLicenseCheckUseCase: DoLicenseCheckUseCase,
		sharedPreferencesHandler: SharedPreferencesHandler,
		productPricesCache: ProductPricesCache,
) : Presenter<View>(exceptionMappings)
