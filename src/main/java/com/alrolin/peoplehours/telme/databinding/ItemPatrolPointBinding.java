/*
 * Binds the patrol point item layout, a RelativeLayout with an ImageView and two TextViews, to
 * typed fields. inflate creates the view from R.layout.item_patrol_point and passes it to bind.
 * bind resolves the three children by id and throws a NullPointerException naming the first one
 * that is missing. Each inflate call builds a new view tree and a new binding, and nothing is
 * shared between instances.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ItemPatrolPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final TextView tvPatrolPointName;

  @NonNull
  public final TextView tvPatrolPointStatus;

  private ItemPatrolPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserIcon,
      @NonNull TextView tvPatrolPointName, @NonNull TextView tvPatrolPointStatus) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.tvPatrolPointName = tvPatrolPointName;
    this.tvPatrolPointStatus = tvPatrolPointStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatrolPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it; true also adds it with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemPatrolPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_patrol_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatrolPointBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; if ivUserIcon is present but tvPatrolPointName is not, id
    // holds R.id.tvPatrolPointName, and that name appears in the message.
    missingId: {
      id = R.id.ivUserIcon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tvPatrolPointName;
      TextView tvPatrolPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPointName == null) {
        break missingId;
      }

      id = R.id.tvPatrolPointStatus;
      TextView tvPatrolPointStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPointStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found; a root of another
      // type then raises ClassCastException.
      return new ItemPatrolPointBinding((RelativeLayout) rootView, ivUserIcon, tvPatrolPointName,
          tvPatrolPointStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
