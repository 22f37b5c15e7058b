/*
 * Gives typed handles to the five named children of the fragment_map_google_item_radio_user
 * layout, a FrameLayout root holding an icon wrapper, two images and two text views. Both inflate
 * overloads build the tree and delegate to bind. bind resolves the ids in order and creates the
 * binding only if none is missing. Otherwise it throws with the resource name of the first lookup
 * that failed.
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

public final class FragmentMapGoogleItemRadioUserBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a root of another type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout iconWrapperRadioSet;

  @NonNull
  public final ImageView ivIconRadioSet;

  @NonNull
  public final ImageView ivStatusRadioSet;

  @NonNull
  public final TextView tvCordsRadioSet;

  @NonNull
  public final TextView tvNameRadioSet;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private FragmentMapGoogleItemRadioUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconWrapperRadioSet, @NonNull ImageView ivIconRadioSet,
      @NonNull ImageView ivStatusRadioSet, @NonNull TextView tvCordsRadioSet,
      @NonNull TextView tvNameRadioSet) {
    this.rootView = rootView;
    this.iconWrapperRadioSet = iconWrapperRadioSet;
    this.ivIconRadioSet = ivIconRadioSet;
    this.ivStatusRadioSet = ivStatusRadioSet;
    this.tvCordsRadioSet = tvCordsRadioSet;
    this.tvNameRadioSet = tvNameRadioSet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapGoogleItemRadioUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapGoogleItemRadioUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root layout params from parent. The
    // explicit addView then attaches it, and that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_google_item_radio_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Takes any view tree with these ids, including one inflated or reused elsewhere.
   */
  @NonNull
  public static FragmentMapGoogleItemRadioUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Reaching the return means all five lookups succeeded; any break skips it and falls through
    // to the throw.
    missingId: {
      id = R.id.iconWrapperRadioSet;
      FrameLayout iconWrapperRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperRadioSet == null) {
        break missingId;
      }

      id = R.id.ivIconRadioSet;
      ImageView ivIconRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRadioSet == null) {
        break missingId;
      }

      id = R.id.ivStatusRadioSet;
      ImageView ivStatusRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRadioSet == null) {
        break missingId;
      }

      id = R.id.tvCordsRadioSet;
      TextView tvCordsRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvCordsRadioSet == null) {
        break missingId;
      }

      id = R.id.tvNameRadioSet;
      TextView tvNameRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRadioSet == null) {
        break missingId;
      }

      return new FragmentMapGoogleItemRadioUserBinding((FrameLayout) rootView, iconWrapperRadioSet,
          ivIconRadioSet, ivStatusRadioSet, tvCordsRadioSet, tvNameRadioSet);
    }
    // For example, if only iconWrapperRadioSet is missing, the very first lookup fails, id holds
    // R.id.iconWrapperRadioSet, and the message ends with id/iconWrapperRadioSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
