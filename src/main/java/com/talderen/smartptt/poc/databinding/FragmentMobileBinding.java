/*
 * Holds typed references to the views of the fragment_mobile layout, so callers reach each view
 * through a field instead of searching the tree themselves. Either inflate overload builds the
 * layout, optionally adds it to a parent, then hands the root to bind. bind looks up all 33 child
 * views by ID in a fixed order and calls the private constructor only once every lookup has
 * succeeded. If any lookup fails it throws instead of returning a partly filled object, so a
 * caller either gets every field set or gets an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

/**
 * Instances are immutable: every field is final and is set once in the constructor. The only way
 * to get one is through inflate or bind.
 */
public final class FragmentMobileBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind fills it by casting the view it was given,
   * so that view must be a ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields below are marked non-null. That holds because bind stops and throws at
   * the first lookup that returns null, before it reaches the constructor.
   */
  @NonNull
  public final ConstraintLayout btnCallHistory;

  @NonNull
  public final FrameLayout btnEmptyChat;

  @NonNull
  public final ConstraintLayout btnLocation;

  @NonNull
  public final ImageView btnMenuOption;

  @NonNull
  public final ConstraintLayout btnNotEmptyChat;

  /**
   * The three div fields are typed as plain View, so the lookup accepts a view of any class for
   * these IDs.
   */
  @NonNull
  public final View divCallHistory;

  @NonNull
  public final View divChat;

  @NonNull
  public final View divLocation;

  @NonNull
  public final ImageView ivAttachmentSign;

  @NonNull
  public final ImageView ivContactType;

  @NonNull
  public final ImageView ivEmptyChat;

  @NonNull
  public final ImageView ivGoToCallHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLastCall;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMuteIcon;

  @NonNull
  public final ImageView ivMuteIconMobile;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The only RecyclerView in this layout. Its adapter and layout manager are not set here and must
   * be attached by the caller.
   */
  @NonNull
  public final RecyclerView rvRelativeDynamicGroups;

  /**
   * The app's own com.talderen.smartptt.poc.view.Toolbar class, not a platform toolbar. The view
   * found under R.id.toolbar must be of that class, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDynamicGroupSectionTitle;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvEmptyChat;

  @NonNull
  public final TextView tvInfoMobile;

  @NonNull
  public final TextView tvLastCall;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAgo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameMobile;

  @NonNull
  public final TextView tvUnreadMessages;

  /**
   * Private, so bind is the only caller. The argument order must match bind's call exactly,
   * because several parameters share a type and a swap would still compile.
   */
  private FragmentMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCallHistory, @NonNull FrameLayout btnEmptyChat,
      @NonNull ConstraintLayout btnLocation, @NonNull ImageView btnMenuOption,
      @NonNull ConstraintLayout btnNotEmptyChat, @NonNull View divCallHistory,
      @NonNull View divChat, @NonNull View divLocation, @NonNull ImageView ivAttachmentSign,
      @NonNull ImageView ivContactType, @NonNull ImageView ivEmptyChat,
      @NonNull ImageView ivGoToCallHistory, @NonNull ImageView ivIcon, @NonNull ImageView ivLastCall,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMuteIcon,
      @NonNull ImageView ivMuteIconMobile, @NonNull ImageView ivStatus,
      @NonNull RecyclerView rvRelativeDynamicGroups, @NonNull Toolbar toolbar,
      @NonNull TextView tvCallTime, @NonNull TextView tvDateTime,
      @NonNull TextView tvDynamicGroupSectionTitle, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvEmptyChat, @NonNull TextView tvInfoMobile, @NonNull TextView tvLastCall,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationAgo, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvNameMobile, @NonNull TextView tvUnreadMessages) {
    this.rootView = rootView;
    this.btnCallHistory = btnCallHistory;
    this.btnEmptyChat = btnEmptyChat;
    this.btnLocation = btnLocation;
    this.btnMenuOption = btnMenuOption;
    this.btnNotEmptyChat = btnNotEmptyChat;
    this.divCallHistory = divCallHistory;
    this.divChat = divChat;
    this.divLocation = divLocation;
    this.ivAttachmentSign = ivAttachmentSign;
    this.ivContactType = ivContactType;
    this.ivEmptyChat = ivEmptyChat;
    this.ivGoToCallHistory = ivGoToCallHistory;
    this.ivIcon = ivIcon;
    this.ivLastCall = ivLastCall;
    this.ivLocation = ivLocation;
    this.ivMuteIcon = ivMuteIcon;
    this.ivMuteIconMobile = ivMuteIconMobile;
    this.ivStatus = ivStatus;
    this.rvRelativeDynamicGroups = rvRelativeDynamicGroups;
    this.toolbar = toolbar;
    this.tvCallTime = tvCallTime;
    this.tvDateTime = tvDateTime;
    this.tvDynamicGroupSectionTitle = tvDynamicGroupSectionTitle;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvEmptyChat = tvEmptyChat;
    this.tvInfoMobile = tvInfoMobile;
    this.tvLastCall = tvLastCall;
    this.tvLocation = tvLocation;
    this.tvLocationAgo = tvLocationAgo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameMobile = tvNameMobile;
    this.tvUnreadMessages = tvUnreadMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. It is the view passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to produce
   * LayoutParams from, so the caller must attach the root later with suitable params.
   */
  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build LayoutParams from
    // the parent's type without adding the view, and inflate returns the layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_mobile, parent, false);
    // Attaching is done by hand so the value returned above is always the layout root. A null
    // parent is acceptable only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown while the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id holds its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the code after the block can name the
      // exact ID that failed.
      id = R.id.btnCallHistory;
      // findChildViewById is generic, and the target type comes from the local variable. A view
      // with the right ID but an incompatible class fails here with ClassCastException, not with
      // the missing-view error.
      ConstraintLayout btnCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCallHistory == null) {
        // Jumps straight past the return at the end of the block to the error code. No later
        // lookups are tried, so only the first missing view in this order is reported.
        break missingId;
      }

      id = R.id.btnEmptyChat;
      FrameLayout btnEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyChat == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ConstraintLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnMenuOption;
      ImageView btnMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOption == null) {
        break missingId;
      }

      id = R.id.btnNotEmptyChat;
      ConstraintLayout btnNotEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (btnNotEmptyChat == null) {
        break missingId;
      }

      id = R.id.divCallHistory;
      View divCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (divCallHistory == null) {
        break missingId;
      }

      id = R.id.divChat;
      View divChat = ViewBindings.findChildViewById(rootView, id);
      if (divChat == null) {
        break missingId;
      }

      id = R.id.divLocation;
      View divLocation = ViewBindings.findChildViewById(rootView, id);
      if (divLocation == null) {
        break missingId;
      }

      id = R.id.ivAttachmentSign;
      ImageView ivAttachmentSign = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentSign == null) {
        break missingId;
      }

      id = R.id.ivContactType;
      ImageView ivContactType = ViewBindings.findChildViewById(rootView, id);
      if (ivContactType == null) {
        break missingId;
      }

      id = R.id.ivEmptyChat;
      ImageView ivEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyChat == null) {
        break missingId;
      }

      id = R.id.ivGoToCallHistory;
      ImageView ivGoToCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToCallHistory == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLastCall;
      ImageView ivLastCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCall == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMuteIcon;
      ImageView ivMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIcon == null) {
        break missingId;
      }

      id = R.id.ivMuteIconMobile;
      ImageView ivMuteIconMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconMobile == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rvRelativeDynamicGroups;
      RecyclerView rvRelativeDynamicGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvRelativeDynamicGroups == null) {
        break missingId;
      }

      // Another layout in this package looks up the same R.id.toolbar, so the ID name alone does
      // not tell which layout a view belongs to.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDynamicGroupSectionTitle;
      TextView tvDynamicGroupSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicGroupSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      id = R.id.tvEmptyChat;
      TextView tvEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyChat == null) {
        break missingId;
      }

      id = R.id.tvInfoMobile;
      TextView tvInfoMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMobile == null) {
        break missingId;
      }

      id = R.id.tvLastCall;
      TextView tvLastCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCall == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAgo;
      TextView tvLocationAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAgo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameMobile;
      TextView tvNameMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMobile == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 33 views were found.
      id = R.id.tvUnreadMessages;
      TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      // The only exit that returns normally. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentMobileBinding((ConstraintLayout) rootView, btnCallHistory, btnEmptyChat,
          btnLocation, btnMenuOption, btnNotEmptyChat, divCallHistory, divChat, divLocation,
          ivAttachmentSign, ivContactType, ivEmptyChat, ivGoToCallHistory, ivIcon, ivLastCall,
          ivLocation, ivMuteIcon, ivMuteIconMobile, ivStatus, rvRelativeDynamicGroups, toolbar,
          tvCallTime, tvDateTime, tvDynamicGroupSectionTitle, tvEmergencyStatusBar, tvEmptyChat,
          tvInfoMobile, tvLastCall, tvLocation, tvLocationAgo, tvMessage, tvName, tvNameMobile,
          tvUnreadMessages);
    }
    // Turns the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a missing tvName, for example, with the message "Missing required view with ID: "
    // followed by that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
