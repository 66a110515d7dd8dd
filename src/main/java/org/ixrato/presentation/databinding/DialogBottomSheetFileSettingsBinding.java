/*
 * Inflates or wraps the bottom-sheet file-settings layout and resolves its ten required child
 * views, nine TextViews and one ImageView, once, so callers read fields instead of searching the
 * view tree. Instances come only from inflate or bind, and both inflate overloads end in bind.
 * bind checks every ID before the private constructor stores the views, so a binding is either
 * complete or never created. The root NestedScrollView is kept privately and handed out by
 * getRoot.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.ixrato.presentation.R;

public final class DialogBottomSheetFileSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deleteFile;

  @NonNull
  public final TextView driveOfflineAction;

  @NonNull
  public final TextView exportFile;

  @NonNull
  public final ImageView ivFileImage;

  @NonNull
  public final TextView moveFile;

  @NonNull
  public final TextView openWithText;

  @NonNull
  public final TextView renameFile;

  @NonNull
  public final TextView shareFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilePath;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private DialogBottomSheetFileSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView deleteFile, @NonNull TextView driveOfflineAction,
      @NonNull TextView exportFile, @NonNull ImageView ivFileImage, @NonNull TextView moveFile,
      @NonNull TextView openWithText, @NonNull TextView renameFile, @NonNull TextView shareFile,
      @NonNull TextView tvFileName, @NonNull TextView tvFilePath) {
    this.rootView = rootView;
    this.deleteFile = deleteFile;
    this.driveOfflineAction = driveOfflineAction;
    this.exportFile = exportFile;
    this.ivFileImage = ivFileImage;
    this.moveFile = moveFile;
    this.openWithText = openWithText;
    this.renameFile = renameFile;
    this.shareFile = shareFile;
    this.tvFileName = tvFileName;
    this.tvFilePath = tvFilePath;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetFileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root carries no layout parameters from a container until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetFileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters while still returning the root itself; attaching is done by hand below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_file_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetFileSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the ID that failed. For
    // example, if delete_file is found but drive_offline_action is not, the second break fires and
    // the message names drive_offline_action. Lookups run in this fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.delete_file;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // ID.
      TextView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.drive_offline_action;
      TextView driveOfflineAction = ViewBindings.findChildViewById(rootView, id);
      if (driveOfflineAction == null) {
        break missingId;
      }

      id = R.id.export_file;
      TextView exportFile = ViewBindings.findChildViewById(rootView, id);
      if (exportFile == null) {
        break missingId;
      }

      id = R.id.iv_file_image;
      ImageView ivFileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFileImage == null) {
        break missingId;
      }

      id = R.id.move_file;
      TextView moveFile = ViewBindings.findChildViewById(rootView, id);
      if (moveFile == null) {
        break missingId;
      }

      id = R.id.open_with_text;
      TextView openWithText = ViewBindings.findChildViewById(rootView, id);
      if (openWithText == null) {
        break missingId;
      }

      id = R.id.rename_file;
      TextView renameFile = ViewBindings.findChildViewById(rootView, id);
      if (renameFile == null) {
        break missingId;
      }

      id = R.id.share_file;
      TextView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePath == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if bind is given a root that
      // is not a NestedScrollView.
      return new DialogBottomSheetFileSettingsBinding((NestedScrollView) rootView, deleteFile,
          driveOfflineAction, exportFile, ivFileImage, moveFile, openWithText, renameFile,
          shareFile, tvFileName, tvFilePath);
    }
    // Reached only through a break; getResourceName turns the integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
