/*
 * Sets the presenter and adapter properties of CloudSettingsFragment by direct assignment. Both
 * must be set before onCreateView, which attaches the adapter and wires the buttons to the
 * presenter.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.CloudSettingsPresenter;
import org.ixrato.presentation.ui.adapter.CloudSettingsAdapter;

/**
 * Sets the injected fields of CloudSettingsFragment; the component calls one method per field.
 */
public final class CloudSettingsFragment_MembersInjector {

  /**
   * No instances; static use only.
   */
  private CloudSettingsFragment_MembersInjector() {
  }

  public static void injectCloudSettingsPresenter(CloudSettingsFragment instance, CloudSettingsPresenter cloudSettingsPresenter) {
    instance.cloudSettingsPresenter = cloudSettingsPresenter;
  }

  public static void injectCloudSettingsAdapter(CloudSettingsFragment instance, CloudSettingsAdapter cloudSettingsAdapter) {
    instance.cloudSettingsAdapter = cloudSettingsAdapter;
  }
}
