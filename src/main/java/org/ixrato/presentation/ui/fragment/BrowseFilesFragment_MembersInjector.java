/*
 * Writes the file adapter and the presenter into a BrowseFilesFragment. Both fields must be set
 * before onCreateView, which attaches the adapter and starts loading.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.BrowseFilesPresenter;
import org.ixrato.presentation.ui.adapter.BrowseFilesAdapter;

/**
 * Sets the injected fields of BrowseFilesFragment; the component calls one method per field.
 */
public final class BrowseFilesFragment_MembersInjector {

  /**
   * The private constructor means no instance is ever made.
   */
  private BrowseFilesFragment_MembersInjector() {
  }

  /**
   * The adapter the fragment attaches to its list.
   */
  public static void injectCloudNodesAdapter(BrowseFilesFragment instance, BrowseFilesAdapter cloudNodesAdapter) {
    instance.cloudNodesAdapter = cloudNodesAdapter;
  }

  /**
   * The presenter that loads the folder.
   */
  public static void injectBrowseFilesPresenter(BrowseFilesFragment instance, BrowseFilesPresenter browseFilesPresenter) {
    instance.browseFilesPresenter = browseFilesPresenter;
  }
}
