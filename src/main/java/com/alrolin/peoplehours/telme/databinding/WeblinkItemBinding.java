/*
 * Holds the weblink_item view tree: a LinearLayout root and one TextView child found by id.
 * inflate creates the tree, attaches it to parent only when asked, and passes it to bind. bind
 * either returns a binding with both views or throws a NullPointerException naming the child id it
 * could not find.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

@SuppressWarnings("unused")
public final class WeblinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weblinkId;

  private WeblinkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView weblinkId) {
    this.rootView = rootView;
    this.weblinkId = weblinkId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeblinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater only for layout params, and attaching is done by addView,
   * because inflating with attachToRoot true would return parent rather than the new root.
   */
  @NonNull
  public static WeblinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weblink_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeblinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weblink_id;
      TextView weblinkId = ViewBindings.findChildViewById(rootView, id);
      if (weblinkId == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WeblinkItemBinding((LinearLayout) rootView, weblinkId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
