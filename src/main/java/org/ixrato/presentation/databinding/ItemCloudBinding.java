/*
 * Binds a cloud list item: a LinearLayout root holding one ImageView and one TextView, both
 * required. Both inflate overloads delegate to bind, which resolves the two views in order and
 * throws NullPointerException naming the first missing ID.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

public final class ItemCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloudImage;

  @NonNull
  public final TextView cloudName;

  private ItemCloudBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloudImage,
      @NonNull TextView cloudName) {
    this.rootView = rootView;
    this.cloudImage = cloudImage;
    this.cloudName = cloudName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row carries no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching; attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break carries the failed ID out. If cloud_image exists
    // but cloud_name does not, the message names cloud_name.
    missingId: {
      id = R.id.cloud_image;
      ImageView cloudImage = ViewBindings.findChildViewById(rootView, id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.cloud_name;
      TextView cloudName = ViewBindings.findChildViewById(rootView, id);
      if (cloudName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCloudBinding((LinearLayout) rootView, cloudImage, cloudName);
    }
    // Reached only through a break; the failed ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
