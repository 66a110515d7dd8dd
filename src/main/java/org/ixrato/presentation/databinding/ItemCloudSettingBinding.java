/*
 * Wraps an inflated item_cloud_setting tree and holds typed references to its image and two text
 * views, so callers skip repeated lookups. Both inflate overloads build the tree and hand it to
 * bind, which resolves every required child or throws. Callers that already own a view can call
 * bind directly. Only bind calls the private constructor, so each public field is non-null once an
 * instance exists.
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

/**
 * Binding for {@link R.layout#item_cloud_setting}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ItemCloudSettingBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView cloudImage;

    public final TextView cloudName;

    public final TextView cloudUsername;

    private ItemCloudSettingBinding(
            LinearLayout rootView,
            ImageView cloudImage,
            TextView cloudName,
            TextView cloudUsername
    ) {
        this.rootView = rootView;
        this.cloudImage = cloudImage;
        this.cloudName = cloudName;
        this.cloudUsername = cloudUsername;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCloudSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Here the parent supplies layout params only, and attaching is done separately below. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_cloud_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCloudSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id holding the
        // first view that was not found, and the views after it are never searched.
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

            id = R.id.cloud_username;
            TextView cloudUsername = ViewBindings.findChildViewById(rootView, id);
            if (cloudUsername == null) {
                break missingId;
            }

            return new ItemCloudSettingBinding((LinearLayout) rootView, cloudImage, cloudName,
                    cloudUsername);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
