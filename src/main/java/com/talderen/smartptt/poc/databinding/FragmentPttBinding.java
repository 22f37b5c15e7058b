/*
 * Binds a layout with a LinearLayout root to five typed fields: two ImageViews, a ConstraintLayout
 * and two TextViews. The inflate overloads build the layout and hand its root to bind. Bind
 * resolves every id in field order and constructs the instance only once all five are found.
 * Otherwise it throws NullPointerException carrying the resource name of the first id that is
 * absent.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentPttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMute;

  /**
   * The view under R.id.btnPtt must be a ConstraintLayout. A view of another type with that id
   * makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout btnPtt;

  @NonNull
  public final ImageView pttDots;

  @NonNull
  public final TextView tvBpInfo;

  @NonNull
  public final TextView tvBpTitle;

  private FragmentPttBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMute,
      @NonNull ConstraintLayout btnPtt, @NonNull ImageView pttDots, @NonNull TextView tvBpInfo,
      @NonNull TextView tvBpTitle) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.btnPtt = btnPtt;
    this.pttDots = pttDots;
    this.tvBpInfo = tvBpInfo;
    this.tvBpTitle = tvBpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, so bind
    // receives the view it expects. Attachment happens by hand afterwards, and only when asked.
    View root = inflater.inflate(R.layout.fragment_ptt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPttBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups run in field order. For example, if btnMute and btnPtt are present but pttDots is
      // not, id is left at R.id.pttDots, and tvBpInfo and tvBpTitle are never searched.
      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnPtt;
      ConstraintLayout btnPtt = ViewBindings.findChildViewById(rootView, id);
      if (btnPtt == null) {
        break missingId;
      }

      id = R.id.pttDots;
      ImageView pttDots = ViewBindings.findChildViewById(rootView, id);
      if (pttDots == null) {
        break missingId;
      }

      id = R.id.tvBpInfo;
      TextView tvBpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBpInfo == null) {
        break missingId;
      }

      id = R.id.tvBpTitle;
      TextView tvBpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBpTitle == null) {
        break missingId;
      }

      return new FragmentPttBinding((LinearLayout) rootView, btnMute, btnPtt, pttDots, tvBpInfo,
          tvBpTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
