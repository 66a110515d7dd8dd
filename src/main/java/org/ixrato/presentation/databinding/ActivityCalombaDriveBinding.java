/*
 * Binds the drive screen, whose LinearLayout root holds a continue button, a scrollable tab
 * content area, an accounts container and an empty-state container. Two children, the navigation
 * bar and the toolbar, are included layouts. bind finds their root views and wraps each in its own
 * binding class, so callers reach their inner views through calombaNavigation and mtToolbar. bind
 * checks the children in a fixed order and throws NullPointerException naming the first id it
 * cannot find; otherwise the private constructor stores them all.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

public final class ActivityCalombaDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRootView;

  @NonNull
  public final MaterialButton calombaContinue;

  /**
   * Nested binding for the included navigation layout, not a plain View.
   */
  @NonNull
  public final ViewCalombaNavigationBinding calombaNavigation;

  @NonNull
  public final NestedScrollView calombaTabContent;

  @NonNull
  public final LinearLayout driveAccounts;

  @NonNull
  public final LinearLayout driveEmpty;

  @NonNull
  public final ToolbarLayoutBinding mtToolbar;

  private ActivityCalombaDriveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRootView, @NonNull MaterialButton calombaContinue,
      @NonNull ViewCalombaNavigationBinding calombaNavigation,
      @NonNull NestedScrollView calombaTabContent, @NonNull LinearLayout driveAccounts,
      @NonNull LinearLayout driveEmpty, @NonNull ToolbarLayoutBinding mtToolbar) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.calombaContinue = calombaContinue;
    this.calombaNavigation = calombaNavigation;
    this.calombaTabContent = calombaTabContent;
    this.driveAccounts = driveAccounts;
    this.driveEmpty = driveEmpty;
    this.mtToolbar = mtToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalombaDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalombaDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent is honoured afterwards by addView, and
    // bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_calomba_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalombaDriveBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root of any other type ends bind with ClassCastException.
    LinearLayout activityRootView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.calomba_continue;
      MaterialButton calombaContinue = ViewBindings.findChildViewById(rootView, id);
      if (calombaContinue == null) {
        break missingId;
      }

      id = R.id.calomba_navigation;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested bind call below.
      View calombaNavigation = ViewBindings.findChildViewById(rootView, id);
      if (calombaNavigation == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null and binds the
      // included layout's own children.
      ViewCalombaNavigationBinding binding_calombaNavigation = ViewCalombaNavigationBinding.bind(calombaNavigation);

      id = R.id.calomba_tab_content;
      NestedScrollView calombaTabContent = ViewBindings.findChildViewById(rootView, id);
      if (calombaTabContent == null) {
        break missingId;
      }

      id = R.id.drive_accounts;
      LinearLayout driveAccounts = ViewBindings.findChildViewById(rootView, id);
      if (driveAccounts == null) {
        break missingId;
      }

      id = R.id.drive_empty;
      LinearLayout driveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (driveEmpty == null) {
        break missingId;
      }

      id = R.id.mt_toolbar;
      // Same two-step pattern as the navigation bar: find the include's root view here, then wrap
      // it in ToolbarLayoutBinding.
      View mtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_mtToolbar = ToolbarLayoutBinding.bind(mtToolbar);

      return new ActivityCalombaDriveBinding((LinearLayout) rootView, activityRootView,
          calombaContinue, binding_calombaNavigation, calombaTabContent, driveAccounts, driveEmpty,
          binding_mtToolbar);
    }
    // id still holds the lookup that failed, so the message names exactly that view. For example,
    // if the first four children are found, the message names R.id.drive_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
