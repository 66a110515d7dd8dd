/*
 * Assigns the presenter straight into CloudSettingsActivity's lateinit field. Each call overwrites
 * the value, and no null check is made.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.CloudSettingsPresenter;

/**
 * Sets the injected fields of CloudSettingsActivity; the component calls one method per field.
 */
public final class CloudSettingsActivity_MembersInjector {

  private CloudSettingsActivity_MembersInjector() {
  }

  public static void injectCloudSettingsPresenter(CloudSettingsActivity instance, CloudSettingsPresenter cloudSettingsPresenter) {
    instance.cloudSettingsPresenter = cloudSettingsPresenter;
  }
}
