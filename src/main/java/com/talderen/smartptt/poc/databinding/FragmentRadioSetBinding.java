/*
 * Binds the layout with a ConstraintLayout root to seventeen typed child fields. These include
 * clickable containers, two plain View dividers, image and text views, and the Toolbar class from
 * the app's view package. Both inflate overloads end in bind. Bind searches for all seventeen ids
 * one after another and builds the instance only if every one is found. The first absent id stops
 * the search and becomes the subject of a NullPointerException. A maintainer adding a view to the
 * layout must add a field, a constructor parameter, an assignment and a lookup in matching
 * positions.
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
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentRadioSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCallHistory;

  @NonNull
  public final FrameLayout btnLocation;

  @NonNull
  public final ImageView btnMenuOption;

  /**
   * Typed only as View, so any widget type under R.id.divCallHistory passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divCallHistory;

  @NonNull
  public final View divLocation;

  @NonNull
  public final ImageView ivContactType;

  @NonNull
  public final ImageView ivGoToCallHistory;

  @NonNull
  public final ImageView ivLastCall;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMuteIconRadioSet;

  /**
   * Uses the app's own Toolbar class rather than a platform or AndroidX toolbar. The view under
   * R.id.toolbar must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfoRadioSet;

  @NonNull
  public final TextView tvLastCall;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameRadioSet;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, such
   * as seven TextViews and five ImageViews, so swapped arguments still compile but wire the wrong
   * view to a field.
   */
  private FragmentRadioSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCallHistory, @NonNull FrameLayout btnLocation,
      @NonNull ImageView btnMenuOption, @NonNull View divCallHistory, @NonNull View divLocation,
      @NonNull ImageView ivContactType, @NonNull ImageView ivGoToCallHistory,
      @NonNull ImageView ivLastCall, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMuteIconRadioSet, @NonNull Toolbar toolbar, @NonNull TextView tvCallTime,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfoRadioSet,
      @NonNull TextView tvLastCall, @NonNull TextView tvLocation,
      @NonNull TextView tvNameRadioSet) {
    this.rootView = rootView;
    this.btnCallHistory = btnCallHistory;
    this.btnLocation = btnLocation;
    this.btnMenuOption = btnMenuOption;
    this.divCallHistory = divCallHistory;
    this.divLocation = divLocation;
    this.ivContactType = ivContactType;
    this.ivGoToCallHistory = ivGoToCallHistory;
    this.ivLastCall = ivLastCall;
    this.ivLocation = ivLocation;
    this.ivMuteIconRadioSet = ivMuteIconRadioSet;
    this.toolbar = toolbar;
    this.tvCallTime = tvCallTime;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfoRadioSet = tvInfoRadioSet;
    this.tvLastCall = tvLastCall;
    this.tvLocation = tvLocation;
    this.tvNameRadioSet = tvNameRadioSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the ConstraintLayout root, not the parent. Any
    // attachment is done by the addView call, and only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_radio_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioSetBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // The search order follows the field list. For example, with btnCallHistory through
      // ivLocation present but ivMuteIconRadioSet missing, ten lookups run. id ends at
      // R.id.ivMuteIconRadioSet, and the seven later ids, from toolbar through tvNameRadioSet, are
      // never searched.
      id = R.id.btnCallHistory;
      ConstraintLayout btnCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCallHistory == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      FrameLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnMenuOption;
      ImageView btnMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOption == null) {
        break missingId;
      }

      id = R.id.divCallHistory;
      // Both dividers are fetched as plain View, so only their presence is checked here, not their
      // type.
      View divCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (divCallHistory == null) {
        break missingId;
      }

      id = R.id.divLocation;
      View divLocation = ViewBindings.findChildViewById(rootView, id);
      if (divLocation == null) {
        break missingId;
      }

      id = R.id.ivContactType;
      ImageView ivContactType = ViewBindings.findChildViewById(rootView, id);
      if (ivContactType == null) {
        break missingId;
      }

      id = R.id.ivGoToCallHistory;
      ImageView ivGoToCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToCallHistory == null) {
        break missingId;
      }

      id = R.id.ivLastCall;
      ImageView ivLastCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCall == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMuteIconRadioSet;
      ImageView ivMuteIconRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconRadioSet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is cast to Toolbar at this assignment. A different view type under this
      // id throws ClassCastException here instead of reaching the missing-id path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvInfoRadioSet;
      TextView tvInfoRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRadioSet == null) {
        break missingId;
      }

      id = R.id.tvLastCall;
      TextView tvLastCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCall == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNameRadioSet;
      TextView tvNameRadioSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRadioSet == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new FragmentRadioSetBinding((ConstraintLayout) rootView, btnCallHistory, btnLocation,
          btnMenuOption, divCallHistory, divLocation, ivContactType, ivGoToCallHistory, ivLastCall,
          ivLocation, ivMuteIconRadioSet, toolbar, tvCallTime, tvEmergencyStatusBar, tvInfoRadioSet,
          tvLastCall, tvLocation, tvNameRadioSet);
    }
    // The int id becomes a package:type/entry name. An id unknown to the resources would throw
    // Resources.NotFoundException here before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
