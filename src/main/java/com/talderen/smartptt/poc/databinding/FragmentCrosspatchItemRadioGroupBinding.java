/*
 * Inflates the fragment_crosspatch_item_radio_group layout and exposes its FrameLayout root and
 * five child views, one of them typed only as View. bind is the single route to the private
 * constructor. It returns only after all five lookups succeed and otherwise throws with the
 * resource name of the first missing view.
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

public final class FragmentCrosspatchItemRadioGroupBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element has to be a FrameLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconWrapperRadioGroup;

  @NonNull
  public final ImageView ivIconRadioGroup;

  @NonNull
  public final TextView tvInfoRadioGroup;

  @NonNull
  public final TextView tvNameRadioGroup;

  /**
   * Declared as View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View viewRadioGroupItemDisabled;

  private FragmentCrosspatchItemRadioGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconWrapperRadioGroup, @NonNull ImageView ivIconRadioGroup,
      @NonNull TextView tvInfoRadioGroup, @NonNull TextView tvNameRadioGroup,
      @NonNull View viewRadioGroupItemDisabled) {
    this.rootView = rootView;
    this.iconWrapperRadioGroup = iconWrapperRadioGroup;
    this.ivIconRadioGroup = ivIconRadioGroup;
    this.tvInfoRadioGroup = tvInfoRadioGroup;
    this.tvNameRadioGroup = tvNameRadioGroup;
    this.viewRadioGroupItemDisabled = viewRadioGroupItemDisabled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrosspatchItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchItemRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned; a non-null
    // parent still provides layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_crosspatch_item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchItemRadioGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Order runs from iconWrapperRadioGroup through to viewRadioGroupItemDisabled, and a break
    // exits at the first miss with id still set. Only the earliest absent view appears in the
    // message: tvInfoRadioGroup, for example, when it and tvNameRadioGroup are both missing.
    missingId: {
      id = R.id.iconWrapperRadioGroup;
      FrameLayout iconWrapperRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivIconRadioGroup;
      ImageView ivIconRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvInfoRadioGroup;
      TextView tvInfoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRadioGroup == null) {
        break missingId;
      }

      id = R.id.tvNameRadioGroup;
      TextView tvNameRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewRadioGroupItemDisabled;
      View viewRadioGroupItemDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewRadioGroupItemDisabled == null) {
        break missingId;
      }

      return new FragmentCrosspatchItemRadioGroupBinding((FrameLayout) rootView,
          iconWrapperRadioGroup, ivIconRadioGroup, tvInfoRadioGroup, tvNameRadioGroup,
          viewRadioGroupItemDisabled);
    }
    // Turns the int id into its package:id/entry name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
