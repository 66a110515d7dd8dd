/*
 * Writes the presenter and the vaults adapter into VaultListFragment. Both must be set before
 * onCreateView, which attaches the adapter and installs a callback that forwards taps to the
 * presenter.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.VaultListPresenter;
import org.ixrato.presentation.ui.adapter.VaultsAdapter;

/**
 * Sets the injected fields of VaultListFragment; the component calls one method per field.
 */
public final class VaultListFragment_MembersInjector {

  private VaultListFragment_MembersInjector() {
  }

  public static void injectVaultListPresenter(VaultListFragment instance, VaultListPresenter vaultListPresenter) {
    instance.vaultListPresenter = vaultListPresenter;
  }

  public static void injectVaultsAdapter(VaultListFragment instance, VaultsAdapter vaultsAdapter) {
    instance.vaultsAdapter = vaultsAdapter;
  }
}
