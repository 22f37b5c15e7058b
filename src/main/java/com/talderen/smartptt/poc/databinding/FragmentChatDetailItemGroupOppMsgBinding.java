/*
 * Binds the fragment_chat_detail_item_group_opp_msg layout, whose root is a FrameLayout, to seven
 * typed fields. These are two attachment containers, an icon, a message bubble and three text
 * views. Inflation and binding share one path: each inflate overload hands the new root to bind,
 * and bind resolves every child by id before calling the private constructor. Once an instance
 * exists, all fields refer to live views inside getRoot(). A child missing from the layout stops
 * binding with a NullPointerException that names the absent id.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailItemGroupOppMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDocumentsAttachments;

  @NonNull
  public final FrameLayout flMultimediaAttachments;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMessageBubble;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentChatDetailItemGroupOppMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDocumentsAttachments, @NonNull FrameLayout flMultimediaAttachments,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llMessageBubble, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so none of the
    // stored views is null.
    this.rootView = rootView;
    this.flDocumentsAttachments = flDocumentsAttachments;
    this.flMultimediaAttachments = flMultimediaAttachments;
    this.ivIcon = ivIcon;
    this.llMessageBubble = llMessageBubble;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemGroupOppMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is detached and its root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemGroupOppMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that layout attributes resolve against it; the
    // false keeps the inflater from adding the view and returning the parent instead.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_group_opp_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemGroupOppMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so on a failed lookup id still holds the child
    // that was not found. The order is flDocumentsAttachments, flMultimediaAttachments, ivIcon,
    // llMessageBubble, tvMessage, tvName, tvTime. If ivIcon is absent, the check stops there and
    // the later children are never searched.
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root view that is not a FrameLayout throws ClassCastException at this cast, even when
      // all seven children were found.
      return new FragmentChatDetailItemGroupOppMsgBinding((FrameLayout) rootView,
          flDocumentsAttachments, flMultimediaAttachments, ivIcon, llMessageBubble, tvMessage,
          tvName, tvTime);
    }
    // Reached only through a break; getResourceName converts the failing id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
