/*
 * Holds typed references to the views of the view_button_ptt layout: a ConstraintLayout root
 * holding an ImageView and two TextViews. inflate inflates the layout and passes its root to bind;
 * bind reads the root as btnBottomPane, looks up the three children by id, and either returns a
 * fully filled instance or throws with the name of the first id it could not find.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class ViewButtonPttBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind sets it by casting the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by the cast in bind rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout btnBottomPane;

    @NonNull
    public final ImageView pttDots;

    @NonNull
    public final TextView tvBpInfo;

    @NonNull
    public final TextView tvBpTitle;

    private ViewButtonPttBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnBottomPane, @NonNull ImageView pttDots,
            @NonNull TextView tvBpInfo, @NonNull TextView tvBpTitle) {
      this.rootView = rootView;
      this.btnBottomPane = btnBottomPane;
      this.pttDots = pttDots;
      this.tvBpInfo = tvBpInfo;
      this.tvBpTitle = tvBpTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewButtonPttBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewButtonPttBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false leaves attaching to the lines below, which need a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.view_button_ptt, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewButtonPttBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all three children exist.
        ConstraintLayout btnBottomPane = (ConstraintLayout) rootView;
        id = R.id.pttDots;
        ImageView pttDots = ViewBindings.findChildViewById(rootView, id);
        if (pttDots == null) {
          break missingId;
        }

        id = R.id.tvBpInfo;
        TextView tvBpInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvBpInfo == null) {
          break missingId;
        }

        id = R.id.tvBpTitle;
        TextView tvBpTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBpTitle == null) {
          break missingId;
        }

        return new ViewButtonPttBinding((ConstraintLayout) rootView, btnBottomPane, pttDots,
            tvBpInfo, tvBpTitle);
      }
      // Reached only through a break, with id holding the first id whose lookup returned null,
      // e.g. R.id.tvBpInfo when pttDots is present but tvBpInfo is not.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
