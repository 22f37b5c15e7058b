/*
 * Binds a second layout with a LinearLayout root to the same five field names as
 * FragmentPttBinding. Here btnPtt is typed as a FrameLayout instead of a ConstraintLayout.
 * Inflation goes through the two inflate overloads into bind. Bind fetches each child by id and
 * builds the instance only when none is missing.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentPttOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMute;

  /**
   * This must match the FrameLayout declared under R.id.btnPtt in fragment_ptt_old. The same field
   * name in FragmentPttBinding has a different type, so code written against one binding does not
   * compile against the other unchanged.
   */
  @NonNull
  public final FrameLayout btnPtt;

  @NonNull
  public final ImageView pttDots;

  @NonNull
  public final TextView tvBpInfo;

  @NonNull
  public final TextView tvBpTitle;

  private FragmentPttOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMute,
      @NonNull FrameLayout btnPtt, @NonNull ImageView pttDots, @NonNull TextView tvBpInfo,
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
  public static FragmentPttOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPttOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root. The parent, when given,
    // contributes layout params only, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_ptt_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPttOldBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so a failed search leaves exactly that
      // id for the error message.
      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnPtt;
      FrameLayout btnPtt = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout. A root of another type makes bind throw
      // ClassCastException even when all five children were found.
      return new FragmentPttOldBinding((LinearLayout) rootView, btnMute, btnPtt, pttDots, tvBpInfo,
          tvBpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
