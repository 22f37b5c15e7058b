/*
 * Binds the views of one mobile-phone contact row to typed fields, including a constraint-layout
 * Group that controls the missed-call views together. inflate builds the row from
 * R.layout.fragment_home_item_contact_mobile and calls bind, which a caller can also use on an
 * existing row view. bind resolves eleven child views by ID in a fixed order and fails on the
 * first absent one, so a returned binding has every field set. The object holds no state besides
 * these references and its FrameLayout root.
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

public final class FragmentHomeItemContactMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMenuPhone;

  /**
   * A ConstraintLayout Group: a helper view that applies visibility and similar changes to the
   * views it references, so it is found by ID like any other child.
   */
  @NonNull
  public final Group groupMissedCallViews;

  @NonNull
  public final FrameLayout iconWrapperPhone;

  @NonNull
  public final ImageView ivIconMissedCallsPhone;

  @NonNull
  public final ImageView ivIconPhone;

  @NonNull
  public final ImageView ivMuteIconPhone;

  @NonNull
  public final ImageView ivPersonalityDefaultContact;

  @NonNull
  public final ImageView ivStatusPhone;

  /**
   * Together with ivIconMissedCallsPhone, this is presumably referenced by groupMissedCallViews,
   * but that membership is defined by the layout, not by this binding.
   */
  @NonNull
  public final TextView tvMissedCallsPhone;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * Declared as View, so any view class under this ID passes; the same ID appears in the other row
   * bindings without conflict because each searches only its own row.
   */
  @NonNull
  public final View viewDisableContact;

  /**
   * Only bind calls this, after every lookup succeeded, so all twelve references are non-null and
   * never reassigned.
   */
  private FragmentHomeItemContactMobileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuPhone, @NonNull Group groupMissedCallViews,
      @NonNull FrameLayout iconWrapperPhone, @NonNull ImageView ivIconMissedCallsPhone,
      @NonNull ImageView ivIconPhone, @NonNull ImageView ivMuteIconPhone,
      @NonNull ImageView ivPersonalityDefaultContact, @NonNull ImageView ivStatusPhone,
      @NonNull TextView tvMissedCallsPhone, @NonNull TextView tvNamePhone,
      @NonNull View viewDisableContact) {
    this.rootView = rootView;
    this.btnMenuPhone = btnMenuPhone;
    this.groupMissedCallViews = groupMissedCallViews;
    this.iconWrapperPhone = iconWrapperPhone;
    this.ivIconMissedCallsPhone = ivIconMissedCallsPhone;
    this.ivIconPhone = ivIconPhone;
    this.ivMuteIconPhone = ivMuteIconPhone;
    this.ivPersonalityDefaultContact = ivPersonalityDefaultContact;
    this.ivStatusPhone = ivStatusPhone;
    this.tvMissedCallsPhone = tvMissedCallsPhone;
    this.tvNamePhone = tvNamePhone;
    this.viewDisableContact = viewDisableContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the row gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeItemContactMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemContactMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and root stays the row so
    // bind receives the right tree.
    View root = inflater.inflate(R.layout.fragment_home_item_contact_mobile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemContactMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out with id naming that view; reaching the return means all eleven
    // were found.
    missingId: {
      id = R.id.btnMenuPhone;
      FrameLayout btnMenuPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuPhone == null) {
        break missingId;
      }

      id = R.id.groupMissedCallViews;
      // The lookup returns the requested type, so a view with this ID that is not a Group throws
      // ClassCastException here instead of being reported missing.
      Group groupMissedCallViews = ViewBindings.findChildViewById(rootView, id);
      if (groupMissedCallViews == null) {
        break missingId;
      }

      id = R.id.iconWrapperPhone;
      FrameLayout iconWrapperPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperPhone == null) {
        break missingId;
      }

      id = R.id.ivIconMissedCallsPhone;
      ImageView ivIconMissedCallsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMissedCallsPhone == null) {
        break missingId;
      }

      id = R.id.ivIconPhone;
      ImageView ivIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPhone == null) {
        break missingId;
      }

      id = R.id.ivMuteIconPhone;
      ImageView ivMuteIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconPhone == null) {
        break missingId;
      }

      id = R.id.ivPersonalityDefaultContact;
      ImageView ivPersonalityDefaultContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalityDefaultContact == null) {
        break missingId;
      }

      id = R.id.ivStatusPhone;
      ImageView ivStatusPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPhone == null) {
        break missingId;
      }

      id = R.id.tvMissedCallsPhone;
      TextView tvMissedCallsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCallsPhone == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.viewDisableContact;
      View viewDisableContact = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableContact == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when every child is present.
      return new FragmentHomeItemContactMobileBinding((FrameLayout) rootView, btnMenuPhone,
          groupMissedCallViews, iconWrapperPhone, ivIconMissedCallsPhone, ivIconPhone,
          ivMuteIconPhone, ivPersonalityDefaultContact, ivStatusPhone, tvMissedCallsPhone,
          tvNamePhone, viewDisableContact);
    }
    // The resource name, e.g. one ending in id/groupMissedCallViews if the Group is absent, goes
    // into the NullPointerException so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
