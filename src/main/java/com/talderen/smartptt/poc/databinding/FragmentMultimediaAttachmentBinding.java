/*
 * Holds typed references to the seven views of the fragment_multimedia_attachment layout. Those
 * are an image view, an ExoPlayer PlayerView, a progress bar, two text views, a save image view
 * and the app's Toolbar. inflate builds the layout and may attach it to a parent, then calls bind.
 * bind looks up each view by ID in a fixed order and builds the object only if every lookup
 * succeeds. Otherwise it throws with the resource name of the first missing ID.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Immutable; the only ways to get an instance are through inflate or bind.
 */
public final class FragmentMultimediaAttachmentBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to ConstraintLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView ivFullScreenImage;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * A com.google.android.exoplayer2.ui.PlayerView. Binding only finds the view; attaching a player
   * to it is left to the caller.
   */
  @NonNull
  public final PlayerView pvVideo;

  /**
   * Uses the app's own Toolbar class under R.id.toolbar, the same ID the other layouts in this
   * package look up.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFullScreenError;

  @NonNull
  public final TextView tvLoadingProgress;

  /**
   * Private; bind passes the seven views in this exact order. Both ImageView parameters and both
   * TextView parameters could be swapped without a compile error.
   */
  private FragmentMultimediaAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSave, @NonNull ImageView ivFullScreenImage,
      @NonNull ProgressBar pbLoading, @NonNull PlayerView pvVideo, @NonNull Toolbar toolbar,
      @NonNull TextView tvFullScreenError, @NonNull TextView tvLoadingProgress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivFullScreenImage = ivFullScreenImage;
    this.pbLoading = pbLoading;
    this.pvVideo = pvVideo;
    this.toolbar = toolbar;
    this.tvFullScreenError = tvFullScreenError;
    this.tvLoadingProgress = tvLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultimediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultimediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back and the parent only shapes its LayoutParams.
    // Adding it to the parent happens next, when requested.
    View root = inflater.inflate(R.layout.fragment_multimedia_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root may already be in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMultimediaAttachmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its ID.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing ID behind for the error
      // message.
      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivFullScreenImage;
      ImageView ivFullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenImage == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pvVideo;
      // The lookup's type comes from this variable. A view with this ID that is not a PlayerView
      // throws ClassCastException rather than the missing-view error.
      PlayerView pvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFullScreenError;
      TextView tvFullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenError == null) {
        break missingId;
      }

      id = R.id.tvLoadingProgress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      // Reached only when all seven views were found. This is the only normal return from bind.
      return new FragmentMultimediaAttachmentBinding((ConstraintLayout) rootView, btnSave,
          ivFullScreenImage, pbLoading, pvVideo, toolbar, tvFullScreenError, tvLoadingProgress);
    }
    // getResourceName gives a name of the form package:id/entry, which is added to the message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
