/*
 * Binds the layout R.layout.fragment_dynamic_group to typed, final references for its child views,
 * typed as ConstraintLayout, FrameLayout, ImageView, RecyclerView, Toolbar, TextView and plain
 * View. inflate builds the tree and delegates to bind. bind looks up each child by ID in a fixed
 * alphabetical sequence, then either constructs the binding with all of them or throws, naming the
 * first one absent. The private constructor only stores what bind found, so an instance never
 * holds a null view, and instances come only from these static factories.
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

public final class FragmentDynamicGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a layout with another
   * root class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the layout must give this ID a ConstraintLayout or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout btnCallHistory;

  /**
   * Must be a FrameLayout in the layout, which the cast at its lookup in bind checks.
   */
  @NonNull
  public final FrameLayout btnEmptyChat;

  @NonNull
  public final ConstraintLayout btnLocations;

  /**
   * btnMenuInformation and btnMenuOption are ImageViews despite their prefix, so only ImageView
   * and View members apply to them.
   */
  @NonNull
  public final ImageView btnMenuInformation;

  @NonNull
  public final ImageView btnMenuOption;

  @NonNull
  public final ConstraintLayout btnNotEmptyChat;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind, and only View members are
   * usable without a cast.
   */
  @NonNull
  public final View divCallHistory;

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
  public final ImageView ivLocations;

  @NonNull
  public final ImageView ivMuteIcon;

  @NonNull
  public final ImageView ivMuteIconDynamicGroup;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Only the reference is held; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvProfileContactsInGroup;

  /**
   * This Toolbar is the project's own class from its view package, not a platform or AndroidX
   * toolbar, and the lookup accepts only that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Uses the same R.id.tvEmergencyStatusBar constant as the downloads binding. findChildViewById
   * searches only beneath this binding's root, so a view with the same ID in another tree cannot
   * be picked.
   */
  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvEmptyChat;

  @NonNull
  public final TextView tvInfoDynamicGroup;

  @NonNull
  public final TextView tvLastCall;

  @NonNull
  public final TextView tvLocationAgo;

  @NonNull
  public final TextView tvLocationContact;

  @NonNull
  public final TextView tvLocations;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDynamicGroup;

  @NonNull
  public final TextView tvUnreadMessages;

  /**
   * Private so that instances exist only after bind has confirmed every argument non-null. The
   * argument order must match the call at the end of bind, because many parameters share a type
   * and a swap would still compile.
   */
  private FragmentDynamicGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCallHistory, @NonNull FrameLayout btnEmptyChat,
      @NonNull ConstraintLayout btnLocations, @NonNull ImageView btnMenuInformation,
      @NonNull ImageView btnMenuOption, @NonNull ConstraintLayout btnNotEmptyChat,
      @NonNull View divCallHistory, @NonNull View divLocation, @NonNull ImageView ivAttachmentSign,
      @NonNull ImageView ivContactType, @NonNull ImageView ivEmptyChat,
      @NonNull ImageView ivGoToCallHistory, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLastCall, @NonNull ImageView ivLocations,
      @NonNull ImageView ivMuteIcon, @NonNull ImageView ivMuteIconDynamicGroup,
      @NonNull ImageView ivStatus, @NonNull RecyclerView rvProfileContactsInGroup,
      @NonNull Toolbar toolbar, @NonNull TextView tvCallTime, @NonNull TextView tvContacts,
      @NonNull TextView tvDateTime, @NonNull TextView tvEmergencyStatusBar,
      @NonNull TextView tvEmptyChat, @NonNull TextView tvInfoDynamicGroup,
      @NonNull TextView tvLastCall, @NonNull TextView tvLocationAgo,
      @NonNull TextView tvLocationContact, @NonNull TextView tvLocations,
      @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNameDynamicGroup, @NonNull TextView tvUnreadMessages) {
    // Assignments only; the constructor does no checks of its own and relies on bind for the
    // non-null guarantee.
    this.rootView = rootView;
    this.btnCallHistory = btnCallHistory;
    this.btnEmptyChat = btnEmptyChat;
    this.btnLocations = btnLocations;
    this.btnMenuInformation = btnMenuInformation;
    this.btnMenuOption = btnMenuOption;
    this.btnNotEmptyChat = btnNotEmptyChat;
    this.divCallHistory = divCallHistory;
    this.divLocation = divLocation;
    this.ivAttachmentSign = ivAttachmentSign;
    this.ivContactType = ivContactType;
    this.ivEmptyChat = ivEmptyChat;
    this.ivGoToCallHistory = ivGoToCallHistory;
    this.ivIcon = ivIcon;
    this.ivLastCall = ivLastCall;
    this.ivLocations = ivLocations;
    this.ivMuteIcon = ivMuteIcon;
    this.ivMuteIconDynamicGroup = ivMuteIconDynamicGroup;
    this.ivStatus = ivStatus;
    this.rvProfileContactsInGroup = rvProfileContactsInGroup;
    this.toolbar = toolbar;
    this.tvCallTime = tvCallTime;
    this.tvContacts = tvContacts;
    this.tvDateTime = tvDateTime;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvEmptyChat = tvEmptyChat;
    this.tvInfoDynamicGroup = tvInfoDynamicGroup;
    this.tvLastCall = tvLastCall;
    this.tvLocationAgo = tvLocationAgo;
    this.tvLocationContact = tvLocationContact;
    this.tvLocations = tvLocations;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameDynamicGroup = tvNameDynamicGroup;
    this.tvUnreadMessages = tvUnreadMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; the binding holds it for its whole lifetime.
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentDynamicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. The addView below
    // runs when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so after a break id holds the ID of the first view
    // not found, and nothing after that point is looked up.
    missingId: {
      id = R.id.btnCallHistory;
      // If a view with this ID exists but is not a ConstraintLayout, the implicit cast on this
      // assignment throws ClassCastException instead of reaching the null check.
      ConstraintLayout btnCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCallHistory == null) {
        break missingId;
      }

      id = R.id.btnEmptyChat;
      FrameLayout btnEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyChat == null) {
        break missingId;
      }

      id = R.id.btnLocations;
      ConstraintLayout btnLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnLocations == null) {
        break missingId;
      }

      id = R.id.btnMenuInformation;
      ImageView btnMenuInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuInformation == null) {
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
      // Any View subclass passes here, so only absence, not type, can make this step fail.
      View divCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (divCallHistory == null) {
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

      id = R.id.ivLocations;
      ImageView ivLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivLocations == null) {
        break missingId;
      }

      id = R.id.ivMuteIcon;
      ImageView ivMuteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIcon == null) {
        break missingId;
      }

      id = R.id.ivMuteIconDynamicGroup;
      ImageView ivMuteIconDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconDynamicGroup == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rvProfileContactsInGroup;
      // Example: if this RecyclerView is absent, bind stops here with id equal to
      // R.id.rvProfileContactsInGroup, and toolbar and every tv view after it are never searched.
      RecyclerView rvProfileContactsInGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileContactsInGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expects the project Toolbar class; a platform Toolbar under this ID would fail the cast on
      // this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      id = R.id.tvInfoDynamicGroup;
      TextView tvInfoDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDynamicGroup == null) {
        break missingId;
      }

      id = R.id.tvLastCall;
      TextView tvLastCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCall == null) {
        break missingId;
      }

      id = R.id.tvLocationAgo;
      TextView tvLocationAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAgo == null) {
        break missingId;
      }

      id = R.id.tvLocationContact;
      TextView tvLocationContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContact == null) {
        break missingId;
      }

      id = R.id.tvLocations;
      TextView tvLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLocations == null) {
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

      id = R.id.tvNameDynamicGroup;
      TextView tvNameDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDynamicGroup == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessages;
      TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several adjacent ones share
      // ImageView or TextView, so the compiler would not catch a reordering.
      return new FragmentDynamicGroupBinding((ConstraintLayout) rootView, btnCallHistory,
          btnEmptyChat, btnLocations, btnMenuInformation, btnMenuOption, btnNotEmptyChat,
          divCallHistory, divLocation, ivAttachmentSign, ivContactType, ivEmptyChat,
          ivGoToCallHistory, ivIcon, ivLastCall, ivLocations, ivMuteIcon, ivMuteIconDynamicGroup,
          ivStatus, rvProfileContactsInGroup, toolbar, tvCallTime, tvContacts, tvDateTime,
          tvEmergencyStatusBar, tvEmptyChat, tvInfoDynamicGroup, tvLastCall, tvLocationAgo,
          tvLocationContact, tvLocations, tvMessage, tvName, tvNameDynamicGroup,
          tvUnreadMessages);
    }
    // Reached only through a break. getResourceName converts the last stored id to a full name,
    // like package:id/rvProfileContactsInGroup, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child surfaces as an unchecked NullPointerException, so callers need no
    // throws clause and get no compile-time warning of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
