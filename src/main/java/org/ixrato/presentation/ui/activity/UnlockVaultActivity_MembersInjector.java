/*
 * Assigns the presenter straight into UnlockVaultActivity's lateinit field, where setupView's OK
 * callback reads it.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.UnlockVaultPresenter;

/**
 * Sets the injected fields of UnlockVaultActivity; the component calls one method per field.
 */
public final class UnlockVaultActivity_MembersInjector {

  private UnlockVaultActivity_MembersInjector() {
  }

  public static void injectPresenter(UnlockVaultActivity instance, UnlockVaultPresenter presenter) {
    instance.presenter = presenter;
  }
}
