/*
 * Wraps one event log row: an icon ImageView and two TextViews under a ConstraintLayout root,
 * found by id when the binding is made. inflate and bind both end in the private constructor,
 * which is reached only after all three lookups return a view.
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

public final class FragmentClientEventLogItemMessageBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogMsgIcon;

    @NonNull
    public final TextView tvLogMsg;

    @NonNull
    public final TextView tvLogMsgDateTime;

    /**
     * Stores the views as given with no checks of its own, because bind has already checked them.
     */
    private FragmentClientEventLogItemMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogMsgIcon, @NonNull TextView tvLogMsg,
            @NonNull TextView tvLogMsgDateTime) {
        this.rootView = rootView;
        this.ivLogMsgIcon = ivLogMsgIcon;
        this.tvLogMsg = tvLogMsg;
        this.tvLogMsgDateTime = tvLogMsgDateTime;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClientEventLogItemMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to build the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClientEventLogItemMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false to the inflater keeps attaching under this method's
        // control. A caller can get layout params from the parent and still leave the adding to
        // whoever holds the row.
        View root = inflater.inflate(R.layout.fragment_client_event_log_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClientEventLogItemMessageBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ivLogMsgIcon;
            ImageView ivLogMsgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLogMsgIcon == null) {
                break missingId;
            }

            id = R.id.tvLogMsg;
            TextView tvLogMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvLogMsg == null) {
                break missingId;
            }

            // This view is checked last, so if both tvLogMsg and this view are absent, the error
            // names tvLogMsg.
            id = R.id.tvLogMsgDateTime;
            TextView tvLogMsgDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogMsgDateTime == null) {
                break missingId;
            }

            return new FragmentClientEventLogItemMessageBinding((ConstraintLayout) rootView,
                    ivLogMsgIcon, tvLogMsg, tvLogMsgDateTime);
        }
        // For a missing tvLogMsgDateTime, the message reads "Missing required view with ID: "
        // followed by the package name and id/tvLogMsgDateTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
