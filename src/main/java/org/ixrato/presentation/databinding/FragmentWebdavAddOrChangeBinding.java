/*
 * Binds fragment_webdav_add_or_change: the root scroll view and four required children are looked
 * up once and kept as typed fields. inflate creates the layout and passes its root to bind. bind
 * searches the root for each child by id and fails if any is absent, so a constructed binding
 * always has all five views.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

/**
 * Binding for {@link R.layout#fragment_webdav_add_or_change}: the WebDAV form's fields and its connect button.
 */
public final class FragmentWebdavAddOrChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText webdavUrl;

  @NonNull
  public final EditText webdavUsername;

  @NonNull
  public final EditText webdavPassword;

  @NonNull
  public final MaterialButton webdavConnect;

  private FragmentWebdavAddOrChangeBinding(@NonNull NestedScrollView rootView, @NonNull EditText webdavUrl,
      @NonNull EditText webdavUsername, @NonNull EditText webdavPassword, @NonNull MaterialButton webdavConnect) {
    this.rootView = rootView;
    this.webdavUrl = webdavUrl;
    this.webdavUsername = webdavUsername;
    this.webdavPassword = webdavPassword;
    this.webdavConnect = webdavConnect;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebdavAddOrChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so root stays the scroll view rather
    // than the parent; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webdav_add_or_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebdavAddOrChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and break leaves the labelled block at the first null
    // result, so the exception below names that view. If the username field were missing, the
    // message names webdav_username and the later fields are not searched.
    missingId: {
      id = R.id.webdav_url;
      EditText webdavUrl = ViewBindings.findChildViewById(rootView, id);
      if (webdavUrl == null) {
        break missingId;
      }

      id = R.id.webdav_username;
      EditText webdavUsername = ViewBindings.findChildViewById(rootView, id);
      if (webdavUsername == null) {
        break missingId;
      }

      id = R.id.webdav_password;
      EditText webdavPassword = ViewBindings.findChildViewById(rootView, id);
      if (webdavPassword == null) {
        break missingId;
      }

      id = R.id.webdav_connect;
      MaterialButton webdavConnect = ViewBindings.findChildViewById(rootView, id);
      if (webdavConnect == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentWebdavAddOrChangeBinding((NestedScrollView) rootView, webdavUrl, webdavUsername, webdavPassword, webdavConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
