/*
 * Wraps recycler_view_layout, whose root is the RecyclerView itself, so there are no children to
 * look up; bind only checks for null and casts.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#recycler_view_layout}, whose root is the list.
 */
public final class RecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;


  private RecyclerViewLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the list's layout_ attributes that need
    // a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with an explicit
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RecyclerViewLayoutBinding((RecyclerView) rootView);
  }
}
