/*
 * Binds the call history filter pane layout, whose root is a ScrollView, to typed fields for its
 * direction and source filter buttons, their cancel buttons and their two titles. Both inflate
 * overloads end in bind, which looks up each required child by id. It then either builds the
 * binding or throws, naming the first id it could not find. An instance only holds the found views
 * and keeps no other state.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentCallHistoryLayoutFilterPaneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout btnFilterDirection;

  @NonNull
  public final FrameLayout btnFilterDirectionCancel;

  @NonNull
  public final FrameLayout btnFilterSource;

  @NonNull
  public final FrameLayout btnFilterSourceCancel;

  @NonNull
  public final TextView tvFilterDirectionTitle;

  @NonNull
  public final TextView tvFilterSourceTitle;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private FragmentCallHistoryLayoutFilterPaneBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout btnFilterDirection, @NonNull FrameLayout btnFilterDirectionCancel,
      @NonNull FrameLayout btnFilterSource, @NonNull FrameLayout btnFilterSourceCancel,
      @NonNull TextView tvFilterDirectionTitle, @NonNull TextView tvFilterSourceTitle) {
    this.rootView = rootView;
    this.btnFilterDirection = btnFilterDirection;
    this.btnFilterDirectionCancel = btnFilterDirectionCancel;
    this.btnFilterSource = btnFilterSource;
    this.btnFilterSourceCancel = btnFilterSourceCancel;
    this.tvFilterDirectionTitle = tvFilterDirectionTitle;
    this.tvFilterSourceTitle = tvFilterSourceTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryLayoutFilterPaneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryLayoutFilterPaneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only lets the inflater make layout params for the
    // root. Attaching is done by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_call_history_layout_filter_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryLayoutFilterPaneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the view
    // that was absent. Control reaches the return only when all six are found.
    missingId: {
      id = R.id.btnFilterDirection;
      FrameLayout btnFilterDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDirection == null) {
        break missingId;
      }

      id = R.id.btnFilterDirectionCancel;
      FrameLayout btnFilterDirectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterDirectionCancel == null) {
        break missingId;
      }

      id = R.id.btnFilterSource;
      FrameLayout btnFilterSource = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSource == null) {
        break missingId;
      }

      id = R.id.btnFilterSourceCancel;
      FrameLayout btnFilterSourceCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSourceCancel == null) {
        break missingId;
      }

      id = R.id.tvFilterDirectionTitle;
      TextView tvFilterDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tvFilterSourceTitle;
      TextView tvFilterSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSourceTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentCallHistoryLayoutFilterPaneBinding((ScrollView) rootView,
          btnFilterDirection, btnFilterDirectionCancel, btnFilterSource, btnFilterSourceCancel,
          tvFilterDirectionTitle, tvFilterSourceTitle);
    }
    // If, say, only btnFilterSourceCancel is absent, id still holds R.id.btnFilterSourceCancel and
    // the message ends in its resource name, id/btnFilterSourceCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
