/*
 * Inflates the fragment_crosspatch_creation_contacts layout and exposes seven of its views and its
 * ConstraintLayout root as typed fields. Both inflate overloads end in bind, which is the only
 * caller of the private constructor, so an object exists only after every view has been found.
 * bind looks the views up in a fixed order and throws at the first absent one instead of returning
 * a partly filled object.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCrosspatchCreationContactsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null, because bind will not construct the object while any
   * lookup returns null.
   */
  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextInputEditText etSearchContact;

  @NonNull
  public final TextInputLayout ilSearchContact;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvInfo;

  private FragmentCrosspatchCreationContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOk, @NonNull TextInputEditText etSearchContact,
      @NonNull TextInputLayout ilSearchContact, @NonNull RecyclerView rvContacts,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSearchContact = etSearchContact;
    this.ilSearchContact = ilSearchContact;
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvInfo = tvInfo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrosspatchCreationContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchCreationContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, while a
    // non-null parent still supplies layout params; the attach is then done here. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crosspatch_creation_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchCreationContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps out of this block to the throw below and leaves id on the lookup that failed.
    // If both btnOk and tvInfo are absent, only btnOk is reported, since it is checked first.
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

      return new FragmentCrosspatchCreationContactsBinding((ConstraintLayout) rootView, btnOk,
          etSearchContact, ilSearchContact, rvContacts, toolbar, tvEmergencyStatusBar, tvInfo);
    }
    // getResourceName gives the full package:id/entry name, so the message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
