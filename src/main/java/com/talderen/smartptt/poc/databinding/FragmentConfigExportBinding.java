/*
 * Binds the config export screen: a search field with its Material TextInputLayout wrapper, a
 * contacts RecyclerView, a send ImageView, the project's Toolbar and two TextViews, all under a
 * ConstraintLayout. A binding comes either from inflate, which builds the tree and calls bind, or
 * from bind alone on an existing tree. bind checks all seven ids in field order and throws on the
 * first absent one, so every public field of a returned binding is set.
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
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentConfigExportBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnSend;

    /**
     * The field names are camelCase, but the two search views are looked up under the snake_case
     * ids et_search_contact and il_search_contact.
     */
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

    /**
     * Argument order matches the field order and the lookup order in bind. Swapping two arguments
     * of the same type, such as the two TextViews, would compile and silently cross the fields.
     */
    private FragmentConfigExportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnSend, @NonNull TextInputEditText etSearchContact,
            @NonNull TextInputLayout ilSearchContact, @NonNull RecyclerView rvContacts,
            @NonNull Toolbar toolbar, @NonNull TextView tvEmergencyStatusBar,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.etSearchContact = etSearchContact;
        this.ilSearchContact = ilSearchContact;
        this.rvContacts = rvContacts;
        this.toolbar = toolbar;
        this.tvEmergencyStatusBar = tvEmergencyStatusBar;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfigExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfigExportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Whether the root joins parent is decided by
        // attachToParent below, and true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_config_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigExportBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.btnSend;
            ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // The error for this view would name id/et_search_contact, the snake_case resource
            // entry, not the field name etSearchContact.
            id = R.id.et_search_contact;
            TextInputEditText etSearchContact = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContact == null) {
                break missingId;
            }

            // The edit text is found before its wrapper layout, and both are searched from
            // rootView rather than from each other.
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

            // Reached only after all seven views were found. rootView must be a ConstraintLayout,
            // or the cast throws.
            return new FragmentConfigExportBinding((ConstraintLayout) rootView, btnSend,
                    etSearchContact, ilSearchContact, rvContacts, toolbar, tvEmergencyStatusBar,
                    tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
