/*
 * Assigns the presenter straight into S3AddOrChangeActivity's lateinit field. Each call replaces
 * the previous value without checking it.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.S3AddOrChangePresenter;

/**
 * Sets the injected fields of S3AddOrChangeActivity; the component calls one method per field.
 */
public final class S3AddOrChangeActivity_MembersInjector {

  private S3AddOrChangeActivity_MembersInjector() {
  }

  public static void injectS3AddOrChangePresenter(S3AddOrChangeActivity instance, S3AddOrChangePresenter s3AddOrChangePresenter) {
    instance.s3AddOrChangePresenter = s3AddOrChangePresenter;
  }
}
