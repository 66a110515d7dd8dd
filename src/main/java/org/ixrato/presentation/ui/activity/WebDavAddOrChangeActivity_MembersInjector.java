/*
 * Writes a WebDavAddOrChangePresenter straight into the activity's field. The assignment needs
 * that field to stay non-private and to keep its name and type.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter;

/**
 * Sets the injected fields of WebDavAddOrChangeActivity; the component calls one method per field.
 */
public final class WebDavAddOrChangeActivity_MembersInjector {

  /**
   * The private constructor means no instance is ever made; callers use only the static method.
   */
  private WebDavAddOrChangeActivity_MembersInjector() {
  }

  public static void injectWebDavAddOrChangePresenter(WebDavAddOrChangeActivity instance, WebDavAddOrChangePresenter webDavAddOrChangePresenter) {
    instance.webDavAddOrChangePresenter = webDavAddOrChangePresenter;
  }
}
