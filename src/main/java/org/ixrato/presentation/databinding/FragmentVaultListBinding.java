/*
 * Binds the vault list layout: a LinearLayout root holding an add-vault MaterialButton and three
 * included layouts, each wrapped in its own binding. The root is also exposed as coordinatorLayout
 * without a lookup. bind resolves views in a fixed order and throws NullPointerException naming
 * the first absent ID; both inflate overloads end in bind.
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

public final class FragmentVaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton calombaAddVault;

  /**
   * Same object as the private root; bind assigns the root here, so this field cannot be missing.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ViewVaultCreationHintBinding rlCreationHint;

  @NonNull
  public final RecyclerViewLayoutBinding rvVaults;

  @NonNull
  public final ViewSalePromoBannerBinding salePromoBanner;

  private FragmentVaultListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton calombaAddVault, @NonNull LinearLayout coordinatorLayout,
      @NonNull ViewVaultCreationHintBinding rlCreationHint,
      @NonNull RecyclerViewLayoutBinding rvVaults,
      @NonNull ViewSalePromoBannerBinding salePromoBanner) {
    this.rootView = rootView;
    this.calombaAddVault = calombaAddVault;
    this.coordinatorLayout = coordinatorLayout;
    this.rlCreationHint = rlCreationHint;
    this.rvVaults = rvVaults;
    this.salePromoBanner = salePromoBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root without container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_vault_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is written before each lookup so that a break reports the first missing view.
    missingId: {
      id = R.id.calomba_add_vault;
      MaterialButton calombaAddVault = ViewBindings.findChildViewById(rootView, id);
      if (calombaAddVault == null) {
        break missingId;
      }

      // This cast happens after the button check but before the includes are looked up. If the
      // button exists and the root is not a LinearLayout, a ClassCastException is thrown even when
      // later includes are missing.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.rl_creation_hint;
      View rlCreationHint = ViewBindings.findChildViewById(rootView, id);
      if (rlCreationHint == null) {
        break missingId;
      }
      // Each include's root is passed to its own binding, which resolves the views inside it.
      ViewVaultCreationHintBinding binding_rlCreationHint = ViewVaultCreationHintBinding.bind(rlCreationHint);

      id = R.id.rv_vaults;
      View rvVaults = ViewBindings.findChildViewById(rootView, id);
      if (rvVaults == null) {
        break missingId;
      }
      RecyclerViewLayoutBinding binding_rvVaults = RecyclerViewLayoutBinding.bind(rvVaults);

      id = R.id.sale_promo_banner;
      View salePromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (salePromoBanner == null) {
        break missingId;
      }
      ViewSalePromoBannerBinding binding_salePromoBanner = ViewSalePromoBannerBinding.bind(salePromoBanner);

      // The root appears twice: as the private root and as coordinatorLayout.
      return new FragmentVaultListBinding((LinearLayout) rootView, calombaAddVault,
          coordinatorLayout, binding_rlCreationHint, binding_rvVaults, binding_salePromoBanner);
    }
    // Reached only through a break; the failed ID's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
