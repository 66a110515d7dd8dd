/*
 * Builds UnlockVaultPresenter instances from fifteen Provider references, one for each constructor
 * dependency. A caller first gets the factory through create, which only stores the providers.
 * Each later get() call asks every provider for a value and hands the values to newInstance, which
 * calls the presenter constructor. The factory keeps no presenter between calls, so any sharing of
 * dependencies between presenters comes from how the providers themselves are bound.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.ResumeVaultUploadsUseCase;
import org.ixrato.domain.usecases.vault.ChangePasswordUseCase;
import org.ixrato.domain.usecases.vault.CreateHubDeviceUseCase;
import org.ixrato.domain.usecases.vault.DeleteVaultUseCase;
import org.ixrato.domain.usecases.vault.GetUnverifiedVaultConfigUseCase;
import org.ixrato.domain.usecases.vault.LockVaultUseCase;
import org.ixrato.domain.usecases.vault.PrepareUnlockUseCase;
import org.ixrato.domain.usecases.vault.RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase;
import org.ixrato.domain.usecases.vault.UnlockHubVaultUseCase;
import org.ixrato.domain.usecases.vault.UnlockVaultUsingMasterkeyUseCase;
import org.ixrato.domain.usecases.vault.UpdateVaultParameterIfChangedRemotelyUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.workflow.AuthenticationExceptionHandler;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Implementing Dagger's Factory lets the graph treat this object as a Provider of
 * UnlockVaultPresenter. Its only state is the fifteen final provider references, fixed at
 * construction, so one factory can serve any number of get() calls.
 */
public final class UnlockVaultPresenter_Factory implements Factory<UnlockVaultPresenter> {
  /**
   * Provider fields are resolved lazily: nothing is fetched from them until get() runs, so
   * building the factory does not create any use case or handler.
   */
  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider;

  private final Provider<GetUnverifiedVaultConfigUseCase> getUnverifiedVaultConfigUseCaseProvider;

  private final Provider<LockVaultUseCase> lockVaultUseCaseProvider;

  private final Provider<UnlockVaultUsingMasterkeyUseCase> unlockVaultUsingMasterkeyUseCaseProvider;

  private final Provider<PrepareUnlockUseCase> prepareUnlockUseCaseProvider;

  private final Provider<UnlockHubVaultUseCase> unlockHubVaultUseCaseProvider;

  private final Provider<CreateHubDeviceUseCase> createHubDeviceUseCaseProvider;

  private final Provider<RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase> removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider;

  private final Provider<SaveVaultUseCase> saveVaultUseCaseProvider;

  private final Provider<UpdateVaultParameterIfChangedRemotelyUseCase> updateVaultParameterIfChangedRemotelyUseCaseProvider;

  private final Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  private final Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider;

  /**
   * The name says exception mappings, but it supplies ExceptionHandlers; it is passed last, into
   * the exceptionHandlers parameter of newInstance.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are stored as given,
   * with no check; a null provider is noticed only when get() calls it, which throws
   * NullPointerException.
   */
  private UnlockVaultPresenter_Factory(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider,
      Provider<GetUnverifiedVaultConfigUseCase> getUnverifiedVaultConfigUseCaseProvider,
      Provider<LockVaultUseCase> lockVaultUseCaseProvider,
      Provider<UnlockVaultUsingMasterkeyUseCase> unlockVaultUsingMasterkeyUseCaseProvider,
      Provider<PrepareUnlockUseCase> prepareUnlockUseCaseProvider,
      Provider<UnlockHubVaultUseCase> unlockHubVaultUseCaseProvider,
      Provider<CreateHubDeviceUseCase> createHubDeviceUseCaseProvider,
      Provider<RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase> removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider,
      Provider<SaveVaultUseCase> saveVaultUseCaseProvider,
      Provider<UpdateVaultParameterIfChangedRemotelyUseCase> updateVaultParameterIfChangedRemotelyUseCaseProvider,
      Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.deleteVaultUseCaseProvider = deleteVaultUseCaseProvider;
    this.getUnverifiedVaultConfigUseCaseProvider = getUnverifiedVaultConfigUseCaseProvider;
    this.lockVaultUseCaseProvider = lockVaultUseCaseProvider;
    this.unlockVaultUsingMasterkeyUseCaseProvider = unlockVaultUsingMasterkeyUseCaseProvider;
    this.prepareUnlockUseCaseProvider = prepareUnlockUseCaseProvider;
    this.unlockHubVaultUseCaseProvider = unlockHubVaultUseCaseProvider;
    this.createHubDeviceUseCaseProvider = createHubDeviceUseCaseProvider;
    this.removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider = removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider;
    this.saveVaultUseCaseProvider = saveVaultUseCaseProvider;
    this.updateVaultParameterIfChangedRemotelyUseCaseProvider = updateVaultParameterIfChangedRemotelyUseCaseProvider;
    this.resumeVaultUploadsUseCaseProvider = resumeVaultUploadsUseCaseProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
    this.sharedPreferencesHandlerProvider = sharedPreferencesHandlerProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * Each call returns a separate UnlockVaultPresenter, because newInstance always uses new;
   * calling get() twice yields two distinct presenters.
   */
  @Override
  public UnlockVaultPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // changePasswordUseCaseProvider to exceptionMappingsProvider. If one of them throws, the later
    // ones are not queried and no presenter is built. Whether two presenters share the same
    // LockVaultUseCase, for example, depends on the binding behind that provider, not on this
    // code.
    return newInstance(changePasswordUseCaseProvider.get(), deleteVaultUseCaseProvider.get(), getUnverifiedVaultConfigUseCaseProvider.get(), lockVaultUseCaseProvider.get(), unlockVaultUsingMasterkeyUseCaseProvider.get(), prepareUnlockUseCaseProvider.get(), unlockHubVaultUseCaseProvider.get(), createHubDeviceUseCaseProvider.get(), removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider.get(), saveVaultUseCaseProvider.get(), updateVaultParameterIfChangedRemotelyUseCaseProvider.get(), resumeVaultUploadsUseCaseProvider.get(), authenticationExceptionHandlerProvider.get(), sharedPreferencesHandlerProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * Wiring entry point: wraps the providers in a new factory without calling any of them, so it
   * has no effect on the dependencies themselves.
   */
  public static UnlockVaultPresenter_Factory create(
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<DeleteVaultUseCase> deleteVaultUseCaseProvider,
      Provider<GetUnverifiedVaultConfigUseCase> getUnverifiedVaultConfigUseCaseProvider,
      Provider<LockVaultUseCase> lockVaultUseCaseProvider,
      Provider<UnlockVaultUsingMasterkeyUseCase> unlockVaultUsingMasterkeyUseCaseProvider,
      Provider<PrepareUnlockUseCase> prepareUnlockUseCaseProvider,
      Provider<UnlockHubVaultUseCase> unlockHubVaultUseCaseProvider,
      Provider<CreateHubDeviceUseCase> createHubDeviceUseCaseProvider,
      Provider<RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase> removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider,
      Provider<SaveVaultUseCase> saveVaultUseCaseProvider,
      Provider<UpdateVaultParameterIfChangedRemotelyUseCase> updateVaultParameterIfChangedRemotelyUseCaseProvider,
      Provider<ResumeVaultUploadsUseCase> resumeVaultUploadsUseCaseProvider,
      Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider,
      Provider<SharedPreferencesHandler> sharedPreferencesHandlerProvider,
      Provider<ExceptionHandlers> exceptionMappingsProvider) {
    // Arguments go through in the order received, matching the private constructor's parameter
    // list one for one.
    return new UnlockVaultPresenter_Factory(changePasswordUseCaseProvider, deleteVaultUseCaseProvider, getUnverifiedVaultConfigUseCaseProvider, lockVaultUseCaseProvider, unlockVaultUsingMasterkeyUseCaseProvider, prepareUnlockUseCaseProvider, unlockHubVaultUseCaseProvider, createHubDeviceUseCaseProvider, removeStoredVaultPasswordsAndDisableBiometricAuthUseCaseProvider, saveVaultUseCaseProvider, updateVaultParameterIfChangedRemotelyUseCaseProvider, resumeVaultUploadsUseCaseProvider, authenticationExceptionHandlerProvider, sharedPreferencesHandlerProvider, exceptionMappingsProvider);
  }

  /**
   * Usable without a factory, for example when a caller already holds concrete instances. It only
   * forwards its fifteen arguments. Its parameter order must stay in step with the
   * UnlockVaultPresenter constructor and with the call in get(), because both rely on position
   * rather than name.
   */
  public static UnlockVaultPresenter newInstance(ChangePasswordUseCase changePasswordUseCase,
      DeleteVaultUseCase deleteVaultUseCase, GetUnverifiedVaultConfigUseCase getUnverifiedVaultConfigUseCase, LockVaultUseCase lockVaultUseCase,
      UnlockVaultUsingMasterkeyUseCase unlockVaultUsingMasterkeyUseCase, PrepareUnlockUseCase prepareUnlockUseCase,
      UnlockHubVaultUseCase unlockHubVaultUseCase, CreateHubDeviceUseCase createHubDeviceUseCase,
      RemoveStoredVaultPasswordsAndDisableBiometricAuthUseCase removeStoredVaultPasswordsAndDisableBiometricAuthUseCase, SaveVaultUseCase saveVaultUseCase,
      UpdateVaultParameterIfChangedRemotelyUseCase updateVaultParameterIfChangedRemotelyUseCase, ResumeVaultUploadsUseCase resumeVaultUploadsUseCase,
      AuthenticationExceptionHandler authenticationExceptionHandler,
      SharedPreferencesHandler sharedPreferencesHandler, ExceptionHandlers exceptionHandlers) {
    // Nothing is validated here; a null argument reaches the presenter constructor unchanged, and
    // that constructor decides how to treat it.
    return new UnlockVaultPresenter(changePasswordUseCase, deleteVaultUseCase, getUnverifiedVaultConfigUseCase, lockVaultUseCase, unlockVaultUsingMasterkeyUseCase, prepareUnlockUseCase, unlockHubVaultUseCase, createHubDeviceUseCase, removeStoredVaultPasswordsAndDisableBiometricAuthUseCase, saveVaultUseCase, updateVaultParameterIfChangedRemotelyUseCase, resumeVaultUploadsUseCase, authenticationExceptionHandler, sharedPreferencesHandler, exceptionHandlers);
  }
}
