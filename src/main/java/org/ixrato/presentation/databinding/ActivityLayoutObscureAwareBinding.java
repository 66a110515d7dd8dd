/*
 * Binds a layout whose root is the app's ObscuredAwareCoordinatorLayout, exposing two FrameLayout
 * areas and, as nested bindings, the included navigation bar and toolbar. The inflate overloads
 * build R.layout.activity_layout_obscure_aware and pass its root to bind. bind casts the root,
 * finds the four required children in order, and constructs the binding only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;
import org.ixrato.presentation.ui.layout.ObscuredAwareCoordinatorLayout;

public final class ActivityLayoutObscureAwareBinding implements ViewBinding {
  @NonNull
  private final ObscuredAwareCoordinatorLayout rootView;

  /**
   * Same instance as rootView, typed as the custom coordinator so its own methods can be reached
   * without a cast.
   */
  @NonNull
  public final ObscuredAwareCoordinatorLayout activityRootView;

  @NonNull
  public final ViewCalombaNavigationBinding calombaNavigation;

  @NonNull
  public final FrameLayout calombaTabContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarLayoutBinding mtToolbar;

  private ActivityLayoutObscureAwareBinding(@NonNull ObscuredAwareCoordinatorLayout rootView,
      @NonNull ObscuredAwareCoordinatorLayout activityRootView,
      @NonNull ViewCalombaNavigationBinding calombaNavigation,
      @NonNull FrameLayout calombaTabContent, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarLayoutBinding mtToolbar) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.calombaNavigation = calombaNavigation;
    this.calombaTabContent = calombaTabContent;
    this.fragmentContainer = fragmentContainer;
    this.mtToolbar = mtToolbar;
  }

  /**
   * The return type narrows to the custom root type rather than plain View.
   */
  @Override
  @NonNull
  public ObscuredAwareCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutObscureAwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutObscureAwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.activity_layout_obscure_aware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutObscureAwareBinding bind(@NonNull View rootView) {
    // Any other root type fails here with ClassCastException.
    ObscuredAwareCoordinatorLayout activityRootView = (ObscuredAwareCoordinatorLayout) rootView;

    int id;
    missingId: {
      // id is assigned before each lookup so the failure path below can name it.
      id = R.id.calomba_navigation;
      View calombaNavigation = ViewBindings.findChildViewById(rootView, id);
      if (calombaNavigation == null) {
        break missingId;
      }
      ViewCalombaNavigationBinding binding_calombaNavigation = ViewCalombaNavigationBinding.bind(calombaNavigation);

      id = R.id.calomba_tab_content;
      // calombaTabContent and fragmentContainer are both FrameLayouts, so only their ids tell them
      // apart.
      FrameLayout calombaTabContent = ViewBindings.findChildViewById(rootView, id);
      if (calombaTabContent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mt_toolbar;
      View mtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtToolbar == null) {
        break missingId;
      }
      // Wrapped only when found; mtToolbar then gives typed access to the toolbar layout's own
      // views.
      ToolbarLayoutBinding binding_mtToolbar = ToolbarLayoutBinding.bind(mtToolbar);

      return new ActivityLayoutObscureAwareBinding((ObscuredAwareCoordinatorLayout) rootView,
          activityRootView, binding_calombaNavigation, calombaTabContent, fragmentContainer,
          binding_mtToolbar);
    }
    // For example, a root with the navigation bar and tab content but no fragment_container gives
    // a message naming fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
