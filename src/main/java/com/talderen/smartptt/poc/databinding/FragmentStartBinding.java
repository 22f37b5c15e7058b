/*
 * Holds typed references to the views of the fragment_start layout: a FrameLayout root, a
 * MaterialButton, a second FrameLayout, a plain View, two TextInputLayouts with their
 * TextInputEditTexts, an ImageView, a ScrollView, a ConstraintLayout, a ProgressBar and four
 * TextViews. Instances come either from inflate, which inflates the layout and hands its root to
 * bind, or from bind on a root that is already inflated. bind looks up each child by id and
 * returns an instance only when every lookup succeeded, otherwise it throws, so no public field of
 * an existing binding is ever null.
 */
package com.talderen.smartptt.poc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentStartBinding implements ViewBinding {
    /**
     * Top view of the layout, typed as FrameLayout so getRoot can return that type; bind fills it
     * by casting the root it was given.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final FrameLayout btnServers;

    @NonNull
    public final View divBtnServers;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUsername;

    @NonNull
    public final TextInputLayout ilPassword;

    @NonNull
    public final TextInputLayout ilUsername;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ScrollView layoutFields;

    @NonNull
    public final ConstraintLayout layoutHeader;

    /**
     * Same object as rootView: bind takes it by casting the root, not by an id lookup.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvCurrentVersion;

    @NonNull
    public final TextView tvServerFullAddress;

    @NonNull
    public final TextView tvServerName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every view argument
     * for null.
     */
    private FragmentStartBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLogin,
            @NonNull FrameLayout btnServers, @NonNull View divBtnServers,
            @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
            @NonNull TextInputLayout ilPassword, @NonNull TextInputLayout ilUsername,
            @NonNull ImageView ivLogo, @NonNull ScrollView layoutFields,
            @NonNull ConstraintLayout layoutHeader, @NonNull FrameLayout layoutRoot,
            @NonNull ProgressBar pbLoading, @NonNull TextView tvCurrentVersion,
            @NonNull TextView tvServerFullAddress, @NonNull TextView tvServerName,
            @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.btnLogin = btnLogin;
      this.btnServers = btnServers;
      this.divBtnServers = divBtnServers;
      this.etPassword = etPassword;
      this.etUsername = etUsername;
      this.ilPassword = ilPassword;
      this.ilUsername = ilUsername;
      this.ivLogo = ivLogo;
      this.layoutFields = layoutFields;
      this.layoutHeader = layoutHeader;
      this.layoutRoot = layoutRoot;
      this.pbLoading = pbLoading;
      this.tvCurrentVersion = tvCurrentVersion;
      this.tvServerFullAddress = tvServerFullAddress;
      this.tvServerName = tvServerName;
      this.tvTitle = tvTitle;
    }

    /**
     * Returns the root held since construction, the same object as layoutRoot.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * With no parent the root is not attached to anything and gets no layout params from a parent,
     * so the caller must add it to a container.
     */
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it.
     */
    @NonNull
    public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false stops the inflater from attaching the root itself; a non-null parent still
      // supplies the root's layout params, and attaching happens below only when asked.
      View root = inflater.inflate(R.layout.fragment_start, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // The fresh root goes straight through bind, so a layout lacking any required id fails here
      // with the exception from bind.
      return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout; the root must be a FrameLayout, or the
     * casts below throw ClassCastException.
     */
    @NonNull
    public static FragmentStartBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      // Each step stores the id before its lookup, so a null result breaks out with id naming that
      // view; e.g. if et_password is absent, the btnLogin, btnServers and divBtnServers lookups
      // succeed, id becomes R.id.et_password, the break fires and the message ends with that id's
      // resource name.
      missingId: {
        id = R.id.btnLogin;
        MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
          break missingId;
        }

        id = R.id.btnServers;
        FrameLayout btnServers = ViewBindings.findChildViewById(rootView, id);
        if (btnServers == null) {
          break missingId;
        }

        id = R.id.divBtnServers;
        View divBtnServers = ViewBindings.findChildViewById(rootView, id);
        if (divBtnServers == null) {
          break missingId;
        }

        id = R.id.et_password;
        TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
          break missingId;
        }

        id = R.id.et_username;
        TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
        if (etUsername == null) {
          break missingId;
        }

        id = R.id.il_password;
        TextInputLayout ilPassword = ViewBindings.findChildViewById(rootView, id);
        if (ilPassword == null) {
          break missingId;
        }

        id = R.id.il_username;
        TextInputLayout ilUsername = ViewBindings.findChildViewById(rootView, id);
        if (ilUsername == null) {
          break missingId;
        }

        id = R.id.ivLogo;
        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo == null) {
          break missingId;
        }

        id = R.id.layoutFields;
        ScrollView layoutFields = ViewBindings.findChildViewById(rootView, id);
        if (layoutFields == null) {
          break missingId;
        }

        id = R.id.layoutHeader;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
          break missingId;
        }

        // The cast sits between lookups, so with a root of another type the first ten lookups run
        // before this line throws ClassCastException, and later children are never checked.
        FrameLayout layoutRoot = (FrameLayout) rootView;

        id = R.id.pbLoading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
          break missingId;
        }

        id = R.id.tvCurrentVersion;
        TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrentVersion == null) {
          break missingId;
        }

        id = R.id.tvServerFullAddress;
        TextView tvServerFullAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvServerFullAddress == null) {
          break missingId;
        }

        id = R.id.tvServerName;
        TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
        if (tvServerName == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // Reached only when every lookup returned a view, so all constructor arguments are
        // non-null.
        return new FragmentStartBinding((FrameLayout) rootView, btnLogin, btnServers,
            divBtnServers, etPassword, etUsername, ilPassword, ilUsername, ivLogo, layoutFields,
            layoutHeader, layoutRoot, pbLoading, tvCurrentVersion, tvServerFullAddress,
            tvServerName, tvTitle);
      }
      // getResourceName turns the numeric id into its full package:type/name form, so the message
      // names the view rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing child is reported at bind time as a NullPointerException carrying its name, not
      // later as a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
