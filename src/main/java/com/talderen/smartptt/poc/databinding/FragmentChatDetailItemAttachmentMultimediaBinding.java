/*
 * Binds the multimedia attachment item layout, a FrameLayout root holding a delete image and a
 * preview image, to typed fields. inflate builds the tree and hands it to bind, which needs both
 * ids and otherwise throws naming the first absent one.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailItemAttachmentMultimediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPreview;

  private FragmentChatDetailItemAttachmentMultimediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentMultimediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentMultimediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_attachment_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentMultimediaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivDel first, then ivPreview. If both are absent, the message names ivDel,
    // because the first null exits the block while id still holds it.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout.
      return new FragmentChatDetailItemAttachmentMultimediaBinding((FrameLayout) rootView, ivDel,
          ivPreview);
    }
    // getResourceName gives the name behind the stored id, so the message shows a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
