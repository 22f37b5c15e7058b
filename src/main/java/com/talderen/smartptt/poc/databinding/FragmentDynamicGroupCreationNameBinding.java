/*
 * Inflates or wraps a layout whose root must be a ConstraintLayout and exposes eight of its child
 * views as final public fields, among them a text input layout with its edit text, a RecyclerView
 * and an app Toolbar view. Both inflate overloads lead to bind, where every lookup happens in a
 * fixed order. Only when all eight are found does the private constructor run, so no field of an
 * instance is null. A missing child ends the call with a NullPointerException naming its id.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and set once in the constructor; a new root needs a new binding from bind.
 */
public final class FragmentDynamicGroupCreationNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView despite its button-style name, so the layout's view under this id must be
   * a TextView or subclass.
   */
  @NonNull
  public final TextView btnAddContacts;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final com.talderen.smartptt.poc.view.Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  private FragmentDynamicGroupCreationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddContacts, @NonNull ImageView btnOk, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout ilName, @NonNull ImageView imageView,
      @NonNull RecyclerView rvContacts, @NonNull com.talderen.smartptt.poc.view.Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar) {
    this.rootView = rootView;
    this.btnAddContacts = btnAddContacts;
    this.btnOk = btnOk;
    this.etName = etName;
    this.ilName = ilName;
    this.imageView = imageView;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params. Attaching happens
    // below, so bind always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_group_creation_name, parent, false);
    // When true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupCreationNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the code after this block, leaving id at the failed lookup.
    missingId: {
      id = R.id.btnAddContacts;
      TextView btnAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContacts == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.talderen.smartptt.poc.view.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // eight children were found.
      return new FragmentDynamicGroupCreationNameBinding((ConstraintLayout) rootView, btnAddContacts,
          btnOk, etName, ilName, imageView, rvContacts, toolbar, tvEmergencyStatusBar);
    }
    // For example, with et_name absent, btnAddContacts and btnOk are found, id stops at et_name,
    // and that resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
