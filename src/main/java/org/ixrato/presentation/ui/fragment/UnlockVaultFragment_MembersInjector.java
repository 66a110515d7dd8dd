/*
 * Assigns the UnlockVaultPresenter to the fragment's property, overwriting any earlier value. The
 * private constructor leaves the static method as the only entry point.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.UnlockVaultPresenter;

/**
 * Sets the injected fields of UnlockVaultFragment; the component calls one method per field.
 */
public final class UnlockVaultFragment_MembersInjector {

  private UnlockVaultFragment_MembersInjector() {
  }

  public static void injectPresenter(UnlockVaultFragment instance, UnlockVaultPresenter presenter) {
    instance.presenter = presenter;
  }
}
