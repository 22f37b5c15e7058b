/*
 * Binds a layout with a LinearLayout root to ten typed children. These are an ImageView, a
 * CheckBox, three Material TextInputEditText fields, three TextInputLayouts, the app's own Toolbar
 * and a TextView. The inflate overloads create the layout and delegate to bind. Bind looks up all
 * ten ids in a fixed order and builds the instance only when each is found. Several resource ids
 * use underscores while the fields are camelCase, so failure messages show the layout's names, not
 * the field names.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentServerCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCreateServer;

  @NonNull
  public final CheckBox checkBoxUseSSL;

  /**
   * The edit fields and their TextInputLayout wrappers are held as separate fields. Error hints
   * usually go on the TextInputLayout, while typed text is read from the TextInputEditText.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPort;

  @NonNull
  public final TextInputLayout ilAddress;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPort;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  /**
   * Parameter order must match the argument list in bind. The three TextInputEditText and three
   * TextInputLayout parameters are mutually swappable by type, so a reordering still compiles.
   */
  private FragmentServerCreationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCreateServer, @NonNull CheckBox checkBoxUseSSL,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPort, @NonNull TextInputLayout ilAddress,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPort, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar) {
    this.rootView = rootView;
    this.btnCreateServer = btnCreateServer;
    this.checkBoxUseSSL = checkBoxUseSSL;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPort = etPort;
    this.ilAddress = ilAddress;
    this.ilName = ilName;
    this.ilPort = ilPort;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root, not the parent, comes back and reaches bind. The
    // manual addView then attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_server_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerCreationBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.btnCreateServer;
      ImageView btnCreateServer = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateServer == null) {
        break missingId;
      }

      id = R.id.checkBoxUseSSL;
      CheckBox checkBoxUseSSL = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUseSSL == null) {
        break missingId;
      }

      // The resource id is R.id.et_address while the field is etAddress. If this view is missing,
      // the thrown message contains et_address, which is the name to search for in the layout
      // file.
      id = R.id.et_address;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_port;
      TextInputEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      // The wrappers are searched after all three edit fields. If every edit field exists but
      // il_address is missing, id stops at R.id.il_address, and il_name, il_port, toolbar and
      // tvEmergencyStatusBar are never looked up.
      id = R.id.il_address;
      TextInputLayout ilAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAddress == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.il_port;
      TextInputLayout ilPort = ViewBindings.findChildViewById(rootView, id);
      if (ilPort == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to the app's Toolbar class at this assignment. A different view type under
      // R.id.toolbar throws ClassCastException rather than taking the missing-id path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The LinearLayout cast on the root is the last
      // check that can fail.
      return new FragmentServerCreationBinding((LinearLayout) rootView, btnCreateServer,
          checkBoxUseSSL, etAddress, etName, etPort, ilAddress, ilName, ilPort, toolbar,
          tvEmergencyStatusBar);
    }
    // Resolves the int id left by the first failed lookup into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
