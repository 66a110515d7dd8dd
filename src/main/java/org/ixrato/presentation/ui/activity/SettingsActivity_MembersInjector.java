/*
 * Assigns the presenter straight into SettingsActivity's lateinit field, which its fragment later
 * reads.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.SettingsPresenter;

/**
 * Sets the injected fields of SettingsActivity; the component calls one method per field.
 */
public final class SettingsActivity_MembersInjector {

  private SettingsActivity_MembersInjector() {
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
