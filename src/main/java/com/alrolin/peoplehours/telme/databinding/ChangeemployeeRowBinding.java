/*
 * Wraps the changeemployee_row layout, a TableRow holding three text views: EmployeeFullName,
 * EmployeePIN and EmployeeShortName. bind finds those three under the root and also exposes the
 * root once more as EmployeeRow, so getRoot() and EmployeeRow are the same object. inflate always
 * ends in bind, so the same checks apply to freshly inflated rows and existing ones.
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

public final class ChangeemployeeRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView EmployeeFullName;

  @NonNull
  public final TextView EmployeePIN;

  /**
   * Same reference as rootView; bind sets it from the root and never looks it up by ID.
   */
  @NonNull
  public final TableRow EmployeeRow;

  @NonNull
  public final TextView EmployeeShortName;

  private ChangeemployeeRowBinding(@NonNull TableRow rootView,
      @NonNull TextView EmployeeFullName, @NonNull TextView EmployeePIN,
      @NonNull TableRow EmployeeRow, @NonNull TextView EmployeeShortName) {
    this.rootView = rootView;
    this.EmployeeFullName = EmployeeFullName;
    this.EmployeePIN = EmployeePIN;
    this.EmployeeRow = EmployeeRow;
    this.EmployeeShortName = EmployeeShortName;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeemployeeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeemployeeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a row is inflated for a table this way, parent also supplies the row's layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.changeemployee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeemployeeRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.EmployeeFullName;
      TextView EmployeeFullName = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeFullName == null) {
        break missingId;
      }

      id = R.id.EmployeePIN;
      TextView EmployeePIN = ViewBindings.findChildViewById(rootView, id);
      if (EmployeePIN == null) {
        break missingId;
      }

      // The row itself is the root view.
      TableRow EmployeeRow = (TableRow) rootView;

      // EmployeeRow is taken from the root without a lookup, so it never sets id. A failure here
      // reports EmployeeShortName, and a failure before it reports EmployeeFullName or
      // EmployeePIN.
      id = R.id.EmployeeShortName;
      TextView EmployeeShortName = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeShortName == null) {
        break missingId;
      }

      // The root is cast to TableRow twice, once for EmployeeRow and once here, and both casts
      // give the same view.
      return new ChangeemployeeRowBinding((TableRow) rootView, EmployeeFullName, EmployeePIN,
          EmployeeRow, EmployeeShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
