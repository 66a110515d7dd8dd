package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_browses_files_extra_text_and_button}, whose root is an empty bar.
 */
public final class ViewBrowsesFilesExtraTextAndButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  private ViewBrowsesFilesExtraTextAndButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowsesFilesExtraTextAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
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
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewBrowsesFilesExtraTextAndButtonBinding((LinearLayout) rootView);
  }
}
