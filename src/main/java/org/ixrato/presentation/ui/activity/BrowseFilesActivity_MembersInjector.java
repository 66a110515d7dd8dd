/*
 * Writes each dependency straight into a field of BrowseFilesActivity, so those fields must stay
 * non-private and in this package.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.presenter.BrowseFilesPresenter;

/**
 * Sets the injected fields of BrowseFilesActivity; the component calls one method per field.
 */
public final class BrowseFilesActivity_MembersInjector {

  private BrowseFilesActivity_MembersInjector() {
  }

  /**
   * This is a plain assignment with no null check, so a second call replaces the presenter set
   * before.
   */
  public static void injectBrowseFilesPresenter(BrowseFilesActivity instance, BrowseFilesPresenter browseFilesPresenter) {
    instance.browseFilesPresenter = browseFilesPresenter;
  }

  public static void injectLicenseEnforcer(BrowseFilesActivity instance, LicenseEnforcer licenseEnforcer) {
    instance.licenseEnforcer = licenseEnforcer;
  }
}
