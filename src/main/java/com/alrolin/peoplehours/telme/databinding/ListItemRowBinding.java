/*
 * Wraps the list_item_row layout, whose root is a RelativeLayout, and exposes fourteen child
 * views: the DutyType text view, the Dutycolor image view, four dr text views, a separator, a
 * button and six tv text views. inflate builds the tree and passes it to bind. bind looks each
 * child up in a fixed order and records the id it is trying. On the first null it breaks out and
 * throws a NullPointerException carrying that id's resource name. Only when all fourteen lookups
 * succeed is the root cast and the private constructor called.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ListItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DutyType;

  @NonNull
  public final ImageView Dutycolor;

  @NonNull
  public final TextView dr1;

  @NonNull
  public final TextView dr2;

  @NonNull
  public final TextView dr3;

  @NonNull
  public final TextView dr4;

  @NonNull
  public final View listSeparator;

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

  @NonNull
  public final TextView tv7;

  private ListItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView DutyType,
      @NonNull ImageView Dutycolor, @NonNull TextView dr1, @NonNull TextView dr2,
      @NonNull TextView dr3, @NonNull TextView dr4, @NonNull View listSeparator,
      @NonNull Button lstbut1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv7) {
    this.rootView = rootView;
    this.DutyType = DutyType;
    this.Dutycolor = Dutycolor;
    this.dr1 = dr1;
    this.dr2 = dr2;
    this.dr3 = dr3;
    this.dr4 = dr4;
    this.listSeparator = listSeparator;
    this.lstbut1 = lstbut1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the row and not the parent. Attaching, if
    // requested, is done by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // First of fourteen lookups. Each assigns id before searching, so a break leaves id naming
      // the view that was not found.
      id = R.id.DutyType;
      TextView DutyType = ViewBindings.findChildViewById(rootView, id);
      if (DutyType == null) {
        break missingId;
      }

      id = R.id.Dutycolor;
      ImageView Dutycolor = ViewBindings.findChildViewById(rootView, id);
      if (Dutycolor == null) {
        break missingId;
      }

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

      id = R.id.list_separator;
      // Typed only as View, so any widget with this id passes, while the lookups before and after
      // it cast to a specific type.
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.lstbut1;
      // The result is cast to Button at this assignment, so a view of another type with this id
      // throws ClassCastException.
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

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a RelativeLayout is only detected
      // after every child lookup has succeeded.
      return new ListItemRowBinding((RelativeLayout) rootView, DutyType, Dutycolor, dr1, dr2, dr3,
          dr4, listSeparator, lstbut1, tv1, tv2, tv3, tv4, tv5, tv7);
    }
    // Example: if only tv7 is absent, thirteen lookups succeed and id holds R.id.tv7, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
