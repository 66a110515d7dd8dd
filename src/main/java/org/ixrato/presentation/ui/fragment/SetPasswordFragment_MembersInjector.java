/*
 * Writes the presenter and the password strength helper into the fragment, one static method per
 * property. The two calls are independent and may run in either order. The private constructor
 * keeps the class from being instantiated.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.SetPasswordPresenter;
import org.ixrato.presentation.util.PasswordStrengthUtil;

/**
 * Sets the injected fields of SetPasswordFragment; the component calls one method per field.
 */
public final class SetPasswordFragment_MembersInjector {

  private SetPasswordFragment_MembersInjector() {
  }

  public static void injectSetPasswordPresenter(SetPasswordFragment instance, SetPasswordPresenter setPasswordPresenter) {
    instance.setPasswordPresenter = setPasswordPresenter;
  }

  public static void injectPasswordStrengthUtil(SetPasswordFragment instance, PasswordStrengthUtil passwordStrengthUtil) {
    instance.passwordStrengthUtil = passwordStrengthUtil;
  }
}
