/*
 * Lists the stored WebDAV clouds whose URL CalombaProtocol.isDrive accepts, and removes one on
 * request. Removal is a chain. First the device is revoked off the main thread. Then, on the main
 * thread, the presenter lists all vaults, deletes those on the chosen cloud, deletes the cloud,
 * drops its DriveDownloads data, reports the revoke outcome and reloads the list through resumed.
 * Every use case and the pending revoke are disposed when the view is destroyed.
 */
package org.ixrato.presentation.presenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Optional
import javax.inject.Inject
import org.ixrato.domain.Cloud
import org.ixrato.domain.CloudType
import org.ixrato.domain.Vault
import org.ixrato.domain.WebDavCloud
import org.ixrato.domain.di.PerView
import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase
import org.ixrato.domain.usecases.cloud.AuthenticateBoxUseCase
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase
import org.ixrato.domain.usecases.cloud.GetSharepointDrivesUseCase
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase
import org.ixrato.domain.usecases.cloud.RemoveCloudUseCase
import org.ixrato.domain.usecases.vault.DeleteVaultsUseCase
import org.ixrato.domain.usecases.vault.GetVaultListUseCase
import org.ixrato.generator.Unsubscribable
import org.ixrato.presentation.calomba.CalombaDevices
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.calomba.DriveDownloads
import org.ixrato.presentation.exception.ExceptionHandlers
import org.ixrato.presentation.model.mappers.CloudModelMapper
import org.ixrato.presentation.ui.activity.view.CloudConnectionListView

/** The stored Drive accounts, each of which can be removed. */
@PerView
class CloudConnectionListPresenter @Inject constructor(
		private val getCloudsUseCase: GetCloudsUseCase,
		getUsernameUseCase: GetUsernameUseCase,
		getSharepointDrivesUseCase: GetSharepointDrivesUseCase,
		authenticateBoxUseCase: AuthenticateBoxUseCase,
		private val removeCloudUseCase: RemoveCloudUseCase,
		addOrChangeCloudConnectionUseCase: AddOrChangeCloudConnectionUseCase,
		private val getVaultListUseCase: GetVaultListUseCase,
		private val deleteVaultsUseCase: DeleteVaultsUseCase,
		private val cloudModelMapper: CloudModelMapper,
		private val driveDownloads: DriveDownloads,
		exceptionMappings: ExceptionHandlers,
) : Presenter<CloudConnectionListView>(exceptionMappings) {

	/**
	 * Holds the running revoke call so the Unsubscribable registered in init can dispose it on
	 * destroy; it is null until the first removal.
	 */
	private var revoke: Disposable? = null

	init {
		unsubscribeOnDestroy(getCloudsUseCase, removeCloudUseCase, getVaultListUseCase, deleteVaultsUseCase, Unsubscribable { revoke?.dispose() })
	}

	override fun resumed() {
		// The list is rebuilt on every resume and after each removal; the cast to WebDavCloud
		// relies on asking only for WEBDAV clouds.
		getCloudsUseCase.withCloudType(CloudType.WEBDAV).run(object : DefaultResultHandler<List<Cloud>>() {
			override fun onSuccess(result: List<Cloud>) {
				view?.showConnections(cloudModelMapper.toModels(result.filter { CalombaProtocol.isDrive((it as WebDavCloud).url()) }))
			}
		})
	}

	/** Revokes the account's device in Drive, then the account, its vaults and its Drive caches go. */
	fun removeDriveAccount(cloud: WebDavCloud) {
		// Without an attached view there is no context to revoke with, so the call does nothing.
		val context = view?.context() ?: return
		// revoke may return null, and an RxJava 2 Single cannot emit null, so the result is
		// wrapped in an Optional; orElse(null) unwraps it again for removeVaults.
		revoke = Single.fromCallable { Optional.ofNullable(CalombaDevices.revoke(context, cloud.username())) }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ revoked -> removeVaults(cloud, revoked.orElse(null)) }, ::showError)
	}

	private fun removeVaults(cloud: WebDavCloud, revoked: CalombaDevices.RevokeResult?) {
		getVaultListUseCase.run(object : DefaultResultHandler<List<Vault>>() {
			override fun onSuccess(result: List<Vault>) {
				// Vaults go before the cloud. Only vaults whose cloud id equals the removed
				// cloud's id are deleted, and a vault with no cloud compares as null and stays.
				deleteVaultsUseCase.withVaults(result.filter { it.cloud?.id() == cloud.id() }).run(object : DefaultResultHandler<List<Vault>>() {
					override fun onSuccess(result: List<Vault>) = removeCloud(cloud, revoked)
				})
			}
		})
	}

	private fun removeCloud(cloud: WebDavCloud, revoked: CalombaDevices.RevokeResult?) {
		removeCloudUseCase.withCloud(cloud).run(object : DefaultResultHandler<Cloud>() {
			override fun onSuccess(result: Cloud) {
				// A failed cache removal is shown, but it does not stop the revoke message or the
				// reload below.
				try {
					driveDownloads.removeAccount(cloud)
				} catch (e: IOException) {
					showError(e)
				}
				// RemoveInDrive carries the davName the view shows, and Failed shows the revoke
				// error; null or any other result shows nothing.
				when (revoked) {
					is CalombaDevices.RevokeResult.RemoveInDrive -> view?.showRemoveInDrive(revoked.davName)
					CalombaDevices.RevokeResult.Failed -> view?.showRevokeFailed()
					else -> {}
				}
				resumed()
			}
		})
	}
}
