/*
 * Shows the vault list whenever the screen resumes, and records the vault the user picks for photo
 * upload before closing. The list use case runs in resumed and is unsubscribed with the presenter.
 * Choosing writes the vault id and the trimmed folder to shared preferences, then finishes the
 * activity.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.Vault
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.ui.activity.view.AutoUploadChooseVaultView
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.SharedPreferencesHandler

/**
 * Lists the vaults, and stores the one chosen with the folder for the photo backup. A locked vault
 * can be chosen: the backup asks for it to be unlocked when it runs.
 */
@PerView
class AutoUploadChooseVaultPresenter @Inject constructor(
		private val getVaultListUseCase: GetVaultListUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		cloudFolderModelMapper: CloudFolderModelMapper,
		private val sharedPreferencesHandler: SharedPreferencesHandler,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<AutoUploadChooseVaultView>(exceptionMappings) {

	init {
		// Registered once at construction, so a list request still running is unsubscribed when
		// the presenter is destroyed.
		unsubscribeOnDestroy(getVaultListUseCase)
	}

	/**
	 * Runs on every resume, so coming back to the screen reloads the list. Errors take
	 * DefaultResultHandler's default path.
	 */
	override fun resumed() = getVaultListUseCase.run(object : DefaultResultHandler<List<Vault>>() {

		override fun onSuccess(result: List<Vault>) {
			// Each domain Vault is wrapped in a VaultModel through its constructor. An empty
			// result shows an empty list.
			view?.showVaults(result.map(::VaultModel))
		}
	})

	/** The folder is a path inside the vault; a blank one means the default. */
	fun onVaultChosen(vault: VaultModel, folder: String) {
		// Trimming turns a folder of only spaces into a blank one. The choice is saved even when
		// no view is attached; in that case only the finish is skipped.
		sharedPreferencesHandler.setPhotoUploadVault(vault.vaultId, folder.trim())
		view?.activity()?.finish()
	}
}
