/*
 * View binding for the fragment_about layout. bind() resolves five required children under the
 * given root: two FrameLayout buttons, a Toolbar and two TextViews. It exposes them as final
 * fields next to the ConstraintLayout root. The inflate() overloads build the view tree first and
 * then delegate to bind(). Lookups run in a fixed order and stop at the first absent view, whose
 * resource name goes into a NullPointerException.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSupport;

  @NonNull
  public final FrameLayout btnWebsite;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnSupport, @NonNull FrameLayout btnWebsite, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvEmergencyStatusBar) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.btnWebsite = btnWebsite;
    this.toolbar = toolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent contributes only layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup returns null and breaks out, id names
    // exactly that view; any views already found are discarded.
    missingId: {
      id = R.id.btnSupport;
      FrameLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      FrameLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is another type.
      return new FragmentAboutBinding((ConstraintLayout) rootView, btnSupport, btnWebsite, toolbar,
          tvCurrentVersion, tvEmergencyStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
