/*
 * Builds VaultListPresenter instances from twenty-four Provider references covering vault use
 * cases, cloud folder lookups, the two vault workflows, update checks, licensing, pricing and
 * helpers. The factory comes from create, which stores the providers without touching them. Each
 * get() call then pulls one value from every provider, in field order, and passes them to
 * newInstance, which constructs the presenter. No presenter or dependency is cached here, so two
 * get() calls produce two presenters, and any object they share comes from the providers' own
 * bindings.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.data.util.NetworkConnectionCheck;
import org.ixrato.domain.usecases.DoUpdateCheckUseCase;
import org.ixrato.domain.usecases.DoUpdateUseCase;
import org.ixrato.domain.usecases.GetDecryptedCloudForVaultUseCase;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.cloud.ResolveCalombaFolderUseCase;
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.domain.usecases.vault.ListCBCEncryptedPasswordVaultsUseCase;
import org.ixrato.domain.usecases.vault.LockVaultUseCase;
import org.ixrato.domain.usecases.vault.MoveVaultPositionUseCase;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsUseCase;
import org.ixrato.domain.usecases.vault.RenameVaultUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultsUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.model.mappers.CloudFolderModelMapper;
import org.ixrato.presentation.service.ProductPricesCache;
import org.ixrato.presentation.util.FileUtil;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Implementing Dagger's Factory makes this object a Provider of VaultListPresenter. Its state is
 * only the final provider fields below, so the same factory can be asked for presenters repeatedly
 * without one get() call affecting another.
 */
public final class VaultListPresenter_Factory implements Factory<VaultListPresenter> {
  /**
   * None of these providers is called until get(), so building the factory does not instantiate
   * use cases, workflows or caches.
   */
  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider;

  private final Provider<RenameVaultUseCase> renameVaultUseCaseProvider;

  private final Provider<LockVaultUseCase> lockVaultUseCaseProvider;

  private final Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  /**
   * The provider is kept and forwarded like the others; this factory does nothing with it beyond
   * passing its value to the presenter.
   */
  private final Provider<ResolveCalombaFolderUseCase> resolveCalombaFolderUseCaseProvider;

  private final Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider;

  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  private final Provider<SaveVaultUseCase> saveVaultUseCaseProvider;

  private final Provider<MoveVaultPositionUseCase> moveVaultPositionUseCaseProvider;

  /**
   * The field name drops the Do prefix of DoUpdateCheckUseCase; in newInstance the same value
   * arrives as doUpdateCheckUseCase, twelfth in the list.
   */
  private final Provider<DoUpdateCheckUseCase> updateCheckUseCaseProvider;

  /**
   * Supplies DoUpdateUseCase under a shorter name; it sits directly after the update check
   * provider in every parameter list, and that order has to be kept.
   */
  private final Provider<DoUpdateUseCase> updateUseCaseProvider;

  private final Provider<ListCBCEncryptedPasswordVaultsUseCase> listCBCEncryptedPasswordVaultsUseCaseProvider;

  /**
   * RemoveStoredVaultPasswordsUseCase here is a different type from the
   * RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase used by UnlockVaultPresenter_Factory,
   * so the two factories do not receive the same binding for it.
   */
  private final Provider<RemoveStoredVaultPasswordsUseCase> removeStoredVaultPasswordsUseCaseProvider;

  /**
   * SaveVaultsUseCase is distinct from the single-vault SaveVaultUseCase above; both are injected,
   * and each has its own position in the parameter list.
   */
  private final Provider<SaveVaultsUseCase> saveVaultsUseCaseProvider;

  private final Provider<NetworkConnectionCheck> networkConnectionCheckProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private final Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider;

  private final Provider<LicenseEnforcer> licenseEnforcerProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  private final Provider<ProductPricesCache> productPricesCacheProvider;

  /**
   * Named for exception mappings but typed ExceptionHandlers. It is the last argument to
   * newInstance, where it becomes exceptionHandlers, the same arrangement as in
   * UnlockVaultPresenter_Factory.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private, so instances come only from create. The twenty-four providers are stored as given; a
   * null one fails with NullPointerException only when get() calls it.
   */
  private VaultListPresenter_Factory(
      Provider<GetVaultListUseCase> getVaultListUseCaseProvider,
      Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider,
      Provider<RenameVaultUseCase> renameVaultUseCaseProvider,
      Provider<LockVaultUseCase> lockVaultUseCaseProvider,
      Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider,
      Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider,
      Provider<ResolveCalombaFolderUseCase> resolveCalombaFolderUseCaseProvider,
      Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider,
      Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider,
      Provider<SaveVaultUseCase> saveVaultUseCaseProvider,
      Provider<MoveVaultPositionUseCase> moveVaultPositionUseCaseProvider,
      Provider<DoUpdateCheckUseCase> updateCheckUseCaseProvider,
      Provider<DoUpdateUseCase> updateUseCaseProvider,
      Provider<ListCBCEncryptedPasswordVaultsUseCase> listCBCEncryptedPasswordVaultsUseCaseProvider,
      Provider<RemoveStoredVaultPasswordsUseCase> removeStoredVaultPasswordsUseCaseProvider,
      Provider<SaveVaultsUseCase> saveVaultsUseCaseProvider,
      Provider<NetworkConnectionCheck> networkConnectionCheckProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider,
      Provider<LicenseEnforcer> licenseEnforcerProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<ProductPricesCache> productPricesCacheProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.deleteVaultUseCaseProvider = deleteVaultUseCaseProvider;
    this.renameVaultUseCaseProvider = renameVaultUseCaseProvider;
    this.lockVaultUseCaseProvider = lockVaultUseCaseProvider;
    this.getDecryptedCloudForVaultUseCaseProvider = getDecryptedCloudForVaultUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.resolveCalombaFolderUseCaseProvider = resolveCalombaFolderUseCaseProvider;
    this.addExistingVaultWorkflowProvider = addExistingVaultWorkflowProvider;
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
    this.saveVaultUseCaseProvider = saveVaultUseCaseProvider;
    this.moveVaultPositionUseCaseProvider = moveVaultPositionUseCaseProvider;
    this.updateCheckUseCaseProvider = updateCheckUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.listCBCEncryptedPasswordVaultsUseCaseProvider = listCBCEncryptedPasswordVaultsUseCaseProvider;
    this.removeStoredVaultPasswordsUseCaseProvider = removeStoredVaultPasswordsUseCaseProvider;
    this.saveVaultsUseCaseProvider = saveVaultsUseCaseProvider;
    this.networkConnectionCheckProvider = networkConnectionCheckProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.cloudFolderModelMapperProvider = cloudFolderModelMapperProvider;
    this.licenseEnforcerProvider = licenseEnforcerProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
    this.productPricesCacheProvider = productPricesCacheProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * Every call constructs a new VaultListPresenter through newInstance. As an example, two calls
   * make forty-eight provider lookups, twenty-four per presenter, and return two separate objects.
   */
  @Override
  public VaultListPresenter get() {
    // Arguments are evaluated left to right, so getVaultListUseCaseProvider is queried first and
    // exceptionMappingsProvider last. An exception from any provider stops the sequence, so the
    // later providers are not asked and nothing is returned. Each provider is asked exactly once
    // per call, so a binding that hands out fresh objects gives this presenter its own copies.
    return newInstance(getVaultListUseCaseProvider.get(), deleteVaultUseCaseProvider.get(), renameVaultUseCaseProvider.get(), lockVaultUseCaseProvider.get(), getDecryptedCloudForVaultUseCaseProvider.get(), getRootFolderUseCaseProvider.get(), resolveCalombaFolderUseCaseProvider.get(), addExistingVaultWorkflowProvider.get(), createNewVaultWorkflowProvider.get(), saveVaultUseCaseProvider.get(), moveVaultPositionUseCaseProvider.get(), updateCheckUseCaseProvider.get(), updateUseCaseProvider.get(), listCBCEncryptedPasswordVaultsUseCaseProvider.get(), removeStoredVaultPasswordsUseCaseProvider.get(), saveVaultsUseCaseProvider.get(), networkConnectionCheckProvider.get(), fileUtilProvider.get(), authenticationExceptionHandlerProvider.get(), cloudFolderModelMapperProvider.get(), licenseEnforcerProvider.get(), sharedPreferencesHandlerProvider.get(), productPricesCacheProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Wiring entry point: creates the factory from the providers without resolving any of them, so
   * it has no effect on the dependencies themselves.
   */
  public static VaultListPresenter_Factory create(
      Provider<GetVaultListUseCase> getVaultListUseCaseProvider,
      Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider,
      Provider<RenameVaultUseCase> renameVaultUseCaseProvider,
      Provider<LockVaultUseCase> lockVaultUseCaseProvider,
      Provider<GetDecryptedCloudForVaultUseCase> getDecryptedCloudForVaultUseCaseProvider,
      Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider,
      Provider<ResolveCalombaFolderUseCase> resolveCalombaFolderUseCaseProvider,
      Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider,
      Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider,
      Provider<SaveVaultUseCase> saveVaultUseCaseProvider,
      Provider<MoveVaultPositionUseCase> moveVaultPositionUseCaseProvider,
      Provider<DoUpdateCheckUseCase> updateCheckUseCaseProvider,
      Provider<DoUpdateUseCase> updateUseCaseProvider,
      Provider<ListCBCEncryptedPasswordVaultsUseCase> listCBCEncryptedPasswordVaultsUseCaseProvider,
      Provider<RemoveStoredVaultPasswordsUseCase> removeStoredVaultPasswordsUseCaseProvider,
      Provider<SaveVaultsUseCase> saveVaultsUseCaseProvider,
      Provider<NetworkConnectionCheck> networkConnectionCheckProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<CloudFolderModelMapper> cloudFolderModelMapperProvider,
      Provider<LicenseEnforcer> licenseEnforcerProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<ProductPricesCache> productPricesCacheProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    // Forwards the twenty-four providers in the same order as received, which is also the order
    // the private constructor assigns them to fields.
    return new VaultListPresenter_Factory(getVaultListUseCaseProvider, deleteVaultUseCaseProvider, renameVaultUseCaseProvider, lockVaultUseCaseProvider, getDecryptedCloudForVaultUseCaseProvider, getRootFolderUseCaseProvider, resolveCalombaFolderUseCaseProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider, saveVaultUseCaseProvider, moveVaultPositionUseCaseProvider, updateCheckUseCaseProvider, updateUseCaseProvider, listCBCEncryptedPasswordVaultsUseCaseProvider, removeStoredVaultPasswordsUseCaseProvider, saveVaultsUseCaseProvider, networkConnectionCheckProvider, fileUtilProvider, authenticationExceptionHandlerProvider, cloudFolderModelMapperProvider, licenseEnforcerProvider, sharedPreferencesHandlerProvider, productPricesCacheProvider, exceptionMappingsProvider);
  }

  /**
   * Lets a caller build a VaultListPresenter directly from concrete objects, bypassing the
   * providers. Its parameter order must match both the presenter constructor and the argument list
   * in get(). Both rely purely on position, so inserting or reordering a dependency means editing
   * all of these lists together.
   */
  public static VaultListPresenter newInstance(GetVaultListUseCase getVaultListUseCase, DeleteVaultUseCase deleteVaultUseCase,
      RenameVaultUseCase renameVaultUseCase, LockVaultUseCase lockVaultUseCase, GetDecryptedCloudForVaultUseCase getDecryptedCloudForVaultUseCase,
      GetRootFolderUseCase getRootFolderUseCase, ResolveCalombaFolderUseCase resolveCalombaFolderUseCase,
      AddExistingVaultWorkflow addExistingVaultWorkflow,
      CreateNewVaultWorkflow createNewVaultWorkflow, SaveVaultUseCase saveVaultUseCase,
      MoveVaultPositionUseCase moveVaultPositionUseCase, DoUpdateCheckUseCase doUpdateCheckUseCase, DoUpdateUseCase doUpdateUseCase,
      ListCBCEncryptedPasswordVaultsUseCase listCBCEncryptedPasswordVaultsUseCase,
      RemoveStoredVaultPasswordsUseCase removeStoredVaultPasswordsUseCase, SaveVaultsUseCase saveVaultsUseCase,
      NetworkConnectionCheck networkConnectionCheck, FileUtil fileUtil,
      AuthenticationExceptionHandler authenticationExceptionHandler,
      CloudFolderModelMapper cloudFolderModelMapper, LicenseEnforcer licenseEnforcer, SharedPreferencesHandler sharedPreferencesHandler, ProductPricesCache productPricesCache,
      ExceptionHandlers exceptionHandlers) {
    // No argument is checked or transformed here; each value, including a null, is handed straight
    // to the VaultListPresenter constructor in the same position.
    return new VaultListPresenter(getVaultListUseCase, deleteVaultUseCase, renameVaultUseCase, lockVaultUseCase, getDecryptedCloudForVaultUseCase, getRootFolderUseCase, resolveCalombaFolderUseCase, addExistingVaultWorkflow, createNewVaultWorkflow, saveVaultUseCase, moveVaultPositionUseCase, doUpdateCheckUseCase, doUpdateUseCase, listCBCEncryptedPasswordVaultsUseCase, removeStoredVaultPasswordsUseCase, saveVaultsUseCase, networkConnectionCheck, fileUtil, authenticationExceptionHandler, cloudFolderModelMapper, licenseEnforcer, sharedPreferencesHandler, productPricesCache, exceptionHandlers);
  }
}
