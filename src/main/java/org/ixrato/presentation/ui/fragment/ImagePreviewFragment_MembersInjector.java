/*
 * Assigns the ImagePreviewPresenter to the fragment's property. The class cannot be instantiated,
 * and its one static method overwrites any earlier value.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.ImagePreviewPresenter;

/**
 * Sets the injected fields of ImagePreviewFragment; the component calls one method per field.
 */
public final class ImagePreviewFragment_MembersInjector {

  private ImagePreviewFragment_MembersInjector() {
  }

  public static void injectPresenter(ImagePreviewFragment instance, ImagePreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
