/*
 * Wraps the fragment_settings_emergency layout in an object whose fields reference its ten
 * required views, including a Spinner, a SwitchMaterial, a ScrollView and two plain Views. Callers
 * inflate through either inflate overload, which funnels into bind. bind checks each ID in turn
 * and constructs the binding only when all ten are present; otherwise it throws before any
 * instance exists.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsEmergencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View divEnableTimeout;

  @NonNull
  public final View divTimeoutUnit;

  @NonNull
  public final ScrollView optionsWrapper;

  @NonNull
  public final Spinner spinnerTimeout;

  @NonNull
  public final SwitchMaterial switchTimeout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEnableTimeOutDesc;

  @NonNull
  public final TextView tvEnableTimeout;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTimeoutUnit;

  /**
   * Only bind calls this, after every argument has been confirmed non-null.
   */
  private FragmentSettingsEmergencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divEnableTimeout, @NonNull View divTimeoutUnit,
      @NonNull ScrollView optionsWrapper, @NonNull Spinner spinnerTimeout,
      @NonNull SwitchMaterial switchTimeout, @NonNull Toolbar toolbar,
      @NonNull TextView tvEnableTimeOutDesc, @NonNull TextView tvEnableTimeout,
      @NonNull TextView tvTimeout, @NonNull TextView tvTimeoutUnit) {
    this.rootView = rootView;
    this.divEnableTimeout = divEnableTimeout;
    this.divTimeoutUnit = divTimeoutUnit;
    this.optionsWrapper = optionsWrapper;
    this.spinnerTimeout = spinnerTimeout;
    this.switchTimeout = switchTimeout;
    this.toolbar = toolbar;
    this.tvEnableTimeOutDesc = tvEnableTimeOutDesc;
    this.tvEnableTimeout = tvEnableTimeout;
    this.tvTimeout = tvTimeout;
    this.tvTimeoutUnit = tvTimeoutUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; parent, when given, supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_emergency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEmergencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On every failed lookup control jumps past the return, and id still holds the ID just tried;
    // for instance, with both dividers found but optionsWrapper absent, the exception reports
    // optionsWrapper.
    missingId: {
      id = R.id.divEnableTimeout;
      View divEnableTimeout = ViewBindings.findChildViewById(rootView, id);
      if (divEnableTimeout == null) {
        break missingId;
      }

      id = R.id.divTimeoutUnit;
      View divTimeoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (divTimeoutUnit == null) {
        break missingId;
      }

      id = R.id.optionsWrapper;
      ScrollView optionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      id = R.id.spinnerTimeout;
      // The result is cast to the type of the local it is assigned to, so a view with this ID that
      // is not a Spinner throws ClassCastException here instead of reaching the null check.
      Spinner spinnerTimeout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeout == null) {
        break missingId;
      }

      id = R.id.switchTimeout;
      SwitchMaterial switchTimeout = ViewBindings.findChildViewById(rootView, id);
      if (switchTimeout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnableTimeOutDesc;
      TextView tvEnableTimeOutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTimeOutDesc == null) {
        break missingId;
      }

      id = R.id.tvEnableTimeout;
      TextView tvEnableTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTimeout == null) {
        break missingId;
      }

      id = R.id.tvTimeout;
      TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeout == null) {
        break missingId;
      }

      id = R.id.tvTimeoutUnit;
      TextView tvTimeoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutUnit == null) {
        break missingId;
      }

      // All ten views were found; rootView itself must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentSettingsEmergencyBinding((ConstraintLayout) rootView, divEnableTimeout,
          divTimeoutUnit, optionsWrapper, spinnerTimeout, switchTimeout, toolbar,
          tvEnableTimeOutDesc, tvEnableTimeout, tvTimeout, tvTimeoutUnit);
    }
    // Builds the message from the resource name of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
