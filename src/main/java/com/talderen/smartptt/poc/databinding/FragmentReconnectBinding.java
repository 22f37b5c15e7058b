/*
 * Binds a layout with a ConstraintLayout root to six typed children: two FrameLayouts, a
 * ProgressBar and three TextViews. Either inflate overload creates the layout and passes the root
 * to bind. Bind resolves the six ids in declaration order and builds the instance only when all
 * are present. Otherwise it throws NullPointerException naming the first missing id. The instance
 * holds no other state, so its fields stay exactly the views found during that one bind.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentReconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, not Button, so any container view under R.id.btnReconnectCancel is what
   * callers attach listeners to. A different type with this id fails the cast in bind.
   */
  @NonNull
  public final FrameLayout btnReconnectCancel;

  @NonNull
  public final FrameLayout btnReconnectNow;

  /**
   * A plain ProgressBar from the platform widget package. The view under R.id.pbReconnect must be
   * a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar pbReconnect;

  @NonNull
  public final TextView tvReconnectInfo;

  @NonNull
  public final TextView tvReconnectTitle;

  @NonNull
  public final TextView tvSeparator;

  /**
   * The two FrameLayout parameters and the three TextView parameters are interchangeable by type.
   * The order used in bind is what keeps btnReconnectCancel and btnReconnectNow from being
   * swapped.
   */
  private FragmentReconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnReconnectCancel, @NonNull FrameLayout btnReconnectNow,
      @NonNull ProgressBar pbReconnect, @NonNull TextView tvReconnectInfo,
      @NonNull TextView tvReconnectTitle, @NonNull TextView tvSeparator) {
    this.rootView = rootView;
    this.btnReconnectCancel = btnReconnectCancel;
    this.btnReconnectNow = btnReconnectNow;
    this.pbReconnect = pbReconnect;
    this.tvReconnectInfo = tvReconnectInfo;
    this.tvReconnectTitle = tvReconnectTitle;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false hands back the layout root itself, which bind casts to
    // ConstraintLayout. Passing true here would return the parent and break that cast.
    View root = inflater.inflate(R.layout.fragment_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconnectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // Each step stores the id before searching. For example, if btnReconnectCancel and
      // btnReconnectNow exist but pbReconnect does not, id holds R.id.pbReconnect, the three
      // TextViews are never looked up, and the message names pbReconnect.
      id = R.id.btnReconnectCancel;
      FrameLayout btnReconnectCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectCancel == null) {
        break missingId;
      }

      id = R.id.btnReconnectNow;
      FrameLayout btnReconnectNow = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectNow == null) {
        break missingId;
      }

      id = R.id.pbReconnect;
      ProgressBar pbReconnect = ViewBindings.findChildViewById(rootView, id);
      if (pbReconnect == null) {
        break missingId;
      }

      id = R.id.tvReconnectInfo;
      TextView tvReconnectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectInfo == null) {
        break missingId;
      }

      id = R.id.tvReconnectTitle;
      TextView tvReconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectTitle == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      // tvSeparator is checked last, so a layout missing only this view still fails bind after
      // five successful lookups.
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      return new FragmentReconnectBinding((ConstraintLayout) rootView, btnReconnectCancel,
          btnReconnectNow, pbReconnect, tvReconnectInfo, tvReconnectTitle, tvSeparator);
    }
    // getResourceName produces the full package:type/entry name, so the message points at the
    // exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
