/*
 * Assigns the presenter straight into ImagePreviewActivity's lateinit field, overwriting any
 * earlier value without a null check.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.ImagePreviewPresenter;

/**
 * Sets the injected fields of ImagePreviewActivity; the component calls one method per field.
 */
public final class ImagePreviewActivity_MembersInjector {

  private ImagePreviewActivity_MembersInjector() {
  }

  public static void injectPresenter(ImagePreviewActivity instance, ImagePreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
