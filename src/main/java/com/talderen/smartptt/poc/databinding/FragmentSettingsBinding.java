/*
 * Binds the views of the fragment_settings layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each of the ten required child views by ID and calls the private constructor only after
 * that, so an instance exists only when every view was found. Callers read the public final fields
 * or getRoot, and all references are set once and never reassigned.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnProtectSign;

  @NonNull
  public final ImageView btnServers;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvYouConnectedAs;

  @NonNull
  public final TextView tvYouConnectedTo;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnProtectSign, @NonNull ImageView btnServers,
      @NonNull RecyclerView rvSettings, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvServerAddress,
      @NonNull TextView tvServerName, @NonNull TextView tvUsername,
      @NonNull TextView tvYouConnectedAs, @NonNull TextView tvYouConnectedTo) {
    this.rootView = rootView;
    this.btnProtectSign = btnProtectSign;
    this.btnServers = btnServers;
    this.rvSettings = rvSettings;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvServerAddress = tvServerAddress;
    this.tvServerName = tvServerName;
    this.tvUsername = tvUsername;
    this.tvYouConnectedAs = tvYouConnectedAs;
    this.tvYouConnectedTo = tvYouConnectedTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is reached on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing view throws after the attach has
    // happened.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, and because id is assigned just before
    // its lookup, id still holds the missing view's ID afterwards; for example, if btnProtectSign
    // is found but btnServers is not, the block exits with id equal to R.id.btnServers.
    missingId: {
      id = R.id.btnProtectSign;
      // findChildViewById searches beneath rootView, and null means no view with this ID is there.
      ImageView btnProtectSign = ViewBindings.findChildViewById(rootView, id);
      if (btnProtectSign == null) {
        break missingId;
      }

      id = R.id.btnServers;
      ImageView btnServers = ViewBindings.findChildViewById(rootView, id);
      if (btnServers == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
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

      id = R.id.tvServerAddress;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvYouConnectedAs;
      TextView tvYouConnectedAs = ViewBindings.findChildViewById(rootView, id);
      if (tvYouConnectedAs == null) {
        break missingId;
      }

      id = R.id.tvYouConnectedTo;
      TextView tvYouConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvYouConnectedTo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnProtectSign, btnServers,
          rvSettings, toolbar, tvEmergencyStatusBar, tvServerAddress, tvServerName, tvUsername,
          tvYouConnectedAs, tvYouConnectedTo);
    }
    // Converts the numeric ID to its resource name for the message, and only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
