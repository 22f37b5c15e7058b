/*
 * Holds typed references to the views of a chat list row: four ImageViews and four TextViews under
 * a ConstraintLayout root. inflate builds the view tree from the layout and passes it to bind, and
 * bind can also wrap a tree that already exists. bind looks up the eight ids one by one and either
 * returns a binding with every field filled or throws, so callers never receive a binding that
 * holds a null view.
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
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentChatsListItemChatBinding {
    /**
     * Private and read through getRoot; its declared type must match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAttachmentSign;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMuteIcon;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnreadMessages;

    /**
     * Called only from bind, after every lookup has produced a view.
     */
    private FragmentChatsListItemChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAttachmentSign, @NonNull ImageView ivIcon,
            @NonNull ImageView ivMuteIcon, @NonNull ImageView ivStatus,
            @NonNull TextView tvDateTime, @NonNull TextView tvMessage, @NonNull TextView tvName,
            @NonNull TextView tvUnreadMessages) {
        this.rootView = rootView;
        this.ivAttachmentSign = ivAttachmentSign;
        this.ivIcon = ivIcon;
        this.ivMuteIcon = ivMuteIcon;
        this.ivStatus = ivStatus;
        this.tvDateTime = tvDateTime;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvUnreadMessages = tvUnreadMessages;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatsListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentChatsListItemChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root here. The parent is passed only so the root's
        // layout params can be made from it, and adding the root is the separate step below.
        View root = inflater.inflate(R.layout.fragment_chats_list_item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatsListItemChatBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Any lookup that returns null breaks out of this block and skips the remaining lookups
        // and the return. For example, without ivMuteIcon the first two views are found, the third
        // lookup fails, and ivStatus and the views after it are never searched.
        missingId: {
            id = R.id.ivAttachmentSign;
            ImageView ivAttachmentSign = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentSign == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivMuteIcon;
            ImageView ivMuteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMuteIcon == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUnreadMessages;
            TextView tvUnreadMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadMessages == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentChatsListItemChatBinding((ConstraintLayout) rootView,
                    ivAttachmentSign, ivIcon, ivMuteIcon, ivStatus, tvDateTime, tvMessage, tvName,
                    tvUnreadMessages);
        }
        // getResourceName gives a package:type/entry string, so a missing tvName is reported as
        // the package name followed by id/tvName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
