/*
 * Gives typed access to the twelve views with ids in the fragment_settings_visual layout, below a
 * ConstraintLayout root. The inflate overloads build the tree from
 * R.layout.fragment_settings_visual and hand the root to bind. bind resolves each id in field
 * order and either builds the binding with every view set or throws, naming the first id it could
 * not find.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

/**
 * Holds final references fixed at bind time. Nothing here refreshes them if the hierarchy changes
 * later.
 */
public final class FragmentSettingsVisualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout can use any View subclass under this id without breaking
   * the lookup. The same holds for btnSetFilterContats and div1.
   */
  @NonNull
  public final View btnCallStatusIndication;

  @NonNull
  public final View btnSetFilterContats;

  @NonNull
  public final View div1;

  /**
   * Looked up as ImageView, so the view with this id must be an ImageView or one of its
   * subclasses, or the assignment in bind fails.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivToFilterArrow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCallStatusIndication;

  @NonNull
  public final TextView tvCallStatusIndicationChoice;

  @NonNull
  public final TextView tvCallStatusIndicationDesc;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvShowAllContactDesc;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentSettingsVisualBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnCallStatusIndication, @NonNull View btnSetFilterContats, @NonNull View div1,
      @NonNull ImageView ivArrow, @NonNull ImageView ivToFilterArrow, @NonNull Toolbar toolbar,
      @NonNull TextView tvAll, @NonNull TextView tvCallStatusIndication,
      @NonNull TextView tvCallStatusIndicationChoice, @NonNull TextView tvCallStatusIndicationDesc,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvShowAllContactDesc) {
    this.rootView = rootView;
    this.btnCallStatusIndication = btnCallStatusIndication;
    this.btnSetFilterContats = btnSetFilterContats;
    this.div1 = div1;
    this.ivArrow = ivArrow;
    this.ivToFilterArrow = ivToFilterArrow;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCallStatusIndication = tvCallStatusIndication;
    this.tvCallStatusIndicationChoice = tvCallStatusIndicationChoice;
    this.tvCallStatusIndicationDesc = tvCallStatusIndicationDesc;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvShowAllContactDesc = tvShowAllContactDesc;
  }

  /**
   * Returns the root passed to bind, which is also the view created by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsVisualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout params. Attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_settings_visual, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each id in declared order. The first lookup that returns null ends the search, and only
   * that id is reported.
   */
  @NonNull
  public static FragmentSettingsVisualBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.btnCallStatusIndication;
      // findChildViewById searches below rootView, so an id on the root element itself is not
      // found.
      View btnCallStatusIndication = ViewBindings.findChildViewById(rootView, id);
      if (btnCallStatusIndication == null) {
        break missingId;
      }

      id = R.id.btnSetFilterContats;
      View btnSetFilterContats = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFilterContats == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivToFilterArrow;
      ImageView ivToFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivToFilterArrow == null) {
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

      id = R.id.tvCallStatusIndication;
      TextView tvCallStatusIndication = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatusIndication == null) {
        break missingId;
      }

      id = R.id.tvCallStatusIndicationChoice;
      TextView tvCallStatusIndicationChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatusIndicationChoice == null) {
        break missingId;
      }

      id = R.id.tvCallStatusIndicationDesc;
      TextView tvCallStatusIndicationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatusIndicationDesc == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvShowAllContactDesc;
      TextView tvShowAllContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllContactDesc == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout. Any other root class throws a
      // ClassCastException here, after all lookups succeed.
      return new FragmentSettingsVisualBinding((ConstraintLayout) rootView,
          btnCallStatusIndication, btnSetFilterContats, div1, ivArrow, ivToFilterArrow, toolbar,
          tvAll, tvCallStatusIndication, tvCallStatusIndicationChoice, tvCallStatusIndicationDesc,
          tvEmergencyStatusBar, tvShowAllContactDesc);
    }
    // If, say, tvAll is missing, id still holds R.id.tvAll, and the message ends with a full
    // resource name of the form package:id/tvAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
