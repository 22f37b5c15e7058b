/*
 * Binds the four text-based controls of the fragment_home_layout_contacts_filter_pane layout under
 * a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind resolves
 * btnAll, btnGroup, btnPrivate and btnRxListPersonality in that order and either returns them in
 * one binding or throws, naming the first one not found.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentHomeLayoutContactsFilterPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnGroup;

  /**
   * Unlike the other three, this field is typed MaterialTextView, so the view under its id must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialTextView btnPrivate;

  @NonNull
  public final TextView btnRxListPersonality;

  private FragmentHomeLayoutContactsFilterPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAll, @NonNull TextView btnGroup, @NonNull MaterialTextView btnPrivate,
      @NonNull TextView btnRxListPersonality) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnGroup = btnGroup;
    this.btnPrivate = btnPrivate;
    this.btnRxListPersonality = btnRxListPersonality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutContactsFilterPaneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutContactsFilterPaneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_home_layout_contacts_filter_pane, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutContactsFilterPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      TextView btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btnPrivate;
      // The lookup's result is cast to MaterialTextView at this assignment, so a plain TextView
      // under this id would raise ClassCastException rather than break out of the block.
      MaterialTextView btnPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivate == null) {
        break missingId;
      }

      id = R.id.btnRxListPersonality;
      TextView btnRxListPersonality = ViewBindings.findChildViewById(rootView, id);
      if (btnRxListPersonality == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class fails this cast.
      return new FragmentHomeLayoutContactsFilterPaneBinding((ConstraintLayout) rootView, btnAll,
          btnGroup, btnPrivate, btnRxListPersonality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
