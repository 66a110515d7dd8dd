/*
 * Assigns the presenter straight into CreateVaultActivity's lateinit field, which must therefore
 * be visible to this package.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.CreateVaultPresenter;

/**
 * Sets the injected fields of CreateVaultActivity; the component calls one method per field.
 */
public final class CreateVaultActivity_MembersInjector {

  private CreateVaultActivity_MembersInjector() {
  }

  public static void injectCreateVaultPresenter(CreateVaultActivity instance, CreateVaultPresenter createVaultPresenter) {
    instance.createVaultPresenter = createVaultPresenter;
  }
}
