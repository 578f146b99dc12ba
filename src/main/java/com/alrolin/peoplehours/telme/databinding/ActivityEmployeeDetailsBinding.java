/*
 * Binds the employee-details layout to typed fields: three buttons for editing, saving and
 * changing the photo, an extra More button, the name, address and contact edit fields, the PIN
 * field with its container, the photo view and a toolbar. inflate builds
 * R.layout.activity_employee_details and passes the root to bind. bind checks each required child
 * in order and fails on the first one missing. One field, activityEmployeeDetails, is not looked
 * up at all; it is the root itself. On success bind returns a holder whose getRoot is the
 * RelativeLayout it was handed.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityEmployeeDetailsBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same object as activityEmployeeDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button More;

  @NonNull
  public final EditText PIN;

  /**
   * The root itself, not a child: bind casts rootView instead of searching for it, so this field
   * and getRoot() always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityEmployeeDetails;

  @NonNull
  public final Button btnChangePhotograph;

  @NonNull
  public final Button btnEditDetails;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText editAddress1;

  @NonNull
  public final EditText editAddress2;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPostcode;

  @NonNull
  public final EditText editShortName;

  @NonNull
  public final EditText editTelephone;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutPIN;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Receives the root twice, once as rootView and once as activityEmployeeDetails, because the
   * layout's top-level view also has an id that maps to its own field.
   */
  private ActivityEmployeeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button More,
      @NonNull EditText PIN, @NonNull RelativeLayout activityEmployeeDetails,
      @NonNull Button btnChangePhotograph, @NonNull Button btnEditDetails,
      @NonNull Button btnSaveChanges, @NonNull LinearLayout buttonLayout,
      @NonNull EditText editAddress1, @NonNull EditText editAddress2, @NonNull EditText editCity,
      @NonNull EditText editEmail, @NonNull EditText editFirstName, @NonNull EditText editLastName,
      @NonNull EditText editMobile, @NonNull EditText editPostcode, @NonNull EditText editShortName,
      @NonNull EditText editTelephone, @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutPIN,
      @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.More = More;
    this.PIN = PIN;
    this.activityEmployeeDetails = activityEmployeeDetails;
    this.btnChangePhotograph = btnChangePhotograph;
    this.btnEditDetails = btnEditDetails;
    this.btnSaveChanges = btnSaveChanges;
    this.buttonLayout = buttonLayout;
    this.editAddress1 = editAddress1;
    this.editAddress2 = editAddress2;
    this.editCity = editCity;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMobile = editMobile;
    this.editPostcode = editPostcode;
    this.editShortName = editShortName;
    this.editTelephone = editTelephone;
    this.ivPhoto = ivPhoto;
    this.layoutPIN = layoutPIN;
    this.myToolbar = myToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens only through the explicit addView below, and when
    // attachToParent is true a null parent throws there.
    View root = inflater.inflate(R.layout.activity_employee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.More;
      Button More = ViewBindings.findChildViewById(rootView, id);
      if (More == null) {
        break missingId;
      }

      id = R.id.PIN;
      EditText PIN = ViewBindings.findChildViewById(rootView, id);
      if (PIN == null) {
        break missingId;
      }

      // There is no lookup or null check here, because this field is the root. The cast sits
      // between the PIN check and the btnChangePhotograph check, so a root of another class throws
      // ClassCastException before the later children are looked up.
      RelativeLayout activityEmployeeDetails = (RelativeLayout) rootView;

      // The remaining lookups run in this fixed order; if several ids are missing, the exception
      // names only the first of them.
      id = R.id.btnChangePhotograph;
      Button btnChangePhotograph = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhotograph == null) {
        break missingId;
      }

      id = R.id.btnEditDetails;
      Button btnEditDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDetails == null) {
        break missingId;
      }

      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.editAddress1;
      EditText editAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editAddress1 == null) {
        break missingId;
      }

      id = R.id.editAddress2;
      EditText editAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editAddress2 == null) {
        break missingId;
      }

      id = R.id.editCity;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      EditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editPostcode;
      EditText editPostcode = ViewBindings.findChildViewById(rootView, id);
      if (editPostcode == null) {
        break missingId;
      }

      id = R.id.editShortName;
      EditText editShortName = ViewBindings.findChildViewById(rootView, id);
      if (editShortName == null) {
        break missingId;
      }

      id = R.id.editTelephone;
      EditText editTelephone = ViewBindings.findChildViewById(rootView, id);
      if (editTelephone == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The id layout_PIN maps to the field layoutPIN, and my_toolbar below maps to myToolbar,
      // with underscores dropped from the field names.
      id = R.id.layout_PIN;
      LinearLayout layoutPIN = ViewBindings.findChildViewById(rootView, id);
      if (layoutPIN == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      // The result is cast to the AndroidX Toolbar on assignment, so a view with this id but a
      // different Toolbar class throws ClassCastException instead of reaching the null check.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter, giving the same object already stored
      // in activityEmployeeDetails.
      return new ActivityEmployeeDetailsBinding((RelativeLayout) rootView, More, PIN,
          activityEmployeeDetails, btnChangePhotograph, btnEditDetails, btnSaveChanges, buttonLayout,
          editAddress1, editAddress2, editCity, editEmail, editFirstName, editLastName, editMobile,
          editPostcode, editShortName, editTelephone, ivPhoto, layoutPIN, myToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's resource name, for example one ending in
    // id/editEmail, which points to the exact view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
