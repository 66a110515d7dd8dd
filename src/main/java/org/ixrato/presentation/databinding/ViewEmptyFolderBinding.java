/*
 * Wraps view_empty_folder, whose root is a single TextView. There are no children, so bind only
 * rejects null and casts the root.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_empty_folder}, whose root is the empty-folder text.
 */
public final class ViewEmptyFolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;


  private ViewEmptyFolderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root the TextView rather than the parent; with attachToParent
    // true it is added by hand afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.view_empty_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyFolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout root is not a TextView.
    return new ViewEmptyFolderBinding((TextView) rootView);
  }
}
