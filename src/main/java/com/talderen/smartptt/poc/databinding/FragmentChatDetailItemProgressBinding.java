/*
 * Wraps the fragment_chat_detail_item_progress layout, whose FrameLayout root is the only view it
 * exposes. Bind performs no child lookups, so apart from the cast it can fail only on a null root.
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

public final class FragmentChatDetailItemProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChatDetailItemProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned View as the layout root; it is added to parent on the next line
    // only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_detail_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailItemProgressBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this explicit check is what turns a null
    // argument into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-FrameLayout root throws ClassCastException.
    return new FragmentChatDetailItemProgressBinding((FrameLayout) rootView);
  }
}
