/*
 * Binds the views of one dynamic-group contact row to typed fields. inflate builds the row from
 * R.layout.fragment_home_item_contact_dynamic_group and then calls bind, which can also be given
 * an existing row view directly. bind resolves nine child views by ID in a fixed order, stops at
 * the first absent one with an exception naming it, and otherwise passes all of them to the
 * private constructor. The resulting object only holds these references and the FrameLayout root.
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

public final class FragmentHomeItemContactDynamicGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMenuDynamicGroup;

  /**
   * As with btnMenuDynamicGroup, the FrameLayout type is enforced at lookup, so a different
   * container class under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout iconWrapperDynamicGroup;

  @NonNull
  public final ImageView ivIconDynamicGroup;

  @NonNull
  public final ImageView ivIconStatusDynamicGroup;

  @NonNull
  public final ImageView ivMuteIconDynamicGroup;

  /**
   * The same ID is also bound in other contact row layouts; no clash arises because each binding
   * searches only below its own row root.
   */
  @NonNull
  public final ImageView ivPersonalityDefaultContact;

  @NonNull
  public final TextView tvInfoDynamicGroup;

  @NonNull
  public final TextView tvNameDynamicGroup;

  /**
   * Declared as View, so any view class under this ID is accepted; the ID is shared with the other
   * row bindings for the same reason as ivPersonalityDefaultContact.
   */
  @NonNull
  public final View viewDisableContact;

  /**
   * Reached only from bind after every lookup passed, so all ten references are non-null and fixed
   * for the life of the binding.
   */
  private FragmentHomeItemContactDynamicGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuDynamicGroup, @NonNull FrameLayout iconWrapperDynamicGroup,
      @NonNull ImageView ivIconDynamicGroup, @NonNull ImageView ivIconStatusDynamicGroup,
      @NonNull ImageView ivMuteIconDynamicGroup, @NonNull ImageView ivPersonalityDefaultContact,
      @NonNull TextView tvInfoDynamicGroup, @NonNull TextView tvNameDynamicGroup,
      @NonNull View viewDisableContact) {
    this.rootView = rootView;
    this.btnMenuDynamicGroup = btnMenuDynamicGroup;
    this.iconWrapperDynamicGroup = iconWrapperDynamicGroup;
    this.ivIconDynamicGroup = ivIconDynamicGroup;
    this.ivIconStatusDynamicGroup = ivIconStatusDynamicGroup;
    this.ivMuteIconDynamicGroup = ivMuteIconDynamicGroup;
    this.ivPersonalityDefaultContact = ivPersonalityDefaultContact;
    this.tvInfoDynamicGroup = tvInfoDynamicGroup;
    this.tvNameDynamicGroup = tvNameDynamicGroup;
    this.viewDisableContact = viewDisableContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the row has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentHomeItemContactDynamicGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemContactDynamicGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the row itself and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home_item_contact_dynamic_group, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemContactDynamicGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break carries the failing ID in id out of the block; if the block runs to its return, all
    // nine lookups succeeded and no exception is built.
    missingId: {
      id = R.id.btnMenuDynamicGroup;
      FrameLayout btnMenuDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDynamicGroup == null) {
        break missingId;
      }

      id = R.id.iconWrapperDynamicGroup;
      FrameLayout iconWrapperDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivIconDynamicGroup;
      // Lookups return the requested type, so an image view that is not an ImageView under this ID
      // fails with ClassCastException rather than being reported as missing.
      ImageView ivIconDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivIconStatusDynamicGroup;
      ImageView ivIconStatusDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatusDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivMuteIconDynamicGroup;
      ImageView ivMuteIconDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivPersonalityDefaultContact;
      ImageView ivPersonalityDefaultContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalityDefaultContact == null) {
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

      id = R.id.viewDisableContact;
      View viewDisableContact = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableContact == null) {
        break missingId;
      }

      // The cast makes a FrameLayout root a requirement; a row with another root type fails here
      // despite all children being present.
      return new FragmentHomeItemContactDynamicGroupBinding((FrameLayout) rootView,
          btnMenuDynamicGroup, iconWrapperDynamicGroup, ivIconDynamicGroup, ivIconStatusDynamicGroup,
          ivMuteIconDynamicGroup, ivPersonalityDefaultContact, tvInfoDynamicGroup, tvNameDynamicGroup,
          viewDisableContact);
    }
    // The ID's resource name, e.g. one ending in id/tvNameDynamicGroup, is put into the message so
    // the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
