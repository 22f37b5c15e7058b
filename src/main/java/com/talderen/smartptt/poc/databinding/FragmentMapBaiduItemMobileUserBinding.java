/*
 * Gives typed handles to the five named children of the fragment_map_baidu_item_mobile_user
 * layout, whose root is a FrameLayout. The inflate overloads create the tree and pass it to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only when all
 * five exist. Otherwise it throws, naming the first absent id.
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

public final class FragmentMapBaiduItemMobileUserBinding implements ViewBinding {
  /**
   * bind casts the received view to FrameLayout, so a layout with a different root type fails
   * there with ClassCastException.
   */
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
   * Private, so the only way to get an instance is a successful bind.
   */
  private FragmentMapBaiduItemMobileUserBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMapBaiduItemMobileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBaiduItemMobileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_baidu_item_mobile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding these ids, such as a recycled item view, not only one produced by
   * inflate.
   */
  @NonNull
  public static FragmentMapBaiduItemMobileUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each lookup writes its id before searching, so a break leaves exactly that id for the
    // message after the block.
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

      return new FragmentMapBaiduItemMobileUserBinding((FrameLayout) rootView, iconWrapperMobile,
          ivIconMobile, ivStatusMobile, tvCordsMobile, tvNameMobile);
    }
    // For example, if ivStatusMobile is missing, the first two lookups succeed, id holds
    // R.id.ivStatusMobile, and its resource name ending in id/ivStatusMobile is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
