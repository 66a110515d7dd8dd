/*
 * Writes the presenter, the files adapter and the locations adapter into the fragment's
 * properties. Each static method sets exactly one property and leaves the others alone, so a
 * missing call leaves that property uninitialized. The private constructor keeps the class
 * static-only.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.SharedFilesPresenter;
import org.ixrato.presentation.ui.adapter.SharedFilesAdapter;
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter;

/**
 * Sets the injected fields of SharedFilesFragment; the component calls one method per field.
 */
public final class SharedFilesFragment_MembersInjector {

  private SharedFilesFragment_MembersInjector() {
  }

  public static void injectPresenter(SharedFilesFragment instance, SharedFilesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFilesAdapter(SharedFilesFragment instance, SharedFilesAdapter filesAdapter) {
    instance.filesAdapter = filesAdapter;
  }

  public static void injectLocationsAdapter(SharedFilesFragment instance, SharedLocationsAdapter locationsAdapter) {
    instance.locationsAdapter = locationsAdapter;
  }
}
