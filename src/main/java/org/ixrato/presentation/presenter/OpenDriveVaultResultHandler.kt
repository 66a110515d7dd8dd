/*
 * Builds the handler that runs once a vault is loaded, and marks progress completed however the
 * call ends. An unlocked vault goes on to fetch its decrypted cloud, which
 * OpenDriveVaultCloudResultHandler hands to browseDriveVault. A locked vault opens the unlock
 * screen instead.
 */
package org.ixrato.presentation.presenter

import org.ixrato.domain.Vault
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.model.ProgressModel
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.ui.activity.view.BrowseFilesView

internal fun OpenDriveVaultResultHandler(browseFilesPresenter: BrowseFilesPresenter) = with(browseFilesPresenter) {
	object : Presenter<BrowseFilesView>.DefaultResultHandler<Vault>() {

		override fun onSuccess(vault: Vault) {
			browseFilesPresenter.view?.showProgress(ProgressModel.COMPLETED)
			if (vault.isUnlocked) {
				browseFilesPresenter.getDecryptedCloudForVaultUseCase.withVault(vault).run(OpenDriveVaultCloudResultHandler(browseFilesPresenter))
			} else {
				// Nothing is browsed here. The unlock outcome comes back through the
				// driveVaultUnlocked callback.
				browseFilesPresenter.requestActivityResult(
					ActivityResultCallbacks.driveVaultUnlocked(), Intents.unlockVaultIntent().withVaultModel(
						VaultModel(vault)
					).withVaultAction(UnlockVaultIntent.VaultAction.UNLOCK)
				)
			}
		}

		override fun onError(e: Throwable) {
			browseFilesPresenter.view?.showProgress(ProgressModel.COMPLETED)
			super.onError(e)
		}
	}
}
