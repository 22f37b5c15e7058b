/*
 * View binding for the fragment_call_history_filter_item_title layout: a FrameLayout root with one
 * required TextView. The inflate() overloads build the tree and hand it to bind(). bind() resolves
 * tvFilterTitle by id and wraps it with the root, or throws a NullPointerException naming the id
 * when the child is missing.
 */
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

public final class FragmentCallHistoryFilterItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFilterTitle;

  private FragmentCallHistoryFilterItemTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryFilterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; the explicit addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_call_history_filter_item_title, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryFilterItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the throw, with id still holding
    // R.id.tvFilterTitle.
    missingId: {
      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCallHistoryFilterItemTitleBinding((FrameLayout) rootView, tvFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
