/*
 * View binding for the fragment_call_history_filter_item layout: a FrameLayout root holding one
 * required RadioButton. inflate() builds the tree and passes it to bind(). bind() finds
 * rbFilterOption by id and returns the binding, or throws a NullPointerException naming the id if
 * that child is absent.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentCallHistoryFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbFilterOption;

  private FragmentCallHistoryFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton rbFilterOption) {
    this.rootView = rootView;
    this.rbFilterOption = rbFilterOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater, so here the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_call_history_filter_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; if it comes back null, the break skips the return and goes straight to
    // building the error message.
    missingId: {
      id = R.id.rbFilterOption;
      RadioButton rbFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterOption == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentCallHistoryFilterItemBinding((FrameLayout) rootView, rbFilterOption);
    }
    // The numeric id is turned into its full resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
