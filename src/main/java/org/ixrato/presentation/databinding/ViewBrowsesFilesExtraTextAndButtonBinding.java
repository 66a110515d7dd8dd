/*
 * Binds view_browses_files_extra_text_and_button: a LinearLayout root and its one required child,
 * chooseLocationButton. Both inflate variants end in bind, which finds the button by id and casts
 * the root, so a binding exists only when the button is present.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_browses_files_extra_text_and_button}: the bar of a chooser,
 * with the button that picks the shown folder.
 */
public final class ViewBrowsesFilesExtraTextAndButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton chooseLocationButton;

  private ViewBrowsesFilesExtraTextAndButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton chooseLocationButton) {
    this.rootView = rootView;
    this.chooseLocationButton = chooseLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowsesFilesExtraTextAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so root layout_ attributes that need a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowsesFilesExtraTextAndButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_browses_files_extra_text_and_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowsesFilesExtraTextAndButtonBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block; a null lookup throws NullPointerException
    // naming choose_location_button through the resources.
    MaterialButton chooseLocationButton = ViewBindings.findChildViewById(rootView, R.id.choose_location_button);
    if (chooseLocationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.choose_location_button)));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewBrowsesFilesExtraTextAndButtonBinding((LinearLayout) rootView, chooseLocationButton);
  }
}
