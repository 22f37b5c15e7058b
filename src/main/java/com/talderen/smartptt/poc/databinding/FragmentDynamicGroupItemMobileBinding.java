/*
 * Inflates or wraps a layout whose root must be a FrameLayout and collects six child views into
 * final public fields. Both inflate overloads feed the inflated root to bind, which looks up each
 * view in a fixed order and builds the instance only after all are found. A missing view makes
 * bind throw a NullPointerException naming its id.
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
 * Every field is final and set once in the constructor, so a binding is tied to one root.
 */
public final class FragmentDynamicGroupItemMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout despite its button-style name, so the layout must declare a FrameLayout
   * or subclass under this id.
   */
  @NonNull
  public final FrameLayout btnMenuItem;

  @NonNull
  public final FrameLayout iconWrapperPhone;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivStatusPhone;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Plain View type: any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewMobileItemDisabled;

  private FragmentDynamicGroupItemMobileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuItem, @NonNull FrameLayout iconWrapperPhone,
      @NonNull ImageView ivIconPhone, @NonNull ImageView ivStatusPhone,
      @NonNull TextView tvNamePhone, @NonNull View viewMobileItemDisabled) {
    this.rootView = rootView;
    this.btnMenuItem = btnMenuItem;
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
  public static FragmentDynamicGroupItemMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated on its own and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupItemMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching is done below, so
    // the returned binding is rooted at the inflated view.
    View root = inflater.inflate(R.layout.fragment_dynamic_group_item_mobile, parent, false);
    // When true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupItemMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.btnMenuItem;
      FrameLayout btnMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuItem == null) {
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

      // The cast throws ClassCastException if the root is not a FrameLayout, even after all six
      // children were found.
      return new FragmentDynamicGroupItemMobileBinding((FrameLayout) rootView, btnMenuItem,
          iconWrapperPhone, ivIconPhone, ivStatusPhone, tvNamePhone, viewMobileItemDisabled);
    }
    // For example, with btnMenuItem absent, the very first lookup fails, id still holds
    // btnMenuItem, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
