/*
 * Holds typed references to the five views of the fragment_mobile_item_dynamic_group layout, whose
 * root is a FrameLayout. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each view by ID in order and builds the object only when all five are found. Otherwise
 * it throws with the name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

/**
 * Immutable once built. It can only be created through inflate or bind.
 */
public final class FragmentMobileItemDynamicGroupBinding implements ViewBinding {
  /**
   * The layout root. bind gets it by casting the given view to FrameLayout, so a root of any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This inner FrameLayout is a different view from the root, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout iconWrapperDynamicGroup;

  @NonNull
  public final ImageView ivIconDynamicGroup;

  @NonNull
  public final ImageView ivIconStatusDynamicGroup;

  @NonNull
  public final TextView tvInfoDynamicGroup;

  @NonNull
  public final TextView tvNameDynamicGroup;

  /**
   * Private, so every instance comes from bind, which checks that each argument is non-null before
   * calling it.
   */
  private FragmentMobileItemDynamicGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconWrapperDynamicGroup, @NonNull ImageView ivIconDynamicGroup,
      @NonNull ImageView ivIconStatusDynamicGroup, @NonNull TextView tvInfoDynamicGroup,
      @NonNull TextView tvNameDynamicGroup) {
    this.rootView = rootView;
    this.iconWrapperDynamicGroup = iconWrapperDynamicGroup;
    this.ivIconDynamicGroup = ivIconDynamicGroup;
    this.ivIconStatusDynamicGroup = ivIconStatusDynamicGroup;
    this.tvInfoDynamicGroup = tvInfoDynamicGroup;
    this.tvNameDynamicGroup = tvNameDynamicGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileItemDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileItemDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout's own root; it is added to parent only
    // below, when asked. A null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_mobile_item_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileItemDynamicGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its ID.
    int id;
    missingId: {
      // id is updated before every lookup so the code after the block knows which ID was missing.
      id = R.id.iconWrapperDynamicGroup;
      // The generic lookup takes its type from this variable. A view with this ID but a different
      // class throws ClassCastException here.
      FrameLayout iconWrapperDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivIconDynamicGroup;
      ImageView ivIconDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivIconStatusDynamicGroup;
      ImageView ivIconStatusDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatusDynamicGroup == null) {
        break missingId;
      }

      id = R.id.tvInfoDynamicGroup;
      TextView tvInfoDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDynamicGroup == null) {
        break missingId;
      }

      id = R.id.tvNameDynamicGroup;
      TextView tvNameDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDynamicGroup == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The arguments are passed in constructor
      // order.
      return new FragmentMobileItemDynamicGroupBinding((FrameLayout) rootView,
          iconWrapperDynamicGroup, ivIconDynamicGroup, ivIconStatusDynamicGroup, tvInfoDynamicGroup,
          tvNameDynamicGroup);
    }
    // Converts the failed numeric ID into its resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
