/*
 * Binds one contact row of the config export list: a MaterialCheckBox, a FrameLayout icon wrapper,
 * the contact ImageView and a name TextView, all under a FrameLayout root. Every binding is built
 * through bind, which finds the four ids in turn. It either returns a complete binding or throws
 * an error that names the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentConfigExportItemContactBinding {
    /**
     * Unlike the screen bindings, the root here is a FrameLayout; getRoot returns it, and bind
     * casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCheckBox chkIsSelected;

    /**
     * A FrameLayout of its own inside the root, which bind finds by id in the same way as the leaf
     * views.
     */
    @NonNull
    public final FrameLayout iconWrapperPhone;

    @NonNull
    public final ImageView ivIconContact;

    @NonNull
    public final TextView tvContactName;

    private FragmentConfigExportItemContactBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCheckBox chkIsSelected, @NonNull FrameLayout iconWrapperPhone,
            @NonNull ImageView ivIconContact, @NonNull TextView tvContactName) {
        this.rootView = rootView;
        this.chkIsSelected = chkIsSelected;
        this.iconWrapperPhone = iconWrapperPhone;
        this.ivIconContact = ivIconContact;
        this.tvContactName = tvContactName;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigExportItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a row with no parent that is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigExportItemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. The row is added to it only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_config_export_item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigExportItemContactBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.chkIsSelected;
            MaterialCheckBox chkIsSelected = ViewBindings.findChildViewById(rootView, id);
            if (chkIsSelected == null) {
                break missingId;
            }

            id = R.id.iconWrapperPhone;
            FrameLayout iconWrapperPhone = ViewBindings.findChildViewById(rootView, id);
            if (iconWrapperPhone == null) {
                break missingId;
            }

            // If only this view is missing, chkIsSelected and iconWrapperPhone have already been
            // found, and bind still throws with ivIconContact named.
            id = R.id.ivIconContact;
            ImageView ivIconContact = ViewBindings.findChildViewById(rootView, id);
            if (ivIconContact == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException if bind is handed a root of
            // another type.
            return new FragmentConfigExportItemContactBinding((FrameLayout) rootView, chkIsSelected,
                    iconWrapperPhone, ivIconContact, tvContactName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
