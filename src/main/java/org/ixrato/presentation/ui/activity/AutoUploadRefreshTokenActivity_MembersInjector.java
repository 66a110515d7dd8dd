/*
 * Assigns the presenter to the activity's lateinit field, which Kotlin exposes to Java. The
 * private constructor leaves only this static method.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.AutoUploadRefreshTokenPresenter;

/**
 * Sets the injected fields of AutoUploadRefreshTokenActivity; the component calls one method per field.
 */
public final class AutoUploadRefreshTokenActivity_MembersInjector {

  private AutoUploadRefreshTokenActivity_MembersInjector() {
  }

  public static void injectPresenter(AutoUploadRefreshTokenActivity instance, AutoUploadRefreshTokenPresenter presenter) {
    instance.presenter = presenter;
  }
}
