/*
 * Builds AuthenticateCloudPresenter for dependency injection. create keeps one Provider for each
 * constructor argument without calling any of them. Each get() then asks every provider for a
 * value and passes the values to newInstance in the constructor's order, and newInstance calls the
 * constructor. Nothing is cached here, so whether two presenters share a dependency depends only
 * on what the providers return.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.AddOrChangeCloudConnectionUseCase;
import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.domain.usecases.cloud.GetUsernameUseCase;
import org.ixrato.domain.usecases.cloud.ReauthenticateBoxUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.model.mappers.CloudModelMapper;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;

/**
 * Dagger factory for AuthenticateCloudPresenter; each get() builds a new instance.
 */
public final class AuthenticateCloudPresenter_Factory implements Factory<AuthenticateCloudPresenter> {
  /**
   * One provider per constructor parameter, in the constructor's order. Each is read on every
   * get(), never when the factory is made.
   */
  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider;

  private final Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

  private final Provider<GetUsernameUseCase> getUsernameUseCaseProvider;

  private final Provider<ReauthenticateBoxUseCase> reauthenticateBoxUseCaseProvider;

  private final Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider;

  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  /**
   * Private, so a factory comes only from create.
   */
  private AuthenticateCloudPresenter_Factory(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<GetUsernameUseCase> getUsernameUseCaseProvider, Provider<ReauthenticateBoxUseCase> reauthenticateBoxUseCaseProvider, Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider, Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider) {
    this.exceptionMappingsProvider = exceptionMappingsProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.addOrChangeCloudConnectionUseCaseProvider = addOrChangeCloudConnectionUseCaseProvider;
    this.getCloudsUseCaseProvider = getCloudsUseCaseProvider;
    this.getUsernameUseCaseProvider = getUsernameUseCaseProvider;
    this.reauthenticateBoxUseCaseProvider = reauthenticateBoxUseCaseProvider;
    this.addExistingVaultWorkflowProvider = addExistingVaultWorkflowProvider;
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
  }

  @Override
  public AuthenticateCloudPresenter get() {
    // Builds every dependency afresh through its provider on each call. The eight parameter types
    // all differ, so putting an argument in the wrong place fails to compile rather than wiring
    // the wrong value.
    return newInstance(exceptionMappingsProvider.get(), cloudModelMapperProvider.get(), addOrChangeCloudConnectionUseCaseProvider.get(), getCloudsUseCaseProvider.get(), getUsernameUseCaseProvider.get(), reauthenticateBoxUseCaseProvider.get(), addExistingVaultWorkflowProvider.get(), createNewVaultWorkflowProvider.get());
  }

  /**
   * Only keeps the providers, so no dependency is built until get() is called.
   */
  public static AuthenticateCloudPresenter_Factory create(Provider<ExceptionHandlers> exceptionMappingsProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AddOrChangeCloudConnectionUseCase> addOrChangeCloudConnectionUseCaseProvider, Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<GetUsernameUseCase> getUsernameUseCaseProvider, Provider<ReauthenticateBoxUseCase> reauthenticateBoxUseCaseProvider, Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider, Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider) {
    return new AuthenticateCloudPresenter_Factory(exceptionMappingsProvider, cloudModelMapperProvider, addOrChangeCloudConnectionUseCaseProvider, getCloudsUseCaseProvider, getUsernameUseCaseProvider, reauthenticateBoxUseCaseProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider);
  }

  /**
   * Calls the constructor with values that are already built, skipping the providers, for callers
   * that already hold the dependencies.
   */
  public static AuthenticateCloudPresenter newInstance(ExceptionHandlers exceptionMappings, CloudModelMapper cloudModelMapper, AddOrChangeCloudConnectionUseCase addOrChangeCloudConnectionUseCase, GetCloudsUseCase getCloudsUseCase, GetUsernameUseCase getUsernameUseCase, ReauthenticateBoxUseCase reauthenticateBoxUseCase, AddExistingVaultWorkflow addExistingVaultWorkflow, CreateNewVaultWorkflow createNewVaultWorkflow) {
    return new AuthenticateCloudPresenter(exceptionMappings, cloudModelMapper, addOrChangeCloudConnectionUseCase, getCloudsUseCase, getUsernameUseCase, reauthenticateBoxUseCase, addExistingVaultWorkflow, createNewVaultWorkflow);
  }
}
