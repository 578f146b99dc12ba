/*
 * There are no children to look up, so bind only checks its argument and casts it. inflate builds
 * the view, adds it to parent only when asked, and returns the wrapper around that same TextView.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrolin.peoplehours.telme.R;

/**
 * A view binding for the {@code view_spinner_item} layout, whose root is a
 * single {@code TextView}.
 */
@SuppressWarnings("unused")
public final class ViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerItemBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root fails here at once, with the parameter name as the
    // exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ViewSpinnerItemBinding((TextView) rootView);
  }
}
