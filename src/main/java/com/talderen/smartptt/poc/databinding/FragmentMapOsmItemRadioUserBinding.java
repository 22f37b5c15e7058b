/*
 * Gives typed access to the five views of the fragment_map_osm_item_radio_user layout, mirroring
 * the mobile user item with RadioSet ids. Control runs from either inflate overload into bind,
 * which resolves the children in declaration order and only then calls the private constructor.
 * Callers holding an already inflated tree can go straight to bind. A failed lookup ends in an
 * exception naming the view, so no instance ever holds a null field.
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

public final class FragmentMapOsmItemRadioUserBinding implements ViewBinding {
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
   * Fields are assigned once here and never reassigned, so they always refer to the tree passed to
   * bind.
   */
  private FragmentMapOsmItemRadioUserBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMapOsmItemRadioUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapOsmItemRadioUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_map_osm_item_radio_user, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapOsmItemRadioUserBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id then names the
    // first absent view, for example R.id.tvCordsRadioSet if only that view is absent.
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

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentMapOsmItemRadioUserBinding((FrameLayout) rootView, iconWrapperRadioSet,
          ivIconRadioSet, ivStatusRadioSet, tvCordsRadioSet, tvNameRadioSet);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
