/*
 * Binds the settings screen: a LinearLayout root that holds a FragmentContainerView, a tab content
 * column, and the included navigation bar and toolbar. bind resolves these four children in a
 * fixed order, wraps the two includes in their own binding classes, and builds the instance only
 * when all four are found. A missing child produces a NullPointerException carrying its resource
 * name. Both inflate overloads end in bind, so both paths apply the same checks.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRootView;

  @NonNull
  public final ViewCalombaNavigationBinding calombaNavigation;

  @NonNull
  public final LinearLayout calombaTabContent;

  @NonNull
  public final ToolbarLayoutBinding mtToolbar;

  /**
   * Exposes the fragment container view as found; nothing in this class adds content to it.
   */
  @NonNull
  public final FragmentContainerView settingsFragment;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRootView,
      @NonNull ViewCalombaNavigationBinding calombaNavigation,
      @NonNull LinearLayout calombaTabContent, @NonNull ToolbarLayoutBinding mtToolbar,
      @NonNull FragmentContainerView settingsFragment) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.calombaNavigation = calombaNavigation;
    this.calombaTabContent = calombaTabContent;
    this.mtToolbar = mtToolbar;
    this.settingsFragment = settingsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the root is added to parent by hand
    // before binding.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException here if the root is not a LinearLayout.
    LinearLayout activityRootView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.calomba_navigation;
      View calombaNavigation = ViewBindings.findChildViewById(rootView, id);
      if (calombaNavigation == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later check fails, it is
      // dropped along with the thrown exception.
      ViewCalombaNavigationBinding binding_calombaNavigation = ViewCalombaNavigationBinding.bind(calombaNavigation);

      id = R.id.calomba_tab_content;
      LinearLayout calombaTabContent = ViewBindings.findChildViewById(rootView, id);
      if (calombaTabContent == null) {
        break missingId;
      }

      id = R.id.mt_toolbar;
      View mtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_mtToolbar = ToolbarLayoutBinding.bind(mtToolbar);

      id = R.id.settings_fragment;
      // Checked last, so a layout missing both the toolbar and this view reports mt_toolbar.
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, activityRootView,
          binding_calombaNavigation, calombaTabContent, binding_mtToolbar, settingsFragment);
    }
    // id holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
