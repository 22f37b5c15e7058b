/*
 * Inflates the fragment_crosspatch_item_dynamic_group layout and exposes its FrameLayout root and
 * six child views as typed fields. Among them are two further FrameLayouts and one view typed only
 * as View. Construction happens solely in bind, which both inflate overloads call. bind throws,
 * naming the first view it cannot find, instead of returning a partial object.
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

public final class FragmentCrosspatchItemDynamicGroupBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings above, this root is a FrameLayout, and bind's cast
   * needs the layout's top element to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMenuItem;

  @NonNull
  public final FrameLayout iconWrapperDynamicGroup;

  @NonNull
  public final ImageView ivIconDynamicGroup;

  @NonNull
  public final TextView tvInfoDynamicGroup;

  @NonNull
  public final TextView tvNameDynamicGroup;

  /**
   * Typed as plain View, so any view class in the layout that carries this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDynamicGroupItemDisabled;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentCrosspatchItemDynamicGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuItem, @NonNull FrameLayout iconWrapperDynamicGroup,
      @NonNull ImageView ivIconDynamicGroup, @NonNull TextView tvInfoDynamicGroup,
      @NonNull TextView tvNameDynamicGroup, @NonNull View viewDynamicGroupItemDisabled) {
    this.rootView = rootView;
    this.btnMenuItem = btnMenuItem;
    this.iconWrapperDynamicGroup = iconWrapperDynamicGroup;
    this.ivIconDynamicGroup = ivIconDynamicGroup;
    this.tvInfoDynamicGroup = tvInfoDynamicGroup;
    this.tvNameDynamicGroup = tvNameDynamicGroup;
    this.viewDynamicGroupItemDisabled = viewDynamicGroupItemDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's layout_ attributes
   * produce no layout params.
   */
  @NonNull
  public static FragmentCrosspatchItemDynamicGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchItemDynamicGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root; parent only
    // supplies layout params, and addView below does the attach. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crosspatch_item_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchItemDynamicGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checked from btnMenuItem through to viewDynamicGroupItemDisabled. A break leaves id on the
    // first failure, so if btnMenuItem and tvNameDynamicGroup are both absent, the error names
    // btnMenuItem.
    missingId: {
      id = R.id.btnMenuItem;
      FrameLayout btnMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuItem == null) {
        break missingId;
      }

      id = R.id.iconWrapperDynamicGroup;
      FrameLayout iconWrapperDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivIconDynamicGroup;
      ImageView ivIconDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDynamicGroup == null) {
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

      id = R.id.viewDynamicGroupItemDisabled;
      View viewDynamicGroupItemDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicGroupItemDisabled == null) {
        break missingId;
      }

      return new FragmentCrosspatchItemDynamicGroupBinding((FrameLayout) rootView, btnMenuItem,
          iconWrapperDynamicGroup, ivIconDynamicGroup, tvInfoDynamicGroup, tvNameDynamicGroup,
          viewDynamicGroupItemDisabled);
    }
    // The id becomes a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
