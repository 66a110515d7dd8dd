/*
 * Writes the presenter straight into the activity's field, which lateinit exposes to Java. The
 * private constructor leaves only the static method.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.AuthenticateCloudPresenter;

/**
 * Sets the injected fields of AuthenticateCloudActivity; the component calls one method per field.
 */
public final class AuthenticateCloudActivity_MembersInjector {

  private AuthenticateCloudActivity_MembersInjector() {
  }

  public static void injectPresenter(AuthenticateCloudActivity instance, AuthenticateCloudPresenter presenter) {
    instance.presenter = presenter;
  }
}
