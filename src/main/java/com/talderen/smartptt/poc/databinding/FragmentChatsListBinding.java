/*
 * Gives typed access to six views of the fragment_chats_list layout, whose root is a
 * ConstraintLayout. The views are a search button, a RecyclerView, a SearchFieldView, a Toolbar
 * and two text views. SearchFieldView and this Toolbar are the app's own classes from its view
 * package, not platform widgets. Both inflate overloads pass the new root to bind. Bind looks up
 * each child by id and returns an instance only if all six are present.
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
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentChatsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChatsEmpty;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  private FragmentChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull RecyclerView rvChats,
      @NonNull SearchFieldView searchField, @NonNull Toolbar toolbar,
      @NonNull TextView tvChatsEmpty, @NonNull TextView tvEmergencyStatusBar) {
    // Only bind calls this constructor, after all six lookups succeed, so no field is null.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.rvChats = rvChats;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.tvChatsEmpty = tvChatsEmpty;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root rather than parent, while parent still
    // shapes the layout params; attaching is left to the next line.
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are searched in field order, and id always holds the current target. The first
    // absent one ends the search, and its name goes into the exception; for example, a missing
    // toolbar is reported before tvChatsEmpty is searched.
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.searchField;
      SearchFieldView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view found under this id is not the app's Toolbar class, the assignment from the
      // generic lookup throws ClassCastException instead of returning null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChatsEmpty;
      TextView tvChatsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvChatsEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmergencyStatusBar;
      TextView tvEmergencyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStatusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChatsListBinding((ConstraintLayout) rootView, btnSearch, rvChats,
          searchField, toolbar, tvChatsEmpty, tvEmergencyStatusBar);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
