/*
 * Binds the cloud settings layout: a LinearLayout root with a drive card include, a MaterialButton
 * and a list include, all required. bind resolves them in that order, wraps each include's root in
 * its own binding, and stops at the first missing ID with a NullPointerException naming it. Both
 * inflate overloads delegate to bind.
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

public final class FragmentCloudSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCalombaDriveCardBinding calombaDriveCard;

  @NonNull
  public final MaterialButton calombaOtherProviders;

  /**
   * A nested binding for the included list layout, not the list widget itself.
   */
  @NonNull
  public final RecyclerViewLayoutBinding rvCloudSettings;

  private FragmentCloudSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCalombaDriveCardBinding calombaDriveCard,
      @NonNull MaterialButton calombaOtherProviders,
      @NonNull RecyclerViewLayoutBinding rvCloudSettings) {
    this.rootView = rootView;
    this.calombaDriveCard = calombaDriveCard;
    this.calombaOtherProviders = calombaOtherProviders;
    this.rvCloudSettings = rvCloudSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates using parent for layout parameters only; the parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Storing id before each lookup lets a break carry the failed ID out of the block. For
    // example, with the card and button present but rv_cloud_settings absent, the third break
    // fires and that ID is reported.
    missingId: {
      id = R.id.calomba_drive_card;
      View calombaDriveCard = ViewBindings.findChildViewById(rootView, id);
      if (calombaDriveCard == null) {
        break missingId;
      }
      // The card include's root is handed to its own binding, which resolves the views inside the
      // card.
      ViewCalombaDriveCardBinding binding_calombaDriveCard = ViewCalombaDriveCardBinding.bind(calombaDriveCard);

      id = R.id.calomba_other_providers;
      MaterialButton calombaOtherProviders = ViewBindings.findChildViewById(rootView, id);
      if (calombaOtherProviders == null) {
        break missingId;
      }

      id = R.id.rv_cloud_settings;
      View rvCloudSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvCloudSettings == null) {
        break missingId;
      }
      RecyclerViewLayoutBinding binding_rvCloudSettings = RecyclerViewLayoutBinding.bind(rvCloudSettings);

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // three lookups have succeeded.
      return new FragmentCloudSettingsBinding((LinearLayout) rootView, binding_calombaDriveCard,
          calombaOtherProviders, binding_rvCloudSettings);
    }
    // Turns the integer ID left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
