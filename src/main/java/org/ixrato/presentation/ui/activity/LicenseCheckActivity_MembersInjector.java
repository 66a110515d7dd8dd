/*
 * Writes two dependencies into LicenseCheckActivity's lateinit fields, one static method per
 * field. The methods are independent and can run in either order.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.presenter.LicenseCheckPresenter;

/**
 * Sets the injected fields of LicenseCheckActivity; the component calls one method per field.
 */
public final class LicenseCheckActivity_MembersInjector {

  private LicenseCheckActivity_MembersInjector() {
  }

  public static void injectLicenseCheckPresenter(LicenseCheckActivity instance, LicenseCheckPresenter licenseCheckPresenter) {
    instance.licenseCheckPresenter = licenseCheckPresenter;
  }

  /**
   * A plain assignment: a repeated call replaces the enforcer already set.
   */
  public static void injectLicenseEnforcer(LicenseCheckActivity instance, LicenseEnforcer licenseEnforcer) {
    instance.licenseEnforcer = licenseEnforcer;
  }
}
