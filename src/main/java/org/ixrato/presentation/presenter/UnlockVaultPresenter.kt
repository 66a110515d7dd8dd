package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase
import org.ixrato.domain.usecases.vault.ChangePasswordUseCase
import org.ixrato.domain.usecases.vault.CreateHubDeviceUseCase
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase
import org.ixrato.domain.usecases.vault.GetUnverifiedVaultConfigUseCase
import org.ixrato.domain.usecases.vault.LockVaultUseCase
import org.ixrato.domain.usecases.vault.PrepareUnlockUseCase
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase
import org.ixrato.domain.usecases.vault.SaveVaultUseCase
import org.ixrato.domain.usecases.vault.UnlockHubVaultUseCase
import org.ixrato.domain.usecases.vault.UnlockVaultUsingMasterkeyUseCase
import org.ixrato.domain.usecases.vault.UpdateVaultParameterIfChangedRemotelyUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; the vaults job gives its screen work. */
@PerView
class UnlockVaultPresenter @Inject constructor(
		changePasswordUseCase: ChangePasswordUseCase,
		deleteVaultUseCase: DeleteVaultUseCase,
		getUnverifiedVaultConfigUseCase: GetUnverifiedVaultConfigUseCase,
		lockVaultUseCase: LockVaultUseCase,
		unlockVaultUsingMasterkeyUseCase: UnlockVaultUsingMasterkeyUseCase,
		prepareUnlockUseCase: PrepareUnlockUseCase,
		unlockHubVaultUseCase: UnlockHubVaultUseCase,
		createHubDeviceUseCase: CreateHubDeviceUseCase,
		removeStoredVaultPasswordsAndDisableBiometricAuthUseCase: RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase,
		saveVaultUseCase: SaveVaultUseCase,
		updateVaultParameterIfChangedRemotelyUseCase: UpdateVaultParameterIfChangedRemotelyUseCase,
		resumeVaultUploadsUseCase: ResumeVaultUploadsUseCase,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		sharedPreferencesHandler: SharedPreferencesHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings) {

	lateinit var intent: UnlockVaultIntent
}
