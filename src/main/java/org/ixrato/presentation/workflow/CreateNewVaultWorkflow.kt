/*
 * Drives vault creation from the vault list in four steps, each started by the previous step's
 * activity result: start opens the account chooser, cloudChosen looks up the account's root and
 * asks for a name, nameChosen asks for a password, and passwordSet creates the vault. The workflow
 * keeps no fields for a run. The chosen location and name travel inside the
 * ActivityResultCallbacks given to requestActivityResult, so a step only has what an earlier step
 * put there.
 */
package org.ixrato.presentation.workflow

import android.content.Context
import androidx.core.content.IntentCompat
import javax.inject.Inject
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.Vault
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.CreateVaultUseCase
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.presenter.ActivityResultCallbacks
import org.ixrato.presentation.presenter.Presenter
import org.ixrato.presentation.presenter.VaultListPresenter
import org.ixrato.presentation.ui.activity.view.VaultListView

/**
 * Creating a new vault from the vault list: a stored account (its root is the location), a name,
 * a password (SetPassword), then CreateVault. Each step's result comes back through the list's
 * callbacks, which carry what was chosen so far.
 */
class CreateNewVaultWorkflow @Inject constructor(
		context: Context,
		private val createVaultUseCase: CreateVaultUseCase,
		private val getRootFolderUseCase: GetRootFolderUseCase,
		cloudModelMapper: CloudModelMapper,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
) {

	fun start(presenter: VaultListPresenter) =
		presenter.requestActivityResult(ActivityResultCallbacks.cloudChosenForNewVault(), Intents.cloudConnectionListIntent().withChooseAccount(true))

	fun cloudChosen(presenter: VaultListPresenter, result: ActivityResult) = with(presenter) {
		// The chooser must return a CloudModel under "cloudConnection"; if that extra is missing,
		// this line throws.
		val cloud = IntentCompat.getSerializableExtra(result.intent(), "cloudConnection", CloudModel::class.java)!!.toCloud()
		// with(presenter) supplies the outer instance that the inner DefaultResultHandler class
		// needs, and the receiver for requestActivityResult and resumed.
		getRootFolderUseCase.withCloud(cloud).run(object : Presenter<VaultListView>.DefaultResultHandler<CloudFolder>() {

			override fun onSuccess(result: CloudFolder) =
				requestActivityResult(ActivityResultCallbacks.vaultNameChosen(CloudFolderModel(result)), Intents.createVaultIntent())
		})
	}

	/**
	 * A missing "vaultName" extra throws before the password screen opens, just as a missing
	 * "password" extra does in passwordSet.
	 */
	fun nameChosen(presenter: VaultListPresenter, result: ActivityResult, location: CloudFolderModel) =
		presenter.requestActivityResult(ActivityResultCallbacks.vaultPasswordSet(location, result.intent().getStringExtra("vaultName")!!), Intents.setPasswordIntent())

	/** The new vault is stored locked; the list is read again to show it. */
	fun passwordSet(presenter: VaultListPresenter, result: ActivityResult, location: CloudFolderModel, name: String) = with(presenter) {
		createVaultUseCase.withParent(location.toCloudNode()).andVaultName(name).andPassword(result.intent().getStringExtra("password")!!).run(object : Presenter<VaultListView>.DefaultResultHandler<Vault>() {

			override fun onSuccess(result: Vault) = resumed()
		})
	}
}
