/*
 * Binds a drive account list item: a LinearLayout root with one account TextView and one open
 * MaterialButton, both required. Both inflate overloads end in bind, which looks up the two views
 * in order and throws NullPointerException naming the first that is missing.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

public final class ItemCalombaDriveAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driveAccount;

  @NonNull
  public final MaterialButton driveOpen;

  private ItemCalombaDriveAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driveAccount, @NonNull MaterialButton driveOpen) {
    this.rootView = rootView;
    this.driveAccount = driveAccount;
    this.driveOpen = driveOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalombaDriveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row has no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalombaDriveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; attaching is manual and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_calomba_drive_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalombaDriveAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id holds the lookup in progress, so a break leaves the missing view's ID for the message.
    missingId: {
      id = R.id.drive_account;
      TextView driveAccount = ViewBindings.findChildViewById(rootView, id);
      if (driveAccount == null) {
        break missingId;
      }

      id = R.id.drive_open;
      // Assigned as MaterialButton, so a different view type under this ID raises
      // ClassCastException here.
      MaterialButton driveOpen = ViewBindings.findChildViewById(rootView, id);
      if (driveOpen == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new ItemCalombaDriveAccountBinding((LinearLayout) rootView, driveAccount, driveOpen);
    }
    // getResourceName converts the failed integer ID into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
