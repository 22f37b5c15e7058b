/*
 * Binds the twenty-one required children of the fragment_home_layout_nav_content layout under a
 * ConstraintLayout root. These are seven FrameLayouts, eight plain Views, two ImageViews, a
 * SwitchMaterial and three TextViews. Either inflate overload builds the tree and passes its root
 * to bind, which looks up each child by id in field order and stops at the first absent one. A
 * successful bind yields one object through which callers reach every child and, via getRoot, the
 * root.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentHomeLayoutNavContentBinding implements ViewBinding {
  /**
   * The view that bind was called with; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each btn field is typed FrameLayout, so bind requires those ids to resolve to FrameLayout or a
   * subclass.
   */
  @NonNull
  public final FrameLayout btnAbout;

  @NonNull
  public final FrameLayout btnChats;

  @NonNull
  public final FrameLayout btnDownloads;

  @NonNull
  public final FrameLayout btnEmergency;

  @NonNull
  public final FrameLayout btnLocation;

  @NonNull
  public final FrameLayout btnLogOut;

  @NonNull
  public final FrameLayout btnSettings;

  /**
   * The div fields are typed as plain View, so any view class is accepted under those ids.
   */
  @NonNull
  public final View divAbout;

  @NonNull
  public final View divChats;

  @NonNull
  public final View divDownloads;

  @NonNull
  public final View divEmergency;

  @NonNull
  public final View divHead;

  @NonNull
  public final View divLocation;

  @NonNull
  public final View divLogOut;

  @NonNull
  public final View divSettings;

  @NonNull
  public final ImageView ivEmergency;

  @NonNull
  public final ImageView ivIcon;

  /**
   * SwitchMaterial inherits from CompoundButton, so its checked state and change listeners come
   * from that API.
   */
  @NonNull
  public final SwitchMaterial switchEmergency;

  @NonNull
  public final TextView tvEmergency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnreadMessages;

  /**
   * With twenty-one child parameters and long runs of the same type, the argument order in bind
   * must mirror this list exactly. Swapping divChats and divDownloads, for example, would compile
   * and silently bind each to the other's field.
   */
  private FragmentHomeLayoutNavContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAbout, @NonNull FrameLayout btnChats,
      @NonNull FrameLayout btnDownloads, @NonNull FrameLayout btnEmergency,
      @NonNull FrameLayout btnLocation, @NonNull FrameLayout btnLogOut,
      @NonNull FrameLayout btnSettings, @NonNull View divAbout, @NonNull View divChats,
      @NonNull View divDownloads, @NonNull View divEmergency, @NonNull View divHead,
      @NonNull View divLocation, @NonNull View divLogOut, @NonNull View divSettings,
      @NonNull ImageView ivEmergency, @NonNull ImageView ivIcon,
      @NonNull SwitchMaterial switchEmergency, @NonNull TextView tvEmergency,
      @NonNull TextView tvName, @NonNull TextView tvUnreadMessages) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnChats = btnChats;
    this.btnDownloads = btnDownloads;
    this.btnEmergency = btnEmergency;
    this.btnLocation = btnLocation;
    this.btnLogOut = btnLogOut;
    this.btnSettings = btnSettings;
    this.divAbout = divAbout;
    this.divChats = divChats;
    this.divDownloads = divDownloads;
    this.divEmergency = divEmergency;
    this.divHead = divHead;
    this.divLocation = divLocation;
    this.divLogOut = divLogOut;
    this.divSettings = divSettings;
    this.ivEmergency = ivEmergency;
    this.ivIcon = ivIcon;
    this.switchEmergency = switchEmergency;
    this.tvEmergency = tvEmergency;
    this.tvName = tvName;
    this.tvUnreadMessages = tvUnreadMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutNavContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root whose
    // layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutNavContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only guides layout params. attachToRoot stays false so the
    // inflater returns this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home_layout_nav_content, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutNavContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup first records its id so the code after the block knows which one failed. If
      // divHead and tvName were both missing, divHead would be reported because it is checked
      // first.
      id = R.id.btnAbout;
      FrameLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnChats;
      FrameLayout btnChats = ViewBindings.findChildViewById(rootView, id);
      if (btnChats == null) {
        break missingId;
      }

      id = R.id.btnDownloads;
      FrameLayout btnDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloads == null) {
        break missingId;
      }

      id = R.id.btnEmergency;
      FrameLayout btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      FrameLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      FrameLayout btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      FrameLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.divAbout;
      View divAbout = ViewBindings.findChildViewById(rootView, id);
      if (divAbout == null) {
        break missingId;
      }

      id = R.id.divChats;
      View divChats = ViewBindings.findChildViewById(rootView, id);
      if (divChats == null) {
        break missingId;
      }

      id = R.id.divDownloads;
      View divDownloads = ViewBindings.findChildViewById(rootView, id);
      if (divDownloads == null) {
        break missingId;
      }

      id = R.id.divEmergency;
      View divEmergency = ViewBindings.findChildViewById(rootView, id);
      if (divEmergency == null) {
        break missingId;
      }

      id = R.id.divHead;
      View divHead = ViewBindings.findChildViewById(rootView, id);
      if (divHead == null) {
        break missingId;
      }

      id = R.id.divLocation;
      View divLocation = ViewBindings.findChildViewById(rootView, id);
      if (divLocation == null) {
        break missingId;
      }

      id = R.id.divLogOut;
      View divLogOut = ViewBindings.findChildViewById(rootView, id);
      if (divLogOut == null) {
        break missingId;
      }

      id = R.id.divSettings;
      View divSettings = ViewBindings.findChildViewById(rootView, id);
      if (divSettings == null) {
        break missingId;
      }

      id = R.id.ivEmergency;
      ImageView ivEmergency = ViewBindings.findChildViewById(rootView, id);
      if (ivEmergency == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.switchEmergency;
      // The lookup result is cast to SwitchMaterial here, so a view of another class under
      // switchEmergency throws ClassCastException instead of taking the missing-view path.
      SwitchMaterial switchEmergency = ViewBindings.findChildViewById(rootView, id);
      if (switchEmergency == null) {
        break missingId;
      }

      id = R.id.tvEmergency;
      TextView tvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnreadMessages;
      TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMessages == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast demands a ConstraintLayout
      // root.
      return new FragmentHomeLayoutNavContentBinding((ConstraintLayout) rootView, btnAbout,
          btnChats, btnDownloads, btnEmergency, btnLocation, btnLogOut, btnSettings, divAbout,
          divChats, divDownloads, divEmergency, divHead, divLocation, divLogOut, divSettings,
          ivEmergency, ivIcon, switchEmergency, tvEmergency, tvName, tvUnreadMessages);
    }
    // getResourceName yields a package:type/entry string for the failing id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding can be built with a null field, so the @NonNull markings on
    // the fields hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
