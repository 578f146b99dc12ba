/*
 * Wraps the list_item_null layout, which binds no child views. bind only checks the root for null
 * and casts it, and both fields end up holding that same LinearLayout.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrolin.peoplehours.telme.R;

public final class ListItemNullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listframe;

  private ListItemNullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listframe) {
    this.rootView = rootView;
    this.listframe = listframe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNullBinding bind(@NonNull View rootView) {
    // This explicit check is needed because there are no child lookups that would otherwise fail.
    // The message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout listframe = (LinearLayout) rootView;

    return new ListItemNullBinding((LinearLayout) rootView, listframe);
  }
}
