/*
 * Inflates or wraps a layout whose root must be a FrameLayout and collects six child views,
 * including a MaterialCheckBox and a plain View, into final public fields. Both inflate overloads
 * hand the inflated root to bind. bind looks each view up by id in a fixed order and calls the
 * private constructor only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Fields are final and set once, so an instance stays bound to one root view for its life.
 */
public final class FragmentDynamicGroupCreationNameItemMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox chkIsSelected;

  @NonNull
  public final FrameLayout iconWrapperPhone;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivStatusPhone;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Typed as plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewMobileItemDisabled;

  private FragmentDynamicGroupCreationNameItemMobileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox chkIsSelected, @NonNull FrameLayout iconWrapperPhone,
      @NonNull ImageView ivIconPhone, @NonNull ImageView ivStatusPhone,
      @NonNull TextView tvNamePhone, @NonNull View viewMobileItemDisabled) {
    this.rootView = rootView;
    this.chkIsSelected = chkIsSelected;
    this.iconWrapperPhone = iconWrapperPhone;
    this.ivIconPhone = ivIconPhone;
    this.ivStatusPhone = ivStatusPhone;
    this.tvNamePhone = tvNamePhone;
    this.viewMobileItemDisabled = viewMobileItemDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameItemMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameItemMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The manual attach below
    // keeps the returned binding rooted at the inflated view.
    View root = inflater.inflate(R.layout.fragment_dynamic_group_creation_name_item_mobile, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameItemMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return, and id keeps the failed lookup for the message after the block.
    missingId: {
      id = R.id.chkIsSelected;
      MaterialCheckBox chkIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkIsSelected == null) {
        break missingId;
      }

      id = R.id.iconWrapperPhone;
      FrameLayout iconWrapperPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperPhone == null) {
        break missingId;
      }

      id = R.id.ivIconPhone;
      ImageView ivIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhone == null) {
        break missingId;
      }

      id = R.id.ivStatusPhone;
      ImageView ivStatusPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhone == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.viewMobileItemDisabled;
      View viewMobileItemDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileItemDisabled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even once every child
      // is found.
      return new FragmentDynamicGroupCreationNameItemMobileBinding((FrameLayout) rootView,
          chkIsSelected, iconWrapperPhone, ivIconPhone, ivStatusPhone, tvNamePhone,
          viewMobileItemDisabled);
    }
    // For example, if tvNamePhone is absent, the four lookups before it succeed, id stops at
    // tvNamePhone, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
