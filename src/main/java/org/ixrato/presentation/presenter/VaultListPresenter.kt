/*
 * Drives the vault list. resumed() loads every vault and renders it. A tap on a locked vault goes
 * to the unlock screen through requestActivityResult, and its result comes back in vaultUnlocked,
 * which reads the "vault" extra and browses that vault. Browsing resolves the vault's decrypted
 * cloud, then that cloud's root folder, and then starts the file browser there. Locking goes
 * through lockVaultUseCase and then reloads the list. The @Callback methods hand screen results
 * back to the create and add workflows.
 */
package org.ixrato.presentation.presenter

import androidx.core.content.IntentCompat
import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.DoUpdateCheckUseCase
import org.ixrato.domain.usecases.DoUpdateUseCase
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.cloud.ResolveCalombaFolderUseCase
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.domain.usecases.vault.ListCBCEncryptedPasswordVaultsUseCase
import org.ixrato.domain.usecases.vault.LockVaultUseCase
import org.ixrato.domain.usecases.vault.MoveVaultPositionUseCase
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsUseCase
import org.ixrato.domain.usecases.vault.RenameVaultUseCase
import org.ixrato.domain.usecases.vault.SaveVaultUseCase
import org.ixrato.domain.usecases.vault.SaveVaultsUseCase
import org.ixrato.generator.Callback
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.intent.UnlockVaultIntent
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.service.ProductPricesCache
import org.ixrato.presentation.ui.activity.view.VaultListView
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.workflow.ActivityResult
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow
import org.ixrato.util.SharedPreferencesHandler

/**
 * The launcher's list of vaults, read again on every resume. A tap on a vault unlocks it if needed
 * and browses it decrypted; its action unlocks or locks it.
 */
@PerView
class VaultListPresenter @Inject constructor(
		private val getVaultListUseCase: GetVaultListUseCase,
		deleteVaultUseCase: DeleteVaultUseCase,
		renameVaultUseCase: RenameVaultUseCase,
		private val lockVaultUseCase: LockVaultUseCase,
		private val getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		private val getRootFolderUseCase: GetRootFolderUseCase,
		resolveCalombaFolderUseCase: ResolveCalombaFolderUseCase,
		private val addExistingVaultWorkflow: AddExistingVaultWorkflow,
		private val createNewVaultWorkflow: CreateNewVaultWorkflow,
		saveVaultUseCase: SaveVaultUseCase,
		moveVaultPositionUseCase: MoveVaultPositionUseCase,
		doUpdateCheckUseCase: DoUpdateCheckUseCase,
		doUpdateUseCase: DoUpdateUseCase,
		listCBCEncryptedPasswordVaultsUseCase: ListCBCEncryptedPasswordVaultsUseCase,
		removeStoredVaultPasswordsUseCase: RemoveStoredVaultPasswordsUseCase,
		saveVaultsUseCase: SaveVaultsUseCase,
		networkConnectionCheck: NetworkConnectionCheck,
		fileUtil: FileUtil,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		cloudFolderModelMapper: CloudFolderModelMapper,
		licenseEnforcer: LicenseEnforcer,
		sharedPreferencesHandler: SharedPreferencesHandler,
		productPricesCache: ProductPricesCache,
		exceptionMappings: ExceptionHandlers,
) : Presenter<VaultListView>(exceptionMappings) {

	init {
		// These are the four use cases this presenter runs itself. destroy() cancels all of them.
		unsubscribeOnDestroy(getVaultListUseCase, lockVaultUseCase, getDecryptedCloudForVaultUseCase, getRootFolderUseCase)
	}

	/**
	 * Runs again on every call, including after a lock, so the list shows the new state. Errors go
	 * to showError through DefaultResultHandler.
	 */
	override fun resumed() = getVaultListUseCase.run(object : DefaultResultHandler<List<Vault>>() {

		override fun onSuccess(result: List<Vault>) {
			// Each domain Vault is wrapped in a VaultModel. An empty result renders an empty list.
			view?.renderVaultList(result.map(::VaultModel))
		}
	})

	fun onVaultClicked(vault: VaultModel) {
		// The same tap leads two ways. A locked vault goes to the unlock screen, whose result
		// later leads to browse. An unlocked vault is browsed straight away.
		if (vault.isLocked) unlock(vault) else browse(vault.toVault())
	}

	fun onVaultActionClicked(vault: VaultModel) {
		// For an unlocked vault, the action locks it and, on success, calls resumed() to reload
		// the whole list instead of editing it in place.
		if (vault.isLocked) unlock(vault) else lockVaultUseCase.withVault(vault.toVault()).run(object : DefaultResultHandler<Vault>() {

			override fun onSuccess(result: Vault) = resumed()
		})
	}

	fun onCreateNewVaultClicked() = createNewVaultWorkflow.start(this)

	fun onAddExistingVaultClicked() = addExistingVaultWorkflow.start(this)

	/**
	 * Registers the callback from ActivityResultCallbacks.vaultUnlocked() under a new request
	 * code. Only a RESULT_OK answer leads to vaultUnlocked, whose `!!` throws if the result
	 * carries no "vault" extra.
	 */
	private fun unlock(vault: VaultModel) =
		requestActivityResult(ActivityResultCallbacks.vaultUnlocked(), Intents.unlockVaultIntent().withVaultModel(vault).withVaultAction(UnlockVaultIntent.VaultAction.UNLOCK))

	/** The list is read again when the screen resumes after the unlock screen. */
	@Callback
	fun vaultUnlocked(result: ActivityResult) = browse(IntentCompat.getSerializableExtra(result.intent(), "vault", VaultModel::class.java)!!.toVault())

	/**
	 * These callbacks only forward. The workflow gets the presenter and the result, plus the
	 * location and the name collected by earlier steps, so each step's data travels along in the
	 * callback's arguments.
	 */
	@Callback
	fun cloudChosenForNewVault(result: ActivityResult) = createNewVaultWorkflow.cloudChosen(this, result)

	@Callback
	fun vaultNameChosen(result: ActivityResult, location: CloudFolderModel) = createNewVaultWorkflow.nameChosen(this, result, location)

	@Callback
	fun vaultPasswordSet(result: ActivityResult, location: CloudFolderModel, name: String) = createNewVaultWorkflow.passwordSet(this, result, location, name)

	@Callback
	fun cloudChosenForExistingVault(result: ActivityResult) = addExistingVaultWorkflow.cloudChosen(this, result)

	/**
	 * Chains three steps through nested handlers: the vault's decrypted cloud, then its root
	 * folder, then the browse intent. A failure at either lookup ends the chain and goes to
	 * showError. startIntent does nothing once the view is gone.
	 */
	private fun browse(vault: Vault) = getDecryptedCloudForVaultUseCase.withVault(vault).run(object : DefaultResultHandler<Cloud>() {

		override fun onSuccess(result: Cloud) = getRootFolderUseCase.withCloud(result).run(object : DefaultResultHandler<CloudFolder>() {

			// The title comes from the vault passed to browse() and captured by the closure, not
			// from the Cloud or folder results.
			override fun onSuccess(result: CloudFolder) = startIntent(Intents.browseFilesIntent().withFolder(CloudFolderModel(result)).withTitle(vault.name))
		})
	})
}
