/*
 * Wraps the content_message layout, whose ConstraintLayout root is the only view it binds; bind
 * checks the root for null and casts it.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrolin.peoplehours.telme.R;

public final class ContentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentMessageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than parent because attach is false. addView then
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMessageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentMessageBinding((ConstraintLayout) rootView);
  }
}
