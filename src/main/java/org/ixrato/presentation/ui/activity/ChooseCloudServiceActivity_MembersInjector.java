/*
 * Assigns the presenter directly to ChooseCloudServiceActivity's lateinit field, with no setter
 * involved. The activity must not read the field before this runs.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.ChooseCloudServicePresenter;

/**
 * Sets the injected fields of ChooseCloudServiceActivity; the component calls one method per field.
 */
public final class ChooseCloudServiceActivity_MembersInjector {

  private ChooseCloudServiceActivity_MembersInjector() {
  }

  public static void injectPresenter(ChooseCloudServiceActivity instance, ChooseCloudServicePresenter presenter) {
    instance.presenter = presenter;
  }
}
