/*
 * Writes the presenter, the vault adapter and the preferences handler into an
 * AutoUploadChooseVaultFragment. Each static method assigns one non-private field directly. All
 * three must be set before onCreateView, which reads the preferences and the adapter.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter;
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter;
import org.ixrato.util.SharedPreferencesHandler;

/**
 * Sets the injected fields of AutoUploadChooseVaultFragment; the component calls one method per field.
 */
public final class AutoUploadChooseVaultFragment_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private AutoUploadChooseVaultFragment_MembersInjector() {
  }

  /**
   * The presenter that receives the chosen vault and folder.
   */
  public static void injectPresenter(AutoUploadChooseVaultFragment instance, AutoUploadChooseVaultPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The same adapter whose callback onCreateView sets later.
   */
  public static void injectLocationsAdapter(AutoUploadChooseVaultFragment instance, SharedLocationsAdapter locationsAdapter) {
    instance.locationsAdapter = locationsAdapter;
  }

  /**
   * The handler onCreateView reads the stored folder from.
   */
  public static void injectSharedPreferencesHandler(AutoUploadChooseVaultFragment instance, SharedPreferencesHandler sharedPreferencesHandler) {
    instance.sharedPreferencesHandler = sharedPreferencesHandler;
  }
}
