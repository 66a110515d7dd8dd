/*
 * Wraps the view_calomba_drive_vault layout and exposes its single required button. Inflation
 * hands the new tree to bind, which finds the button by id and either builds the binding or throws
 * naming the missing view.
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

/**
 * Binding for {@link R.layout#view_calomba_drive_vault}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewCalombaDriveVaultBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Non-null whenever an instance exists, because bind only constructs after finding it.
     */
    public final MaterialButton driveOpenVault;

    private ViewCalombaDriveVaultBinding(
            LinearLayout rootView,
            MaterialButton driveOpenVault
    ) {
        this.rootView = rootView;
        this.driveOpenVault = driveOpenVault;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalombaDriveVaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalombaDriveVaultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false keeps the return value as the inflated root. attachToParent
        // then adds it to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.view_calomba_drive_vault, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalombaDriveVaultBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, id is always R.id.drive_open_vault when the break is taken.
        missingId: {
            id = R.id.drive_open_vault;
            MaterialButton driveOpenVault = ViewBindings.findChildViewById(rootView, id);
            if (driveOpenVault == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ViewCalombaDriveVaultBinding((LinearLayout) rootView, driveOpenVault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
