/*
 * Binds the item_vault layout by searching a tree, inflated here or passed in, for its eight
 * required children and exposing them as typed public fields alongside the root. Every inflate
 * path ends in bind, the one place where instances are built, so a binding either holds every view
 * or is never created. The root must be a LinearLayout and the action view a MaterialButton,
 * because the assignments in bind cast to those types.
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

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#item_vault}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ItemVaultBinding implements ViewBinding {

    /**
     * Held as a LinearLayout because bind casts the passed view to that type, so a root of any
     * other class fails with ClassCastException there.
     */
    private final LinearLayout rootView;

    public final ImageView cloudImage;

    public final ImageView settings;

    public final ImageView unlockedImage;

    public final MaterialButton vaultAction;

    public final TextView vaultName;

    public final TextView vaultPath;

    public final TextView vaultProvider;

    public final TextView vaultState;

    private ItemVaultBinding(
            LinearLayout rootView,
            ImageView cloudImage,
            ImageView settings,
            ImageView unlockedImage,
            MaterialButton vaultAction,
            TextView vaultName,
            TextView vaultPath,
            TextView vaultProvider,
            TextView vaultState
    ) {
        this.rootView = rootView;
        this.cloudImage = cloudImage;
        this.settings = settings;
        this.unlockedImage = unlockedImage;
        this.vaultAction = vaultAction;
        this.vaultName = vaultName;
        this.vaultPath = vaultPath;
        this.vaultProvider = vaultProvider;
        this.vaultState = vaultState;
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers can use layout methods
     * without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the returned root carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVaultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach stays false because LayoutInflater returns the parent when attaching, and bind
        // needs the inflated root itself. Attaching is left to the explicit addView, so a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.item_vault, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaultBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in a fixed order, and id is set before each search. For example, if
        // vault_action is absent, the three image views are found, id equals R.id.vault_action at
        // the break, and the four text lookups after it are skipped.
        missingId: {
            id = R.id.cloud_image;
            ImageView cloudImage = ViewBindings.findChildViewById(rootView, id);
            if (cloudImage == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.unlocked_image;
            ImageView unlockedImage = ViewBindings.findChildViewById(rootView, id);
            if (unlockedImage == null) {
                break missingId;
            }

            id = R.id.vault_action;
            MaterialButton vaultAction = ViewBindings.findChildViewById(rootView, id);
            if (vaultAction == null) {
                break missingId;
            }

            id = R.id.vault_name;
            TextView vaultName = ViewBindings.findChildViewById(rootView, id);
            if (vaultName == null) {
                break missingId;
            }

            id = R.id.vault_path;
            TextView vaultPath = ViewBindings.findChildViewById(rootView, id);
            if (vaultPath == null) {
                break missingId;
            }

            id = R.id.vault_provider;
            TextView vaultProvider = ViewBindings.findChildViewById(rootView, id);
            if (vaultProvider == null) {
                break missingId;
            }

            id = R.id.vault_state;
            TextView vaultState = ViewBindings.findChildViewById(rootView, id);
            if (vaultState == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, which is what lets callers
            // use the fields without null checks.
            return new ItemVaultBinding((LinearLayout) rootView, cloudImage, settings, unlockedImage,
                    vaultAction, vaultName, vaultPath, vaultProvider, vaultState);
        }
        // Reached only through a break. getResourceName yields the full form, e.g.
        // "org.ixrato.presentation:id/vault_state", so the message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
