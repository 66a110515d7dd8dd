/*
 * Binds item_browse_files_node: the row's LinearLayout root with its details text, image, name
 * text and settings button. inflate creates the row, attaching it only when asked, and hands the
 * root to bind. bind looks up each child by id in the order details, image, name, settings, and
 * returns a binding only when all four are found.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

/**
 * Binding for item_browse_files_node: a file or folder row with its icon, name, details and the
 * button that opens its settings.
 */
public final class ItemBrowseFilesNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nodeDetails;

  @NonNull
  public final ImageView nodeImage;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public final ImageButton nodeSettings;

  private ItemBrowseFilesNodeBinding(@NonNull LinearLayout rootView, @NonNull TextView nodeDetails, @NonNull ImageView nodeImage,
      @NonNull TextView nodeName, @NonNull ImageButton nodeSettings) {
    this.rootView = rootView;
    this.nodeDetails = nodeDetails;
    this.nodeImage = nodeImage;
    this.nodeName = nodeName;
    this.nodeSettings = nodeSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseFilesNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the row itself even when attaching;
    // the row is then added to parent by hand, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_browse_files_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseFilesNodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. When a lookup returns null, the break jumps past the
    // block and the NullPointerException names that id's resource, for example node_name when the
    // details and image were found but the name was not.
    missingId: {
      id = R.id.node_details;
      TextView nodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (nodeDetails == null) {
        break missingId;
      }

      id = R.id.node_image;
      ImageView nodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodeImage == null) {
        break missingId;
      }

      id = R.id.node_name;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      id = R.id.node_settings;
      ImageButton nodeSettings = ViewBindings.findChildViewById(rootView, id);
      if (nodeSettings == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemBrowseFilesNodeBinding((LinearLayout) rootView, nodeDetails, nodeImage, nodeName, nodeSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
