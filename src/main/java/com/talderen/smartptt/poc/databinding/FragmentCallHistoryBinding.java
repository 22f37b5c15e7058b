/*
 * View binding for the fragment_call_history layout. It holds fourteen required children plus the
 * ConstraintLayout root. bind() finds each child by id in a fixed order, from btnApplyFilter
 * through wrapperRvCallsFilter. One child, layoutFilterPane, is not kept as a bare view: it is
 * wrapped in its own FragmentCallHistoryLayoutFilterPaneBinding, so its inner views are reached
 * through that nested binding. The inflate() overloads build the tree and delegate to bind(). Any
 * absent child stops binding with a NullPointerException that names it.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentCallHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnApplyFilter;

  @NonNull
  public final ImageView btnArrowUp;

  @NonNull
  public final ImageView btnCalendar;

  @NonNull
  public final ImageView btnFilter;

  /**
   * Nested binding over the filter pane, built in bind() from the view found under
   * R.id.layoutFilterPane; its inner lookups run inside that nested bind call.
   */
  @NonNull
  public final FragmentCallHistoryLayoutFilterPaneBinding layoutFilterPane;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvCalls;

  @NonNull
  public final RecyclerView rvCallsFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNewCallsIndicator;

  @NonNull
  public final FrameLayout wrapperBtnArrowUp;

  @NonNull
  public final FrameLayout wrapperRvCallsFilter;

  private FragmentCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnApplyFilter, @NonNull ImageView btnArrowUp,
      @NonNull ImageView btnCalendar, @NonNull ImageView btnFilter,
      @NonNull FragmentCallHistoryLayoutFilterPaneBinding layoutFilterPane,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCalls,
      @NonNull RecyclerView rvCallsFilter, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo,
      @NonNull TextView tvNewCallsIndicator, @NonNull FrameLayout wrapperBtnArrowUp,
      @NonNull FrameLayout wrapperRvCallsFilter) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnArrowUp = btnArrowUp;
    this.btnCalendar = btnCalendar;
    this.btnFilter = btnFilter;
    this.layoutFilterPane = layoutFilterPane;
    this.pbLoading = pbLoading;
    this.rvCalls = rvCalls;
    this.rvCallsFilter = rvCallsFilter;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfo = tvInfo;
    this.tvNewCallsIndicator = tvNewCallsIndicator;
    this.wrapperBtnArrowUp = wrapperBtnArrowUp;
    this.wrapperRvCallsFilter = wrapperRvCallsFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the parent only contributes layout params; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands on the throw after this block. Because id is updated before each lookup,
    // at that point it holds the id of the view that was not found.
    missingId: {
      id = R.id.btnApplyFilter;
      ImageView btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnArrowUp;
      ImageView btnArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowUp == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      ImageView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.layoutFilterPane;
      // Found as a plain View because only its presence is checked here; its contents are handled
      // by the nested binding.
      View layoutFilterPane = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterPane == null) {
        break missingId;
      }
      // This runs before pbLoading and the remaining lookups, so any exception it raises stops
      // binding at this point.
      FragmentCallHistoryLayoutFilterPaneBinding binding_layoutFilterPane = FragmentCallHistoryLayoutFilterPaneBinding.bind(layoutFilterPane);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvCalls;
      RecyclerView rvCalls = ViewBindings.findChildViewById(rootView, id);
      if (rvCalls == null) {
        break missingId;
      }

      id = R.id.rvCallsFilter;
      RecyclerView rvCallsFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvCallsFilter == null) {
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

      id = R.id.tvNewCallsIndicator;
      TextView tvNewCallsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCallsIndicator == null) {
        break missingId;
      }

      id = R.id.wrapperBtnArrowUp;
      FrameLayout wrapperBtnArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtnArrowUp == null) {
        break missingId;
      }

      id = R.id.wrapperRvCallsFilter;
      FrameLayout wrapperRvCallsFilter = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRvCallsFilter == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order, and the root cast
      // requires a ConstraintLayout root.
      return new FragmentCallHistoryBinding((ConstraintLayout) rootView, btnApplyFilter, btnArrowUp,
          btnCalendar, btnFilter, binding_layoutFilterPane, pbLoading, rvCalls, rvCallsFilter,
          toolbar, tvEmergencyStatusBar, tvInfo, tvNewCallsIndicator, wrapperBtnArrowUp,
          wrapperRvCallsFilter);
    }
    // Example: if rvCalls is absent, the seven earlier lookups succeed and id still equals
    // R.id.rvCalls here, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
