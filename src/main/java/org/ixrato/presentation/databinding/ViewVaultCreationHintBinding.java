/*
 * Binds the view_vault_creation_hint layout, a NestedScrollView root wrapping a hint TextView. The
 * root is exposed twice, as rootView and as creationHint, and only the text view needs a lookup.
 * Inflation routes through bind, which either builds the binding or throws naming the missing id.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_vault_creation_hint}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewVaultCreationHintBinding implements ViewBinding {

    private final NestedScrollView rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final NestedScrollView creationHint;

    public final TextView tvCreationHint;

    private ViewVaultCreationHintBinding(
            NestedScrollView rootView,
            NestedScrollView creationHint,
            TextView tvCreationHint
    ) {
        this.rootView = rootView;
        this.creationHint = creationHint;
        this.tvCreationHint = tvCreationHint;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewVaultCreationHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVaultCreationHintBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. If attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.view_vault_creation_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVaultCreationHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any id is assigned and needs no lookup. A root of another type
            // throws ClassCastException here, not the missing-view exception.
            NestedScrollView creationHint = (NestedScrollView) rootView;

            // id is first assigned here, so the error path below can only be reached with
            // R.id.tv_creation_hint.
            id = R.id.tv_creation_hint;
            TextView tvCreationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationHint == null) {
                break missingId;
            }

            return new ViewVaultCreationHintBinding((NestedScrollView) rootView, creationHint, tvCreationHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
