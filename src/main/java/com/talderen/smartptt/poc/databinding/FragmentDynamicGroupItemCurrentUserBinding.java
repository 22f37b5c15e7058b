/*
 * Inflates or wraps a small layout whose root must be a ConstraintLayout and exposes three of its
 * child views as final public fields. Both inflate overloads reach bind, which finds each view by
 * id and builds the instance only when all three exist. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

/**
 * The three fields are final and set once, so an instance always refers to the views of one root.
 */
public final class FragmentDynamicGroupItemCurrentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private FragmentDynamicGroupItemCurrentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconWrapper, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconWrapper = iconWrapper;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicGroupItemCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupItemCurrentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params, and the manual attach below
    // keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.fragment_dynamic_group_item_current_user, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupItemCurrentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves the block with id at the failed lookup; only a full pass reaches the return.
    missingId: {
      id = R.id.iconWrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentDynamicGroupItemCurrentUserBinding((ConstraintLayout) rootView, iconWrapper,
          ivIcon, tvName);
    }
    // For example, if ivIcon is missing, iconWrapper is found first, id stops at ivIcon, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
