/*
 * Binds the main activity layout, whose root is a CoordinatorLayout. It exposes a floating add
 * button, a FrameLayout, a tab content column and three included layouts: the navigation bar, the
 * drive browser header and the toolbar. inflate turns R.layout.activity_layout into a view tree
 * and hands it to bind. bind resolves the six required children in order, wraps each included
 * layout in its own binding, and constructs the instance only after all six are found. Any missing
 * child aborts with a NullPointerException that names its id, so a partly bound object is never
 * returned.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.ixrato.presentation.R;

public final class ActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, the same CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout activityRootView;

  @NonNull
  public final ViewCalombaNavigationBinding calombaNavigation;

  @NonNull
  public final LinearLayout calombaTabContent;

  @NonNull
  public final FloatingActionButton driveAddContent;

  /**
   * Wraps the included header layout; its inner views are reached through this nested binding.
   */
  @NonNull
  public final ViewCalombaDriveBrowserHeaderBinding driveHeader;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarLayoutBinding mtToolbar;

  private ActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityRootView,
      @NonNull ViewCalombaNavigationBinding calombaNavigation,
      @NonNull LinearLayout calombaTabContent, @NonNull FloatingActionButton driveAddContent,
      @NonNull ViewCalombaDriveBrowserHeaderBinding driveHeader,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarLayoutBinding mtToolbar) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.calombaNavigation = calombaNavigation;
    this.calombaTabContent = calombaTabContent;
    this.driveAddContent = driveAddContent;
    this.driveHeader = driveHeader;
    this.fragmentContainer = fragmentContainer;
    this.mtToolbar = mtToolbar;
  }

  /**
   * The return type narrows ViewBinding's View to CoordinatorLayout, so callers can use
   * coordinator methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not placed in any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layout, parent, false);
    // With a null parent and attachToParent false, this block is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a CoordinatorLayout fails here with ClassCastException, before any id
    // check.
    CoordinatorLayout activityRootView = (CoordinatorLayout) rootView;

    int id;
    // Checks follow a fixed order: navigation, tab content, add button, header, fragment
    // container, toolbar. The first failing check decides which id is reported.
    missingId: {
      id = R.id.calomba_navigation;
      View calombaNavigation = ViewBindings.findChildViewById(rootView, id);
      if (calombaNavigation == null) {
        break missingId;
      }
      ViewCalombaNavigationBinding binding_calombaNavigation = ViewCalombaNavigationBinding.bind(calombaNavigation);

      id = R.id.calomba_tab_content;
      LinearLayout calombaTabContent = ViewBindings.findChildViewById(rootView, id);
      if (calombaTabContent == null) {
        break missingId;
      }

      id = R.id.drive_add_content;
      FloatingActionButton driveAddContent = ViewBindings.findChildViewById(rootView, id);
      if (driveAddContent == null) {
        break missingId;
      }

      id = R.id.drive_header;
      View driveHeader = ViewBindings.findChildViewById(rootView, id);
      if (driveHeader == null) {
        break missingId;
      }
      // Wrapped only after the null check passes; the raw header view is not stored anywhere else.
      ViewCalombaDriveBrowserHeaderBinding binding_driveHeader = ViewCalombaDriveBrowserHeaderBinding.bind(driveHeader);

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
      ToolbarLayoutBinding binding_mtToolbar = ToolbarLayoutBinding.bind(mtToolbar);

      // rootView is cast again for the constructor; it is the same object as activityRootView.
      return new ActivityLayoutBinding((CoordinatorLayout) rootView, activityRootView,
          binding_calombaNavigation, calombaTabContent, driveAddContent, binding_driveHeader,
          fragmentContainer, binding_mtToolbar);
    }
    // Runs only after a break. For example, if drive_header is missing while the first three
    // children exist, the message names drive_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
