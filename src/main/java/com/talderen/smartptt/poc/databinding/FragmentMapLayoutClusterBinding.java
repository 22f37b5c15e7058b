package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

/**
 * A view binding class for map cluster layout.
 *
 * Provides direct references to all views, eliminating the need for findViewById().
 */
public final class FragmentMapLayoutClusterBinding implements ViewBinding {
  /**
   * Root of the cluster layout; getRoot returns this same instance each time.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Text view with number of items in cluster
   */
  @NonNull
  public final TextView amuText;

  private FragmentMapLayoutClusterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view binding class.
   *
   * @param inflater the layout inflater.
   * @return the view binding class.
   */
  @NonNull
  public static FragmentMapLayoutClusterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMapLayoutClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root correct layout params even when it is not attached.
    View root = inflater.inflate(R.layout.fragment_map_layout_cluster, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view object to a specific class.
   *
   * @param rootView the view object to bind to {@link FragmentMapLayoutClusterBinding}.
   * @return returns {@link FragmentMapLayoutClusterBinding} with bound views.
   */
  @NonNull
  public static FragmentMapLayoutClusterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only one view is required here, so id always names amu_text when the block is left early.
    missingId: {
      id = R.id.amu_text;
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMapLayoutClusterBinding((FrameLayout) rootView, amuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the missing id by its resource name so the broken layout can be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
