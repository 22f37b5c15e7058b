/*
 * Gives typed access to the cross-patch screen: two menu ImageViews, contact type and mute icons,
 * a RecyclerView of contacts, the project's Toolbar and three TextViews, all under a
 * ConstraintLayout root. inflate turns the layout into a view tree and hands it to bind, and bind
 * may also be called alone on a tree built elsewhere. bind resolves the nine ids in a fixed order
 * and returns a binding only when all nine were found; otherwise it throws an error naming the
 * first gap.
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

public final class FragmentCrosspatchBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnMenuInformation;

    @NonNull
    public final ImageView btnMenuOption;

    @NonNull
    public final ImageView ivContactType;

    @NonNull
    public final ImageView ivMuteIconCrossPatch;

    @NonNull
    public final RecyclerView rvContactsInCrossPatch;

    /**
     * The project's own Toolbar type. The view with id toolbar must be an instance of it, or bind
     * throws ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmergencyStatusBar;

    @NonNull
    public final TextView tvInfoCrossPatch;

    @NonNull
    public final TextView tvNameCrossPatch;

    /**
     * Takes ten parameters in field order. Four are ImageViews and three are TextViews, so a
     * misordered call compiles and crosses fields without warning.
     */
    private FragmentCrosspatchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnMenuInformation, @NonNull ImageView btnMenuOption,
            @NonNull ImageView ivContactType, @NonNull ImageView ivMuteIconCrossPatch,
            @NonNull RecyclerView rvContactsInCrossPatch, @NonNull Toolbar toolbar,
            @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfoCrossPatch,
            @NonNull TextView tvNameCrossPatch) {
        this.rootView = rootView;
        this.btnMenuInformation = btnMenuInformation;
        this.btnMenuOption = btnMenuOption;
        this.ivContactType = ivContactType;
        this.ivMuteIconCrossPatch = ivMuteIconCrossPatch;
        this.rvContactsInCrossPatch = rvContactsInCrossPatch;
        this.toolbar = toolbar;
        this.tvEmergencyStatusBar = tvEmergencyStatusBar;
        this.tvInfoCrossPatch = tvInfoCrossPatch;
        this.tvNameCrossPatch = tvNameCrossPatch;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrosspatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent that is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrosspatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw, so callers that want the
        // view attached must pass the container.
        View root = inflater.inflate(R.layout.fragment_crosspatch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrosspatchBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run in the declared field order. If both btnMenuOption and tvNameCrossPatch are
        // missing, the error names btnMenuOption, and the views after it are never searched.
        missingId: {
            id = R.id.btnMenuInformation;
            ImageView btnMenuInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuInformation == null) {
                break missingId;
            }

            id = R.id.btnMenuOption;
            ImageView btnMenuOption = ViewBindings.findChildViewById(rootView, id);
            if (btnMenuOption == null) {
                break missingId;
            }

            id = R.id.ivContactType;
            ImageView ivContactType = ViewBindings.findChildViewById(rootView, id);
            if (ivContactType == null) {
                break missingId;
            }

            id = R.id.ivMuteIconCrossPatch;
            ImageView ivMuteIconCrossPatch = ViewBindings.findChildViewById(rootView, id);
            if (ivMuteIconCrossPatch == null) {
                break missingId;
            }

            id = R.id.rvContactsInCrossPatch;
            RecyclerView rvContactsInCrossPatch = ViewBindings.findChildViewById(rootView, id);
            if (rvContactsInCrossPatch == null) {
                break missingId;
            }

            // R.id.toolbar is the same id value that the event log and config export screens use.
            // The lookup resolves it only within rootView's tree.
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

            // Every local is non-null here, because any null lookup broke out of the block first.
            return new FragmentCrosspatchBinding((ConstraintLayout) rootView, btnMenuInformation,
                    btnMenuOption, ivContactType, ivMuteIconCrossPatch, rvContactsInCrossPatch,
                    toolbar, tvEmergencyStatusBar, tvInfoCrossPatch, tvNameCrossPatch);
        }
        // The message gives the full resource name; when tvInfoCrossPatch is absent, that is the
        // package name followed by id/tvInfoCrossPatch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
