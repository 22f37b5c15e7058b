/*
 * Holds typed references to the three views of the fragment_personality_list layout: a
 * RecyclerView, the app's Toolbar and a TextView. The inflate overloads build the layout and pass
 * its root to bind. bind looks up the three views in order and builds the object only when all are
 * found, and throws with the first missing ID otherwise.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

/**
 * Immutable; instances come only from inflate or bind.
 */
public final class FragmentPersonalityListBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPersonalities;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  /**
   * Private, so the only caller is bind after its null checks.
   */
  private FragmentPersonalityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPersonalities, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar) {
    this.rootView = rootView;
    this.rvPersonalities = rvPersonalities;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. It is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personality_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error names the view that was
      // missing.
      id = R.id.rvPersonalities;
      RecyclerView rvPersonalities = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalities == null) {
        break missingId;
      }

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

      // Reached only when all three views were found. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentPersonalityListBinding((ConstraintLayout) rootView, rvPersonalities,
          toolbar, tvEmergencyStatusBar);
    }
    // The failed ID is turned into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
