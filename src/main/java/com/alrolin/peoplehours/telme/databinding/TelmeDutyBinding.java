/*
 * Gives typed, final references to the views of the telme_duty layout, so callers use fields
 * instead of repeated id lookups. The one-argument inflate passes a null parent to the
 * three-argument inflate. That one inflates the layout unattached, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each required id beneath that root in a fixed
 * order. It then either passes all results to the private constructor or throws
 * NullPointerException naming the first id it could not find. A built binding holds no other
 * state, and getRoot returns the LinearLayout the other views hang under.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.BorderedEditText;
import com.alrolin.peoplehours.telme.Dial;
import com.alrolin.peoplehours.telme.R;

/**
 * Instances come only from bind, reached directly or through either inflate overload, because the
 * constructor is private. A binding stays tied to the one view tree it was built from.
 */
public final class TelmeDutyBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts it to LinearLayout before
   * storing it, so the root element of telme_duty must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Distance;

  @NonNull
  public final TextView DuressText;

  @NonNull
  public final LinearLayout DutyDetailsData;

  @NonNull
  public final Button EmployeeCreateBtn;

  @NonNull
  public final ConstraintLayout EmployeeCreateLayout;

  @NonNull
  public final TextView EmployeeCreatetxt;

  @NonNull
  public final Button ShowDetails;

  /**
   * Nine buttons, bound from ids but_0 through but_8 in that order. The nine TextViews buttxt0 to
   * buttxt8 are bound the same way from buttxt_0 to buttxt_8.
   */
  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final TextView buttxt0;

  @NonNull
  public final TextView buttxt1;

  @NonNull
  public final TextView buttxt2;

  @NonNull
  public final TextView buttxt3;

  @NonNull
  public final TextView buttxt4;

  @NonNull
  public final TextView buttxt5;

  @NonNull
  public final TextView buttxt6;

  @NonNull
  public final TextView buttxt7;

  @NonNull
  public final TextView buttxt8;

  @NonNull
  public final SurfaceView camPreview;

  @NonNull
  public final CheckBox cbMuteAlert;

  /**
   * BorderedEditText is a view type from the telme package. bind looks it up with the generic
   * findChildViewById, so the view under input_duty_finish must really be a BorderedEditText, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BorderedEditText inputDutyFinish;

  @NonNull
  public final BorderedEditText inputDutyStart;

  @NonNull
  public final BorderedEditText inputLocName;

  @NonNull
  public final BorderedEditText inputLocShortname;

  @NonNull
  public final BorderedEditText inputLocSin;

  @NonNull
  public final BorderedEditText inputLocTelephone;

  @NonNull
  public final LinearLayout layAlertDisable;

  @NonNull
  public final LinearLayout layCalllist;

  @NonNull
  public final LinearLayout layDutyBottom;

  @NonNull
  public final LinearLayout layDutyBottom2;

  @NonNull
  public final LinearLayout layDutyChecks;

  @NonNull
  public final LinearLayout layDutyLocation;

  @NonNull
  public final LinearLayout layDutyMiddle;

  @NonNull
  public final LinearLayout layDutyNodata;

  @NonNull
  public final LinearLayout layDutyTopLeft;

  @NonNull
  public final LinearLayout layDutyTopRight;

  @NonNull
  public final TextView layInvoked;

  @NonNull
  public final TextView layLocAddress;

  /**
   * The four address fields are BorderedEditText, while layLocAddress above is a plain TextView,
   * so the lay prefix does not fix a field's type. The declared type here is what bind casts each
   * found view to.
   */
  @NonNull
  public final BorderedEditText layLocAddress0;

  @NonNull
  public final BorderedEditText layLocAddress1;

  @NonNull
  public final BorderedEditText layLocAddress2;

  @NonNull
  public final BorderedEditText layLocAddress3;

  @NonNull
  public final TextView layLocName;

  @NonNull
  public final TextView layLocShortname;

  @NonNull
  public final TextView layLocSin;

  @NonNull
  public final TextView layLocTelephone;

  @NonNull
  public final TextView layLocTitle;

  @NonNull
  public final LinearLayout locHorizAddress;

  @NonNull
  public final LinearLayout locHorizName;

  @NonNull
  public final LinearLayout locHorizShortname;

  @NonNull
  public final LinearLayout locHorizSin;

  @NonNull
  public final LinearLayout locHorizTelephone;

  @NonNull
  public final LinearLayout lstCalllist;

  @NonNull
  public final TextView textDutyFinish;

  @NonNull
  public final TextView textDutyNodata;

  @NonNull
  public final TextView textDutyStart;

  /**
   * Dial is a view type from the telme package. As with BorderedEditText, the layout must declare
   * view_dial as that class or a subclass of it.
   */
  @NonNull
  public final Dial viewDial;

  /**
   * Parameters arrive in the order bind passes them, and many share a type. Swapping two TextView
   * or Button arguments, here or at the call in bind, still compiles but wires fields to the wrong
   * views. Keep this list, the field list and that call aligned when adding or removing a view.
   */
  private TelmeDutyBinding(@NonNull LinearLayout rootView, @NonNull TextView Distance,
      @NonNull TextView DuressText, @NonNull LinearLayout DutyDetailsData,
      @NonNull Button EmployeeCreateBtn, @NonNull ConstraintLayout EmployeeCreateLayout,
      @NonNull TextView EmployeeCreatetxt, @NonNull Button ShowDetails, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7, @NonNull Button but8,
      @NonNull TextView buttxt0, @NonNull TextView buttxt1, @NonNull TextView buttxt2,
      @NonNull TextView buttxt3, @NonNull TextView buttxt4, @NonNull TextView buttxt5,
      @NonNull TextView buttxt6, @NonNull TextView buttxt7, @NonNull TextView buttxt8,
      @NonNull SurfaceView camPreview, @NonNull CheckBox cbMuteAlert,
      @NonNull BorderedEditText inputDutyFinish, @NonNull BorderedEditText inputDutyStart,
      @NonNull BorderedEditText inputLocName, @NonNull BorderedEditText inputLocShortname,
      @NonNull BorderedEditText inputLocSin, @NonNull BorderedEditText inputLocTelephone,
      @NonNull LinearLayout layAlertDisable, @NonNull LinearLayout layCalllist,
      @NonNull LinearLayout layDutyBottom, @NonNull LinearLayout layDutyBottom2,
      @NonNull LinearLayout layDutyChecks, @NonNull LinearLayout layDutyLocation,
      @NonNull LinearLayout layDutyMiddle, @NonNull LinearLayout layDutyNodata,
      @NonNull LinearLayout layDutyTopLeft, @NonNull LinearLayout layDutyTopRight,
      @NonNull TextView layInvoked, @NonNull TextView layLocAddress,
      @NonNull BorderedEditText layLocAddress0, @NonNull BorderedEditText layLocAddress1,
      @NonNull BorderedEditText layLocAddress2, @NonNull BorderedEditText layLocAddress3,
      @NonNull TextView layLocName, @NonNull TextView layLocShortname, @NonNull TextView layLocSin,
      @NonNull TextView layLocTelephone, @NonNull TextView layLocTitle,
      @NonNull LinearLayout locHorizAddress, @NonNull LinearLayout locHorizName,
      @NonNull LinearLayout locHorizShortname, @NonNull LinearLayout locHorizSin,
      @NonNull LinearLayout locHorizTelephone, @NonNull LinearLayout lstCalllist,
      @NonNull TextView textDutyFinish, @NonNull TextView textDutyNodata,
      @NonNull TextView textDutyStart, @NonNull Dial viewDial) {
    // Plain assignments with no checks, since bind has already rejected every null before calling.
    this.rootView = rootView;
    this.Distance = Distance;
    this.DuressText = DuressText;
    this.DutyDetailsData = DutyDetailsData;
    this.EmployeeCreateBtn = EmployeeCreateBtn;
    this.EmployeeCreateLayout = EmployeeCreateLayout;
    this.EmployeeCreatetxt = EmployeeCreatetxt;
    this.ShowDetails = ShowDetails;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.buttxt0 = buttxt0;
    this.buttxt1 = buttxt1;
    this.buttxt2 = buttxt2;
    this.buttxt3 = buttxt3;
    this.buttxt4 = buttxt4;
    this.buttxt5 = buttxt5;
    this.buttxt6 = buttxt6;
    this.buttxt7 = buttxt7;
    this.buttxt8 = buttxt8;
    this.camPreview = camPreview;
    this.cbMuteAlert = cbMuteAlert;
    this.inputDutyFinish = inputDutyFinish;
    this.inputDutyStart = inputDutyStart;
    this.inputLocName = inputLocName;
    this.inputLocShortname = inputLocShortname;
    this.inputLocSin = inputLocSin;
    this.inputLocTelephone = inputLocTelephone;
    this.layAlertDisable = layAlertDisable;
    this.layCalllist = layCalllist;
    this.layDutyBottom = layDutyBottom;
    this.layDutyBottom2 = layDutyBottom2;
    this.layDutyChecks = layDutyChecks;
    this.layDutyLocation = layDutyLocation;
    this.layDutyMiddle = layDutyMiddle;
    this.layDutyNodata = layDutyNodata;
    this.layDutyTopLeft = layDutyTopLeft;
    this.layDutyTopRight = layDutyTopRight;
    this.layInvoked = layInvoked;
    this.layLocAddress = layLocAddress;
    this.layLocAddress0 = layLocAddress0;
    this.layLocAddress1 = layLocAddress1;
    this.layLocAddress2 = layLocAddress2;
    this.layLocAddress3 = layLocAddress3;
    this.layLocName = layLocName;
    this.layLocShortname = layLocShortname;
    this.layLocSin = layLocSin;
    this.layLocTelephone = layLocTelephone;
    this.layLocTitle = layLocTitle;
    this.locHorizAddress = locHorizAddress;
    this.locHorizName = locHorizName;
    this.locHorizShortname = locHorizShortname;
    this.locHorizSin = locHorizSin;
    this.locHorizTelephone = locHorizTelephone;
    this.lstCalllist = lstCalllist;
    this.textDutyFinish = textDutyFinish;
    this.textDutyNodata = textDutyNodata;
    this.textDutyStart = textDutyStart;
    this.viewDial = viewDial;
  }

  /**
   * Returns the same LinearLayout that bind was given, for the caller to place on screen. The
   * binding attaches it nowhere itself, except through inflate with attachToParent set.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for callers with no parent. With a null parent, LayoutInflater builds no layout params
   * for the root, so the root's layout_width and layout_height take effect only once the caller
   * attaches it with params of its own.
   */
  @NonNull
  public static TelmeDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView directly.
   */
  @NonNull
  public static TelmeDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
    // layout's own root rather than parent, which is what bind needs. A non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.telme_duty, parent, false);
    // Adding the view by hand after inflation attaches it just as inflating with attachToRoot true
    // would, while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after any attachment, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must hold every required id among its descendants. Otherwise a lookup fails and the
   * method throws instead of returning.
   */
  @NonNull
  public static TelmeDutyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names the view in the exception.
    int id;
    // A labeled block replaces a throw after each lookup. A failed lookup breaks out with id still
    // holding the id it searched for, and only a pass where every lookup succeeds reaches the
    // return inside the block.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it names the lookup that
      // failed rather than the last one that succeeded.
      id = R.id.Distance;
      // findChildViewById searches the views beneath rootView, and its generic result is cast to
      // the declared local type. So a view of the wrong class under this id throws
      // ClassCastException here instead of taking the missing-id path.
      TextView Distance = ViewBindings.findChildViewById(rootView, id);
      if (Distance == null) {
        break missingId;
      }

      id = R.id.DuressText;
      TextView DuressText = ViewBindings.findChildViewById(rootView, id);
      if (DuressText == null) {
        break missingId;
      }

      id = R.id.Duty_DetailsData;
      LinearLayout DutyDetailsData = ViewBindings.findChildViewById(rootView, id);
      if (DutyDetailsData == null) {
        break missingId;
      }

      id = R.id.EmployeeCreateBtn;
      Button EmployeeCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeCreateBtn == null) {
        break missingId;
      }

      id = R.id.EmployeeCreateLayout;
      ConstraintLayout EmployeeCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeCreateLayout == null) {
        break missingId;
      }

      id = R.id.EmployeeCreatetxt;
      TextView EmployeeCreatetxt = ViewBindings.findChildViewById(rootView, id);
      if (EmployeeCreatetxt == null) {
        break missingId;
      }

      id = R.id.ShowDetails;
      Button ShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (ShowDetails == null) {
        break missingId;
      }

      // Buttons are checked in index order, so if both but_3 and but_7 are absent the exception
      // names but_3. Once one lookup fails, later views are never looked up.
      id = R.id.but_0;
      Button but0 = ViewBindings.findChildViewById(rootView, id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but_1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but_2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but_3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but_4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_5;
      Button but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but_6;
      Button but6 = ViewBindings.findChildViewById(rootView, id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but_7;
      Button but7 = ViewBindings.findChildViewById(rootView, id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but_8;
      Button but8 = ViewBindings.findChildViewById(rootView, id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.buttxt_0;
      TextView buttxt0 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt0 == null) {
        break missingId;
      }

      id = R.id.buttxt_1;
      TextView buttxt1 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt1 == null) {
        break missingId;
      }

      id = R.id.buttxt_2;
      TextView buttxt2 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt2 == null) {
        break missingId;
      }

      id = R.id.buttxt_3;
      TextView buttxt3 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt3 == null) {
        break missingId;
      }

      id = R.id.buttxt_4;
      TextView buttxt4 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt4 == null) {
        break missingId;
      }

      id = R.id.buttxt_5;
      TextView buttxt5 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt5 == null) {
        break missingId;
      }

      id = R.id.buttxt_6;
      TextView buttxt6 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt6 == null) {
        break missingId;
      }

      id = R.id.buttxt_7;
      TextView buttxt7 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt7 == null) {
        break missingId;
      }

      id = R.id.buttxt_8;
      TextView buttxt8 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt8 == null) {
        break missingId;
      }

      id = R.id.camPreview;
      SurfaceView camPreview = ViewBindings.findChildViewById(rootView, id);
      if (camPreview == null) {
        break missingId;
      }

      id = R.id.cb_mute_alert;
      CheckBox cbMuteAlert = ViewBindings.findChildViewById(rootView, id);
      if (cbMuteAlert == null) {
        break missingId;
      }

      id = R.id.input_duty_finish;
      BorderedEditText inputDutyFinish = ViewBindings.findChildViewById(rootView, id);
      if (inputDutyFinish == null) {
        break missingId;
      }

      id = R.id.input_duty_start;
      BorderedEditText inputDutyStart = ViewBindings.findChildViewById(rootView, id);
      if (inputDutyStart == null) {
        break missingId;
      }

      id = R.id.input_loc_name;
      BorderedEditText inputLocName = ViewBindings.findChildViewById(rootView, id);
      if (inputLocName == null) {
        break missingId;
      }

      id = R.id.input_loc_shortname;
      BorderedEditText inputLocShortname = ViewBindings.findChildViewById(rootView, id);
      if (inputLocShortname == null) {
        break missingId;
      }

      id = R.id.input_loc_sin;
      BorderedEditText inputLocSin = ViewBindings.findChildViewById(rootView, id);
      if (inputLocSin == null) {
        break missingId;
      }

      id = R.id.input_loc_telephone;
      BorderedEditText inputLocTelephone = ViewBindings.findChildViewById(rootView, id);
      if (inputLocTelephone == null) {
        break missingId;
      }

      id = R.id.lay_alert_disable;
      LinearLayout layAlertDisable = ViewBindings.findChildViewById(rootView, id);
      if (layAlertDisable == null) {
        break missingId;
      }

      id = R.id.lay_calllist;
      LinearLayout layCalllist = ViewBindings.findChildViewById(rootView, id);
      if (layCalllist == null) {
        break missingId;
      }

      id = R.id.lay_duty_bottom;
      LinearLayout layDutyBottom = ViewBindings.findChildViewById(rootView, id);
      if (layDutyBottom == null) {
        break missingId;
      }

      id = R.id.lay_duty_bottom_2;
      LinearLayout layDutyBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (layDutyBottom2 == null) {
        break missingId;
      }

      id = R.id.lay_duty_checks;
      LinearLayout layDutyChecks = ViewBindings.findChildViewById(rootView, id);
      if (layDutyChecks == null) {
        break missingId;
      }

      id = R.id.lay_duty_location;
      LinearLayout layDutyLocation = ViewBindings.findChildViewById(rootView, id);
      if (layDutyLocation == null) {
        break missingId;
      }

      id = R.id.lay_duty_middle;
      LinearLayout layDutyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layDutyMiddle == null) {
        break missingId;
      }

      id = R.id.lay_duty_nodata;
      LinearLayout layDutyNodata = ViewBindings.findChildViewById(rootView, id);
      if (layDutyNodata == null) {
        break missingId;
      }

      id = R.id.lay_duty_top_left;
      LinearLayout layDutyTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (layDutyTopLeft == null) {
        break missingId;
      }

      id = R.id.lay_duty_top_right;
      LinearLayout layDutyTopRight = ViewBindings.findChildViewById(rootView, id);
      if (layDutyTopRight == null) {
        break missingId;
      }

      id = R.id.lay_invoked;
      TextView layInvoked = ViewBindings.findChildViewById(rootView, id);
      if (layInvoked == null) {
        break missingId;
      }

      id = R.id.lay_loc_address;
      TextView layLocAddress = ViewBindings.findChildViewById(rootView, id);
      if (layLocAddress == null) {
        break missingId;
      }

      // Each of the four address inputs is required on its own: lay_loc_address_2 missing stops
      // the bind even when 0, 1 and 3 are present.
      id = R.id.lay_loc_address_0;
      BorderedEditText layLocAddress0 = ViewBindings.findChildViewById(rootView, id);
      if (layLocAddress0 == null) {
        break missingId;
      }

      id = R.id.lay_loc_address_1;
      BorderedEditText layLocAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (layLocAddress1 == null) {
        break missingId;
      }

      id = R.id.lay_loc_address_2;
      BorderedEditText layLocAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (layLocAddress2 == null) {
        break missingId;
      }

      id = R.id.lay_loc_address_3;
      BorderedEditText layLocAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (layLocAddress3 == null) {
        break missingId;
      }

      id = R.id.lay_loc_name;
      TextView layLocName = ViewBindings.findChildViewById(rootView, id);
      if (layLocName == null) {
        break missingId;
      }

      id = R.id.lay_loc_shortname;
      TextView layLocShortname = ViewBindings.findChildViewById(rootView, id);
      if (layLocShortname == null) {
        break missingId;
      }

      id = R.id.lay_loc_sin;
      TextView layLocSin = ViewBindings.findChildViewById(rootView, id);
      if (layLocSin == null) {
        break missingId;
      }

      id = R.id.lay_loc_telephone;
      TextView layLocTelephone = ViewBindings.findChildViewById(rootView, id);
      if (layLocTelephone == null) {
        break missingId;
      }

      id = R.id.lay_loc_title;
      TextView layLocTitle = ViewBindings.findChildViewById(rootView, id);
      if (layLocTitle == null) {
        break missingId;
      }

      id = R.id.loc_horiz_address;
      LinearLayout locHorizAddress = ViewBindings.findChildViewById(rootView, id);
      if (locHorizAddress == null) {
        break missingId;
      }

      id = R.id.loc_horiz_name;
      LinearLayout locHorizName = ViewBindings.findChildViewById(rootView, id);
      if (locHorizName == null) {
        break missingId;
      }

      id = R.id.loc_horiz_shortname;
      LinearLayout locHorizShortname = ViewBindings.findChildViewById(rootView, id);
      if (locHorizShortname == null) {
        break missingId;
      }

      id = R.id.loc_horiz_sin;
      LinearLayout locHorizSin = ViewBindings.findChildViewById(rootView, id);
      if (locHorizSin == null) {
        break missingId;
      }

      id = R.id.loc_horiz_telephone;
      LinearLayout locHorizTelephone = ViewBindings.findChildViewById(rootView, id);
      if (locHorizTelephone == null) {
        break missingId;
      }

      id = R.id.lst_calllist;
      LinearLayout lstCalllist = ViewBindings.findChildViewById(rootView, id);
      if (lstCalllist == null) {
        break missingId;
      }

      id = R.id.text_duty_finish;
      TextView textDutyFinish = ViewBindings.findChildViewById(rootView, id);
      if (textDutyFinish == null) {
        break missingId;
      }

      id = R.id.text_duty_nodata;
      TextView textDutyNodata = ViewBindings.findChildViewById(rootView, id);
      if (textDutyNodata == null) {
        break missingId;
      }

      id = R.id.text_duty_start;
      TextView textDutyStart = ViewBindings.findChildViewById(rootView, id);
      if (textDutyStart == null) {
        break missingId;
      }

      // view_dial is checked last, so it can be reported only when every earlier id resolved.
      id = R.id.view_dial;
      Dial viewDial = ViewBindings.findChildViewById(rootView, id);
      if (viewDial == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout happens
      // here, after the lookups. So a root that is not a LinearLayout but holds every id fails
      // with ClassCastException rather than the NullPointerException below.
      return new TelmeDutyBinding((LinearLayout) rootView, Distance, DuressText, DutyDetailsData,
          EmployeeCreateBtn, EmployeeCreateLayout, EmployeeCreatetxt, ShowDetails, but0, but1, but2,
          but3, but4, but5, but6, but7, but8, buttxt0, buttxt1, buttxt2, buttxt3, buttxt4, buttxt5,
          buttxt6, buttxt7, buttxt8, camPreview, cbMuteAlert, inputDutyFinish, inputDutyStart,
          inputLocName, inputLocShortname, inputLocSin, inputLocTelephone, layAlertDisable,
          layCalllist, layDutyBottom, layDutyBottom2, layDutyChecks, layDutyLocation, layDutyMiddle,
          layDutyNodata, layDutyTopLeft, layDutyTopRight, layInvoked, layLocAddress, layLocAddress0,
          layLocAddress1, layLocAddress2, layLocAddress3, layLocName, layLocShortname, layLocSin,
          layLocTelephone, layLocTitle, locHorizAddress, locHorizName, locHorizShortname,
          locHorizSin, locHorizTelephone, lstCalllist, textDutyFinish, textDutyNodata, textDutyStart,
          viewDial);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/cb_mute_alert when that checkbox was
    // missing. That makes the message readable without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name in its message, so a crash log points at
    // the first absent view in lookup order rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
