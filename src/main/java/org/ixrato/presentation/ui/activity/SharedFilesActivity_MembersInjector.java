/*
 * Assigns the presenter straight into SharedFilesActivity's lateinit field, with no setter or null
 * check involved.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.SharedFilesPresenter;

/**
 * Sets the injected fields of SharedFilesActivity; the component calls one method per field.
 */
public final class SharedFilesActivity_MembersInjector {

  private SharedFilesActivity_MembersInjector() {
  }

  public static void injectPresenter(SharedFilesActivity instance, SharedFilesPresenter presenter) {
    instance.presenter = presenter;
  }
}
