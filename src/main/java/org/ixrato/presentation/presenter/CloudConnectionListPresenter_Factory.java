/*
 * Builds CloudConnectionListPresenter objects for Dagger from eleven providers, one for each
 * presenter constructor argument. create only stores the providers. Every get call then asks each
 * provider for a value and passes the results to newInstance, which calls the presenter
 * constructor. Each get therefore returns a new presenter, while whether its dependencies are
 * shared between calls is decided by the providers, not here. The constructor, get, create and
 * newInstance must all list the arguments in the presenter constructor's parameter order; because
 * the eleven types are distinct, a mismatch fails to compile.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase;
import org.ixrato.domain.usecases.cloud.AuthenticateBoxUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.domain.usecases.cloud.GetSharepointDrivesUseCase;
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase;
import org.ixrato.domain.usecases.cloud.RemoveCloudUseCase;
import org.ixrato.domain.usecases.vault.DeleteVaultsUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.presentation.calomba.DriveDownloads;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.model.mappers.CloudModelMapper;

/**
 * Keeps no presenter between calls, so any reuse of a built presenter has to be arranged by
 * whoever calls get.
 */
public final class CloudConnectionListPresenter_Factory implements Factory<CloudConnectionListPresenter> {
  /**
   * Providers are held unresolved, so building the factory creates no use case; each is asked for
   * its value only when get runs.
   */
  private final Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

  private final Provider<GetUsernameUseCase> getUsernameUseCaseProvider;

  private final Provider<GetSharepointDrivesUseCase> getSharepointDrivesUseCaseProvider;

  private final Provider<AuthenticateBoxUseCase> authenticateBoxUseCaseProvider;

  private final Provider<RemoveCloudUseCase> removeCloudUseCaseProvider;

  private final Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider;

  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<DeleteVaultsUseCase> deleteVaultsUseCaseProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<DriveDownloads> driveDownloadsProvider;

  /**
   * Supplies the ExceptionHandlers instance that newInstance passes as the presenter's last
   * argument.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private so that instances come only through create; it stores the providers as given and
   * checks none of them for null.
   */
  private CloudConnectionListPresenter_Factory(Provider<GetCloudsUseCase> getCloudsUseCaseProvider,
      Provider<GetUsernameUseCase> getUsernameUseCaseProvider,
      Provider<GetSharepointDrivesUseCase> getSharepointDrivesUseCaseProvider,
      Provider<AuthenticateBoxUseCase> authenticateBoxUseCaseProvider,
      Provider<RemoveCloudUseCase> removeCloudUseCaseProvider,
      Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider,
      Provider<GetVaultListUseCase> getVaultListUseCaseProvider,
      Provider<DeleteVaultsUseCase> deleteVaultsUseCaseProvider,
      Provider<CloudModelMapper> cloudModelMapperProvider,
      Provider<DriveDownloads> driveDownloadsProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getCloudsUseCaseProvider = getCloudsUseCaseProvider;
    this.getUsernameUseCaseProvider = getUsernameUseCaseProvider;
    this.getSharepointDrivesUseCaseProvider = getSharepointDrivesUseCaseProvider;
    this.authenticateBoxUseCaseProvider = authenticateBoxUseCaseProvider;
    this.removeCloudUseCaseProvider = removeCloudUseCaseProvider;
    this.addOrChangeCloudConnectionUseCaseProvider = addOrChangeCloudConnectionUseCaseProvider;
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.deleteVaultsUseCaseProvider = deleteVaultsUseCaseProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.driveDownloadsProvider = driveDownloadsProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public CloudConnectionListPresenter get() {
    // Java evaluates these arguments left to right, so providers are asked in parameter order; if
    // one throws, the later ones are never asked and no presenter is created.
    return newInstance(getCloudsUseCaseProvider.get(), getUsernameUseCaseProvider.get(), getSharepointDrivesUseCaseProvider.get(), authenticateBoxUseCaseProvider.get(), removeCloudUseCaseProvider.get(), addOrChangeCloudConnectionUseCaseProvider.get(), getVaultListUseCaseProvider.get(), deleteVaultsUseCaseProvider.get(), cloudModelMapperProvider.get(), driveDownloadsProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Wraps the providers without calling any of them, so it can be used while wiring even before
   * the dependencies themselves can be built.
   */
  public static CloudConnectionListPresenter_Factory create(
      Provider<GetCloudsUseCase> getCloudsUseCaseProvider,
      Provider<GetUsernameUseCase> getUsernameUseCaseProvider,
      Provider<GetSharepointDrivesUseCase> getSharepointDrivesUseCaseProvider,
      Provider<AuthenticateBoxUseCase> authenticateBoxUseCaseProvider,
      Provider<RemoveCloudUseCase> removeCloudUseCaseProvider,
      Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider,
      Provider<GetVaultListUseCase> getVaultListUseCaseProvider,
      Provider<DeleteVaultsUseCase> deleteVaultsUseCaseProvider,
      Provider<CloudModelMapper> cloudModelMapperProvider,
      Provider<DriveDownloads> driveDownloadsProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new CloudConnectionListPresenter_Factory(getCloudsUseCaseProvider, getUsernameUseCaseProvider, getSharepointDrivesUseCaseProvider, authenticateBoxUseCaseProvider, removeCloudUseCaseProvider, addOrChangeCloudConnectionUseCaseProvider, getVaultListUseCaseProvider, deleteVaultsUseCaseProvider, cloudModelMapperProvider, driveDownloadsProvider, exceptionMappingsProvider);
  }

  /**
   * Builds the presenter straight from resolved dependencies, with no providers involved, for
   * callers that already hold the instances.
   */
  public static CloudConnectionListPresenter newInstance(GetCloudsUseCase getCloudsUseCase,
      GetUsernameUseCase getUsernameUseCase, GetSharepointDrivesUseCase getSharepointDrivesUseCase,
      AuthenticateBoxUseCase authenticateBoxUseCase, RemoveCloudUseCase removeCloudUseCase,
      AddOrChangeCloudConnectionUseCase addOrChangeCloudConnectionUseCase,
      GetVaultListUseCase getVaultListUseCase, DeleteVaultsUseCase deleteVaultsUseCase,
      CloudModelMapper cloudModelMapper, DriveDownloads driveDownloads,
      ExceptionHandlers exceptionMappings) {
    // Passes the arguments through unchanged, so a null argument reaches the presenter constructor
    // as null.
    return new CloudConnectionListPresenter(getCloudsUseCase, getUsernameUseCase, getSharepointDrivesUseCase, authenticateBoxUseCase, removeCloudUseCase, addOrChangeCloudConnectionUseCase, getVaultListUseCase, deleteVaultsUseCase, cloudModelMapper, driveDownloads, exceptionMappings);
  }
}
