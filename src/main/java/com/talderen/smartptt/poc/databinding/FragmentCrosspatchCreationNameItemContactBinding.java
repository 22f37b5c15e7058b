/*
 * Inflates the fragment_crosspatch_creation_name_item_contact layout and exposes its
 * ConstraintLayout root plus five child views: a MaterialCheckBox, a FrameLayout, an ImageView and
 * two TextViews. The inflate overloads funnel into bind, which returns an object only when every
 * view is found and otherwise throws with the name of the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentCrosspatchCreationNameItemContactBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different top element in the layout fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox chkIsSelected;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final ImageView ivIconContact;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvContactName;

  /**
   * Reached only from bind after all five lookups succeed, so no field is ever null.
   */
  private FragmentCrosspatchCreationNameItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox chkIsSelected, @NonNull FrameLayout iconWrapper,
      @NonNull ImageView ivIconContact, @NonNull TextView tvContactInfo,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.chkIsSelected = chkIsSelected;
    this.iconWrapper = iconWrapper;
    this.ivIconContact = ivIconContact;
    this.tvContactInfo = tvContactInfo;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrosspatchCreationNameItemContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchCreationNameItemContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root comes back instead of the parent, then adds it by hand.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crosspatch_creation_name_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchCreationNameItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go chkIsSelected, iconWrapper, ivIconContact, tvContactInfo, tvContactName. A break
    // exits at the first miss with id unchanged, so a layout lacking only tvContactInfo yields a
    // message naming tvContactInfo.
    missingId: {
      id = R.id.chkIsSelected;
      MaterialCheckBox chkIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkIsSelected == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.ivIconContact;
      ImageView ivIconContact = ViewBindings.findChildViewById(rootView, id);
      if (ivIconContact == null) {
        break missingId;
      }

      id = R.id.tvContactInfo;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      return new FragmentCrosspatchCreationNameItemContactBinding((ConstraintLayout) rootView,
          chkIsSelected, iconWrapper, ivIconContact, tvContactInfo, tvContactName);
    }
    // Converts the int id into a readable package:id/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
