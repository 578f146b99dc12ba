/*
 * Gives typed access to a TableRow layout with two TextViews, exposed as EmpLookUpLocationsSin and
 * EmpLookUpLocationsSite. inflate builds the row and adds it to a parent only on request, and bind
 * looks up both views before constructing the instance. The row is returned by getRoot and also
 * held as TwoColumns.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class EmployeelookupLocationsTwocolBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView EmpLookUpLocationsSin;

  @NonNull
  public final TextView EmpLookUpLocationsSite;

  @NonNull
  public final TableRow TwoColumns;

  /**
   * Only bind calls this, after both TextViews have been found.
   */
  private EmployeelookupLocationsTwocolBinding(@NonNull TableRow rootView,
      @NonNull TextView EmpLookUpLocationsSin, @NonNull TextView EmpLookUpLocationsSite,
      @NonNull TableRow TwoColumns) {
    this.rootView = rootView;
    this.EmpLookUpLocationsSin = EmpLookUpLocationsSin;
    this.EmpLookUpLocationsSite = EmpLookUpLocationsSite;
    this.TwoColumns = TwoColumns;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeelookupLocationsTwocolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeelookupLocationsTwocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; a null parent with attachToParent
    // true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.employeelookup_locations_twocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeelookupLocationsTwocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The site lookup runs only if this one succeeds, so a row missing both views reports the
      // sin id.
      id = R.id.EmpLookUp_Locations_sin;
      TextView EmpLookUpLocationsSin = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsSin == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_site;
      TextView EmpLookUpLocationsSite = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsSite == null) {
        break missingId;
      }

      // TwoColumns and the root are one object; a root of any type other than TableRow throws
      // ClassCastException here.
      TableRow TwoColumns = (TableRow) rootView;

      return new EmployeelookupLocationsTwocolBinding((TableRow) rootView, EmpLookUpLocationsSin,
          EmpLookUpLocationsSite, TwoColumns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
