/*
 * Gives typed access to the client event log screen's views: a RecyclerView, the project's own
 * Toolbar and two TextViews under a ConstraintLayout root. inflate builds the tree from the layout
 * and passes it to bind. bind resolves the four ids in order and throws on the first one that is
 * absent, so a binding exists only when all four views were found.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.talderen.smartptt.poc.view.Toolbar;

public final class FragmentClientEventLogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvEventLog;

    /**
     * This is the project's Toolbar class, not a platform one. The view under R.id.toolbar must be
     * that class, or the assignment of the generic lookup result in bind throws
     * ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEmergencyStatusBar;

    @NonNull
    public final TextView tvInfo;

    private FragmentClientEventLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvEventLog, @NonNull Toolbar toolbar,
            @NonNull TextView tvEmergencyStatusBar, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.rvEventLog = rvEventLog;
        this.toolbar = toolbar;
        this.tvEmergencyStatusBar = tvEmergencyStatusBar;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientEventLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: there is no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClientEventLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent is used only for layout params. Adding the root to it is a separate,
        // explicit step below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_client_event_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClientEventLogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still set to the failing view, so
        // the code after the block knows which one to report. If the toolbar is missing,
        // rvEventLog was already found but is discarded.
        missingId: {
            id = R.id.rvEventLog;
            RecyclerView rvEventLog = ViewBindings.findChildViewById(rootView, id);
            if (rvEventLog == null) {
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

            return new FragmentClientEventLogBinding((ConstraintLayout) rootView, rvEventLog,
                    toolbar, tvEmergencyStatusBar, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
