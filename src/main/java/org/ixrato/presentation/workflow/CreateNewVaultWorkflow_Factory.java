/*
 * Builds CreateNewVaultWorkflow for the dependency graph from five providers. create stores the
 * providers without calling any of them. Each get then asks every provider once and hands the
 * results to newInstance, which runs the constructor directly and also serves callers that already
 * hold the five values.
 */
package org.ixrato.presentation.workflow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;
import org.ixrato.domain.usecases.cloud.GetRootFolderUseCase;
import org.ixrato.domain.usecases.vault.CreateVaultUseCase;
import org.ixrato.presentation.model.mappers.CloudModelMapper;

/**
 * Dagger factory for CreateNewVaultWorkflow; each get() builds a new instance.
 */
public final class CreateNewVaultWorkflow_Factory implements Factory<CreateNewVaultWorkflow> {
  /**
   * Providers are kept rather than values, so each workflow built by get receives whatever its
   * providers yield at that moment, whether a shared object or a new one.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CreateVaultUseCase> createVaultUseCaseProvider;

  private final Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider;

  /**
   * Private, so instances come only from create.
   */
  private CreateNewVaultWorkflow_Factory(Provider<Context> contextProvider, Provider<CreateVaultUseCase> createVaultUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.createVaultUseCaseProvider = createVaultUseCaseProvider;
    this.getRootFolderUseCaseProvider = getRootFolderUseCaseProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.authenticationExceptionHandlerProvider = authenticationExceptionHandlerProvider;
  }

  @Override
  public CreateNewVaultWorkflow get() {
    // The argument order follows the Kotlin constructor: context, the two use cases, the mapper,
    // then the handler. All five types differ, so a mix-up fails to compile.
    return newInstance(contextProvider.get(), createVaultUseCaseProvider.get(), getRootFolderUseCaseProvider.get(), cloudModelMapperProvider.get(), authenticationExceptionHandlerProvider.get());
  }

  public static CreateNewVaultWorkflow_Factory create(Provider<Context> contextProvider, Provider<CreateVaultUseCase> createVaultUseCaseProvider, Provider<GetRootFolderUseCase> getRootFolderUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AuthenticationExceptionHandler> authenticationExceptionHandlerProvider) {
    return new CreateNewVaultWorkflow_Factory(contextProvider, createVaultUseCaseProvider, getRootFolderUseCaseProvider, cloudModelMapperProvider, authenticationExceptionHandlerProvider);
  }

  public static CreateNewVaultWorkflow newInstance(Context context, CreateVaultUseCase createVaultUseCase, GetRootFolderUseCase getRootFolderUseCase, CloudModelMapper cloudModelMapper, AuthenticationExceptionHandler authenticationExceptionHandler) {
    return new CreateNewVaultWorkflow(context, createVaultUseCase, getRootFolderUseCase, cloudModelMapper, authenticationExceptionHandler);
  }
}
