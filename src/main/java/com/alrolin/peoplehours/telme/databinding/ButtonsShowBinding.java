/*
 * Wraps the buttons_show layout, whose only bound view is its ScrollView root. It has no child
 * fields, so bind just checks the root and casts it.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrolin.peoplehours.telme.R;

public final class ButtonsShowBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ButtonsShowBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buttons_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No child lookups follow, so this cannot fail on a missing ID, only on a root that is not a
    // ScrollView.
    return bind(root);
  }

  @NonNull
  public static ButtonsShowBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView before the cast, and a null would
    // be stored as the root. A null instead yields a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonsShowBinding((ScrollView) rootView);
  }
}
