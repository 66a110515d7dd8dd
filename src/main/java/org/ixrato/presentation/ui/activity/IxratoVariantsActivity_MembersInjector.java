/*
 * Assigns the presenter straight into IxratoVariantsActivity's lateinit field, without a setter or
 * a null check.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.IxratoVariantsPresenter;

/**
 * Sets the injected fields of IxratoVariantsActivity; the component calls one method per field.
 */
public final class IxratoVariantsActivity_MembersInjector {

  private IxratoVariantsActivity_MembersInjector() {
  }

  public static void injectPresenter(IxratoVariantsActivity instance, IxratoVariantsPresenter presenter) {
    instance.presenter = presenter;
  }
}
