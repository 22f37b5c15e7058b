/*
 * Gives typed, non-null handles to the views of the fragment_map_baidu layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id, wraps the bsMarkerDetail include in its own FragmentMapLayoutBottomPaneBinding, and only
 * then calls the private constructor. Because bind throws at the first absent id instead of
 * returning a partial object, every public field is set once a binding exists. getRoot() is the
 * view a fragment returns to its host.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentMapBaiduBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it receives to CoordinatorLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bsFadeView;

  /**
   * Holds the binding of the included bottom pane rather than a View; the pane's own children are
   * reached through that binding's fields.
   */
  @NonNull
  public final FragmentMapLayoutBottomPaneBinding bsMarkerDetail;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameLocationsList;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvLocationsEmpty;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private FragmentMapBaiduBinding(@NonNull CoordinatorLayout rootView, @NonNull View bsFadeView,
      @NonNull FragmentMapLayoutBottomPaneBinding bsMarkerDetail, @NonNull ImageView btnSearch,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameLocationsList,
      @NonNull TextureMapView mapView, @NonNull RecyclerView rvLocations,
      @NonNull SearchFieldView searchField, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvLocationsEmpty) {
    this.rootView = rootView;
    this.bsFadeView = bsFadeView;
    this.bsMarkerDetail = bsMarkerDetail;
    this.btnSearch = btnSearch;
    this.frameContent = frameContent;
    this.frameLocationsList = frameLocationsList;
    this.mapView = mapView;
    this.rvLocations = rvLocations;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvLocationsEmpty = tvLocationsEmpty;
  }

  /**
   * Returns the same CoordinatorLayout that bind received; it does not inflate anything new.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root layout params
    // suited to parent. The addView below then attaches it, so a caller passing true for
    // attachToParent must also pass a parent.
    View root = inflater.inflate(R.layout.fragment_map_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that carries these ids, not only one made by inflate. Lookups run in the
   * same order as the fields.
   */
  @NonNull
  public static FragmentMapBaiduBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Reaching the return means all eleven children were found; any break skips it and falls
    // through to the throw with id still naming the failed lookup.
    missingId: {
      id = R.id.bsFadeView;
      View bsFadeView = ViewBindings.findChildViewById(rootView, id);
      if (bsFadeView == null) {
        break missingId;
      }

      id = R.id.bsMarkerDetail;
      View bsMarkerDetail = ViewBindings.findChildViewById(rootView, id);
      if (bsMarkerDetail == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found and before btnSearch and the later
      // ids are checked, so anything it throws surfaces ahead of those lookups.
      FragmentMapLayoutBottomPaneBinding bsMarkerDetailBinding = FragmentMapLayoutBottomPaneBinding.bind(bsMarkerDetail);

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frameLocationsList;
      FrameLayout frameLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (frameLocationsList == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The lookup's generic result is assigned straight to TextureMapView, so a view of another
      // type under this id fails with ClassCastException here.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvLocations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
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

      id = R.id.tvLocationsEmpty;
      TextView tvLocationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationsEmpty == null) {
        break missingId;
      }

      return new FragmentMapBaiduBinding((CoordinatorLayout) rootView, bsFadeView,
          bsMarkerDetailBinding, btnSearch, frameContent, frameLocationsList, mapView, rvLocations,
          searchField, toolbar, tvEmergencyStatusBar, tvLocationsEmpty);
    }
    // Converts the numeric id into its resource name for the message. For example, if only
    // tvLocationsEmpty is absent, the ten earlier lookups pass, id holds R.id.tvLocationsEmpty,
    // and the message ends with id/tvLocationsEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at binding time with this message, instead of leaving
    // a null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
