/*
 * Binds the chat detail screen layout, whose root is a ConstraintLayout, to typed fields for its
 * toolbar, search field, message and found-message lists, input field, attachment controls,
 * progress bars and info texts. inflate creates the view tree and hands it to bind, which checks
 * each required id in a fixed order and throws on the first absent one. The attachment picker is
 * not held as a plain view: bind wraps its view in a
 * FragmentChatDetailLayoutAttachmentPickerBinding, and that call runs in the middle of this one's
 * checks. Apart from the view references, nothing is stored.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.SearchFieldView;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentChatDetailBinding implements ViewBinding {
  /**
   * Same object as layoutRoot; getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a view, so it is found and held like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpaceView;

  /**
   * Typed as plain View, so whatever widget carries this id in the layout is accepted without a
   * cast to a narrower class.
   */
  @NonNull
  public final View btnCloseAttachmentsPicker;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnPickAttachment;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSend;

  /**
   * A nested binding rather than a view, built by passing the view found under
   * R.id.clAttachmentsPicker to that class's bind.
   */
  @NonNull
  public final FragmentChatDetailLayoutAttachmentPickerBinding clAttachmentsPicker;

  @NonNull
  public final EditText etInputField;

  @NonNull
  public final FrameLayout flFoundMessages;

  @NonNull
  public final FrameLayout flFoundMessagesWrapper;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivContactIcon;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llFoundMessagesInfo;

  @NonNull
  public final LinearLayout llMessagesInfo;

  @NonNull
  public final ProgressBar pbAttachmentsAndSend;

  @NonNull
  public final ProgressBar pbFoundMessagesLoading;

  @NonNull
  public final ProgressBar pbMessagesLoading;

  @NonNull
  public final RecyclerView rvFoundMessages;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvPickedAttachments;

  /**
   * SearchFieldView and Toolbar are the project's own view classes. The lookup result is assigned
   * to these types, so a view of another class under these ids fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final SearchFieldView searchField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmergencyStatusBar;

  @NonNull
  public final TextView tvFoundMessagesInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMessagesInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind calls it, once its 28 id lookups and the nested picker binding have been
   * done.
   */
  private FragmentChatDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Space bottomSpaceView, @NonNull View btnCloseAttachmentsPicker,
      @NonNull ImageView btnMenu, @NonNull ImageView btnPickAttachment,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSend,
      @NonNull FragmentChatDetailLayoutAttachmentPickerBinding clAttachmentsPicker,
      @NonNull EditText etInputField, @NonNull FrameLayout flFoundMessages,
      @NonNull FrameLayout flFoundMessagesWrapper, @NonNull FrameLayout flInput,
      @NonNull ImageView ivContactIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout llFoundMessagesInfo, @NonNull LinearLayout llMessagesInfo,
      @NonNull ProgressBar pbAttachmentsAndSend, @NonNull ProgressBar pbFoundMessagesLoading,
      @NonNull ProgressBar pbMessagesLoading, @NonNull RecyclerView rvFoundMessages,
      @NonNull RecyclerView rvMessages, @NonNull RecyclerView rvPickedAttachments,
      @NonNull SearchFieldView searchField, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvFoundMessagesInfo,
      @NonNull TextView tvInfo, @NonNull TextView tvMessagesInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSpaceView = bottomSpaceView;
    this.btnCloseAttachmentsPicker = btnCloseAttachmentsPicker;
    this.btnMenu = btnMenu;
    this.btnPickAttachment = btnPickAttachment;
    this.btnSearch = btnSearch;
    this.btnSend = btnSend;
    this.clAttachmentsPicker = clAttachmentsPicker;
    this.etInputField = etInputField;
    this.flFoundMessages = flFoundMessages;
    this.flFoundMessagesWrapper = flFoundMessagesWrapper;
    this.flInput = flInput;
    this.ivContactIcon = ivContactIcon;
    this.layoutRoot = layoutRoot;
    this.llFoundMessagesInfo = llFoundMessagesInfo;
    this.llMessagesInfo = llMessagesInfo;
    this.pbAttachmentsAndSend = pbAttachmentsAndSend;
    this.pbFoundMessagesLoading = pbFoundMessagesLoading;
    this.pbMessagesLoading = pbMessagesLoading;
    this.rvFoundMessages = rvFoundMessages;
    this.rvMessages = rvMessages;
    this.rvPickedAttachments = rvPickedAttachments;
    this.searchField = searchField;
    this.toolbar = toolbar;
    this.tvEmergencyStatusBar = tvEmergencyStatusBar;
    this.tvFoundMessagesInfo = tvFoundMessagesInfo;
    this.tvInfo = tvInfo;
    this.tvMessagesInfo = tvMessagesInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added by hand below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: every lookup first writes its id, then breaks on null, so
    // the code after the block always knows which id was missing. Lookups run in the order written
    // and stop at the first failure, so a layout lacking both btnMenu and tvName reports btnMenu.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomSpaceView;
      Space bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.btnCloseAttachmentsPicker;
      View btnCloseAttachmentsPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAttachmentsPicker == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnPickAttachment;
      ImageView btnPickAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnPickAttachment == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.clAttachmentsPicker;
      // The picker is first checked like any other view, so its own absence is reported under
      // R.id.clAttachmentsPicker.
      View clAttachmentsPicker = ViewBindings.findChildViewById(rootView, id);
      if (clAttachmentsPicker == null) {
        break missingId;
      }
      // Wraps the picker view in its own binding type before the remaining lookups; the field
      // receives this wrapper, not the raw view.
      FragmentChatDetailLayoutAttachmentPickerBinding binding_clAttachmentsPicker = FragmentChatDetailLayoutAttachmentPickerBinding.bind(clAttachmentsPicker);

      id = R.id.etInputField;
      EditText etInputField = ViewBindings.findChildViewById(rootView, id);
      if (etInputField == null) {
        break missingId;
      }

      id = R.id.flFoundMessages;
      FrameLayout flFoundMessages = ViewBindings.findChildViewById(rootView, id);
      if (flFoundMessages == null) {
        break missingId;
      }

      id = R.id.flFoundMessagesWrapper;
      FrameLayout flFoundMessagesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flFoundMessagesWrapper == null) {
        break missingId;
      }

      id = R.id.flInput;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.ivContactIcon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      // The root is used as layoutRoot directly instead of being searched for, so this cast needs
      // rootView to be a ConstraintLayout. Any other root throws ClassCastException here, midway
      // through the checks.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.llFoundMessagesInfo;
      LinearLayout llFoundMessagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFoundMessagesInfo == null) {
        break missingId;
      }

      id = R.id.llMessagesInfo;
      LinearLayout llMessagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesInfo == null) {
        break missingId;
      }

      id = R.id.pbAttachmentsAndSend;
      ProgressBar pbAttachmentsAndSend = ViewBindings.findChildViewById(rootView, id);
      if (pbAttachmentsAndSend == null) {
        break missingId;
      }

      id = R.id.pbFoundMessagesLoading;
      ProgressBar pbFoundMessagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFoundMessagesLoading == null) {
        break missingId;
      }

      id = R.id.pbMessagesLoading;
      ProgressBar pbMessagesLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbMessagesLoading == null) {
        break missingId;
      }

      id = R.id.rvFoundMessages;
      RecyclerView rvFoundMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvFoundMessages == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.rvPickedAttachments;
      RecyclerView rvPickedAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvPickedAttachments == null) {
        break missingId;
      }

      id = R.id.searchField;
      SearchFieldView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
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

      id = R.id.tvFoundMessagesInfo;
      TextView tvFoundMessagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundMessagesInfo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMessagesInfo;
      TextView tvMessagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagesInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so the instance holds it twice, once as the
      // private root and once as the public layoutRoot.
      return new FragmentChatDetailBinding((ConstraintLayout) rootView, barrier, bottomSpaceView,
          btnCloseAttachmentsPicker, btnMenu, btnPickAttachment, btnSearch, btnSend,
          binding_clAttachmentsPicker, etInputField, flFoundMessages, flFoundMessagesWrapper,
          flInput, ivContactIcon, layoutRoot, llFoundMessagesInfo, llMessagesInfo,
          pbAttachmentsAndSend, pbFoundMessagesLoading, pbMessagesLoading, rvFoundMessages,
          rvMessages, rvPickedAttachments, searchField, toolbar, tvEmergencyStatusBar,
          tvFoundMessagesInfo, tvInfo, tvMessagesInfo, tvName);
    }
    // Reached only by a break: getResourceName turns the stored int into a readable name, so a
    // missing tvInfo yields a message ending in id/tvInfo rather than a bare number. The String
    // local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
