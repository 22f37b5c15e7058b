/*
 * Gives typed access to the fragment_home_item_contact_radio_set layout under a FrameLayout root,
 * covering eleven required children including a ConstraintLayout Group. inflate builds the tree
 * and passes its root to bind. bind resolves every child by id in a fixed order and either returns
 * a binding that holds them all or throws, naming the first absent one. Callers then work through
 * the fields and getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentHomeItemContactRadioSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMenuRadioSet;

  /**
   * A Group draws nothing itself; setting its visibility or elevation is applied to each view it
   * references in the layout, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupMissedCallViews;

  @NonNull
  public final FrameLayout iconWrapperRadioSet;

  @NonNull
  public final ImageView ivIconMissedCallsRadioSet;

  @NonNull
  public final ImageView ivIconRadioSet;

  @NonNull
  public final ImageView ivMuteIconRadioSet;

  @NonNull
  public final ImageView ivPersonalityDefaultContact;

  @NonNull
  public final ImageView ivStatusRadioSet;

  @NonNull
  public final TextView tvMissedCallsRadioSet;

  @NonNull
  public final TextView tvNameRadioSet;

  @NonNull
  public final View viewDisableContact;

  /**
   * Many parameters share a type, so a swapped argument in bind would still compile but would put
   * the wrong view in a field; the order here and in bind must stay aligned.
   */
  private FragmentHomeItemContactRadioSetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuRadioSet, @NonNull Group groupMissedCallViews,
      @NonNull FrameLayout iconWrapperRadioSet, @NonNull ImageView ivIconMissedCallsRadioSet,
      @NonNull ImageView ivIconRadioSet, @NonNull ImageView ivMuteIconRadioSet,
      @NonNull ImageView ivPersonalityDefaultContact, @NonNull ImageView ivStatusRadioSet,
      @NonNull TextView tvMissedCallsRadioSet, @NonNull TextView tvNameRadioSet,
      @NonNull View viewDisableContact) {
    this.rootView = rootView;
    this.btnMenuRadioSet = btnMenuRadioSet;
    this.groupMissedCallViews = groupMissedCallViews;
    this.iconWrapperRadioSet = iconWrapperRadioSet;
    this.ivIconMissedCallsRadioSet = ivIconMissedCallsRadioSet;
    this.ivIconRadioSet = ivIconRadioSet;
    this.ivMuteIconRadioSet = ivMuteIconRadioSet;
    this.ivPersonalityDefaultContact = ivPersonalityDefaultContact;
    this.ivStatusRadioSet = ivStatusRadioSet;
    this.tvMissedCallsRadioSet = tvMissedCallsRadioSet;
    this.tvNameRadioSet = tvNameRadioSet;
    this.viewDisableContact = viewDisableContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemContactRadioSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without container-based layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemContactRadioSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root even when a parent
    // is given; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_item_contact_radio_set, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemContactRadioSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnMenuRadioSet;
      FrameLayout btnMenuRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuRadioSet == null) {
        break missingId;
      }

      id = R.id.groupMissedCallViews;
      // The lookup's result type is inferred from this variable, so the view under this id must
      // really be a Group. A different class fails with ClassCastException instead of reaching the
      // null check.
      Group groupMissedCallViews = ViewBindings.findChildViewById(rootView, id);
      if (groupMissedCallViews == null) {
        break missingId;
      }

      id = R.id.iconWrapperRadioSet;
      FrameLayout iconWrapperRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperRadioSet == null) {
        break missingId;
      }

      id = R.id.ivIconMissedCallsRadioSet;
      ImageView ivIconMissedCallsRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMissedCallsRadioSet == null) {
        break missingId;
      }

      id = R.id.ivIconRadioSet;
      ImageView ivIconRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRadioSet == null) {
        break missingId;
      }

      id = R.id.ivMuteIconRadioSet;
      ImageView ivMuteIconRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconRadioSet == null) {
        break missingId;
      }

      id = R.id.ivPersonalityDefaultContact;
      ImageView ivPersonalityDefaultContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalityDefaultContact == null) {
        break missingId;
      }

      id = R.id.ivStatusRadioSet;
      ImageView ivStatusRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRadioSet == null) {
        break missingId;
      }

      id = R.id.tvMissedCallsRadioSet;
      TextView tvMissedCallsRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCallsRadioSet == null) {
        break missingId;
      }

      id = R.id.tvNameRadioSet;
      TextView tvNameRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRadioSet == null) {
        break missingId;
      }

      id = R.id.viewDisableContact;
      View viewDisableContact = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableContact == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new FragmentHomeItemContactRadioSetBinding((FrameLayout) rootView, btnMenuRadioSet,
          groupMissedCallViews, iconWrapperRadioSet, ivIconMissedCallsRadioSet, ivIconRadioSet,
          ivMuteIconRadioSet, ivPersonalityDefaultContact, ivStatusRadioSet, tvMissedCallsRadioSet, 
          tvNameRadioSet, viewDisableContact);
    }
    // id still holds the value that failed, and getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported: if both groupMissedCallViews and
    // tvNameRadioSet were missing, the message would name groupMissedCallViews.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
