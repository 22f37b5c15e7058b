/*
 * View binding for the fragment_call_history_item_call layout. It exposes seven required children
 * under a ConstraintLayout root: a FrameLayout, an ImageView, four TextViews and a plain View.
 * bind() looks them up by id in declaration order and returns the binding only when all seven are
 * present. The first missing one ends the lookup, and its resource name is reported in a
 * NullPointerException. The inflate() overloads build the tree and then call bind().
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

public final class FragmentCallHistoryItemCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTimesCallHistory;

  @NonNull
  public final ImageView iconWrapperCallType;

  @NonNull
  public final TextView tvDurationCallHistory;

  @NonNull
  public final TextView tvNameCallHistory;

  @NonNull
  public final TextView tvTimeCallHistory;

  @NonNull
  public final TextView tvTypeCallHistory;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewDivider;

  private FragmentCallHistoryItemCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameTimesCallHistory, @NonNull ImageView iconWrapperCallType,
      @NonNull TextView tvDurationCallHistory, @NonNull TextView tvNameCallHistory,
      @NonNull TextView tvTimeCallHistory, @NonNull TextView tvTypeCallHistory,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.frameTimesCallHistory = frameTimesCallHistory;
    this.iconWrapperCallType = iconWrapperCallType;
    this.tvDurationCallHistory = tvDurationCallHistory;
    this.tvNameCallHistory = tvNameCallHistory;
    this.tvTimeCallHistory = tvTimeCallHistory;
    this.tvTypeCallHistory = tvTypeCallHistory;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent is honoured by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_call_history_item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryItemCallBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that was not
    // found; views found earlier are dropped.
    missingId: {
      id = R.id.frameTimesCallHistory;
      FrameLayout frameTimesCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameTimesCallHistory == null) {
        break missingId;
      }

      id = R.id.iconWrapperCallType;
      ImageView iconWrapperCallType = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperCallType == null) {
        break missingId;
      }

      id = R.id.tvDurationCallHistory;
      TextView tvDurationCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationCallHistory == null) {
        break missingId;
      }

      id = R.id.tvNameCallHistory;
      TextView tvNameCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCallHistory == null) {
        break missingId;
      }

      id = R.id.tvTimeCallHistory;
      TextView tvTimeCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCallHistory == null) {
        break missingId;
      }

      id = R.id.tvTypeCallHistory;
      TextView tvTypeCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCallHistory == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Fetched as a generic View, so only its presence is checked, not its widget type.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentCallHistoryItemCallBinding((ConstraintLayout) rootView,
          frameTimesCallHistory, iconWrapperCallType, tvDurationCallHistory, tvNameCallHistory,
          tvTimeCallHistory, tvTypeCallHistory, viewDivider);
    }
    // Example: if tvTimeCallHistory is absent, the first four lookups succeed, id is left at
    // R.id.tvTimeCallHistory, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
