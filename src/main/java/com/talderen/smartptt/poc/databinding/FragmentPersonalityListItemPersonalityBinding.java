/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout
 * containing an ImageView and a TextView. Both inflate overloads create the layout and pass its
 * root to bind. Bind looks up each child by id and either builds the instance or throws, naming
 * the first id it could not find. All fields are final, so an instance keeps the views found at
 * bind time.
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

public final class FragmentPersonalityListItemPersonalityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPersonalitySelected;

  @NonNull
  public final TextView tvPersonalityName;

  private FragmentPersonalityListItemPersonalityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPersonalitySelected, @NonNull TextView tvPersonalityName) {
    this.rootView = rootView;
    this.ivPersonalitySelected = ivPersonalitySelected;
    this.tvPersonalityName = tvPersonalityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalityListItemPersonalityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalityListItemPersonalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View as the layout root rather than the parent, which
    // bind needs. The parent still supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_personality_list_item_personality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalityListItemPersonalityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.ivPersonalitySelected;
      ImageView ivPersonalitySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalitySelected == null) {
        break missingId;
      }

      id = R.id.tvPersonalityName;
      TextView tvPersonalityName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalityName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type passed to bind throws
      // ClassCastException here.
      return new FragmentPersonalityListItemPersonalityBinding((FrameLayout) rootView,
          ivPersonalitySelected, tvPersonalityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
