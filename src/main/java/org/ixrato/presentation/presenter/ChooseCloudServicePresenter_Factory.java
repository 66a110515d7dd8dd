/*
 * Builds ChooseCloudServicePresenter objects for dependency injection. create stores one Provider
 * per constructor argument. get asks each Provider for a value at call time and passes the values,
 * in constructor order, to newInstance, which calls the constructor directly. Because the
 * Providers are read inside get and not in create, each Provider's scope decides whether
 * presenters share a dependency; the factory holds no other state.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.domain.usecases.cloud.GetCloudsUseCase;
import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.model.mappers.CloudModelMapper;
import org.ixrato.presentation.workflow.AddExistingVaultWorkflow;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;

/**
 * Dagger factory for ChooseCloudServicePresenter; each get() builds a new instance.
 */
public final class ChooseCloudServicePresenter_Factory implements Factory<ChooseCloudServicePresenter> {
  /**
   * The five Provider fields are final and set once by the private constructor, so a factory
   * always resolves from the same sources.
   */
  private final Provider<GetCloudsUseCase> getCloudsUseCaseProvider;

  private final Provider<CloudModelMapper> cloudModelMapperProvider;

  private final Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider;

  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private ChooseCloudServicePresenter_Factory(Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider, Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.getCloudsUseCaseProvider = getCloudsUseCaseProvider;
    this.cloudModelMapperProvider = cloudModelMapperProvider;
    this.addExistingVaultWorkflowProvider = addExistingVaultWorkflowProvider;
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * The argument order must match newInstance and the presenter's constructor: GetCloudsUseCase,
   * CloudModelMapper, the two workflows, then ExceptionHandlers.
   */
  @Override
  public ChooseCloudServicePresenter get() {
    return newInstance(getCloudsUseCaseProvider.get(), cloudModelMapperProvider.get(), addExistingVaultWorkflowProvider.get(), createNewVaultWorkflowProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get a factory.
   */
  public static ChooseCloudServicePresenter_Factory create(Provider<GetCloudsUseCase> getCloudsUseCaseProvider, Provider<CloudModelMapper> cloudModelMapperProvider, Provider<AddExistingVaultWorkflow> addExistingVaultWorkflowProvider, Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new ChooseCloudServicePresenter_Factory(getCloudsUseCaseProvider, cloudModelMapperProvider, addExistingVaultWorkflowProvider, createNewVaultWorkflowProvider, exceptionMappingsProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without any Provider.
   */
  public static ChooseCloudServicePresenter newInstance(GetCloudsUseCase getCloudsUseCase, CloudModelMapper cloudModelMapper, AddExistingVaultWorkflow addExistingVaultWorkflow, CreateNewVaultWorkflow createNewVaultWorkflow, ExceptionHandlers exceptionMappings) {
    return new ChooseCloudServicePresenter(getCloudsUseCase, cloudModelMapper, addExistingVaultWorkflow, createNewVaultWorkflow, exceptionMappings);
  }
}
