/*
 * Holds typed references to the views of the view_notification_base layout: a LinearLayout root
 * containing an ImageView and two TextViews. inflate inflates the layout and passes its root to
 * bind, which looks up each child by id and returns an instance only when all are found; otherwise
 * it throws naming the first missing id. The root is exposed both through getRoot and through the
 * public root field.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class ViewNotificationBaseBinding implements ViewBinding {
    /**
     * Top view returned by getRoot, typed as LinearLayout; bind sets it by casting the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNotificationLargeIcon;

    /**
     * Same object as rootView, so getRoot() and root always refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvNotificationText;

    @NonNull
    public final TextView tvNotificationTitle;

    private ViewNotificationBaseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNotificationLargeIcon, @NonNull LinearLayout root,
            @NonNull TextView tvNotificationText, @NonNull TextView tvNotificationTitle) {
      this.rootView = rootView;
      this.ivNotificationLargeIcon = ivNotificationLargeIcon;
      this.root = root;
      this.tvNotificationText = tvNotificationText;
      this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewNotificationBaseBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root is neither attached nor given parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching; attaching happens below only on request and then
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.view_notification_base, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewNotificationBaseBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.ivNotificationLargeIcon;
        ImageView ivNotificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivNotificationLargeIcon == null) {
          break missingId;
        }

        // The cast comes after the icon lookup, so a missing ivNotificationLargeIcon is reported
        // first, while a root of another type with the icon present fails here with
        // ClassCastException before the TextViews are checked.
        LinearLayout root = (LinearLayout) rootView;

        id = R.id.tvNotificationText;
        TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationText == null) {
          break missingId;
        }

        id = R.id.tvNotificationTitle;
        TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvNotificationTitle == null) {
          break missingId;
        }

        // Reached only when all three lookups found a view, so no argument is null.
        return new ViewNotificationBaseBinding((LinearLayout) rootView, ivNotificationLargeIcon,
            root, tvNotificationText, tvNotificationTitle);
      }
      // id still holds the id whose lookup failed, e.g. R.id.tvNotificationTitle when the other
      // two views exist; getResourceName turns it into a readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
