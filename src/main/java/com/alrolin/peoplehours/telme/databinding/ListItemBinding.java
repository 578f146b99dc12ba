/*
 * Wraps the list_item layout, giving typed access to four dr text views, five tv text views, a
 * button and the root LinearLayout. Both inflate overloads end in bind, which looks children up
 * one by one in a fixed order. bind either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find. bind can also be called
 * directly on a view that has already been inflated.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dr1;

  @NonNull
  public final TextView dr2;

  @NonNull
  public final TextView dr3;

  @NonNull
  public final TextView dr4;

  /**
   * Same object as rootView: bind fills it with the cast root, not a child lookup, so both fields
   * refer to one view.
   */
  @NonNull
  public final LinearLayout listframe;

  @NonNull
  public final Button lstbut1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dr1,
      @NonNull TextView dr2, @NonNull TextView dr3, @NonNull TextView dr4,
      @NonNull LinearLayout listframe, @NonNull Button lstbut1, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5) {
    this.rootView = rootView;
    this.dr1 = dr1;
    this.dr2 = dr2;
    this.dr3 = dr3;
    this.dr4 = dr4;
    this.listframe = listframe;
    this.lstbut1 = lstbut1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the View returned by the inflater is always the inflated row
    // and never the parent. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run dr1 to dr4, then lstbut1, then tv1 to tv5. That order decides which id is
      // reported when several are absent.
      id = R.id.dr1;
      TextView dr1 = ViewBindings.findChildViewById(rootView, id);
      if (dr1 == null) {
        break missingId;
      }

      id = R.id.dr2;
      TextView dr2 = ViewBindings.findChildViewById(rootView, id);
      if (dr2 == null) {
        break missingId;
      }

      id = R.id.dr3;
      TextView dr3 = ViewBindings.findChildViewById(rootView, id);
      if (dr3 == null) {
        break missingId;
      }

      id = R.id.dr4;
      TextView dr4 = ViewBindings.findChildViewById(rootView, id);
      if (dr4 == null) {
        break missingId;
      }

      LinearLayout listframe = (LinearLayout) rootView;

      id = R.id.lstbut1;
      // The lookup result is cast to Button at this assignment, so a view of another widget type
      // with this id throws ClassCastException instead of the missing-view error.
      Button lstbut1 = ViewBindings.findChildViewById(rootView, id);
      if (lstbut1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      return new ListItemBinding((LinearLayout) rootView, dr1, dr2, dr3, dr4, listframe, lstbut1,
          tv1, tv2, tv3, tv4, tv5);
    }
    // Example: with dr3 and tv2 both absent, the block exits at dr3, so id still holds R.id.dr3
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
