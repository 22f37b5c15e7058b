/*
 * Binds the item layout R.layout.fragment_downloads_item_file to typed references ivFileIcon,
 * ivFileSelected, tvFileInfo and tvFileName. inflate creates the tree and delegates to bind, which
 * looks up those four children and returns a binding only when all are present, throwing
 * otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderen.smartptt.poc.R;

public final class FragmentDownloadsItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivFileSelected;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private FragmentDownloadsItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivFileSelected,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivFileSelected = ivFileSelected;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any parent. The three-argument
    // form, given a parent and false, lets the parent supply them while the caller still decides
    // when to add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. Attachment happens only through the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_downloads_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsItemFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first absent view, the break leaves id at that view's ID. For example, a missing
    // tvFileInfo stops the block before tvFileName is searched.
    missingId: {
      id = R.id.ivFileIcon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.ivFileSelected;
      ImageView ivFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFileSelected == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new FragmentDownloadsItemFileBinding((ConstraintLayout) rootView, ivFileIcon,
          ivFileSelected, tvFileInfo, tvFileName);
    }
    // Builds the message from the resource name, such as package:id/tvFileInfo, so the failure
    // names the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
