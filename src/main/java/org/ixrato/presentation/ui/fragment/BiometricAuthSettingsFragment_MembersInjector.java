/*
 * Writes the adapter, the presenter and the preferences handler into a
 * BiometricAuthSettingsFragment. Each static method assigns one field directly, so none of the
 * three fields may become private.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.BiometricAuthSettingsPresenter;
import org.ixrato.presentation.ui.adapter.BiometricAuthSettingsAdapter;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Sets the injected fields of BiometricAuthSettingsFragment; the component calls one method per field.
 */
public final class BiometricAuthSettingsFragment_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private BiometricAuthSettingsFragment_MembersInjector() {
  }

  /**
   * Assigns the adapter to the matching field.
   */
  public static void injectAdapter(BiometricAuthSettingsFragment instance, BiometricAuthSettingsAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Assigns the presenter to the matching field.
   */
  public static void injectBiometricAuthSettingsPresenter(BiometricAuthSettingsFragment instance, BiometricAuthSettingsPresenter biometricAuthSettingsPresenter) {
    instance.biometricAuthSettingsPresenter = biometricAuthSettingsPresenter;
  }

  /**
   * Assigns the preferences handler to the matching field.
   */
  public static void injectSharedPreferencesHandler(BiometricAuthSettingsFragment instance, SharedPreferencesHandler sharedPreferencesHandler) {
    instance.sharedPreferencesHandler = sharedPreferencesHandler;
  }
}
