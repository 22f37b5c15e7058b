/*
 * Binds the fragment_settings_item layout, whose root is a FrameLayout, to four typed child views.
 * inflate creates the layout and passes its root to bind, which finds each child by ID. bind
 * constructs the binding only if all four exist; otherwise it throws a NullPointerException that
 * names the missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentSettingsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a layout with another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivSettingsItemIcon;

  @NonNull
  public final FrameLayout settingsItemIconContainer;

  @NonNull
  public final TextView tvSettingsItemText;

  private FragmentSettingsItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView ivSettingsItemIcon, @NonNull FrameLayout settingsItemIconContainer,
      @NonNull TextView tvSettingsItemText) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivSettingsItemIcon = ivSettingsItemIcon;
    this.settingsItemIconContainer = settingsItemIconContainer;
    this.tvSettingsItemText = tvSettingsItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a non-null parent only contributes layout
    // params, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The resource ID is iv_settings_item_icon while the field is ivSettingsItemIcon, so search
      // the layout by the ID spelling.
      id = R.id.iv_settings_item_icon;
      ImageView ivSettingsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsItemIcon == null) {
        break missingId;
      }

      id = R.id.settingsItemIconContainer;
      // This FrameLayout is a descendant of the root, not the root itself, since the lookup
      // searches beneath rootView.
      FrameLayout settingsItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemIconContainer == null) {
        break missingId;
      }

      id = R.id.tv_settings_item_text;
      TextView tvSettingsItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsItemText == null) {
        break missingId;
      }

      return new FragmentSettingsItemBinding((FrameLayout) rootView, imageView2, ivSettingsItemIcon,
          settingsItemIconContainer, tvSettingsItemText);
    }
    // id still holds the ID of the lookup that failed, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
