/*
 * Inflates the fragment_crosspatch_creation_contacts_item_contact layout and exposes its
 * ConstraintLayout root and five child views, a MaterialCheckBox among them, as typed fields. Each
 * inflate call leads to bind, which builds the object only when all five lookups succeed;
 * otherwise it throws, naming the first view not found.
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

public final class FragmentCrosspatchCreationContactsItemContactBinding implements ViewBinding {
  /**
   * Returned by getRoot and assigned from a cast in bind, which fails with ClassCastException if
   * the layout's root is not a ConstraintLayout.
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
   * Private, and bind is its sole caller, so none of the five view fields is null.
   */
  private FragmentCrosspatchCreationContactsItemContactBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Same as the three-argument inflate with no parent. Without a parent, the layout_ attributes on
   * the root element are not turned into layout params.
   */
  @NonNull
  public static FragmentCrosspatchCreationContactsItemContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchCreationContactsItemContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it hands back this layout's root rather than the
    // parent. A null parent is allowed only with attachToParent false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crosspatch_creation_contacts_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchCreationContactsItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Checks run chkIsSelected, iconWrapper, ivIconContact, tvContactInfo, tvContactName. A break
    // skips the return and leaves id on the failed check, so with ivIconContact and tvContactName
    // both absent, the error names ivIconContact.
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

      return new FragmentCrosspatchCreationContactsItemContactBinding((ConstraintLayout) rootView,
          chkIsSelected, iconWrapper, ivIconContact, tvContactInfo, tvContactName);
    }
    // The numeric id becomes its package:id/entry resource name for the message. The error is a
    // NullPointerException, not an inflation exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
