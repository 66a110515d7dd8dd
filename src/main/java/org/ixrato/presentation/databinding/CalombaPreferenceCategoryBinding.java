/*
 * Binds a preference category header whose layout is a single TextView, so there are no children
 * to look up. bind checks the root for null and then uses that same TextView as both the root and
 * the title, which means binding cannot fail on a missing id.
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

public final class CalombaPreferenceCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final TextView title;

  private CalombaPreferenceCategoryBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalombaPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalombaPreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calomba_preference_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalombaPreferenceCategoryBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView title = (TextView) rootView;

    return new CalombaPreferenceCategoryBinding((TextView) rootView, title);
  }
}
