package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.domain.usecases.vault.LockVaultUseCase
import org.ixrato.domain.usecases.vault.SaveVaultUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class BiometricAuthSettingsPresenter @Inject constructor(
		getVaultListUseCase: GetVaultListUseCase,
		saveVaultUseCase: SaveVaultUseCase,
		lockVaultUseCase: LockVaultUseCase,
		exceptionMappings: ExceptionHandlers,
		sharedPreferencesHandler: SharedPreferencesHandler,
) : Presenter<View>(exceptionMappings)
