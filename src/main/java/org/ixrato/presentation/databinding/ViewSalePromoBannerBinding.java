/*
 * Wraps view_sale_promo_banner. With no child views to find, bind rejects a null root and casts it
 * to LinearLayout, and both inflate variants finish through bind.
 */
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
 * Binding for {@link R.layout#view_sale_promo_banner}, whose root is an empty, hidden banner.
 */
public final class ViewSalePromoBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;


  private ViewSalePromoBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalePromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so root layout_ attributes that need a
    // parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalePromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the banner itself. A true attachToParent then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.view_sale_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalePromoBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewSalePromoBannerBinding((LinearLayout) rootView);
  }
}
