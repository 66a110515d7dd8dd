/*
 * Writes a ChooseCloudServicePresenter and a CloudsAdapter straight into the fragment's fields.
 * The two methods are independent, overwrite whatever value was there, and can run in either
 * order.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.ChooseCloudServicePresenter;
import org.ixrato.presentation.ui.adapter.CloudsAdapter;

/**
 * Sets the injected fields of ChooseCloudServiceFragment; the component calls one method per field.
 */
public final class ChooseCloudServiceFragment_MembersInjector {

  /**
   * No instances; only the static methods are used.
   */
  private ChooseCloudServiceFragment_MembersInjector() {
  }

  public static void injectChooseCloudServicePresenter(ChooseCloudServiceFragment instance, ChooseCloudServicePresenter chooseCloudServicePresenter) {
    instance.chooseCloudServicePresenter = chooseCloudServicePresenter;
  }

  public static void injectCloudsAdapter(ChooseCloudServiceFragment instance, CloudsAdapter cloudsAdapter) {
    instance.cloudsAdapter = cloudsAdapter;
  }
}
