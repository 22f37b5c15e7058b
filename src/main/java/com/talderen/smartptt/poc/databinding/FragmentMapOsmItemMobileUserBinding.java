/*
 * Gives typed access to the views of the fragment_map_osm_item_mobile_user layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and delegate to bind, and bind can also be
 * called alone on a view inflated elsewhere. bind throws rather than returning a partly filled
 * binding, so every public field is non-null once an instance exists.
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

public final class FragmentMapOsmItemMobileUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconWrapperMobile;

  @NonNull
  public final ImageView ivIconMobile;

  @NonNull
  public final ImageView ivStatusMobile;

  @NonNull
  public final TextView tvCordsMobile;

  @NonNull
  public final TextView tvNameMobile;

  /**
   * Only bind calls this, after all five child views have been found.
   */
  private FragmentMapOsmItemMobileUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconWrapperMobile, @NonNull ImageView ivIconMobile,
      @NonNull ImageView ivStatusMobile, @NonNull TextView tvCordsMobile,
      @NonNull TextView tvNameMobile) {
    this.rootView = rootView;
    this.iconWrapperMobile = iconWrapperMobile;
    this.ivIconMobile = ivIconMobile;
    this.ivStatusMobile = ivStatusMobile;
    this.tvCordsMobile = tvCordsMobile;
    this.tvNameMobile = tvNameMobile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapOsmItemMobileUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapOsmItemMobileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the call returns the item root itself; attachment, if
    // requested, happens just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_map_osm_item_mobile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapOsmItemMobileUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup overwrites id before testing, so when a view is absent the exit leaves its id
    // behind; for example, a missing ivStatusMobile leaves R.id.ivStatusMobile after
    // iconWrapperMobile and ivIconMobile were found.
    missingId: {
      id = R.id.iconWrapperMobile;
      FrameLayout iconWrapperMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperMobile == null) {
        break missingId;
      }

      id = R.id.ivIconMobile;
      ImageView ivIconMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMobile == null) {
        break missingId;
      }

      id = R.id.ivStatusMobile;
      ImageView ivStatusMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusMobile == null) {
        break missingId;
      }

      id = R.id.tvCordsMobile;
      TextView tvCordsMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCordsMobile == null) {
        break missingId;
      }

      id = R.id.tvNameMobile;
      TextView tvNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMobile == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentMapOsmItemMobileUserBinding((FrameLayout) rootView, iconWrapperMobile,
          ivIconMobile, ivStatusMobile, tvCordsMobile, tvNameMobile);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
