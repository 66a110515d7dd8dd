/*
 * Assigns the S3AddOrChangePresenter to the fragment's property with no checks. The private
 * constructor leaves the static method as the only entry point.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.S3AddOrChangePresenter;

/**
 * Sets the injected fields of S3AddOrChangeFragment; the component calls one method per field.
 */
public final class S3AddOrChangeFragment_MembersInjector {

  private S3AddOrChangeFragment_MembersInjector() {
  }

  public static void injectS3AddOrChangePresenter(S3AddOrChangeFragment instance, S3AddOrChangePresenter s3AddOrChangePresenter) {
    instance.s3AddOrChangePresenter = s3AddOrChangePresenter;
  }
}
