/*
 * Binds the view_calomba_navigation layout, whose LinearLayout root contains a
 * CalombaBottomNavigationView found by id. Both inflate overloads route through bind, the sole
 * creator of instances, so the bottom navigation field is set whenever a binding exists. A missing
 * child ends in a NullPointerException instead.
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

import org.ixrato.presentation.R;
import org.ixrato.presentation.ui.layout.CalombaBottomNavigationView;

/**
 * Binding for {@link R.layout#view_calomba_navigation}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewCalombaNavigationBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Set once in the constructor and never null, since bind constructs only after the lookup
     * succeeds.
     */
    public final CalombaBottomNavigationView bottomNavigation;

    private ViewCalombaNavigationBinding(
            LinearLayout rootView,
            CalombaBottomNavigationView bottomNavigation
    ) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalombaNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalombaNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is not delegated to the inflater, which would otherwise return the parent.
        // Instead the inflated root is added explicitly, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_calomba_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalombaNavigationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            // The lookup's generic result is assigned to CalombaBottomNavigationView, so a view of
            // a different class under this id fails here with ClassCastException rather than
            // returning null.
            CalombaBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            return new ViewCalombaNavigationBinding((LinearLayout) rootView, bottomNavigation);
        }
        // getResourceName gives the full form, e.g.
        // "org.ixrato.presentation:id/bottom_navigation", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
