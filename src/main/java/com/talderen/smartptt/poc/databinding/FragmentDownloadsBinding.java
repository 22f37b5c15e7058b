/*
 * Inflates or attaches to the downloads screen layout and keeps a typed, final reference to each
 * view it needs. inflate builds the view tree from R.layout.fragment_downloads and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind either finds every view
 * and returns a complete binding or throws, so no public field is ever null once an instance
 * exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentDownloadsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast at the end of bind is what makes this field a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout flProgress;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvDownloads;

  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProgress;

  private FragmentDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDel,
      @NonNull ImageView btnMenu, @NonNull ImageView btnSearch, @NonNull FrameLayout flProgress,
      @NonNull RecyclerView rvDownloads, @NonNull SearchFieldView searchField,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnMenu = btnMenu;
    this.btnSearch = btnSearch;
    this.flProgress = flProgress;
    this.rvDownloads = rvDownloads;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfo = tvInfo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container, and
    // the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can create layout params for the root. Adding it is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. Lookups run in
    // alphabetical field order: if btnDel exists and btnMenu does not, id ends as R.id.btnMenu and
    // the remaining views are never searched.
    missingId: {
      id = R.id.btnDel;
      // A view with this ID but of another class fails the implicit cast on this assignment with
      // ClassCastException, rather than reaching the null check.
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.rvDownloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloads == null) {
        break missingId;
      }

      id = R.id.searchField;
      SearchFieldView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has succeeded.
      return new FragmentDownloadsBinding((ConstraintLayout) rootView, btnDel, btnMenu, btnSearch,
          flProgress, rvDownloads, searchField, toolbar, tvEmergencyStatusBar, tvInfo,
          tvProgress);
    }
    // Reached only by a break. getResourceName gives the full name, such as package:id/btnMenu.
    // The local can share the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
