package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.SharedPreferencesHandler

/** Part of the activity component; no job of this app gives its screen work yet. */
@PerView
class AutoUploadChooseVaultPresenter @Inject constructor(
		getVaultListUseCase: GetVaultListUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		cloudFolderModelMapper: CloudFolderModelMapper,
		sharedPreferencesHandler: SharedPreferencesHandler,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings)
