/*
 * Binds one workmonitor_row table row, a TableRow root holding four TextViews. inflate builds the
 * row and hands it to bind, which looks up each TextView by id in a fixed order and returns a
 * binding only when every lookup succeeds. The root is exposed through both getRoot and the
 * workMonitorRow field, which reference the same TableRow.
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

@SuppressWarnings("unused")
public final class WorkmonitorRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView workMonitorCallType;

  @NonNull
  public final TextView workMonitorDescription;

  @NonNull
  public final TextView workMonitorEmployee;

  @NonNull
  public final TableRow workMonitorRow;

  @NonNull
  public final TextView workMonitorTime;

  private WorkmonitorRowBinding(@NonNull TableRow rootView,
      @NonNull TextView workMonitorCallType, @NonNull TextView workMonitorDescription,
      @NonNull TextView workMonitorEmployee, @NonNull TableRow workMonitorRow,
      @NonNull TextView workMonitorTime) {
    this.rootView = rootView;
    this.workMonitorCallType = workMonitorCallType;
    this.workMonitorDescription = workMonitorDescription;
    this.workMonitorEmployee = workMonitorEmployee;
    this.workMonitorRow = workMonitorRow;
    this.workMonitorTime = workMonitorTime;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkmonitorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to LayoutInflater only for layout params, with attachToRoot false, so the call
   * returns the row itself; addView then attaches it when attachToParent is true.
   */
  @NonNull
  public static WorkmonitorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workmonitor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkmonitorRowBinding bind(@NonNull View rootView) {
    // Lookups run call type, description, employee, then time, and id tracks the current one, so
    // if description and time are both absent the exception names description.
    int id;
    missingId: {
      id = R.id.workMonitorCallType;
      TextView workMonitorCallType = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorCallType == null) {
        break missingId;
      }

      id = R.id.workMonitorDescription;
      TextView workMonitorDescription = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorDescription == null) {
        break missingId;
      }

      id = R.id.workMonitorEmployee;
      TextView workMonitorEmployee = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorEmployee == null) {
        break missingId;
      }

      // The row cast sits between lookups: a root that is not a TableRow throws ClassCastException
      // here, before the time view is searched.
      TableRow workMonitorRow = (TableRow) rootView;

      id = R.id.workMonitorTime;
      TextView workMonitorTime = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorTime == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and workMonitorRow.
      return new WorkmonitorRowBinding((TableRow) rootView, workMonitorCallType,
          workMonitorDescription, workMonitorEmployee, workMonitorRow, workMonitorTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
