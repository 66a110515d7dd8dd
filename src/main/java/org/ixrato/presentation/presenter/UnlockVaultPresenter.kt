/*
 * Unlocks a vault in two chained steps. First, prepareUnlockUseCase turns the intent's vault into
 * an UnlockToken. Only if that succeeds does unlockVaultUsingMasterkeyUseCase combine the token
 * with the typed password to produce the unlocked Vault, which is handed to the view as a
 * VaultModel. Both use cases are registered when the presenter is built, so destroy() cancels
 * whichever step is still running.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.UnlockToken
import org.ixrato.domain.Vault
import org.ixrato.domain.di.PerView
import org.ixrato.domain.exception.InvalidPasswordException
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
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.ui.activity.view.UnlockVaultView
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.ExceptionUtil
import org.ixrato.util.SharedPreferencesHandler

/** Unlocks the vault of the intent with the password the screen asks for. */
@PerView
class UnlockVaultPresenter @Inject constructor(
		changePasswordUseCase: ChangePasswordUseCase,
		deleteVaultUseCase: DeleteVaultUseCase,
		getUnverifiedVaultConfigUseCase: GetUnverifiedVaultConfigUseCase,
		lockVaultUseCase: LockVaultUseCase,
		private val unlockVaultUsingMasterkeyUseCase: UnlockVaultUsingMasterkeyUseCase,
		private val prepareUnlockUseCase: PrepareUnlockUseCase,
		unlockHubVaultUseCase: UnlockHubVaultUseCase,
		createHubDeviceUseCase: CreateHubDeviceUseCase,
		removeStoredVaultPasswordsAndDisableBiometricAuthUseCase: RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase,
		saveVaultUseCase: SaveVaultUseCase,
		updateVaultParameterIfChangedRemotelyUseCase: UpdateVaultParameterIfChangedRemotelyUseCase,
		resumeVaultUploadsUseCase: ResumeVaultUploadsUseCase,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		sharedPreferencesHandler: SharedPreferencesHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<UnlockVaultView>(exceptionMappings) {

	/**
	 * Must be assigned before unlock() is called. Reading a lateinit property that is unset throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var intent: UnlockVaultIntent

	init {
		// Registering here happens once, so each use case is in the cancel list a single time,
		// however often unlock() runs.
		unsubscribeOnDestroy(prepareUnlockUseCase, unlockVaultUsingMasterkeyUseCase)
	}

	/** A wrong password is shown and the screen stays; other failures are shown as errors. */
	fun unlock(password: CharSequence) = prepareUnlockUseCase.withVault(intent.vaultModel().toVault()).run(object : DefaultResultHandler<UnlockToken>() {

		// The handler captures the password, and the password reaches the second use case only
		// after the token has arrived. If the first step fails, this is skipped and the inherited
		// onError runs, so that failure is shown as a plain error and never as a wrong password.
		override fun onSuccess(result: UnlockToken) = unlockVaultUsingMasterkeyUseCase.withToken(result).andPassword(password).run(object : DefaultResultHandler<Vault>() {

			override fun onSuccess(result: Vault) {
				// Does nothing if the view was detached while the unlock was running.
				view?.vaultUnlocked(VaultModel(result))
			}

			override fun onError(e: Throwable) {
				// If the view is already gone, the wrong-password case does nothing.
				if (ExceptionUtil.contains(e, InvalidPasswordException::class.java)) view?.showWrongPassword() else super.onError(e)
			}
		})
	})
}
