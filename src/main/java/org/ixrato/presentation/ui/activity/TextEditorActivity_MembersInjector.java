/*
 * Writes two dependencies into TextEditorActivity's lateinit fields, one static method per field.
 * Neither method depends on the other having run.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.licensing.LicenseEnforcer;
import org.ixrato.presentation.presenter.TextEditorPresenter;

/**
 * Sets the injected fields of TextEditorActivity; the component calls one method per field.
 */
public final class TextEditorActivity_MembersInjector {

  private TextEditorActivity_MembersInjector() {
  }

  public static void injectTextEditorPresenter(TextEditorActivity instance, TextEditorPresenter textEditorPresenter) {
    instance.textEditorPresenter = textEditorPresenter;
  }

  /**
   * A plain assignment: a repeated call replaces the enforcer already set.
   */
  public static void injectLicenseEnforcer(TextEditorActivity instance, LicenseEnforcer licenseEnforcer) {
    instance.licenseEnforcer = licenseEnforcer;
  }
}
