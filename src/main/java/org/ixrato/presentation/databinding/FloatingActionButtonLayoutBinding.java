/*
 * Wraps the inflated floating_action_button_layout, whose root view is the floating action button,
 * so callers get the button typed without a lookup. Both inflate variants go through bind, which
 * rejects null and casts the root.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#floating_action_button_layout}, whose root is the button.
 */
public final class FloatingActionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;


  private FloatingActionButtonLayoutBinding(@NonNull FloatingActionButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated on its own, and its layout_ attributes that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated button rather than parent, which
    // is what bind needs. With attachToParent true the view is then added by hand, and parent must
    // not be null.
    View root = inflater.inflate(R.layout.floating_action_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingActionButtonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FloatingActionButtonLayoutBinding((FloatingActionButton) rootView);
  }
}
