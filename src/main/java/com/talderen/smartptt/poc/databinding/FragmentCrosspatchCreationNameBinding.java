/*
 * Inflates the fragment_crosspatch_creation_name layout and exposes eight of its views alongside
 * the ConstraintLayout root. These include a TextInputLayout with its TextInputEditText, a
 * RecyclerView and a Toolbar. Every inflate call goes through bind, which alone constructs the
 * object and does so only once each lookup has returned a view. A missing view is reported by
 * resource name through a NullPointerException rather than yielding a partial binding.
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

public final class FragmentCrosspatchCreationNameBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout. The cast in bind requires the layout's top
   * element to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  /**
   * Only bind calls this, after checking each argument, so all eight public fields hold views.
   */
  private FragmentCrosspatchCreationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddContacts, @NonNull ImageView btnOk, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout ilName, @NonNull ImageView imageView,
      @NonNull RecyclerView rvContacts, @NonNull Toolbar toolbar,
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

  /**
   * Shortcut for the three-argument inflate with a null parent and no attach. Without a parent,
   * the root's layout_ attributes yield no layout params.
   */
  @NonNull
  public static FragmentCrosspatchCreationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrosspatchCreationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, not the parent; parent still
    // provides layout params, and the attach is done by hand below. A null parent with
    // attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crosspatch_creation_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrosspatchCreationNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Order decides
    // what is reported: btnAddContacts is checked first and tvEmergencyStatusBar last, so if both
    // are absent only btnAddContacts is named.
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      return new FragmentCrosspatchCreationNameBinding((ConstraintLayout) rootView, btnAddContacts,
          btnOk, etName, ilName, imageView, rvContacts, toolbar, tvEmergencyStatusBar);
    }
    // getResourceName turns id into its package:id/entry form, for example an id/et_name entry
    // when the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
