/*
 * Binds the views of one cross-patch contact row to typed fields. inflate builds the row from
 * R.layout.fragment_home_item_contact_crosspatch, optionally adds it to a parent, and hands it to
 * bind; bind can also be called directly on an existing row view. bind looks up the seven child
 * views by ID in a fixed order and stops at the first one that is absent. A binding that is
 * returned therefore has every field filled, and it keeps no state beyond these view references.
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

public final class FragmentHomeItemContactCrosspatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as FrameLayout, so the view carrying this ID must be a FrameLayout or subclass,
   * otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final FrameLayout btnMenuCrossPatch;

  @NonNull
  public final FrameLayout iconWrapperCrossPatch;

  @NonNull
  public final ImageView ivIconCrossPatch;

  @NonNull
  public final ImageView ivMuteIconCrossPatch;

  @NonNull
  public final TextView tvInfoCrossPatch;

  @NonNull
  public final TextView tvNameCrossPatch;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View viewDisableContact;

  private FragmentHomeItemContactCrosspatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnMenuCrossPatch, @NonNull FrameLayout iconWrapperCrossPatch,
      @NonNull ImageView ivIconCrossPatch, @NonNull ImageView ivMuteIconCrossPatch,
      @NonNull TextView tvInfoCrossPatch, @NonNull TextView tvNameCrossPatch,
      @NonNull View viewDisableContact) {
    this.rootView = rootView;
    this.btnMenuCrossPatch = btnMenuCrossPatch;
    this.iconWrapperCrossPatch = iconWrapperCrossPatch;
    this.ivIconCrossPatch = ivIconCrossPatch;
    this.ivMuteIconCrossPatch = ivMuteIconCrossPatch;
    this.tvInfoCrossPatch = tvInfoCrossPatch;
    this.tvNameCrossPatch = tvNameCrossPatch;
    this.viewDisableContact = viewDisableContact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentHomeItemContactCrosspatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemContactCrosspatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it only reads layout params from parent, and the
    // row itself is returned for bind.
    View root = inflater.inflate(R.layout.fragment_home_item_contact_crosspatch, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemContactCrosspatchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out with id set to that view's ID; falling through to the return
    // means all seven were found.
    missingId: {
      id = R.id.btnMenuCrossPatch;
      FrameLayout btnMenuCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCrossPatch == null) {
        break missingId;
      }

      id = R.id.iconWrapperCrossPatch;
      FrameLayout iconWrapperCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (iconWrapperCrossPatch == null) {
        break missingId;
      }

      id = R.id.ivIconCrossPatch;
      ImageView ivIconCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCrossPatch == null) {
        break missingId;
      }

      id = R.id.ivMuteIconCrossPatch;
      ImageView ivMuteIconCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIconCrossPatch == null) {
        break missingId;
      }

      id = R.id.tvInfoCrossPatch;
      TextView tvInfoCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCrossPatch == null) {
        break missingId;
      }

      id = R.id.tvNameCrossPatch;
      TextView tvNameCrossPatch = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCrossPatch == null) {
        break missingId;
      }

      id = R.id.viewDisableContact;
      View viewDisableContact = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableContact == null) {
        break missingId;
      }

      // Casting here requires the row's root to be a FrameLayout; otherwise bind throws
      // ClassCastException even when every child exists.
      return new FragmentHomeItemContactCrosspatchBinding((FrameLayout) rootView, btnMenuCrossPatch,
          iconWrapperCrossPatch, ivIconCrossPatch, ivMuteIconCrossPatch, tvInfoCrossPatch,
          tvNameCrossPatch, viewDisableContact);
    }
    // The resource name of the failing id, e.g. one ending in id/viewDisableContact, becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
