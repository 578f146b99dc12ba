/*
 * Binds the duty-monitor layout, whose root is a ScrollView, to 27 typed view fields covering text
 * labels, edit fields, buttons, a spinner and four container layouts. inflate builds
 * R.layout.activity_duty_monitor, attaches it only on request, and passes the root to bind. bind
 * looks up every id in a fixed order and stops at the first one that is absent. On success it
 * passes all 27 views, in the same order, to the private constructor. Callers then read the public
 * final fields and use getRoot to place the tree.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityDutyMonitorBinding implements ViewBinding {
  /**
   * A ScrollView holds only one direct child, so all 27 bound views lie inside that child;
   * findChildViewById still reaches them because it searches below each child of the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView CallTime;

  @NonNull
  public final TextView CallType;

  @NonNull
  public final Button ChangeEventData;

  @NonNull
  public final Button ChangePIN;

  @NonNull
  public final EditText Comment;

  @NonNull
  public final TextView Contract;

  /**
   * Bound from Duty_Details; Duty_Time, Employee_Details and Take_Call are the other three
   * LinearLayout containers, each found and null-checked like any leaf view.
   */
  @NonNull
  public final LinearLayout DutyDetails;

  @NonNull
  public final LinearLayout DutyTime;

  @NonNull
  public final TextView Employee;

  @NonNull
  public final LinearLayout EmployeeDetails;

  @NonNull
  public final EditText EventFinish;

  @NonNull
  public final EditText EventStart;

  @NonNull
  public final TextView Location;

  @NonNull
  public final TextView Mobile;

  /**
   * A TextView here, while the employee-details binding holds an EditText under the same id; the
   * field type follows whichever layout is bound.
   */
  @NonNull
  public final TextView PIN;

  @NonNull
  public final TextView Phone1;

  @NonNull
  public final TextView Phone2;

  /**
   * Phone2e and Phone3e are ids separate from Phone2 and Phone3 and are checked on their own, so
   * removing only one of them from the layout is enough to make bind fail.
   */
  @NonNull
  public final TextView Phone2e;

  @NonNull
  public final TextView Phone3;

  @NonNull
  public final TextView Phone3e;

  @NonNull
  public final TextView Post;

  /**
   * Typed as Spinner; bind only checks that the view exists and sets no adapter or selection.
   */
  @NonNull
  public final Spinner Reason;

  @NonNull
  public final TextView SIN;

  @NonNull
  public final Button Take;

  @NonNull
  public final LinearLayout TakeCall;

  @NonNull
  public final TextView Title;

  @NonNull
  public final TextView Window;

  /**
   * Parameters follow the field order and the call in bind passes them by position. Adding,
   * removing or reordering a view means changing the field, this list and that call together, and
   * because most parameters are TextView, two neighbours swapped would still compile.
   */
  private ActivityDutyMonitorBinding(@NonNull ScrollView rootView, @NonNull TextView CallTime,
      @NonNull TextView CallType, @NonNull Button ChangeEventData, @NonNull Button ChangePIN,
      @NonNull EditText Comment, @NonNull TextView Contract, @NonNull LinearLayout DutyDetails,
      @NonNull LinearLayout DutyTime, @NonNull TextView Employee,
      @NonNull LinearLayout EmployeeDetails, @NonNull EditText EventFinish,
      @NonNull EditText EventStart, @NonNull TextView Location, @NonNull TextView Mobile,
      @NonNull TextView PIN, @NonNull TextView Phone1, @NonNull TextView Phone2,
      @NonNull TextView Phone2e, @NonNull TextView Phone3, @NonNull TextView Phone3e,
      @NonNull TextView Post, @NonNull Spinner Reason, @NonNull TextView SIN, @NonNull Button Take,
      @NonNull LinearLayout TakeCall, @NonNull TextView Title, @NonNull TextView Window) {
    this.rootView = rootView;
    this.CallTime = CallTime;
    this.CallType = CallType;
    this.ChangeEventData = ChangeEventData;
    this.ChangePIN = ChangePIN;
    this.Comment = Comment;
    this.Contract = Contract;
    this.DutyDetails = DutyDetails;
    this.DutyTime = DutyTime;
    this.Employee = Employee;
    this.EmployeeDetails = EmployeeDetails;
    this.EventFinish = EventFinish;
    this.EventStart = EventStart;
    this.Location = Location;
    this.Mobile = Mobile;
    this.PIN = PIN;
    this.Phone1 = Phone1;
    this.Phone2 = Phone2;
    this.Phone2e = Phone2e;
    this.Phone3 = Phone3;
    this.Phone3e = Phone3e;
    this.Post = Post;
    this.Reason = Reason;
    this.SIN = SIN;
    this.Take = Take;
    this.TakeCall = TakeCall;
    this.Title = Title;
    this.Window = Window;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutyMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root starts without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, a non-null parent is
    // required for the addView call below.
    View root = inflater.inflate(R.layout.activity_duty_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.CallTime;
      // Every lookup follows the same pattern: set id first, so that when the null check breaks
      // out, id still names the view that was missing.
      TextView CallTime = ViewBindings.findChildViewById(rootView, id);
      if (CallTime == null) {
        break missingId;
      }

      id = R.id.CallType;
      TextView CallType = ViewBindings.findChildViewById(rootView, id);
      if (CallType == null) {
        break missingId;
      }

      id = R.id.ChangeEventData;
      Button ChangeEventData = ViewBindings.findChildViewById(rootView, id);
      if (ChangeEventData == null) {
        break missingId;
      }

      id = R.id.ChangePIN;
      Button ChangePIN = ViewBindings.findChildViewById(rootView, id);
      if (ChangePIN == null) {
        break missingId;
      }

      id = R.id.Comment;
      EditText Comment = ViewBindings.findChildViewById(rootView, id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.Contract;
      TextView Contract = ViewBindings.findChildViewById(rootView, id);
      if (Contract == null) {
        break missingId;
      }

      id = R.id.Duty_Details;
      LinearLayout DutyDetails = ViewBindings.findChildViewById(rootView, id);
      if (DutyDetails == null) {
        break missingId;
      }

      id = R.id.Duty_Time;
      LinearLayout DutyTime = ViewBindings.findChildViewById(rootView, id);
      if (DutyTime == null) {
        break missingId;
      }

      id = R.id.Employee;
      TextView Employee = ViewBindings.findChildViewById(rootView, id);
      if (Employee == null) {
        break missingId;
      }

      id = R.id.Employee_Details;
      LinearLayout EmployeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeDetails == null) {
        break missingId;
      }

      id = R.id.EventFinish;
      EditText EventFinish = ViewBindings.findChildViewById(rootView, id);
      if (EventFinish == null) {
        break missingId;
      }

      id = R.id.EventStart;
      EditText EventStart = ViewBindings.findChildViewById(rootView, id);
      if (EventStart == null) {
        break missingId;
      }

      id = R.id.Location;
      TextView Location = ViewBindings.findChildViewById(rootView, id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Mobile;
      TextView Mobile = ViewBindings.findChildViewById(rootView, id);
      if (Mobile == null) {
        break missingId;
      }

      id = R.id.PIN;
      TextView PIN = ViewBindings.findChildViewById(rootView, id);
      if (PIN == null) {
        break missingId;
      }

      id = R.id.Phone1;
      TextView Phone1 = ViewBindings.findChildViewById(rootView, id);
      if (Phone1 == null) {
        break missingId;
      }

      id = R.id.Phone2;
      TextView Phone2 = ViewBindings.findChildViewById(rootView, id);
      if (Phone2 == null) {
        break missingId;
      }

      id = R.id.Phone2e;
      TextView Phone2e = ViewBindings.findChildViewById(rootView, id);
      if (Phone2e == null) {
        break missingId;
      }

      id = R.id.Phone3;
      TextView Phone3 = ViewBindings.findChildViewById(rootView, id);
      if (Phone3 == null) {
        break missingId;
      }

      id = R.id.Phone3e;
      TextView Phone3e = ViewBindings.findChildViewById(rootView, id);
      if (Phone3e == null) {
        break missingId;
      }

      id = R.id.Post;
      TextView Post = ViewBindings.findChildViewById(rootView, id);
      if (Post == null) {
        break missingId;
      }

      id = R.id.Reason;
      Spinner Reason = ViewBindings.findChildViewById(rootView, id);
      if (Reason == null) {
        break missingId;
      }

      id = R.id.SIN;
      TextView SIN = ViewBindings.findChildViewById(rootView, id);
      if (SIN == null) {
        break missingId;
      }

      id = R.id.Take;
      Button Take = ViewBindings.findChildViewById(rootView, id);
      if (Take == null) {
        break missingId;
      }

      id = R.id.Take_Call;
      LinearLayout TakeCall = ViewBindings.findChildViewById(rootView, id);
      if (TakeCall == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Window;
      TextView Window = ViewBindings.findChildViewById(rootView, id);
      if (Window == null) {
        break missingId;
      }

      // Reached only after all 27 checks pass; the ScrollView cast throws ClassCastException if
      // the root has another class, even though every child was found.
      return new ActivityDutyMonitorBinding((ScrollView) rootView, CallTime, CallType,
          ChangeEventData, ChangePIN, Comment, Contract, DutyDetails, DutyTime, Employee,
          EmployeeDetails, EventFinish, EventStart, Location, Mobile, PIN, Phone1, Phone2, Phone2e,
          Phone3, Phone3e, Post, Reason, SIN, Take, TakeCall, Title, Window);
    }
    // For example, if Reason is missing the message ends in a name of the form package:id/Reason,
    // and lookups after it such as SIN are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
