/*
 * Binds the fragment_settings_application layout, a settings screen with 30 named views: event-log
 * and sound-settings entries, eight plain View fields, a scroll container, locale and timeout-unit
 * spinners, four switches, a toolbar and twelve text views. bind looks each view up beneath the
 * root in alphabetical order of id name and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. It calls the private constructor only when
 * all 30 are present. inflate only builds the view tree and forwards the root to bind, so every
 * public field of an instance is non-null and fixed for its life.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentSettingsApplicationBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or bind fails when it
   * assigns the lookup result.
   */
  @NonNull
  public final FrameLayout btnEventLog;

  @NonNull
  public final FrameLayout btnSoundSettings;

  /**
   * Declared as plain View, so any view type with this id satisfies bind; only its presence is
   * required.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final View div5;

  @NonNull
  public final View divBackgroundMode;

  @NonNull
  public final View divLocale;

  @NonNull
  public final View divSoundSettings;

  /**
   * The only ScrollView in the binding; the views it wraps are still found from the root, because
   * the lookup searches every descendant.
   */
  @NonNull
  public final ScrollView optionsWrapper;

  /**
   * Final like every field here, so a binding stays tied to the views of one inflation; a new view
   * tree needs a new bind call.
   */
  @NonNull
  public final Spinner spinnerLocale;

  @NonNull
  public final Spinner spinnerTimeoutUnit;

  /**
   * All four switches use AppCompat's SwitchCompat rather than the platform Switch, matching the
   * import; the layout must declare that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SwitchCompat switchBackgroundMode;

  @NonNull
  public final SwitchCompat switchSilentMode;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final SwitchCompat switchVibration;

  /**
   * The app's own Toolbar class from its view package, not an AppCompat or platform toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackgroundMode;

  @NonNull
  public final TextView tvBackgroundModeDesc;

  /**
   * Has the same id name as the status bar text in the server screen bindings; each bind searches
   * only under its own root, so each layout's copy binds separately.
   */
  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvLocale;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvTimeoutUnit;

  @NonNull
  public final TextView tvTogglePtt;

  @NonNull
  public final TextView tvTogglePttDesc;

  @NonNull
  public final TextView tvTones;

  @NonNull
  public final TextView tvTonesDesc;

  @NonNull
  public final TextView tvVibrationOnPtt;

  @NonNull
  public final TextView tvVibrationOnPttDesc;

  /**
   * Receives the root and 30 views in the exact order bind passes them; with eight View and twelve
   * TextView parameters, swapping two of the same type still compiles but would wire fields to the
   * wrong views.
   */
  private FragmentSettingsApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnEventLog, @NonNull FrameLayout btnSoundSettings, @NonNull View div1,
      @NonNull View div2, @NonNull View div3, @NonNull View div4, @NonNull View div5,
      @NonNull View divBackgroundMode, @NonNull View divLocale, @NonNull View divSoundSettings,
      @NonNull ScrollView optionsWrapper, @NonNull Spinner spinnerLocale,
      @NonNull Spinner spinnerTimeoutUnit, @NonNull SwitchCompat switchBackgroundMode,
      @NonNull SwitchCompat switchSilentMode, @NonNull SwitchCompat switchToggle,
      @NonNull SwitchCompat switchVibration, @NonNull Toolbar toolbar,
      @NonNull TextView tvBackgroundMode, @NonNull TextView tvBackgroundModeDesc,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvLocale,
      @NonNull TextView tvTimeout, @NonNull TextView tvTimeoutUnit, @NonNull TextView tvTogglePtt,
      @NonNull TextView tvTogglePttDesc, @NonNull TextView tvTones,
      @NonNull TextView tvTonesDesc, @NonNull TextView tvVibrationOnPtt,
      @NonNull TextView tvVibrationOnPttDesc) {
    // Plain field copies; no listeners or state are set up here.
    this.rootView = rootView;
    this.btnEventLog = btnEventLog;
    this.btnSoundSettings = btnSoundSettings;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.div5 = div5;
    this.divBackgroundMode = divBackgroundMode;
    this.divLocale = divLocale;
    this.divSoundSettings = divSoundSettings;
    this.optionsWrapper = optionsWrapper;
    this.spinnerLocale = spinnerLocale;
    this.spinnerTimeoutUnit = spinnerTimeoutUnit;
    this.switchBackgroundMode = switchBackgroundMode;
    this.switchSilentMode = switchSilentMode;
    this.switchToggle = switchToggle;
    this.switchVibration = switchVibration;
    this.toolbar = toolbar;
    this.tvBackgroundMode = tvBackgroundMode;
    this.tvBackgroundModeDesc = tvBackgroundModeDesc;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvLocale = tvLocale;
    this.tvTimeout = tvTimeout;
    this.tvTimeoutUnit = tvTimeoutUnit;
    this.tvTogglePtt = tvTogglePtt;
    this.tvTogglePttDesc = tvTogglePttDesc;
    this.tvTones = tvTones;
    this.tvTonesDesc = tvTonesDesc;
    this.tvVibrationOnPtt = tvVibrationOnPtt;
    this.tvVibrationOnPttDesc = tvVibrationOnPttDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's root view, not parent.
    View root = inflater.inflate(R.layout.fragment_settings_application, parent, false);
    // Attaching is manual after inflation; calling with attachToParent true and a null parent
    // throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsApplicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets one shared exit handle any missing view: each step sets id, looks the
    // view up and breaks on null, so id always names the first absent view in this order.
    missingId: {
      // A view found under the root whose class differs from the declared local type fails at this
      // assignment with ClassCastException, not with the missing-view error.
      id = R.id.btnEventLog;
      FrameLayout btnEventLog = ViewBindings.findChildViewById(rootView, id);
      if (btnEventLog == null) {
        break missingId;
      }

      id = R.id.btnSoundSettings;
      FrameLayout btnSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSoundSettings == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div3;
      View div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div4;
      View div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.div5;
      View div5 = ViewBindings.findChildViewById(rootView, id);
      if (div5 == null) {
        break missingId;
      }

      id = R.id.divBackgroundMode;
      View divBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (divBackgroundMode == null) {
        break missingId;
      }

      id = R.id.divLocale;
      View divLocale = ViewBindings.findChildViewById(rootView, id);
      if (divLocale == null) {
        break missingId;
      }

      id = R.id.divSoundSettings;
      View divSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (divSoundSettings == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so if optionsWrapper and tvTones are both
      // absent, only optionsWrapper is reported.
      id = R.id.optionsWrapper;
      ScrollView optionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (optionsWrapper == null) {
        break missingId;
      }

      id = R.id.spinnerLocale;
      Spinner spinnerLocale = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocale == null) {
        break missingId;
      }

      id = R.id.spinnerTimeoutUnit;
      Spinner spinnerTimeoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeoutUnit == null) {
        break missingId;
      }

      id = R.id.switchBackgroundMode;
      SwitchCompat switchBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundMode == null) {
        break missingId;
      }

      id = R.id.switchSilentMode;
      SwitchCompat switchSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSilentMode == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.switchVibration;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBackgroundMode;
      TextView tvBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundMode == null) {
        break missingId;
      }

      id = R.id.tvBackgroundModeDesc;
      TextView tvBackgroundModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundModeDesc == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvLocale;
      TextView tvLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvLocale == null) {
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

      id = R.id.tvTogglePtt;
      TextView tvTogglePtt = ViewBindings.findChildViewById(rootView, id);
      if (tvTogglePtt == null) {
        break missingId;
      }

      id = R.id.tvTogglePttDesc;
      TextView tvTogglePttDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTogglePttDesc == null) {
        break missingId;
      }

      id = R.id.tvTones;
      TextView tvTones = ViewBindings.findChildViewById(rootView, id);
      if (tvTones == null) {
        break missingId;
      }

      id = R.id.tvTonesDesc;
      TextView tvTonesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTonesDesc == null) {
        break missingId;
      }

      id = R.id.tvVibrationOnPtt;
      TextView tvVibrationOnPtt = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationOnPtt == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 30 views exist and the return below runs.
      id = R.id.tvVibrationOnPttDesc;
      TextView tvVibrationOnPttDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrationOnPttDesc == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; the arguments follow
      // the constructor's parameter order one to one.
      return new FragmentSettingsApplicationBinding((ConstraintLayout) rootView, btnEventLog,
          btnSoundSettings, div1, div2, div3, div4, div5, divBackgroundMode, divLocale,
          divSoundSettings, optionsWrapper, spinnerLocale, spinnerTimeoutUnit,
          switchBackgroundMode, switchSilentMode, switchToggle, switchVibration, toolbar,
          tvBackgroundMode, tvBackgroundModeDesc, tvEmergencyStatusBar, tvLocale, tvTimeout,
          tvTimeoutUnit, tvTogglePtt, tvTogglePttDesc, tvTones, tvTonesDesc, tvVibrationOnPtt,
          tvVibrationOnPttDesc);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
