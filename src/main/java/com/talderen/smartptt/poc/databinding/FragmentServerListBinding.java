/*
 * Binds the fragment_server_list layout, exposing its add-server button, the RecyclerView of
 * server connections, the toolbar, the emergency status bar and the text shown for an empty list.
 * inflate builds the view tree and hands the root to bind. bind requires all five views and only
 * then constructs the object, so callers can read the public fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentServerListBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as ConstraintLayout instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddServer;

  @NonNull
  public final RecyclerView rvServersConnections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvEmptyServersConnections;

  /**
   * Private: bind is the only caller, and it calls only after it has found all five views.
   */
  private FragmentServerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddServer, @NonNull RecyclerView rvServersConnections,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvEmptyServersConnections) {
    this.rootView = rootView;
    this.btnAddServer = btnAddServer;
    this.rvServersConnections = rvServersConnections;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvEmptyServersConnections = tvEmptyServersConnections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself and bind
    // searches from it, not from parent.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still set to that view's id; the block ends
    // in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnAddServer;
      ImageView btnAddServer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddServer == null) {
        break missingId;
      }

      id = R.id.rvServersConnections;
      RecyclerView rvServersConnections = ViewBindings.findChildViewById(rootView, id);
      if (rvServersConnections == null) {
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

      id = R.id.tvEmptyServersConnections;
      TextView tvEmptyServersConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyServersConnections == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentServerListBinding((ConstraintLayout) rootView, btnAddServer,
          rvServersConnections, toolbar, tvEmergencyStatusBar, tvEmptyServersConnections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
