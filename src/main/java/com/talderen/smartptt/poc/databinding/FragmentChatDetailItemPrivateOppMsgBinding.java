/*
 * Exposes five typed views of the fragment_chat_detail_item_private_opp_msg layout, whose root is
 * a FrameLayout. These are two attachment containers, a message bubble and two text views. Both
 * inflate overloads delegate to bind, which resolves each child by id in declaration order. If
 * every lookup succeeds, bind creates the instance; if any fails, it throws.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailItemPrivateOppMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDocumentsAttachments;

  @NonNull
  public final FrameLayout flMultimediaAttachments;

  @NonNull
  public final LinearLayout llMessageBubble;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private FragmentChatDetailItemPrivateOppMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDocumentsAttachments, @NonNull FrameLayout flMultimediaAttachments,
      @NonNull LinearLayout llMessageBubble, @NonNull TextView tvMessage,
      @NonNull TextView tvTime) {
    // Only bind reaches this constructor, and only after all five children were found, so the
    // fields are never null.
    this.rootView = rootView;
    this.flDocumentsAttachments = flDocumentsAttachments;
    this.flMultimediaAttachments = flMultimediaAttachments;
    this.llMessageBubble = llMessageBubble;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemPrivateOppMsgBinding inflate(@NonNull
      LayoutInflater inflater) {
    // Produces a detached view tree with default layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemPrivateOppMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from adding the view to parent and returning parent; the view is
    // attached on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_private_opp_msg, parent, false);
    if (attachToParent) {
      // Calling with attachToParent set to true requires a non-null parent; otherwise this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemPrivateOppMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the child being searched. The order is flDocumentsAttachments, flMultimediaAttachments,
    // llMessageBubble, tvMessage, tvTime, so a missing tvMessage is reported even if tvTime is
    // also absent.
    missingId: {
      id = R.id.flDocumentsAttachments;
      FrameLayout flDocumentsAttachments = ViewBindings.findChildViewById(rootView, id);
      if (flDocumentsAttachments == null) {
        break missingId;
      }

      id = R.id.flMultimediaAttachments;
      FrameLayout flMultimediaAttachments = ViewBindings.findChildViewById(rootView, id);
      if (flMultimediaAttachments == null) {
        break missingId;
      }

      id = R.id.llMessageBubble;
      LinearLayout llMessageBubble = ViewBindings.findChildViewById(rootView, id);
      if (llMessageBubble == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a FrameLayout.
      return new FragmentChatDetailItemPrivateOppMsgBinding((FrameLayout) rootView,
          flDocumentsAttachments, flMultimediaAttachments, llMessageBubble, tvMessage, tvTime);
    }
    // Builds a readable name for the missing id to put in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
