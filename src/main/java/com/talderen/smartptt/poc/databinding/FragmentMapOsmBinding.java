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

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;

import org.osmdroid.views.MapView;

/**
 * A view binding class for the map display layout.
 *
 * Provides direct references to all views, eliminating the need for findViewById().
 */
public final class FragmentMapOsmBinding implements ViewBinding {
  /**
   * Root of the map screen; the nested bottom pane binding shares this view tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bsFadeView;

  /**
   * Binding for the marker detail bottom pane
   */
  @NonNull
  public final FragmentMapLayoutBottomPaneBinding bsMarkerDetail;

  /**
   * Button for opening the search menu
   */
  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameLocationsList;

  /**
   * The MapView instance that is used to render map
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Place where emergency status shows
   */
  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvLocationsEmpty;

  private FragmentMapOsmBinding(@NonNull CoordinatorLayout rootView, @NonNull View bsFadeView,
      @NonNull FragmentMapLayoutBottomPaneBinding bsMarkerDetail, @NonNull ImageView btnSearch,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameLocationsList,
      @NonNull MapView mapView, @NonNull RecyclerView rvLocations,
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view binding class.
   *
   * @param inflater the layout inflater.
   * @return the view binding class.
   */
  @NonNull
  public static FragmentMapOsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view binding class.
   *
   * @param inflater the layout inflater.
   * @param parent the parent view.
   * @param attachToParent whether the inflated view should be attached to the parent view.
   * @return the view binding class.
   */
  @NonNull
  public static FragmentMapOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; adding the view is done separately below.
    View root = inflater.inflate(R.layout.fragment_map_osm, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view object to a specific class.
   *
   * @param rootView the view object to bind to {@link FragmentMapOsmBinding}.
   * @return returns {@link FragmentMapOsmBinding} with bound views.
   */
  @NonNull
  public static FragmentMapOsmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first missing view, so later gaps stay unreported
    // until earlier ones are present.
    missingId: {
      id = R.id.bsFadeView;
      View bsFadeView = ViewBindings.findChildViewById(rootView, id);
      if (bsFadeView == null) {
        break missingId;
      }

      id = R.id.bsMarkerDetail;
      // bsMarkerDetail is looked up as a plain View because its own binding checks its children
      // next.
      View bsMarkerDetail = ViewBindings.findChildViewById(rootView, id);
      if (bsMarkerDetail == null) {
        break missingId;
      }
      // A missing child in the bottom pane throws from the nested bind with that child's id,
      // before any view after bsMarkerDetail is checked.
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
      // The map view is found by id like any other view; its type must match MapView or the
      // assignment fails with ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a CoordinatorLayout root; other root types throw ClassCastException.
      return new FragmentMapOsmBinding((CoordinatorLayout) rootView, bsFadeView,
          bsMarkerDetailBinding, btnSearch, frameContent, frameLocationsList, mapView, rvLocations,
          searchField, toolbar, tvEmergencyStatusBar, tvLocationsEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
