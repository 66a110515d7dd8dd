/*
 * Assigns the presenter straight into CloudConnectionListActivity's lateinit field. That field
 * must be set before setupView or showConnections reads it.
 */
package org.ixrato.presentation.ui.activity;

import org.ixrato.presentation.presenter.CloudConnectionListPresenter;

/**
 * Sets the injected fields of CloudConnectionListActivity; the component calls one method per field.
 */
public final class CloudConnectionListActivity_MembersInjector {

  private CloudConnectionListActivity_MembersInjector() {
  }

  public static void injectPresenter(CloudConnectionListActivity instance, CloudConnectionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
