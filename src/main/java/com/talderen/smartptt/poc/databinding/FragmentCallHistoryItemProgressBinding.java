/*
 * View binding for the fragment_call_history_item_progress layout, which has no child views to
 * resolve. bind() only checks the root for null and wraps it as a FrameLayout. The inflate()
 * overloads build the tree and delegate to bind().
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderen.smartptt.poc.R;

public final class FragmentCallHistoryItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCallHistoryItemProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_history_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryItemProgressBinding bind(@NonNull View rootView) {
    // With no children to look up there is no labeled-block check, so a null root is the only
    // failure handled here; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentCallHistoryItemProgressBinding((FrameLayout) rootView);
  }
}
