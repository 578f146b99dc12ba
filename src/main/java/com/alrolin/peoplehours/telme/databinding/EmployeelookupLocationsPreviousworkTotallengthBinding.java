/*
 * Gives typed access to a TableRow layout holding two TextViews, so callers need no id lookups of
 * their own. Both inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the row to bind, which finds the two TextViews and builds the instance. bind can also be called
 * on a row inflated elsewhere. The row is exposed both through getRoot and as TotalLength, and all
 * fields are final, so one instance describes one inflated row for its lifetime.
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

public final class EmployeelookupLocationsPreviousworkTotallengthBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView EmpLookUpLocationsPrevWrkHistoryTotalHrs;

  @NonNull
  public final TextView EmpLookUpLocationsPrevWrkHistoryTotalShifts;

  @NonNull
  public final TableRow TotalLength;

  /**
   * Private, so instances come only from bind after it has found each required view.
   */
  private EmployeelookupLocationsPreviousworkTotallengthBinding(@NonNull TableRow rootView,
      @NonNull TextView EmpLookUpLocationsPrevWrkHistoryTotalHrs,
      @NonNull TextView EmpLookUpLocationsPrevWrkHistoryTotalShifts,
      @NonNull TableRow TotalLength) {
    this.rootView = rootView;
    this.EmpLookUpLocationsPrevWrkHistoryTotalHrs = EmpLookUpLocationsPrevWrkHistoryTotalHrs;
    this.EmpLookUpLocationsPrevWrkHistoryTotalShifts = EmpLookUpLocationsPrevWrkHistoryTotalShifts;
    this.TotalLength = TotalLength;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeelookupLocationsPreviousworkTotallengthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated row gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeelookupLocationsPreviousworkTotallengthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // for it without attaching; the addView below then attaches when asked, and a null parent with
    // attachToParent true ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.employeelookup_locations_previouswork_totallength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeelookupLocationsPreviousworkTotallengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.EmpLookUp_Locations_PrevWrkHistory_TotalHrs;
      TextView EmpLookUpLocationsPrevWrkHistoryTotalHrs = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsPrevWrkHistoryTotalHrs == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_PrevWrkHistory_TotalShifts;
      TextView EmpLookUpLocationsPrevWrkHistoryTotalShifts = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsPrevWrkHistoryTotalShifts == null) {
        break missingId;
      }

      // TotalLength is the root row itself, so both casts return the same object; a root that is
      // not a TableRow fails here with ClassCastException.
      TableRow TotalLength = (TableRow) rootView;

      return new EmployeelookupLocationsPreviousworkTotallengthBinding((TableRow) rootView,
          EmpLookUpLocationsPrevWrkHistoryTotalHrs, EmpLookUpLocationsPrevWrkHistoryTotalShifts,
          TotalLength);
    }
    // id still holds the lookup that failed, so if the TotalHrs view is found but the TotalShifts
    // view is not, the message names the TotalShifts resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
