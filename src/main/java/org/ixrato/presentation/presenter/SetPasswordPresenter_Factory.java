/*
 * Supplies SetPasswordPresenter objects. It stores two providers and turns them into constructor
 * arguments only when get() is called. The private constructor leaves create() as the only way in.
 */
package org.ixrato.presentation.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.ixrato.presentation.exception.ExceptionHandlers;
import org.ixrato.presentation.workflow.CreateNewVaultWorkflow;

/**
 * Dagger factory for SetPasswordPresenter; each get() builds a new instance.
 */
public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
  private final Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider;

  private final Provider<ExceptionHandlers> exceptionMappingsProvider;

  private SetPasswordPresenter_Factory(Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    this.createNewVaultWorkflowProvider = createNewVaultWorkflowProvider;
    this.exceptionMappingsProvider = exceptionMappingsProvider;
  }

  @Override
  public SetPasswordPresenter get() {
    // Both providers are asked on every call, workflow first and exception handlers second, to
    // match the constructor's parameter order.
    return newInstance(createNewVaultWorkflowProvider.get(), exceptionMappingsProvider.get());
  }

  public static SetPasswordPresenter_Factory create(Provider<CreateNewVaultWorkflow> createNewVaultWorkflowProvider, Provider<ExceptionHandlers> exceptionMappingsProvider) {
    return new SetPasswordPresenter_Factory(createNewVaultWorkflowProvider, exceptionMappingsProvider);
  }

  /**
   * Takes ready values instead of providers and forwards them unchanged.
   */
  public static SetPasswordPresenter newInstance(CreateNewVaultWorkflow createNewVaultWorkflow, ExceptionHandlers exceptionMappings) {
    return new SetPasswordPresenter(createNewVaultWorkflow, exceptionMappings);
  }
}
