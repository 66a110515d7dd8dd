/*
 * Fills the two @Inject lateinit properties of CloudConnectionListFragment by direct field writes.
 * Both must run before onCreateView, which sets the adapter's callback and attaches it; the
 * presenter is needed once a removal is confirmed.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.CloudConnectionListPresenter;
import org.ixrato.presentation.ui.adapter.CloudConnectionListAdapter;

/**
 * Sets the injected fields of CloudConnectionListFragment; the component calls one method per field.
 */
public final class CloudConnectionListFragment_MembersInjector {

  /**
   * Not instantiable; the methods are static.
   */
  private CloudConnectionListFragment_MembersInjector() {
  }

  public static void injectCloudConnectionListPresenter(CloudConnectionListFragment instance, CloudConnectionListPresenter cloudConnectionListPresenter) {
    instance.cloudConnectionListPresenter = cloudConnectionListPresenter;
  }

  public static void injectCloudConnectionListAdapter(CloudConnectionListFragment instance, CloudConnectionListAdapter cloudConnectionListAdapter) {
    instance.cloudConnectionListAdapter = cloudConnectionListAdapter;
  }
}
