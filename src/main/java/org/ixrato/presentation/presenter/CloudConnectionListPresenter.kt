package org.ixrato.presentation.presenter

import javax.inject.Inject
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudType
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
import org.ixrato.presentation.ui.activity.view.CloudConnectionListView

/** The stored WebDAV accounts (Drive accounts among them), to choose one for a vault. */
@PerView
class CloudConnectionListPresenter @Inject constructor(
		private val getCloudsUseCase: GetCloudsUseCase,
		getUsernameUseCase: GetUsernameUseCase,
		getSharepointDrivesUseCase: GetSharepointDrivesUseCase,
		authenticateBoxUseCase: AuthenticateBoxUseCase,
		removeCloudUseCase: RemoveCloudUseCase,
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		getVaultListUseCase: GetVaultListUseCase,
		deleteVaultsUseCase: DeleteVaultsUseCase,
		private val cloudModelMapper: CloudModelMapper,
		driveDownloads: DriveDownloads,
		exceptionMappings: ExceptionHandlers,
) : Presenter<CloudConnectionListView>(exceptionMappings) {

	init {
		unsubscribeOnDestroy(getCloudsUseCase)
	}

	override fun resumed() = getCloudsUseCase.withCloudType(CloudType.WEBDAV).run(object : DefaultResultHandler<List<Cloud>>() {

		override fun onSuccess(result: List<Cloud>) {
			view?.showClouds(cloudModelMapper.toModels(result))
		}
	})
}
