/*
 * Assigns the presenter to the activity's lateinit field, which Kotlin exposes to Java. The
 * private constructor leaves only this static method.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter;

/**
 * Sets the injected fields of AutoUploadChooseVaultActivity; the component calls one method per field.
 */
public final class AutoUploadChooseVaultActivity_MembersInjector {

  private AutoUploadChooseVaultActivity_MembersInjector() {
  }

  public static void injectPresenter(AutoUploadChooseVaultActivity instance, AutoUploadChooseVaultPresenter presenter) {
    instance.presenter = presenter;
  }
}
