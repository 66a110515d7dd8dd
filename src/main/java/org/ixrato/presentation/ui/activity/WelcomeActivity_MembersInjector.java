/*
 * Writes the WelcomePresenter and the LicenseEnforcer into a WelcomeActivity from outside the
 * class. Each static method assigns one field directly, so neither field may become private or
 * change type.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.presenter.WelcomePresenter;

/**
 * Sets the injected fields of WelcomeActivity; the component calls one method per field.
 */
public final class WelcomeActivity_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private WelcomeActivity_MembersInjector() {
  }

  public static void injectWelcomePresenter(WelcomeActivity instance, WelcomePresenter welcomePresenter) {
    instance.welcomePresenter = welcomePresenter;
  }

  public static void injectLicenseEnforcer(WelcomeActivity instance, LicenseEnforcer licenseEnforcer) {
    instance.licenseEnforcer = licenseEnforcer;
  }
}
