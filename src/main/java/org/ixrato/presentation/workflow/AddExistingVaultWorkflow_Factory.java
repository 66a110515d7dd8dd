/*
 * Supplies AddExistingVaultWorkflow to the component. create() captures one Provider per
 * constructor argument. get() resolves all six at call time and passes them to newInstance() in
 * the constructor's order: context, save use case, vault list use case, root folder use case,
 * mapper and authentication handler. No instance is kept, so two get() calls give two workflows.
 */
package org.ixrato.presentation.workflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.vault.GetVaultListUseCase;
import org.ixrato.domain.usecases.vault.SaveVaultUseCase;
import org.ixrato.presentation.model.mappers.CloudModelMapper;

/**
 * Dagger factory for AddExistingVaultWorkflow; each get() builds a new instance.
 */
public final class AddExistingVaultWorkflow_Factory implements Factory<AddExistingVaultWorkflow> {
  /**
   * Providers are held instead of values so that each get() draws its arguments at that moment.
   * Whether a provider returns a shared object depends on its binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SaveVaultUseCase> saveVaultUseCaseProvider;

  private final Provider<GetVaultListUseCase> getVaultListUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  /**
   * Private so that create() is the only way to make one. The argument order matches the fields
   * and the workflow's constructor.
   */
  private AddExistingVaultWorkflow_Factory(Provider<Context> contextProvider, Provider<SaveVaultUseCase> saveVaultUseCaseProvider, Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.saveVaultUseCaseProvider = saveVaultUseCaseProvider;
    this.getVaultListUseCaseProvider = getVaultListUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
  }

  @Override
  public AddExistingVaultWorkflow get() {
    // The arguments are positional, so their order here must follow the workflow's constructor,
    // with the Context first.
    return newInstance(contextProvider.get(), saveVaultUseCaseProvider.get(), getVaultListUseCaseProvider.get(), getRootFolderUseCaseProvider.get(), cloudModelMapperProvider.get(), authenticationExceptionHandlerProvider.get());
  }

  public static AddExistingVaultWorkflow_Factory create(Provider<Context> contextProvider, Provider<SaveVaultUseCase> saveVaultUseCaseProvider, Provider<GetVaultListUseCase> getVaultListUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    return new AddExistingVaultWorkflow_Factory(contextProvider, saveVaultUseCaseProvider, getVaultListUseCaseProvider, getRootFolderUseCaseProvider, cloudModelMapperProvider, authenticationExceptionHandlerProvider);
  }

  /**
   * Lets callers that already hold the values build the workflow without providers; it resolves
   * nothing itself.
   */
  public static AddExistingVaultWorkflow newInstance(Context context, SaveVaultUseCase saveVaultUseCase, GetVaultListUseCase getVaultListUseCase, GetRootFolderUseCase getRootFolderUseCase, CloudModelMapper cloudModelMapper, AuthenticationExceptionHandler authenticationExceptionHandler) {
    return new AddExistingVaultWorkflow(context, saveVaultUseCase, getVaultListUseCase, getRootFolderUseCase, cloudModelMapper, authenticationExceptionHandler);
  }
}
