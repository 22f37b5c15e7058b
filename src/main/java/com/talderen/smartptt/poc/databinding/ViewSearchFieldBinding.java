/*
 * Holds typed references to the views of the view_search_field layout: a FrameLayout root
 * containing another FrameLayout, an EditText and an ImageView. inflate inflates the layout and
 * passes its root to bind, which looks up the three children by id and either returns a filled
 * instance or throws naming the first id it could not find.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class ViewSearchFieldBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind sets it by casting the root to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnClear;

    @NonNull
    public final EditText etSearchField;

    @NonNull
    public final ImageView ivClearIcon;

    /**
     * Private so that instances come only from bind, which has checked every view for null.
     */
    private ViewSearchFieldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClear,
            @NonNull EditText etSearchField, @NonNull ImageView ivClearIcon) {
      this.rootView = rootView;
      this.btnClear = btnClear;
      this.etSearchField = etSearchField;
      this.ivClearIcon = ivClearIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching; the addView below runs only on request and then
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.view_search_field, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewSearchFieldBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Lookups run btnClear, etSearchField, ivClearIcon; e.g. if only ivClearIcon is absent, the
      // first two succeed and id ends as R.id.ivClearIcon.
      missingId: {
        id = R.id.btnClear;
        FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
        if (btnClear == null) {
          break missingId;
        }

        id = R.id.etSearchField;
        EditText etSearchField = ViewBindings.findChildViewById(rootView, id);
        if (etSearchField == null) {
          break missingId;
        }

        id = R.id.ivClearIcon;
        ImageView ivClearIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivClearIcon == null) {
          break missingId;
        }

        // The cast comes after all lookups, so a root that is not a FrameLayout fails here with
        // ClassCastException only when all children exist.
        return new ViewSearchFieldBinding((FrameLayout) rootView, btnClear, etSearchField,
            ivClearIcon);
      }
      // getResourceName turns the failing numeric id into its resource name for the
      // NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
