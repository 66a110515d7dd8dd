/*
 * Assigns the WebDavAddOrChangePresenter to the fragment. It must run before the connect button is
 * tapped, since the click handler calls the presenter.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter;

/**
 * Sets the injected fields of WebDavAddOrChangeFragment; the component calls one method per field.
 */
public final class WebDavAddOrChangeFragment_MembersInjector {

  private WebDavAddOrChangeFragment_MembersInjector() {
  }

  public static void injectWebDavAddOrChangePresenter(WebDavAddOrChangeFragment instance, WebDavAddOrChangePresenter webDavAddOrChangePresenter) {
    instance.webDavAddOrChangePresenter = webDavAddOrChangePresenter;
  }
}
