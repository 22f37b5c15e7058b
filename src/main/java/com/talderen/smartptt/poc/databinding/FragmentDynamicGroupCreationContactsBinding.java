/*
 * Inflates or wraps a layout whose root must be a ConstraintLayout and gathers seven of its child
 * views into final public fields, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which does every lookup. The private constructor is reached only from
 * bind, so any instance holds a non-null view in each field. A failed lookup stops construction
 * with a NullPointerException naming the absent id.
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
 * Instances never change after construction: each field is final and set once, so binding a
 * different root needs a fresh call to bind.
 */
public final class FragmentDynamicGroupCreationContactsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextInputEditText etSearchContact;

  @NonNull
  public final TextInputLayout ilSearchContact;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final com.talderen.smartptt.poc.view.Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfo;

  private FragmentDynamicGroupCreationContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOk, @NonNull TextInputEditText etSearchContact,
      @NonNull TextInputLayout ilSearchContact, @NonNull RecyclerView rvContacts,
      @NonNull com.talderen.smartptt.poc.view.Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSearchContact = etSearchContact;
    this.ilSearchContact = ilSearchContact;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicGroupCreationContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is inflated on its own and attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicGroupCreationContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even with a parent. The parent still supplies layout params for
    // the root, while attaching is done by hand below, so the view handed to bind is always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_group_creation_contacts, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicGroupCreationContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed; only a full pass
    // reaches the return inside it.
    missingId: {
      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_search_contact;
      TextInputEditText etSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContact == null) {
        break missingId;
      }

      id = R.id.il_search_contact;
      TextInputLayout ilSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (ilSearchContact == null) {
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

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all seven children were found.
      return new FragmentDynamicGroupCreationContactsBinding((ConstraintLayout) rootView, btnOk,
          etSearchContact, ilSearchContact, rvContacts, toolbar, tvEmergencyStatusBar, tvInfo);
    }
    // Reached only through a break. For example, if no child carries the rvContacts id, id still
    // holds that value and the message ends with id/rvContacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
