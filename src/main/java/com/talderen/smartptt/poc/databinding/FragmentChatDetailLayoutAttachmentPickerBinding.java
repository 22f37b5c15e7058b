/*
 * Binds the fragment_chat_detail_layout_attachment_picker layout, whose root is a
 * ConstraintLayout, to ten typed views. These form three pick groups (camera, document and
 * gallery), each with a FrameLayout, an ImageView and a TextView, plus a separate tvMaxFileSize
 * text view. The inflate overloads create the tree and hand it to bind. Bind resolves all ten
 * children by id, one after another, and only then builds the instance. A missing child makes bind
 * throw, naming the first id it could not find. Because the fields are public and final, callers
 * read them directly, and they keep the same views for the lifetime of the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatDetailLayoutAttachmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnPickCamera;

  @NonNull
  public final FrameLayout btnPickDocument;

  @NonNull
  public final FrameLayout btnPickGallery;

  @NonNull
  public final ImageView ivPickCamera;

  @NonNull
  public final ImageView ivPickDocument;

  @NonNull
  public final ImageView ivPickGallery;

  @NonNull
  public final TextView tvMaxFileSize;

  @NonNull
  public final TextView tvPickCamera;

  @NonNull
  public final TextView tvPickDocument;

  @NonNull
  public final TextView tvPickGallery;

  private FragmentChatDetailLayoutAttachmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnPickCamera, @NonNull FrameLayout btnPickDocument,
      @NonNull FrameLayout btnPickGallery, @NonNull ImageView ivPickCamera,
      @NonNull ImageView ivPickDocument, @NonNull ImageView ivPickGallery,
      @NonNull TextView tvMaxFileSize, @NonNull TextView tvPickCamera,
      @NonNull TextView tvPickDocument, @NonNull TextView tvPickGallery) {
    // Reached only from bind once every lookup has returned a view, so all ten assigned references
    // are non-null.
    this.rootView = rootView;
    this.btnPickCamera = btnPickCamera;
    this.btnPickDocument = btnPickDocument;
    this.btnPickGallery = btnPickGallery;
    this.ivPickCamera = ivPickCamera;
    this.ivPickDocument = ivPickDocument;
    this.ivPickGallery = ivPickGallery;
    this.tvMaxFileSize = tvMaxFileSize;
    this.tvPickCamera = tvPickCamera;
    this.tvPickDocument = tvPickDocument;
    this.tvPickGallery = tvPickGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailLayoutAttachmentPickerBinding inflate(@NonNull
      LayoutInflater inflater) {
    // Inflates without a container; the root keeps its own layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailLayoutAttachmentPickerBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. With false, the inflater returns the
    // layout root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_chat_detail_layout_attachment_picker, parent,
        false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailLayoutAttachmentPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: the three FrameLayouts, then the three ImageViews, then the four
    // TextViews. The id is updated before each search, so a failure leaves id on that child. For
    // example, if ivPickDocument is absent, binding stops after five lookups and the message names
    // ivPickDocument, even if tvPickGallery is also missing.
    missingId: {
      id = R.id.btnPickCamera;
      FrameLayout btnPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCamera == null) {
        break missingId;
      }

      id = R.id.btnPickDocument;
      FrameLayout btnPickDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnPickDocument == null) {
        break missingId;
      }

      id = R.id.btnPickGallery;
      FrameLayout btnPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnPickGallery == null) {
        break missingId;
      }

      id = R.id.ivPickCamera;
      ImageView ivPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPickCamera == null) {
        break missingId;
      }

      id = R.id.ivPickDocument;
      ImageView ivPickDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivPickDocument == null) {
        break missingId;
      }

      id = R.id.ivPickGallery;
      ImageView ivPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivPickGallery == null) {
        break missingId;
      }

      id = R.id.tvMaxFileSize;
      TextView tvMaxFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFileSize == null) {
        break missingId;
      }

      id = R.id.tvPickCamera;
      TextView tvPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPickCamera == null) {
        break missingId;
      }

      id = R.id.tvPickDocument;
      TextView tvPickDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDocument == null) {
        break missingId;
      }

      id = R.id.tvPickGallery;
      TextView tvPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPickGallery == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the inflated root is not a ConstraintLayout.
      return new FragmentChatDetailLayoutAttachmentPickerBinding((ConstraintLayout) rootView,
          btnPickCamera, btnPickDocument, btnPickGallery, ivPickCamera, ivPickDocument,
          ivPickGallery, tvMaxFileSize, tvPickCamera, tvPickDocument, tvPickGallery);
    }
    // Reached only through a break from the block above; it converts the failing id into a
    // resource name so the message identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
