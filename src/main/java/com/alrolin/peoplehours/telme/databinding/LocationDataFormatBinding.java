/*
 * Wraps the location_data_format layout, whose root is a ConstraintLayout holding five text views:
 * two column texts, LocationName, Title1 and Title2. inflate builds the tree and calls bind. bind
 * resolves each text view under the root in order and throws a NullPointerException naming the
 * first absent id. Otherwise it casts the root and constructs the binding.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class LocationDataFormatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name drops the underscores of the layout id EmpLookUp_Locations_col2 and capitalises
   * col, so searching for the id text will not find this field.
   */
  @NonNull
  public final TextView EmpLookUpLocationsCol2;

  @NonNull
  public final TextView EmpLookUpLocationsCol3;

  /**
   * Bound from the Location_Name id in bind.
   */
  @NonNull
  public final TextView LocationName;

  @NonNull
  public final TextView Title1;

  @NonNull
  public final TextView Title2;

  private LocationDataFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EmpLookUpLocationsCol2, @NonNull TextView EmpLookUpLocationsCol3,
      @NonNull TextView LocationName, @NonNull TextView Title1, @NonNull TextView Title2) {
    this.rootView = rootView;
    this.EmpLookUpLocationsCol2 = EmpLookUpLocationsCol2;
    this.EmpLookUpLocationsCol3 = EmpLookUpLocationsCol3;
    this.LocationName = LocationName;
    this.Title1 = Title1;
    this.Title2 = Title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDataFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: there is no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDataFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the returned View. The manual addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_data_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDataFormatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups go col2, col3, Location_Name, Title1, Title2. That order decides which id is
      // reported if several are missing.
      id = R.id.EmpLookUp_Locations_col2;
      TextView EmpLookUpLocationsCol2 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsCol2 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_col3;
      TextView EmpLookUpLocationsCol3 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsCol3 == null) {
        break missingId;
      }

      id = R.id.Location_Name;
      TextView LocationName = ViewBindings.findChildViewById(rootView, id);
      if (LocationName == null) {
        break missingId;
      }

      id = R.id.Title1;
      TextView Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id.Title2;
      TextView Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      // Only reached after all five lookups return views. A root of another type fails here with
      // ClassCastException.
      return new LocationDataFormatBinding((ConstraintLayout) rootView, EmpLookUpLocationsCol2,
          EmpLookUpLocationsCol3, LocationName, Title1, Title2);
    }
    // Example: if Title1 is absent, id still holds R.id.Title1 when the block breaks, so
    // getResourceName yields that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
