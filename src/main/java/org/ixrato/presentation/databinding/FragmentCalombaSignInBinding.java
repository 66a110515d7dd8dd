/*
 * Binds the sign-in layout: a NestedScrollView root holding one account TextView and one continue
 * MaterialButton, both required. Both inflate overloads end in bind, which looks up the two views
 * in order and throws NullPointerException naming the first one that is absent.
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

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

public final class FragmentCalombaSignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView calombaAccount;

  @NonNull
  public final MaterialButton calombaContinue;

  private FragmentCalombaSignInBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView calombaAccount, @NonNull MaterialButton calombaContinue) {
    this.rootView = rootView;
    this.calombaAccount = calombaAccount;
    this.calombaContinue = calombaContinue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalombaSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalombaSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; attaching happens separately and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calomba_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalombaSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the missing view's ID.
    missingId: {
      id = R.id.calomba_account;
      TextView calombaAccount = ViewBindings.findChildViewById(rootView, id);
      if (calombaAccount == null) {
        break missingId;
      }

      id = R.id.calomba_continue;
      // The result is typed as MaterialButton, so a view of another type with this ID causes a
      // ClassCastException here.
      MaterialButton calombaContinue = ViewBindings.findChildViewById(rootView, id);
      if (calombaContinue == null) {
        break missingId;
      }

      return new FragmentCalombaSignInBinding((NestedScrollView) rootView, calombaAccount,
          calombaContinue);
    }
    // getResourceName turns the failed integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
