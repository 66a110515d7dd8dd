/*
 * Gives typed access to the drive browser header layout: a title and path text pair plus an up
 * button under a LinearLayout root. Inflation passes through bind, which looks up each child by
 * id. It either returns a fully populated binding or throws naming the missing id, so holders of
 * an instance can use all three fields directly.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_calomba_drive_browser_header}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewCalombaDriveBrowserHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Like the other public fields, this is set only by bind after a successful lookup, so it is
     * never null.
     */
    public final TextView driveFolderTitle;

    public final TextView drivePath;

    public final ImageButton driveUp;

    private ViewCalombaDriveBrowserHeaderBinding(
            LinearLayout rootView,
            TextView driveFolderTitle,
            TextView drivePath,
            ImageButton driveUp
    ) {
        this.rootView = rootView;
        this.driveFolderTitle = driveFolderTitle;
        this.drivePath = drivePath;
        this.driveUp = driveUp;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalombaDriveBrowserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalombaDriveBrowserHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false in the inflater call, because attaching there would make it return
        // the parent instead of the inflated root that bind needs.
        View root = inflater.inflate(R.layout.view_calomba_drive_browser_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalombaDriveBrowserHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips construction and lands on the error path with id
        // still set to the view that failed. For example, a missing drive_path leaves id as
        // R.id.drive_path, and drive_up is never looked up.
        missingId: {
            id = R.id.drive_folder_title;
            TextView driveFolderTitle = ViewBindings.findChildViewById(rootView, id);
            if (driveFolderTitle == null) {
                break missingId;
            }

            id = R.id.drive_path;
            TextView drivePath = ViewBindings.findChildViewById(rootView, id);
            if (drivePath == null) {
                break missingId;
            }

            id = R.id.drive_up;
            ImageButton driveUp = ViewBindings.findChildViewById(rootView, id);
            if (driveUp == null) {
                break missingId;
            }

            return new ViewCalombaDriveBrowserHeaderBinding((LinearLayout) rootView, driveFolderTitle,
                    drivePath, driveUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
