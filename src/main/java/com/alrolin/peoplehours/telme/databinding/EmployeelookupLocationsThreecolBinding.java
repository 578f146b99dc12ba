/*
 * Gives typed access to a TableRow layout with three TextViews, so callers need no id lookups of
 * their own. The inflate overloads inflate the layout, optionally add it to a parent and pass the
 * row to bind, which finds the three TextViews and builds the instance; bind also works on a row
 * inflated elsewhere. The row appears both through getRoot and as ThreeColumns.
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

public final class EmployeelookupLocationsThreecolBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView EmpLookUpLocationsCol1;

  @NonNull
  public final TextView EmpLookUpLocationsCol4;

  @NonNull
  public final TextView EmpLookUpLocationsCol5;

  @NonNull
  public final TableRow ThreeColumns;

  /**
   * Private, so instances come only from bind once all three TextViews are found.
   */
  private EmployeelookupLocationsThreecolBinding(@NonNull TableRow rootView,
      @NonNull TextView EmpLookUpLocationsCol1, @NonNull TextView EmpLookUpLocationsCol4,
      @NonNull TextView EmpLookUpLocationsCol5, @NonNull TableRow ThreeColumns) {
    this.rootView = rootView;
    this.EmpLookUpLocationsCol1 = EmpLookUpLocationsCol1;
    this.EmpLookUpLocationsCol4 = EmpLookUpLocationsCol4;
    this.EmpLookUpLocationsCol5 = EmpLookUpLocationsCol5;
    this.ThreeColumns = ThreeColumns;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeelookupLocationsThreecolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeelookupLocationsThreecolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout parameters from
    // it; attaching is left to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.employeelookup_locations_threecol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeelookupLocationsThreecolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run col1, col4, col5 and stop at the first null, so a row lacking both col4 and
      // col5 reports only col4.
      id = R.id.EmpLookUp_Locations_col1;
      TextView EmpLookUpLocationsCol1 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsCol1 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_col4;
      TextView EmpLookUpLocationsCol4 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsCol4 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_col5;
      TextView EmpLookUpLocationsCol5 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsCol5 == null) {
        break missingId;
      }

      // ThreeColumns is the root row itself; a root that is not a TableRow throws
      // ClassCastException at this cast.
      TableRow ThreeColumns = (TableRow) rootView;

      return new EmployeelookupLocationsThreecolBinding((TableRow) rootView, EmpLookUpLocationsCol1,
          EmpLookUpLocationsCol4, EmpLookUpLocationsCol5, ThreeColumns);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
