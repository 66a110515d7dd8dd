/*
 * Drives the add-existing-vault flow in two calls that the presenter makes in order. start() asks
 * the presenter for a result from the cloud connection list in choose-account mode. cloudChosen()
 * takes that result, fetches the chosen cloud's root folder, and on success opens the file browser
 * there.
 */
package org.ixrato.presentation.workflow

import android.content.Context
import androidx.core.content.IntentCompat
import javax.inject.Inject
import org.ixrato.domain.CloudFolder
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.domain.usecases.vault.SaveVaultUseCase
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.intent.Intents
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.CloudModel
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.presenter.ActivityResultCallbacks
import org.ixrato.presentation.presenter.Presenter
import org.ixrato.presentation.presenter.VaultListPresenter
import org.ixrato.presentation.ui.activity.view.VaultListView

/**
 * Adding a vault that exists in a cloud: a stored account is browsed from its root, and the folder
 * holding vault.ixrato is registered there with its "Open vault" button (RegisterExistingVault).
 */
class AddExistingVaultWorkflow @Inject constructor(
		context: Context,
		saveVaultUseCase: SaveVaultUseCase,
		getVaultListUseCase: GetVaultListUseCase,
		private val getRootFolderUseCase: GetRootFolderUseCase,
		cloudModelMapper: CloudModelMapper,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
) {

	fun start(presenter: VaultListPresenter) =
		presenter.requestActivityResult(ActivityResultCallbacks.cloudChosenForExistingVault(), Intents.cloudConnectionListIntent().withChooseAccount(true))

	fun cloudChosen(presenter: VaultListPresenter, result: ActivityResult) = with(presenter) {
		// The result must carry a CloudModel under "cloudConnection"; the !! throws otherwise, so
		// the screen answering this request has to put it there.
		val cloud = IntentCompat.getSerializableExtra(result.intent(), "cloudConnection", CloudModel::class.java)!!.toCloud()
		// The use case runs with the presenter's default result handler, so only success is
		// overridden here and failures go the way that handler sends them.
		getRootFolderUseCase.withCloud(cloud).run(object : Presenter<VaultListView>.DefaultResultHandler<CloudFolder>() {

			// The drive explorer flag is true only for a WebDavCloud whose URL
			// CalombaProtocol.isDrive accepts. Any other cloud, WebDAV or not, gets false.
			override fun onSuccess(result: CloudFolder) = startIntent(
				Intents.browseFilesIntent().withFolder(CloudFolderModel(result)).withCalombaDriveExplorer(cloud is WebDavCloud && CalombaProtocol.isDrive(cloud.url()))
			)
		})
	}
}
