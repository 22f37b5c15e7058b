/*
 * Binds a document attachment item layout, a FrameLayout root with two image views and a file
 * text, to typed fields. inflate produces the view tree and passes it to bind, which requires
 * ivDel, ivIcon and tvFile in that order and throws on the first one absent.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailItemAttachmentDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFile;

  private FragmentChatDetailItemAttachmentDocBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivIcon, @NonNull TextView tvFile) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentDocBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentDocBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_attachment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemAttachmentDocBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, when a null result breaks out, the message below
    // names that view; with ivIcon absent the text ends in id/ivIcon.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFile;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when all three children exist.
      return new FragmentChatDetailItemAttachmentDocBinding((FrameLayout) rootView, ivDel, ivIcon,
          tvFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
