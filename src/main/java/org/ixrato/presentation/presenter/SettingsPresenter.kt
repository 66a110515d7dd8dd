package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.DoUpdateCheckUseCase
import org.ixrato.domain.usecases.DoUpdateUseCase
import org.ixrato.domain.usecases.cloud.ClearVaultDocumentCacheUseCase
import org.ixrato.domain.usecases.cloud.GetVaultDocumentCacheSizeUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.util.FileUtil
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; the settings screen's preferences come with the photo backup job. */
@PerView
class SettingsPresenter @Inject constructor(
		doUpdateCheckUseCase: DoUpdateCheckUseCase,
		clearVaultDocumentCacheUseCase: ClearVaultDocumentCacheUseCase,
		getVaultDocumentCacheSizeUseCase: GetVaultDocumentCacheSizeUseCase,
		doUpdateUseCase: DoUpdateUseCase,
		networkConnectionCheck: NetworkConnectionCheck,
		exceptionMappings: ExceptionHandlers,
		fileUtil: FileUtil,
		sharedPreferencesHandler: SharedPreferencesHandler,
) : Presenter<View>(exceptionMappings)
