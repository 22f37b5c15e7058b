/*
 * Holds six typed references into the fragment_chat_detail_item_own_msg layout under a FrameLayout
 * root. Compared with the group variant, it has ivStatus where that one has ivIcon and has no name
 * text view. Either inflate overload creates the view tree and passes it to bind. Bind finds each
 * required child by id and then builds the instance. The fields never change after construction,
 * and bind either returns a fully filled instance or throws.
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

public final class FragmentChatDetailItemOwnMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDocumentsAttachments;

  @NonNull
  public final FrameLayout flMultimediaAttachments;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llMessageBubble;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private FragmentChatDetailItemOwnMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDocumentsAttachments, @NonNull FrameLayout flMultimediaAttachments,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llMessageBubble,
      @NonNull TextView tvMessage, @NonNull TextView tvTime) {
    // The private constructor is reached only from bind after all six lookups succeed, so each
    // assignment stores a non-null view.
    this.rootView = rootView;
    this.flDocumentsAttachments = flDocumentsAttachments;
    this.flMultimediaAttachments = flMultimediaAttachments;
    this.ivStatus = ivStatus;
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
  public static FragmentChatDetailItemOwnMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemOwnMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the parent shape the layout params while
    // still returning the layout root, which bind needs to find the children.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_own_msg, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true together with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemOwnMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search runs in a fixed order and overwrites id before each step, so the exception always
    // reports the earliest missing child. For example, if ivStatus is absent, the error names
    // ivStatus and llMessageBubble is never searched.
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

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      // Assumes the inflated root is a FrameLayout; any other root type throws ClassCastException
      // here.
      return new FragmentChatDetailItemOwnMsgBinding((FrameLayout) rootView, flDocumentsAttachments,
          flMultimediaAttachments, ivStatus, llMessageBubble, tvMessage, tvTime);
    }
    // Maps the failing numeric id back to its resource name for the message of the
    // NullPointerException thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
