/*
 * Holds typed references to the views of the view_reconnection layout: a ConstraintLayout root
 * holding a FrameLayout, a ProgressBar and three TextViews. inflate inflates the layout and passes
 * its root to bind; bind looks up the five children by id in a fixed order and returns an instance
 * only when every one is found, else throws naming the first missing id. Unlike some sibling
 * bindings, the root is not exposed as a public field, only through getRoot.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class ViewReconnectionBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; it is typed as ConstraintLayout, so bind casts the root to
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnReconnectCancel;

    @NonNull
    public final ProgressBar pbReconnect;

    @NonNull
    public final TextView tvReconnectInfo;

    @NonNull
    public final TextView tvReconnectTitle;

    @NonNull
    public final TextView tvSeparator;

    /**
     * Private so that instances come only from bind, which has checked all five views for null.
     */
    private ViewReconnectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnReconnectCancel, @NonNull ProgressBar pbReconnect,
            @NonNull TextView tvReconnectInfo, @NonNull TextView tvReconnectTitle,
            @NonNull TextView tvSeparator) {
      this.rootView = rootView;
      this.btnReconnectCancel = btnReconnectCancel;
      this.pbReconnect = pbReconnect;
      this.tvReconnectInfo = tvReconnectInfo;
      this.tvReconnectTitle = tvReconnectTitle;
      this.tvSeparator = tvSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewReconnectionBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root is neither attached nor given parent layout params; the caller
      // must add it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReconnectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false prevents the inflater from attaching; the parent, if given, only supplies layout
      // params here and is attached to below only when attachToParent is true, which needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.view_reconnection, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewReconnectionBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups run btnReconnectCancel, pbReconnect, tvReconnectInfo, tvReconnectTitle,
      // tvSeparator; the id set just before each lookup is what the error reports, so if both
      // tvReconnectInfo and tvSeparator are absent only tvReconnectInfo is named.
      missingId: {
        id = R.id.btnReconnectCancel;
        FrameLayout btnReconnectCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnReconnectCancel == null) {
          break missingId;
        }

        id = R.id.pbReconnect;
        ProgressBar pbReconnect = ViewBindings.findChildViewById(rootView, id);
        if (pbReconnect == null) {
          break missingId;
        }

        id = R.id.tvReconnectInfo;
        TextView tvReconnectInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvReconnectInfo == null) {
          break missingId;
        }

        id = R.id.tvReconnectTitle;
        TextView tvReconnectTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvReconnectTitle == null) {
          break missingId;
        }

        id = R.id.tvSeparator;
        TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
        if (tvSeparator == null) {
          break missingId;
        }

        // The root is cast only here, after every lookup, so a root of another type throws
        // ClassCastException only once all five children have been found.
        return new ViewReconnectionBinding((ConstraintLayout) rootView, btnReconnectCancel,
            pbReconnect, tvReconnectInfo, tvReconnectTitle, tvSeparator);
      }
      // Reached only through a break; getResourceName turns the failing numeric id into its
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
