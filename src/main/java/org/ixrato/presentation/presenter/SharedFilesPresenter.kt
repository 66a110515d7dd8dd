/*
 * Presenter whose only state is two public JVM fields: the vault that was chosen and a cloud
 * folder, both null until assigned. No logic in this class reads or writes them, so whoever uses
 * the presenter, from Kotlin or Java, sets and reads them directly. Because they are plain fields,
 * they are saved and restored along with the screen as described on Presenter.
 */
package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase
import org.ixrato.domain.usecases.cloud.GetCloudListUseCase
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase
import org.ixrato.domain.usecases.cloud.ListVaultFolderUseCase
import org.ixrato.domain.usecases.cloud.UploadFilesUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.licensing.LicenseEnforcer
import org.ixrato.presentation.model.CloudFolderModel
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper
import org.ixrato.presentation.model.mappers.ProgressModelMapper
import org.ixrato.presentation.ui.activity.view.View
import org.ixrato.presentation.util.ContentResolverUtil
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler
import org.ixrato.util.file.FileCacheUtils

/** Part of the activity component; nothing in this app gives its screen work. */
@PerView
class SharedFilesPresenter @Inject constructor(
		getVaultListUseCase: GetVaultListUseCase,
		getRootFolderUseCase: GetRootFolderUseCase,
		getDecryptedCloudForVaultUseCase: GetDecryptedCloudForVaultUseCase,
		uploadFilesUseCase: UploadFilesUseCase,
		getCloudListUseCase: GetCloudListUseCase,
		listVaultFolderUseCase: ListVaultFolderUseCase,
		contentResolverUtil: ContentResolverUtil,
		fileCacheUtils: FileCacheUtils,
		authenticationExceptionHandler: AuthenticationExceptionHandler,
		cloudFolderModelMapper: CloudFolderModelMapper,
		progressModelMapper: ProgressModelMapper,
		licenseEnforcer: LicenseEnforcer,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings) {

	/**
	 * Null means that no vault has been chosen yet. After a restore, it holds whatever value was
	 * saved.
	 */
	@JvmField
	var selectedVault: VaultModel? = null

	/**
	 * A cloud folder model that stays null until something assigns it. Nothing in this class
	 * changes it.
	 */
	@JvmField
	var location: CloudFolderModel? = null
}
