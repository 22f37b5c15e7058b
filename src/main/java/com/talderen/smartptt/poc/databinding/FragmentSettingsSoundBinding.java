/*
 * Gives typed access to the views with ids in the fragment_settings_sound layout: two Slider
 * widgets, six MaterialButtons, one Toolbar, ten TextViews, and the ConstraintLayout helpers
 * Barrier, Group and Guideline. Both inflate overloads build the view tree from
 * R.layout.fragment_settings_sound and pass its root to bind. bind looks up each id in turn and
 * calls the private constructor only after every lookup has succeeded. A binding therefore exists
 * only when all twenty-two views were found; otherwise bind throws and no object is created.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Every field is final and set once, so the binding keeps the views found at bind time. A view
 * swapped into the hierarchy later is not reflected here.
 */
public final class FragmentSettingsSoundBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. It is reachable only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier only positions other views inside the ConstraintLayout. It is still a required
   * lookup, so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierIncomingCallButtons;

  @NonNull
  public final MaterialButton btnTestIncomingVolumePlay;

  @NonNull
  public final MaterialButton btnTestIncomingVolumeStop;

  @NonNull
  public final MaterialButton btnTestOutgoingVolumePlayStart;

  @NonNull
  public final MaterialButton btnTestOutgoingVolumePlayStop;

  @NonNull
  public final MaterialButton btnTestOutgoingVolumeRecStart;

  @NonNull
  public final MaterialButton btnTestOutgoingVolumeRecStop;

  /**
   * A ConstraintLayout Group. A visibility change on it is applied to every view it references, so
   * that whole set can be shown or hidden through this one field.
   */
  @NonNull
  public final Group groupTestOutgoingVolumeRecStop;

  /**
   * A Guideline is invisible and only serves as an anchor for constraints. Like the other fields,
   * it must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Slider sliderIncomingVolume;

  @NonNull
  public final Slider sliderOutgoingVolume;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvIncomingVolume;

  @NonNull
  public final TextView tvIncomingVolumeLabel;

  @NonNull
  public final TextView tvMaxIncomingVolume;

  @NonNull
  public final TextView tvMaxOutgoingVolume;

  @NonNull
  public final TextView tvMinIncomingVolume;

  @NonNull
  public final TextView tvMinOutgoingVolume;

  @NonNull
  public final TextView tvOutgoingVolume;

  @NonNull
  public final TextView tvOutgoingVolumeLabel;

  @NonNull
  public final TextView tvOutgoingVolumeRecTimeout;

  private FragmentSettingsSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIncomingCallButtons,
      @NonNull MaterialButton btnTestIncomingVolumePlay,
      @NonNull MaterialButton btnTestIncomingVolumeStop,
      @NonNull MaterialButton btnTestOutgoingVolumePlayStart,
      @NonNull MaterialButton btnTestOutgoingVolumePlayStop,
      @NonNull MaterialButton btnTestOutgoingVolumeRecStart,
      @NonNull MaterialButton btnTestOutgoingVolumeRecStop,
      @NonNull Group groupTestOutgoingVolumeRecStop, @NonNull Guideline guidelineVertical,
      @NonNull Slider sliderIncomingVolume, @NonNull Slider sliderOutgoingVolume,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvIncomingVolume, @NonNull TextView tvIncomingVolumeLabel,
      @NonNull TextView tvMaxIncomingVolume, @NonNull TextView tvMaxOutgoingVolume,
      @NonNull TextView tvMinIncomingVolume, @NonNull TextView tvMinOutgoingVolume,
      @NonNull TextView tvOutgoingVolume, @NonNull TextView tvOutgoingVolumeLabel,
      @NonNull TextView tvOutgoingVolumeRecTimeout) {
    this.rootView = rootView;
    this.barrierIncomingCallButtons = barrierIncomingCallButtons;
    this.btnTestIncomingVolumePlay = btnTestIncomingVolumePlay;
    this.btnTestIncomingVolumeStop = btnTestIncomingVolumeStop;
    this.btnTestOutgoingVolumePlayStart = btnTestOutgoingVolumePlayStart;
    this.btnTestOutgoingVolumePlayStop = btnTestOutgoingVolumePlayStop;
    this.btnTestOutgoingVolumeRecStart = btnTestOutgoingVolumeRecStart;
    this.btnTestOutgoingVolumeRecStop = btnTestOutgoingVolumeRecStop;
    this.groupTestOutgoingVolumeRecStop = groupTestOutgoingVolumeRecStop;
    this.guidelineVertical = guidelineVertical;
    this.sliderIncomingVolume = sliderIncomingVolume;
    this.sliderOutgoingVolume = sliderOutgoingVolume;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvIncomingVolume = tvIncomingVolume;
    this.tvIncomingVolumeLabel = tvIncomingVolumeLabel;
    this.tvMaxIncomingVolume = tvMaxIncomingVolume;
    this.tvMaxOutgoingVolume = tvMaxOutgoingVolume;
    this.tvMinIncomingVolume = tvMinIncomingVolume;
    this.tvMinOutgoingVolume = tvMinOutgoingVolume;
    this.tvOutgoingVolume = tvOutgoingVolume;
    this.tvOutgoingVolumeLabel = tvOutgoingVolumeLabel;
    this.tvOutgoingVolumeRecTimeout = tvOutgoingVolumeRecTimeout;
  }

  /**
   * Returns the same view that was passed to bind, which is also the root that inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSettingsSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_settings_sound, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared and stops at the first missing one. If
   * several views are absent, only the first one is reported.
   */
  @NonNull
  public static FragmentSettingsSoundBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path. The success case
    // returns from inside the block.
    missingId: {
      id = R.id.barrierIncomingCallButtons;
      // findChildViewById searches the views below rootView. An id set on the root view itself is
      // therefore not matched.
      Barrier barrierIncomingCallButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierIncomingCallButtons == null) {
        break missingId;
      }

      id = R.id.btnTestIncomingVolumePlay;
      MaterialButton btnTestIncomingVolumePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTestIncomingVolumePlay == null) {
        break missingId;
      }

      id = R.id.btnTestIncomingVolumeStop;
      MaterialButton btnTestIncomingVolumeStop = ViewBindings.findChildViewById(rootView, id);
      if (btnTestIncomingVolumeStop == null) {
        break missingId;
      }

      id = R.id.btnTestOutgoingVolumePlayStart;
      MaterialButton btnTestOutgoingVolumePlayStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTestOutgoingVolumePlayStart == null) {
        break missingId;
      }

      id = R.id.btnTestOutgoingVolumePlayStop;
      MaterialButton btnTestOutgoingVolumePlayStop = ViewBindings.findChildViewById(rootView, id);
      if (btnTestOutgoingVolumePlayStop == null) {
        break missingId;
      }

      id = R.id.btnTestOutgoingVolumeRecStart;
      MaterialButton btnTestOutgoingVolumeRecStart = ViewBindings.findChildViewById(rootView, id);
      if (btnTestOutgoingVolumeRecStart == null) {
        break missingId;
      }

      id = R.id.btnTestOutgoingVolumeRecStop;
      MaterialButton btnTestOutgoingVolumeRecStop = ViewBindings.findChildViewById(rootView, id);
      if (btnTestOutgoingVolumeRecStop == null) {
        break missingId;
      }

      id = R.id.groupTestOutgoingVolumeRecStop;
      Group groupTestOutgoingVolumeRecStop = ViewBindings.findChildViewById(rootView, id);
      if (groupTestOutgoingVolumeRecStop == null) {
        break missingId;
      }

      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.sliderIncomingVolume;
      Slider sliderIncomingVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderIncomingVolume == null) {
        break missingId;
      }

      id = R.id.sliderOutgoingVolume;
      Slider sliderOutgoingVolume = ViewBindings.findChildViewById(rootView, id);
      if (sliderOutgoingVolume == null) {
        break missingId;
      }

      // The lookup's result type is inferred from the variable. A view that has this id but a
      // different class fails with a ClassCastException at this assignment instead of returning
      // null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvIncomingVolume;
      TextView tvIncomingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingVolume == null) {
        break missingId;
      }

      id = R.id.tvIncomingVolumeLabel;
      TextView tvIncomingVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxIncomingVolume;
      TextView tvMaxIncomingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxIncomingVolume == null) {
        break missingId;
      }

      id = R.id.tvMaxOutgoingVolume;
      TextView tvMaxOutgoingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOutgoingVolume == null) {
        break missingId;
      }

      id = R.id.tvMinIncomingVolume;
      TextView tvMinIncomingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMinIncomingVolume == null) {
        break missingId;
      }

      id = R.id.tvMinOutgoingVolume;
      TextView tvMinOutgoingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOutgoingVolume == null) {
        break missingId;
      }

      id = R.id.tvOutgoingVolume;
      TextView tvOutgoingVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingVolume == null) {
        break missingId;
      }

      id = R.id.tvOutgoingVolumeLabel;
      TextView tvOutgoingVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingVolumeLabel == null) {
        break missingId;
      }

      id = R.id.tvOutgoingVolumeRecTimeout;
      TextView tvOutgoingVolumeRecTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvOutgoingVolumeRecTimeout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here, after all lookups have passed.
      return new FragmentSettingsSoundBinding((ConstraintLayout) rootView,
          barrierIncomingCallButtons, btnTestIncomingVolumePlay, btnTestIncomingVolumeStop,
          btnTestOutgoingVolumePlayStart, btnTestOutgoingVolumePlayStop,
          btnTestOutgoingVolumeRecStart, btnTestOutgoingVolumeRecStop,
          groupTestOutgoingVolumeRecStop, guidelineVertical, sliderIncomingVolume,
          sliderOutgoingVolume, toolbar, tvEmergencyStatusBar, tvIncomingVolume,
          tvIncomingVolumeLabel, tvMaxIncomingVolume, tvMaxOutgoingVolume, tvMinIncomingVolume,
          tvMinOutgoingVolume, tvOutgoingVolume, tvOutgoingVolumeLabel, tvOutgoingVolumeRecTimeout);
    }
    // Example: if btnTestIncomingVolumeStop is absent, id still holds
    // R.id.btnTestIncomingVolumeStop. getResourceName turns it into a full name of the form
    // package:id/btnTestIncomingVolumeStop, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch a layout
    // mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
