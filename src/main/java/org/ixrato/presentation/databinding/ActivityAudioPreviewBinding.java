/*
 * Wraps the audio preview screen's inflated layout, whose root is a LinearLayout, and gives
 * callers typed references to its toolbar, loading indicator, seek bar, three text views and two
 * buttons. Either inflate overload builds the view tree from R.layout.activity_audio_preview and
 * passes it to bind. bind looks up each required child by id and calls the private constructor
 * only after every lookup has succeeded, so each public field is set once and none is null in a
 * returned instance. A missing child stops bind with a NullPointerException that names the absent
 * id.
 */
package org.ixrato.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.ixrato.presentation.R;

public final class ActivityAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view to fill both fields.
   */
  @NonNull
  public final LinearLayout activityRootView;

  @NonNull
  public final ProgressBar audioLoading;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final MaterialButton audioOpenWith;

  @NonNull
  public final MaterialButton audioPlay;

  @NonNull
  public final SeekBar audioSeek;

  @NonNull
  public final TextView audioStatus;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAudioPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRootView, @NonNull ProgressBar audioLoading,
      @NonNull TextView audioName, @NonNull MaterialButton audioOpenWith,
      @NonNull MaterialButton audioPlay, @NonNull SeekBar audioSeek,
      @NonNull TextView audioStatus, @NonNull TextView audioTime, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityRootView = activityRootView;
    this.audioLoading = audioLoading;
    this.audioName = audioName;
    this.audioOpenWith = audioOpenWith;
    this.audioPlay = audioPlay;
    this.audioSeek = audioSeek;
    this.audioStatus = audioStatus;
    this.audioTime = audioTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always refused here and, when requested, done by hand below, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.activity_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPreviewBinding bind(@NonNull View rootView) {
    // If the root is not a LinearLayout, this fails with ClassCastException before any child
    // lookup runs.
    LinearLayout activityRootView = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if audio_loading is found but audio_name is not, id
    // holds R.id.audio_name when control reaches the throw.
    missingId: {
      id = R.id.audio_loading;
      // findChildViewById searches the views inside rootView and returns null when none carries
      // the id, which sends control to the failure path.
      ProgressBar audioLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioLoading == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_open_with;
      MaterialButton audioOpenWith = ViewBindings.findChildViewById(rootView, id);
      if (audioOpenWith == null) {
        break missingId;
      }

      id = R.id.audio_play;
      MaterialButton audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audio_seek;
      SeekBar audioSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioSeek == null) {
        break missingId;
      }

      id = R.id.audio_status;
      TextView audioStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioStatus == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded.
      return new ActivityAudioPreviewBinding((LinearLayout) rootView, activityRootView,
          audioLoading, audioName, audioOpenWith, audioPlay, audioSeek, audioStatus, audioTime,
          toolbar);
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // message, for example ending in id/audio_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
