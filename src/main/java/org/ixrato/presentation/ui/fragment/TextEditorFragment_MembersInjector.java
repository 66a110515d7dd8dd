/*
 * Assigns the TextEditorPresenter to the fragment's property with no checks. The private
 * constructor leaves the static method as the only entry point.
 */
package org.ixrato.presentation.ui.fragment;

import org.ixrato.presentation.presenter.TextEditorPresenter;

/**
 * Sets the injected fields of TextEditorFragment; the component calls one method per field.
 */
public final class TextEditorFragment_MembersInjector {

  private TextEditorFragment_MembersInjector() {
  }

  public static void injectTextEditorPresenter(TextEditorFragment instance, TextEditorPresenter textEditorPresenter) {
    instance.textEditorPresenter = textEditorPresenter;
  }
}
