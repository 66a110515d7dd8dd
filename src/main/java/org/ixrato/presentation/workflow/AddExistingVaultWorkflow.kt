package org.ixrato.presentation.workflow

import android.content.Context
import javax.inject.Inject
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.domain.usecases.vault.SaveVaultUseCase
import org.ixrato.presentation.model.mappers.CloudModelMapper

/** Adding a vault that exists in a cloud; its steps come with the vaults job. */
class AddExistingVaultWorkflow @Inject constructor(
		context: Context,
		saveVaultUseCase: SaveVaultUseCase,
		getVaultListUseCase: GetVaultListUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		cloudModelMapper: CloudModelMapper,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
)
