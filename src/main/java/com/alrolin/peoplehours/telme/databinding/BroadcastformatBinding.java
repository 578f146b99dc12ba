/*
 * Wraps the broadcastformat layout, whose root is a Material CircularRevealRelativeLayout, and
 * exposes a Data linear layout and six text views, Line0 through Line5. The inflate overloads
 * create the tree and hand it to bind, which resolves the seven children in declaration order.
 * getRoot returns the CircularRevealRelativeLayout type, so callers get that class without
 * casting.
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
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;

public final class BroadcastformatBinding implements ViewBinding {
  @NonNull
  private final CircularRevealRelativeLayout rootView;

  @NonNull
  public final LinearLayout Data;

  @NonNull
  public final TextView Line0;

  @NonNull
  public final TextView Line1;

  @NonNull
  public final TextView Line2;

  @NonNull
  public final TextView Line3;

  @NonNull
  public final TextView Line4;

  @NonNull
  public final TextView Line5;

  private BroadcastformatBinding(@NonNull CircularRevealRelativeLayout rootView,
      @NonNull LinearLayout Data, @NonNull TextView Line0, @NonNull TextView Line1,
      @NonNull TextView Line2, @NonNull TextView Line3, @NonNull TextView Line4,
      @NonNull TextView Line5) {
    this.rootView = rootView;
    this.Data = Data;
    this.Line0 = Line0;
    this.Line1 = Line1;
    this.Line2 = Line2;
    this.Line3 = Line3;
    this.Line4 = Line4;
    this.Line5 = Line5;
  }

  @Override
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastformatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller owns placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attach is false. addView below then
    // attaches that same view when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.broadcastformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastformatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.Data;
      LinearLayout Data = ViewBindings.findChildViewById(rootView, id);
      if (Data == null) {
        break missingId;
      }

      // The six LineN views are fetched one by one, each searched for under rootView rather than
      // inside Data.
      id = R.id.Line0;
      TextView Line0 = ViewBindings.findChildViewById(rootView, id);
      if (Line0 == null) {
        break missingId;
      }

      id = R.id.Line1;
      TextView Line1 = ViewBindings.findChildViewById(rootView, id);
      if (Line1 == null) {
        break missingId;
      }

      id = R.id.Line2;
      TextView Line2 = ViewBindings.findChildViewById(rootView, id);
      if (Line2 == null) {
        break missingId;
      }

      id = R.id.Line3;
      TextView Line3 = ViewBindings.findChildViewById(rootView, id);
      if (Line3 == null) {
        break missingId;
      }

      id = R.id.Line4;
      TextView Line4 = ViewBindings.findChildViewById(rootView, id);
      if (Line4 == null) {
        break missingId;
      }

      id = R.id.Line5;
      TextView Line5 = ViewBindings.findChildViewById(rootView, id);
      if (Line5 == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. A root of any class other than
      // CircularRevealRelativeLayout makes this cast throw ClassCastException.
      return new BroadcastformatBinding((CircularRevealRelativeLayout) rootView, Data, Line0, Line1,
          Line2, Line3, Line4, Line5);
    }
    // For example, if Line0 through Line3 exist but Line4 does not, id is R.id.Line4 and Line5 is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
