/*
 * Holds typed references to the views of the home screen layout so callers reach them without
 * repeated ID lookups. An instance comes either from inflate, which builds the tree from
 * R.layout.fragment_home and hands it to bind, or from calling bind directly on a tree the caller
 * already has. bind resolves every required view by ID below the root and wraps the two
 * sub-layouts in their own binding objects. It then passes everything to the private constructor,
 * so each public field is set once and is never null afterwards. A missing view stops the process
 * with an exception naming the first absent ID.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A binding object rather than a view; the filter pane's own children are reached through its
   * fields.
   */
  @NonNull
  public final FragmentHomeLayoutContactsFilterPaneBinding filterPane;

  @NonNull
  public final NavigationView navView;

  /**
   * Same pattern as filterPane: the container found under navViewContent is wrapped in its own
   * binding, not stored as a raw view.
   */
  @NonNull
  public final FragmentHomeLayoutNavContentBinding navViewContent;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null and no
   * field changes afterwards.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btnMenu, @NonNull ImageView btnSearch, @NonNull ImageView btnSort,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentHomeLayoutContactsFilterPaneBinding filterPane,
      @NonNull NavigationView navView, @NonNull FragmentHomeLayoutNavContentBinding navViewContent,
      @NonNull RecyclerView rvContacts, @NonNull SearchFieldView searchField, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnMenu = btnMenu;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.drawerLayout = drawerLayout;
    this.filterPane = filterPane;
    this.navView = navView;
    this.navViewContent = navViewContent;
    this.rvContacts = rvContacts;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params and
    // returns the layout's own root instead of parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // break missingId leaves this block with id still holding the ID that failed, and the code
    // after the block turns it into the message; reaching the return means all fourteen lookups
    // succeeded.
    missingId: {
      // findChildViewById searches below rootView and returns its match as the requested type, so
      // a view with this ID but a different class fails with ClassCastException at the assignment
      // rather than by returning null.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.btnSort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterPane;
      View filterPane = ViewBindings.findChildViewById(rootView, id);
      if (filterPane == null) {
        break missingId;
      }
      // The sub-layout is bound before the remaining lookups, so a failure inside it is reported
      // ahead of any later missing ID such as navView.
      FragmentHomeLayoutContactsFilterPaneBinding binding_filterPane = FragmentHomeLayoutContactsFilterPaneBinding.bind(filterPane);

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navViewContent;
      View navViewContent = ViewBindings.findChildViewById(rootView, id);
      if (navViewContent == null) {
        break missingId;
      }
      FragmentHomeLayoutNavContentBinding binding_navViewContent = FragmentHomeLayoutNavContentBinding.bind(navViewContent);

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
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

      // The cast is what forces the layout's root to be a FrameLayout; the child lookups above do
      // not check the root's type.
      return new FragmentHomeBinding((FrameLayout) rootView, appbar, btnMenu, btnSearch, btnSort,
          drawerLayout, binding_filterPane, navView, binding_navViewContent, rvContacts,
          searchField, toolbar, tvEmergencyStatusBar, tvInfo);
    }
    // getResourceName gives the full package:type/entry name, e.g. one ending in id/tvInfo when
    // tvInfo was the only view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partial object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
