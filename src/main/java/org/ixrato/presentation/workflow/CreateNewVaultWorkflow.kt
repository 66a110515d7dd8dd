package org.ixrato.presentation.workflow

import android.content.Context
import javax.inject.Inject
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.CreateVaultUseCase
import org.ixrato.presentation.model.mappers.CloudModelMapper

/** Creating a new vault in a cloud; its steps come with the vaults job. */
class CreateNewVaultWorkflow @Inject constructor(
		context: Context,
		createVaultUseCase: CreateVaultUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		cloudModelMapper: CloudModelMapper,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
)
