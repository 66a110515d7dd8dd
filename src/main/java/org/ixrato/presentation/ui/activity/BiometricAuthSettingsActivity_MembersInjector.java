/*
 * Assigns the presenter to the activity's lateinit field, which Kotlin exposes to Java. The
 * private constructor leaves only this static method.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.BiometricAuthSettingsPresenter;

/**
 * Sets the injected fields of BiometricAuthSettingsActivity; the component calls one method per field.
 */
public final class BiometricAuthSettingsActivity_MembersInjector {

  private BiometricAuthSettingsActivity_MembersInjector() {
  }

  public static void injectPresenter(BiometricAuthSettingsActivity instance, BiometricAuthSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
