/*
 * Wraps the list_duty_item layout so callers get its image view, separator and three text views as
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind checks each required child, fails fast naming the first absent id, and
 * otherwise passes everything to the private constructor. getRoot then returns the outer
 * LinearLayout.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ListDutyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgv1;

  @NonNull
  public final View listSeparator;

  /**
   * Holds the same object as rootView, because bind fills this field by casting the root itself
   * rather than by looking up a child.
   */
  @NonNull
  public final LinearLayout lstDutyItem;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ListDutyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgv1,
      @NonNull View listSeparator, @NonNull LinearLayout lstDutyItem, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.imgv1 = imgv1;
    this.listSeparator = listSeparator;
    this.lstDutyItem = lstDutyItem;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDutyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDutyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand. When attachToParent is true,
    // parent must not be null, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_duty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDutyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imgv1;
      ImageView imgv1 = ViewBindings.findChildViewById(rootView, id);
      if (imgv1 == null) {
        break missingId;
      }

      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      // No lookup happens here, so no id is recorded. If the root is not a LinearLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      LinearLayout lstDutyItem = (LinearLayout) rootView;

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

      return new ListDutyItemBinding((LinearLayout) rootView, imgv1, listSeparator, lstDutyItem,
          tv1, tv2, tv3);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
