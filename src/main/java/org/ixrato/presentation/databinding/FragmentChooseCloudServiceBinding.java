/*
 * Binds the choose-cloud-service layout, whose LinearLayout root holds a drive card include, a
 * MaterialButton and a list include. bind passes each include's root to that include's binding
 * class, finds the button directly, and reuses the root as rlChooseCloudService. Both inflate
 * overloads end in bind, and the first missing ID is reported through a NullPointerException.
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

public final class FragmentChooseCloudServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCalombaDriveCardBinding calombaDriveCard;

  @NonNull
  public final MaterialButton calombaOtherProviders;

  /**
   * Same object as the private root; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout rlChooseCloudService;

  /**
   * A nested binding, not the list view itself; the list is reached through this binding's own
   * fields.
   */
  @NonNull
  public final RecyclerViewLayoutBinding rvChooseCloudService;

  private FragmentChooseCloudServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCalombaDriveCardBinding calombaDriveCard,
      @NonNull MaterialButton calombaOtherProviders, @NonNull LinearLayout rlChooseCloudService,
      @NonNull RecyclerViewLayoutBinding rvChooseCloudService) {
    this.rootView = rootView;
    this.calombaDriveCard = calombaDriveCard;
    this.calombaOtherProviders = calombaOtherProviders;
    this.rlChooseCloudService = rlChooseCloudService;
    this.rvChooseCloudService = rvChooseCloudService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; when attachToParent is true, a null
    // parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_choose_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseCloudServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in order, and id records the current one so a break reports the first view that
    // was missing.
    missingId: {
      id = R.id.calomba_drive_card;
      View calombaDriveCard = ViewBindings.findChildViewById(rootView, id);
      if (calombaDriveCard == null) {
        break missingId;
      }
      // The found view is treated as the root of the included card layout, and that layout's bind
      // resolves its inner views.
      ViewCalombaDriveCardBinding binding_calombaDriveCard = ViewCalombaDriveCardBinding.bind(calombaDriveCard);

      id = R.id.calomba_other_providers;
      MaterialButton calombaOtherProviders = ViewBindings.findChildViewById(rootView, id);
      if (calombaOtherProviders == null) {
        break missingId;
      }

      // The cast runs after the card and button checks. If both exist but the root is not a
      // LinearLayout, a ClassCastException is thrown before rv_choose_cloud_service is even looked
      // up.
      LinearLayout rlChooseCloudService = (LinearLayout) rootView;

      id = R.id.rv_choose_cloud_service;
      View rvChooseCloudService = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseCloudService == null) {
        break missingId;
      }
      RecyclerViewLayoutBinding binding_rvChooseCloudService = RecyclerViewLayoutBinding.bind(rvChooseCloudService);

      // The root is passed twice: as the private root and as rlChooseCloudService.
      return new FragmentChooseCloudServiceBinding((LinearLayout) rootView, binding_calombaDriveCard,
          calombaOtherProviders, rlChooseCloudService, binding_rvChooseCloudService);
    }
    // Only a break reaches here; the resource name of id makes up the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
