/*
 * Wraps the view_calomba_brand layout, whose root is itself the only view exposed, so no child
 * lookup is needed. Both inflate overloads end in bind, which only checks for null and casts.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#view_calomba_brand}. Provides convenient references to
 * its views, as well as the inflate(), bind() entry points.
 *
 * @noinspection NullableProblems
 */
public final class ViewCalombaBrandBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the one view for both.
     */
    public final LinearLayout calombaBrand;

    private ViewCalombaBrandBinding(
            LinearLayout rootView,
            LinearLayout calombaBrand
    ) {
        this.rootView = rootView;
        this.calombaBrand = calombaBrand;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCalombaBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalombaBrandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.view_calomba_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalombaBrandBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would produce a binding
        // whose fields are null. The exception names the argument instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        LinearLayout calombaBrand = (LinearLayout) rootView;

        return new ViewCalombaBrandBinding((LinearLayout) rootView, calombaBrand);
    }
}
