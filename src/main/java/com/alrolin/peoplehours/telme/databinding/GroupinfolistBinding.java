/*
 * Gives typed access to a LinearLayout layout holding a TextView, an AppCompat Toolbar and a
 * RecyclerView. inflate builds and optionally attaches the layout, and bind looks up the three
 * children by id, throwing a NullPointerException that names the first one missing, before
 * wrapping them with the root.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class GroupinfolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ECTitle;

  @NonNull
  public final Toolbar ECToolbar;

  @NonNull
  public final RecyclerView GroupUsersList;

  /**
   * Only bind constructs instances, after all three children are found.
   */
  private GroupinfolistBinding(@NonNull LinearLayout rootView, @NonNull TextView ECTitle,
      @NonNull Toolbar ECToolbar, @NonNull RecyclerView GroupUsersList) {
    this.rootView = rootView;
    this.ECTitle = ECTitle;
    this.ECToolbar = ECToolbar;
    this.GroupUsersList = GroupUsersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupinfolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupinfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only guides layout parameters during inflation; attachment happens in
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.groupinfolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupinfolistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ECTitle;
      TextView ECTitle = ViewBindings.findChildViewById(rootView, id);
      if (ECTitle == null) {
        break missingId;
      }

      id = R.id.ECToolbar;
      // The Toolbar type here is the androidx one; a platform android.widget.Toolbar with this id
      // would fail the cast on assignment.
      Toolbar ECToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ECToolbar == null) {
        break missingId;
      }

      id = R.id.GroupUsersList;
      RecyclerView GroupUsersList = ViewBindings.findChildViewById(rootView, id);
      if (GroupUsersList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed.
      return new GroupinfolistBinding((LinearLayout) rootView, ECTitle, ECToolbar, GroupUsersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
