/*
 * Gives typed access to the five views of the fragment_chat_detail_item_found_msg layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each child by id and
 * then builds the instance through the private constructor. As a result, every public field is
 * non-null once an instance exists. A layout that lacks one of the ids fails inside bind with an
 * exception, rather than leaving a null field for later code to trip over.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailItemFoundMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrierDataTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentChatDetailItemFoundMsgBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierDataTime, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrierDataTime = barrierDataTime;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemFoundMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller attaches it, for example by using getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemFoundMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the parent only supplies layout params
    // and the returned View is the layout root rather than the parent; attaching happens on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_found_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, so that
      // combination must not be passed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemFoundMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order and id keeps the last one tried, so leaving the block early
    // means id names the first missing child. For example, if tvDate and tvTime are both absent,
    // the message names tvDate.
    missingId: {
      id = R.id.barrierDataTime;
      Barrier barrierDataTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierDataTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The cast assumes the layout root is a LinearLayout; binding a root of any other type
      // throws ClassCastException.
      return new FragmentChatDetailItemFoundMsgBinding((LinearLayout) rootView, barrierDataTime,
          tvDate, tvMessage, tvName, tvTime);
    }
    // Turns the numeric id into its resource name, so the exception message reads like "Missing
    // required view with ID: <package>:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
