/*
 * Gives typed access to the eleven required views of the fragment_settings_call_status_indication
 * layout: three FrameLayouts, three ImageViews, the Toolbar and four TextViews. Either inflate
 * overload passes its result to bind, which resolves the views one by one in a fixed order. bind
 * builds the instance only when no view is absent. A missing view stops the sequence at once with
 * a NullPointerException naming that view's resource, so no partly filled binding is ever
 * returned.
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

/**
 * Every field is final and non-null, set once by the constructor, so each always points at the
 * view found during bind.
 */
public final class FragmentSettingsCallStatusIndicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnInitial;

  @NonNull
  public final FrameLayout btnSmartPtt;

  @NonNull
  public final FrameLayout btnSmartPttExpress;

  @NonNull
  public final ImageView ivInitialSelected;

  @NonNull
  public final ImageView ivSmartPttExpressSelected;

  @NonNull
  public final ImageView ivSmartPttSelected;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvSmartPtt;

  @NonNull
  public final TextView tvSmartPttExpress;

  /**
   * Takes the views in the same order bind looks them up; only bind calls it.
   */
  private FragmentSettingsCallStatusIndicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnInitial, @NonNull FrameLayout btnSmartPtt,
      @NonNull FrameLayout btnSmartPttExpress, @NonNull ImageView ivInitialSelected,
      @NonNull ImageView ivSmartPttExpressSelected, @NonNull ImageView ivSmartPttSelected,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInitial,
      @NonNull TextView tvSmartPtt, @NonNull TextView tvSmartPttExpress) {
    this.rootView = rootView;
    this.btnInitial = btnInitial;
    this.btnSmartPtt = btnSmartPtt;
    this.btnSmartPttExpress = btnSmartPttExpress;
    this.ivInitialSelected = ivInitialSelected;
    this.ivSmartPttExpressSelected = ivSmartPttExpressSelected;
    this.ivSmartPttSelected = ivSmartPttSelected;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInitial = tvInitial;
    this.tvSmartPtt = tvSmartPtt;
    this.tvSmartPttExpress = tvSmartPttExpress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsCallStatusIndicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsCallStatusIndicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout's root, not parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_call_status_indication, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the returned view equal to the layout root; with attachToParent
      // true and parent null this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsCallStatusIndicationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so breaking out leaves it on the first absent
    // view; if btnInitial and btnSmartPtt are found but btnSmartPttExpress is not, the exception
    // names btnSmartPttExpress's resource and later views are never searched.
    missingId: {
      id = R.id.btnInitial;
      FrameLayout btnInitial = ViewBindings.findChildViewById(rootView, id);
      if (btnInitial == null) {
        break missingId;
      }

      id = R.id.btnSmartPtt;
      FrameLayout btnSmartPtt = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartPtt == null) {
        break missingId;
      }

      id = R.id.btnSmartPttExpress;
      FrameLayout btnSmartPttExpress = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartPttExpress == null) {
        break missingId;
      }

      id = R.id.ivInitialSelected;
      ImageView ivInitialSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivInitialSelected == null) {
        break missingId;
      }

      id = R.id.ivSmartPttExpressSelected;
      ImageView ivSmartPttExpressSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartPttExpressSelected == null) {
        break missingId;
      }

      id = R.id.ivSmartPttSelected;
      ImageView ivSmartPttSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartPttSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the app's own class from the view package, so the layout element with this
      // ID must be that class for the typed assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvSmartPtt;
      TextView tvSmartPtt = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartPtt == null) {
        break missingId;
      }

      id = R.id.tvSmartPttExpress;
      TextView tvSmartPttExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartPttExpress == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentSettingsCallStatusIndicationBinding((ConstraintLayout) rootView, btnInitial,
          btnSmartPtt, btnSmartPttExpress, ivInitialSelected, ivSmartPttExpressSelected,
          ivSmartPttSelected, toolbar, tvEmergencyStatusBar, tvInitial, tvSmartPtt,
          tvSmartPttExpress);
    }
    // getResourceName yields the full package:type/name form, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
