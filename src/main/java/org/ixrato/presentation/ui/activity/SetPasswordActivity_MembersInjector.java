/*
 * Assigns the presenter straight into SetPasswordActivity's lateinit field, which must be readable
 * from this package.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.SetPasswordPresenter;

/**
 * Sets the injected fields of SetPasswordActivity; the component calls one method per field.
 */
public final class SetPasswordActivity_MembersInjector {

  private SetPasswordActivity_MembersInjector() {
  }

  public static void injectSetPasswordPresenter(SetPasswordActivity instance, SetPasswordPresenter setPasswordPresenter) {
    instance.setPasswordPresenter = setPasswordPresenter;
  }
}
