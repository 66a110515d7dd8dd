/*
 * Writes the presenter into a CalombaSignInFragment's non-private field before its view is built.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.WebDavAddOrChangePresenter;

/**
 * Sets the injected fields of CalombaSignInFragment; the component calls one method per field.
 */
public final class CalombaSignInFragment_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private CalombaSignInFragment_MembersInjector() {
  }

  public static void injectWebDavAddOrChangePresenter(CalombaSignInFragment instance, WebDavAddOrChangePresenter webDavAddOrChangePresenter) {
    instance.webDavAddOrChangePresenter = webDavAddOrChangePresenter;
  }
}
