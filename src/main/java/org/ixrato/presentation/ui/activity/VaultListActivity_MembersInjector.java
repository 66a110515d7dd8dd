/*
 * Writes two dependencies into VaultListActivity's lateinit fields, one static method per field.
 * The two calls are independent of each other.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.presenter.VaultListPresenter;

/**
 * Sets the injected fields of VaultListActivity; the component calls one method per field.
 */
public final class VaultListActivity_MembersInjector {

  private VaultListActivity_MembersInjector() {
  }

  public static void injectVaultListPresenter(VaultListActivity instance, VaultListPresenter vaultListPresenter) {
    instance.vaultListPresenter = vaultListPresenter;
  }

  /**
   * A plain assignment: a repeated call replaces the enforcer already set.
   */
  public static void injectLicenseEnforcer(VaultListActivity instance, LicenseEnforcer licenseEnforcer) {
    instance.licenseEnforcer = licenseEnforcer;
  }
}
