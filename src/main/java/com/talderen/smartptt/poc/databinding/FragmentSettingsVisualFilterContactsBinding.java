/*
 * Gives typed access to the ten views with ids in the fragment_settings_visual_filter_contacts
 * layout: four MaterialCheckBoxes, five TextViews and a Toolbar, under a ConstraintLayout root.
 * The inflate overloads create the tree from R.layout.fragment_settings_visual_filter_contacts and
 * pass its root to bind. bind resolves every id before constructing the binding, so an instance
 * exists only when all ten views were found.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Fields are final and set once by the private constructor. They keep the views found at bind
 * time.
 */
public final class FragmentSettingsVisualFilterContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as MaterialCheckBox, so the layout view with this id must be that class or a
   * subclass, or bind fails on assignment.
   */
  @NonNull
  public final MaterialCheckBox cbAll;

  @NonNull
  public final MaterialCheckBox cbGroup;

  @NonNull
  public final MaterialCheckBox cbPrivate;

  @NonNull
  public final MaterialCheckBox cbRxList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRxList;

  /**
   * Private, so bind is the only caller. It passes each view only after its null check has passed.
   */
  private FragmentSettingsVisualFilterContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbAll, @NonNull MaterialCheckBox cbGroup,
      @NonNull MaterialCheckBox cbPrivate, @NonNull MaterialCheckBox cbRxList,
      @NonNull Toolbar toolbar, @NonNull TextView tvAll, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvGroup, @NonNull TextView tvPrivate, @NonNull TextView tvRxList) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.cbGroup = cbGroup;
    this.cbPrivate = cbPrivate;
    this.cbRxList = cbRxList;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvGroup = tvGroup;
    this.tvPrivate = tvPrivate;
    this.tvRxList = tvRxList;
  }

  /**
   * Returns the exact root view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and stays detached.
   */
  @NonNull
  public static FragmentSettingsVisualFilterContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVisualFilterContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent is used only for layout params. Attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_settings_visual_filter_contacts, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing id stops the search. With both cbGroup and
   * tvRxList absent, only cbGroup is reported.
   */
  @NonNull
  public static FragmentSettingsVisualFilterContactsBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // The success path returns from inside this labeled block. Breaking out of it leads straight
    // to the error at the end of the method.
    missingId: {
      id = R.id.cbAll;
      MaterialCheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cbGroup;
      MaterialCheckBox cbGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbGroup == null) {
        break missingId;
      }

      id = R.id.cbPrivate;
      MaterialCheckBox cbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.cbRxList;
      MaterialCheckBox cbRxList = ViewBindings.findChildViewById(rootView, id);
      if (cbRxList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvRxList;
      TextView tvRxList = ViewBindings.findChildViewById(rootView, id);
      if (tvRxList == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout. Any other class throws a
      // ClassCastException here.
      return new FragmentSettingsVisualFilterContactsBinding((ConstraintLayout) rootView, cbAll,
          cbGroup, cbPrivate, cbRxList, toolbar, tvAll, tvEmergencyStatusBar, tvGroup, tvPrivate,
          tvRxList);
    }
    // getResourceName converts the numeric id into a full resource name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
