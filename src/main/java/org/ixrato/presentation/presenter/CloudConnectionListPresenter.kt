package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.AuthenticateBoxUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.domain.usecases.cloud.GetSharepointDrivesUseCase
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase
import org.ixrato.domain.usecases.cloud.RemoveCloudUseCase
import org.ixrato.domain.usecases.vault.DeleteVaultsUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.View

/** Part of the activity component; no job of this app gives its screen work yet. */
@PerView
class CloudConnectionListPresenter @Inject constructor(
		getCloudsUseCase: GetCloudsUseCase,
		getUsernameUseCase: GetUsernameUseCase,
		getSharepointDrivesUseCase: GetSharepointDrivesUseCase,
		authenticateBoxUseCase: AuthenticateBoxUseCase,
		removeCloudUseCase: RemoveCloudUseCase,
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		getVaultListUseCase: GetVaultListUseCase,
		deleteVaultsUseCase: DeleteVaultsUseCase,
		cloudModelMapper: CloudModelMapper,
		driveDownloads: DriveDownloads,
		exceptionMappings: ExceptionHandlers,
) : Presenter<View>(exceptionMappings)
