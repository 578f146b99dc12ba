/*
 * Holds typed references to the five required children of `sin_layout`: a divider, two text views,
 * an edit field and a button, all under a `ConstraintLayout` root. Call `inflate` to create the
 * view tree and optionally attach it, or call `bind` to wrap a tree that already exists. Both
 * routes end in `bind`, which checks the children in a fixed order and throws naming the first ID
 * it cannot find.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class SinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain `View`, so only `View` methods are available on it without a cast.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final TextView emptySin;

  @NonNull
  public final EditText sin;

  @NonNull
  public final Button sinOk;

  @NonNull
  public final TextView textView2;

  private SinLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View Divider,
      @NonNull TextView emptySin, @NonNull EditText sin, @NonNull Button sinOk,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.emptySin = emptySin;
    this.sin = sin;
    this.sinOk = sinOk;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller adds `getRoot()` wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sin_layout, parent, false);
    // Attaching after inflation, rather than inside it, keeps `root` pointing at the layout's own
    // root and not at `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order `Divider`, `empty_sin`, `sin`, `sin_ok`, `textView2`, and only the
    // first missing one is reported. For example, if both `sin_ok` and `textView2` are absent, the
    // break happens with `id` equal to `R.id.sin_ok`, and the message names `sin_ok`.
    missingId: {
      id = R.id.Divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.empty_sin;
      TextView emptySin = ViewBindings.findChildViewById(rootView, id);
      if (emptySin == null) {
        break missingId;
      }

      id = R.id.sin;
      EditText sin = ViewBindings.findChildViewById(rootView, id);
      if (sin == null) {
        break missingId;
      }

      id = R.id.sin_ok;
      Button sinOk = ViewBindings.findChildViewById(rootView, id);
      if (sinOk == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`, because the
      // checks above cover only the children.
      return new SinLayoutBinding((ConstraintLayout) rootView, Divider, emptySin, sin, sinOk,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
