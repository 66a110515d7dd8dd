/*
 * Binds the drive card layout, whose root is a MaterialCardView holding a connection detail text
 * and two buttons. The inflate overloads build the tree and delegate to bind, the only path to the
 * private constructor. bind resolves the three children by id in a fixed order and fails fast on
 * the first absent one. Callers receive either a complete binding or a NullPointerException
 * carrying the resource name.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_calomba_drive_card}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewCalombaDriveCardBinding implements ViewBinding {

    /**
     * Typed as MaterialCardView, unlike the LinearLayout roots of the other bindings here. bind
     * casts to this type, so the layout's root must be a card view.
     */
    private final MaterialCardView rootView;

    public final TextView calombaConnectionDetail;

    public final MaterialButton calombaContinue;

    public final MaterialButton calombaManageAccounts;

    private ViewCalombaDriveCardBinding(
            MaterialCardView rootView,
            TextView calombaConnectionDetail,
            MaterialButton calombaContinue,
            MaterialButton calombaManageAccounts
    ) {
        this.rootView = rootView;
        this.calombaConnectionDetail = calombaConnectionDetail;
        this.calombaContinue = calombaContinue;
        this.calombaManageAccounts = calombaManageAccounts;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalombaDriveCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so there are no layout params from a
        // parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalombaDriveCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_calomba_drive_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalombaDriveCardBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed lookup jump past the return straight to the error code below,
        // with id already naming the failed view.
        missingId: {
            id = R.id.calomba_connection_detail;
            TextView calombaConnectionDetail = ViewBindings.findChildViewById(rootView, id);
            if (calombaConnectionDetail == null) {
                break missingId;
            }

            id = R.id.calomba_continue;
            MaterialButton calombaContinue = ViewBindings.findChildViewById(rootView, id);
            if (calombaContinue == null) {
                break missingId;
            }

            id = R.id.calomba_manage_accounts;
            MaterialButton calombaManageAccounts = ViewBindings.findChildViewById(rootView, id);
            if (calombaManageAccounts == null) {
                break missingId;
            }

            return new ViewCalombaDriveCardBinding((MaterialCardView) rootView, calombaConnectionDetail,
                    calombaContinue, calombaManageAccounts);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
