/*
 * Gives typed access to the views of the fragment_map_layout_bottom_pane layout. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up each required child by
 * id and constructs the binding; FragmentMapOsmBinding also calls bind on its bsMarkerDetail child
 * to wrap a pane it has already inflated. Every field is final and set once, so a binding stays
 * tied to one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentMapLayoutBottomPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnChatSign;

  @NonNull
  public final ImageView btnPttSign;

  @NonNull
  public final FrameLayout iconWrapper;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCords;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMapLayoutBottomPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnChatSign, @NonNull ImageView btnPttSign,
      @NonNull FrameLayout iconWrapper, @NonNull ImageView ivIcon, @NonNull ImageView ivStatus,
      @NonNull TextView tvCords, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnChatSign = btnChatSign;
    this.btnPttSign = btnPttSign;
    this.iconWrapper = iconWrapper;
    this.ivIcon = ivIcon;
    this.ivStatus = ivStatus;
    this.tvCords = tvCords;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapLayoutBottomPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLayoutBottomPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // the parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_map_layout_bottom_pane, parent, false);
    // Attaching here needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLayoutBottomPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view: if btnChatSign is found but
    // btnPttSign is not, the block exits with id equal to R.id.btnPttSign and the later ids are
    // never searched.
    missingId: {
      id = R.id.btnChatSign;
      ImageView btnChatSign = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSign == null) {
        break missingId;
      }

      id = R.id.btnPttSign;
      ImageView btnPttSign = ViewBindings.findChildViewById(rootView, id);
      if (btnPttSign == null) {
        break missingId;
      }

      id = R.id.iconWrapper;
      FrameLayout iconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapper == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCords;
      TextView tvCords = ViewBindings.findChildViewById(rootView, id);
      if (tvCords == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentMapLayoutBottomPaneBinding((ConstraintLayout) rootView, btnChatSign,
          btnPttSign, iconWrapper, ivIcon, ivStatus, tvCords, tvName);
    }
    // Converts the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
