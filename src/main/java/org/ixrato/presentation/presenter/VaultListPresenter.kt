package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.data.util.NetworkConnectionCheck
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
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.service.ProductPricesCache
import org.ixrato.presentation.ui.activity.view.VaultListView
import org.ixrato.presentation.util.FileUtil
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow
import org.ixrato.util.SharedPreferencesHandler

/** The launcher's list of vaults, read again on every resume. */
@PerView
class VaultListPresenter @Inject constructor(
		private val getVaultListUseCase: GetVaultListUseCase,
		deleteVaultUseCase: DeleteVaultUseCase,
		renameVaultUseCase: RenameVaultUseCase,
		lockVaultUseCase: LockVaultUseCase,
		getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		resolveCalombaFolderUseCase: ResolveCalombaFolderUseCase,
		addExistingVaultWorkflow: AddExistingVaultWorkflow,
		createNewVaultWorkflow: CreateNewVaultWorkflow,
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
		unsubscribeOnDestroy(getVaultListUseCase)
	}

	override fun resumed() = getVaultListUseCase.run(object : DefaultResultHandler<List<Vault>>() {

		override fun onSuccess(result: List<Vault>) {
			view?.renderVaultList(result.map(::VaultModel))
		}
	})
}
