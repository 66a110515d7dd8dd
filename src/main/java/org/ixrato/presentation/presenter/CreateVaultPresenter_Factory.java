/*
 * Builds CreateVaultPresenter objects. create stores the two Providers, and get reads both at call
 * time and passes them to newInstance. newInstance then calls the constructor with the workflow
 * first and ExceptionHandlers second.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;

/**
 * Dagger factory for CreateVaultPresenter; each get() builds a new instance.
 */
public final class CreateVaultPresenter_Factory implements Factory<CreateVaultPresenter> {
  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private CreateVaultPresenter_Factory(Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  /**
   * Each call reads the Providers again, so whether two presenters share a workflow depends on
   * that Provider's scope, not on this factory.
   */
  @Override
  public CreateVaultPresenter get() {
    return newInstance(createNewVaultWorkflowProvider.get(), exceptionMappingsProvider.get());
  }

  /**
   * This is the only entry point, as the constructor is private.
   */
  public static CreateVaultPresenter_Factory create(Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new CreateVaultPresenter_Factory(createNewVaultWorkflowProvider, exceptionMappingsProvider);
  }

  public static CreateVaultPresenter newInstance(CreateNewVaultWorkflow createNewVaultWorkflow, ExceptionHandlers exceptionMappings) {
    return new CreateVaultPresenter(createNewVaultWorkflow, exceptionMappings);
  }
}
