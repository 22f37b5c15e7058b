/*
 * Gives typed access to the child views of the fragment_home_item_contact_radio_group layout,
 * whose root is a FrameLayout. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind resolves each of the nine required children by id and either builds
 * a binding holding them all or throws. After that, callers read the children from the public
 * final fields and the root from getRoot, with no further lookups.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and a binding never
 * exists with any field unset.
 */
public final class FragmentHomeItemContactRadioGroupBinding implements ViewBinding {
  /**
   * The very view that was passed to bind, narrowed to FrameLayout; getRoot returns it as is.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnMenuRadioGroup;

  @NonNull
  public final FrameLayout iconWrapperRadioGroup;

  @NonNull
  public final ImageView ivIconRadioGroup;

  @NonNull
  public final ImageView ivIconStatusRadioGroup;

  @NonNull
  public final ImageView ivMuteIconRadioGroup;

  @NonNull
  public final ImageView ivPersonalityDefaultContact;

  @NonNull
  public final TextView tvInfoRadioGroup;

  @NonNull
  public final TextView tvNameRadioGroup;

  @NonNull
  public final View viewDisableContact;

  /**
   * Stores references only. Several parameters share a type, so their order must match the
   * argument order in bind, or views would be wired to the wrong fields without any compile error.
   */
  private FragmentHomeItemContactRadioGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuRadioGroup, @NonNull FrameLayout iconWrapperRadioGroup,
      @NonNull ImageView ivIconRadioGroup, @NonNull ImageView ivIconStatusRadioGroup,
      @NonNull ImageView ivMuteIconRadioGroup, @NonNull ImageView ivPersonalityDefaultContact,
      @NonNull TextView tvInfoRadioGroup, @NonNull TextView tvNameRadioGroup,
      @NonNull View viewDisableContact) {
    this.rootView = rootView;
    this.btnMenuRadioGroup = btnMenuRadioGroup;
    this.iconWrapperRadioGroup = iconWrapperRadioGroup;
    this.ivIconRadioGroup = ivIconRadioGroup;
    this.ivIconStatusRadioGroup = ivIconStatusRadioGroup;
    this.ivMuteIconRadioGroup = ivMuteIconRadioGroup;
    this.ivPersonalityDefaultContact = ivPersonalityDefaultContact;
    this.tvInfoRadioGroup = tvInfoRadioGroup;
    this.tvNameRadioGroup = tvNameRadioGroup;
    this.viewDisableContact = viewDisableContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemContactRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // new tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemContactRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that suit it. attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_home_item_contact_radio_group, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemContactRadioGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed. Lookups
      // run in this fixed order: if both ivIconRadioGroup and tvNameRadioGroup were absent, the
      // error would name ivIconRadioGroup.
      id = R.id.btnMenuRadioGroup;
      FrameLayout btnMenuRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuRadioGroup == null) {
        break missingId;
      }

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

      id = R.id.ivIconStatusRadioGroup;
      ImageView ivIconStatusRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatusRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivMuteIconRadioGroup;
      ImageView ivMuteIconRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivPersonalityDefaultContact;
      ImageView ivPersonalityDefaultContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalityDefaultContact == null) {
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

      id = R.id.viewDisableContact;
      View viewDisableContact = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableContact == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentHomeItemContactRadioGroupBinding((FrameLayout) rootView, btnMenuRadioGroup,
          iconWrapperRadioGroup, ivIconRadioGroup, ivIconStatusRadioGroup, ivMuteIconRadioGroup,
          ivPersonalityDefaultContact, tvInfoRadioGroup, tvNameRadioGroup, viewDisableContact);
    }
    // Converts the numeric id into its package:type/entry name, ending for example in
    // id/viewDisableContact, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
