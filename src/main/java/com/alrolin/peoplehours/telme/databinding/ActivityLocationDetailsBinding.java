/*
 * Wraps the views of the activity_location_details layout, whose root is a RelativeLayout:
 * location fields as eight EditTexts, a photo, a toolbar, two contact tables with the layouts
 * grouping them, and eight buttons plus a checkbox. The inflate overloads build the tree and pass
 * its root to bind, which performs 26 id lookups in a fixed order, stops at the first that finds
 * nothing and throws naming that id. Only when every lookup succeeds does bind call the private
 * constructor, so all 27 public fields of an instance are non-null and tied to one inflated tree.
 * The root is reachable both through getRoot and through activityEmployeeDetails.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityLocationDetailsBinding implements ViewBinding {
  /**
   * The layout's top view; bind fills it from the same root as activityEmployeeDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Containers grouping the contact controls; like every field here, each is set once by the
   * constructor and never null.
   */
  @NonNull
  public final LinearLayout ContactBtns;

  @NonNull
  public final TableLayout ContactsTableLayout;

  @NonNull
  public final LinearLayout LocLookupContacts;

  /**
   * Checkbox inside the contacts group; bind treats it as required like the buttons around it.
   */
  @NonNull
  public final CheckBox LocLookupContactsActiveOnly;

  @NonNull
  public final Button LocLookupContactsAddBtn;

  @NonNull
  public final Button LocLookupContactsApplyChangeBtn;

  @NonNull
  public final RelativeLayout LocLookupContactsConfirmationBtns;

  @NonNull
  public final Button LocLookupContactsUndoBtn;

  @NonNull
  public final Button LocLookupContactsUpdateBtn;

  @NonNull
  public final LinearLayout LocLookupNewContacts;

  @NonNull
  public final Button More;

  @NonNull
  public final TableLayout NewContactsTableLayout;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout activityEmployeeDetails;

  @NonNull
  public final Button btnChangePhotographLocation;

  @NonNull
  public final Button btnEditDetailsLocation;

  @NonNull
  public final Button btnSaveChangesLocation;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText editLocAddress1;

  @NonNull
  public final EditText editLocAddress2;

  @NonNull
  public final EditText editLocCity;

  @NonNull
  public final EditText editLocName;

  @NonNull
  public final EditText editLocPostcode;

  @NonNull
  public final EditText editLocSIN;

  @NonNull
  public final EditText editLocShortName;

  @NonNull
  public final EditText editLocTelephone;

  @NonNull
  public final ImageView locPhoto;

  @NonNull
  public final Toolbar myToolbar;

  /**
   * Parameters are positional and many share a type (eight Buttons, eight EditTexts), so a swapped
   * pair in the call from bind still compiles and binds fields to the wrong views; keep this order
   * in step with that call.
   */
  private ActivityLocationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ContactBtns, @NonNull TableLayout ContactsTableLayout,
      @NonNull LinearLayout LocLookupContacts, @NonNull CheckBox LocLookupContactsActiveOnly,
      @NonNull Button LocLookupContactsAddBtn, @NonNull Button LocLookupContactsApplyChangeBtn,
      @NonNull RelativeLayout LocLookupContactsConfirmationBtns,
      @NonNull Button LocLookupContactsUndoBtn, @NonNull Button LocLookupContactsUpdateBtn,
      @NonNull LinearLayout LocLookupNewContacts, @NonNull Button More,
      @NonNull TableLayout NewContactsTableLayout,
      @NonNull RelativeLayout activityEmployeeDetails,
      @NonNull Button btnChangePhotographLocation, @NonNull Button btnEditDetailsLocation,
      @NonNull Button btnSaveChangesLocation, @NonNull LinearLayout buttonLayout,
      @NonNull EditText editLocAddress1, @NonNull EditText editLocAddress2,
      @NonNull EditText editLocCity, @NonNull EditText editLocName,
      @NonNull EditText editLocPostcode, @NonNull EditText editLocSIN,
      @NonNull EditText editLocShortName, @NonNull EditText editLocTelephone,
      @NonNull ImageView locPhoto, @NonNull Toolbar myToolbar) {
    this.rootView = rootView;
    this.ContactBtns = ContactBtns;
    this.ContactsTableLayout = ContactsTableLayout;
    this.LocLookupContacts = LocLookupContacts;
    this.LocLookupContactsActiveOnly = LocLookupContactsActiveOnly;
    this.LocLookupContactsAddBtn = LocLookupContactsAddBtn;
    this.LocLookupContactsApplyChangeBtn = LocLookupContactsApplyChangeBtn;
    this.LocLookupContactsConfirmationBtns = LocLookupContactsConfirmationBtns;
    this.LocLookupContactsUndoBtn = LocLookupContactsUndoBtn;
    this.LocLookupContactsUpdateBtn = LocLookupContactsUpdateBtn;
    this.LocLookupNewContacts = LocLookupNewContacts;
    this.More = More;
    this.NewContactsTableLayout = NewContactsTableLayout;
    this.activityEmployeeDetails = activityEmployeeDetails;
    this.btnChangePhotographLocation = btnChangePhotographLocation;
    this.btnEditDetailsLocation = btnEditDetailsLocation;
    this.btnSaveChangesLocation = btnSaveChangesLocation;
    this.buttonLayout = buttonLayout;
    this.editLocAddress1 = editLocAddress1;
    this.editLocAddress2 = editLocAddress2;
    this.editLocCity = editLocCity;
    this.editLocName = editLocName;
    this.editLocPostcode = editLocPostcode;
    this.editLocSIN = editLocSIN;
    this.editLocShortName = editLocShortName;
    this.editLocTelephone = editLocTelephone;
    this.locPhoto = locPhoto;
    this.myToolbar = myToolbar;
  }

  /**
   * Returns the same RelativeLayout bind received, the object also held in
   * activityEmployeeDetails.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters; attaching is done below by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block past the return, leaving id on the view that was not
    // found; with several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.ContactBtns;
      // Each lookup's result is cast to the declared type of its variable, so a view of the wrong
      // kind under an id throws ClassCastException rather than taking the break.
      LinearLayout ContactBtns = ViewBindings.findChildViewById(rootView, id);
      if (ContactBtns == null) {
        break missingId;
      }

      id = R.id.ContactsTableLayout;
      TableLayout ContactsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContactsTableLayout == null) {
        break missingId;
      }

      // Ids with underscores, like LocLookup_Contacts, map to fields without them; the same holds
      // for my_toolbar and myToolbar, so search by id when editing the layout.
      id = R.id.LocLookup_Contacts;
      LinearLayout LocLookupContacts = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContacts == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_ActiveOnly;
      CheckBox LocLookupContactsActiveOnly = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsActiveOnly == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_AddBtn;
      Button LocLookupContactsAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsAddBtn == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_ApplyChangeBtn;
      Button LocLookupContactsApplyChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsApplyChangeBtn == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_ConfirmationBtns;
      RelativeLayout LocLookupContactsConfirmationBtns = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsConfirmationBtns == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_UndoBtn;
      Button LocLookupContactsUndoBtn = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsUndoBtn == null) {
        break missingId;
      }

      id = R.id.LocLookup_Contacts_UpdateBtn;
      Button LocLookupContactsUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupContactsUpdateBtn == null) {
        break missingId;
      }

      id = R.id.LocLookup_NewContacts;
      LinearLayout LocLookupNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (LocLookupNewContacts == null) {
        break missingId;
      }

      id = R.id.More;
      Button More = ViewBindings.findChildViewById(rootView, id);
      if (More == null) {
        break missingId;
      }

      id = R.id.NewContactsTableLayout;
      TableLayout NewContactsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (NewContactsTableLayout == null) {
        break missingId;
      }

      // The root is used directly instead of looked up, since findChildViewById searches the
      // root's children and their descendants. This cast runs before the remaining lookups, so a
      // root of another type fails with ClassCastException even if later views are also missing.
      RelativeLayout activityEmployeeDetails = (RelativeLayout) rootView;

      // The three location buttons and their buttonLayout follow the contact group; each is still
      // required, so removing any from the layout makes bind throw.
      id = R.id.btnChangePhotographLocation;
      Button btnChangePhotographLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhotographLocation == null) {
        break missingId;
      }

      id = R.id.btnEditDetailsLocation;
      Button btnEditDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDetailsLocation == null) {
        break missingId;
      }

      id = R.id.btnSaveChangesLocation;
      Button btnSaveChangesLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChangesLocation == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // All eight location EditTexts are required; for example, a layout without editLocSIN passes
      // the first 21 lookups and then throws naming that id.
      id = R.id.editLocAddress1;
      EditText editLocAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editLocAddress1 == null) {
        break missingId;
      }

      id = R.id.editLocAddress2;
      EditText editLocAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editLocAddress2 == null) {
        break missingId;
      }

      id = R.id.editLocCity;
      EditText editLocCity = ViewBindings.findChildViewById(rootView, id);
      if (editLocCity == null) {
        break missingId;
      }

      id = R.id.editLocName;
      EditText editLocName = ViewBindings.findChildViewById(rootView, id);
      if (editLocName == null) {
        break missingId;
      }

      id = R.id.editLocPostcode;
      EditText editLocPostcode = ViewBindings.findChildViewById(rootView, id);
      if (editLocPostcode == null) {
        break missingId;
      }

      id = R.id.editLocSIN;
      EditText editLocSIN = ViewBindings.findChildViewById(rootView, id);
      if (editLocSIN == null) {
        break missingId;
      }

      id = R.id.editLocShortName;
      EditText editLocShortName = ViewBindings.findChildViewById(rootView, id);
      if (editLocShortName == null) {
        break missingId;
      }

      id = R.id.editLocTelephone;
      EditText editLocTelephone = ViewBindings.findChildViewById(rootView, id);
      if (editLocTelephone == null) {
        break missingId;
      }

      id = R.id.locPhoto;
      ImageView locPhoto = ViewBindings.findChildViewById(rootView, id);
      if (locPhoto == null) {
        break missingId;
      }

      // my_toolbar is the last lookup, so its absence is reported only when all 25 earlier lookups
      // succeed.
      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // Reached only after all 26 lookups; the root is cast again here for the private rootView
      // field.
      return new ActivityLocationDetailsBinding((RelativeLayout) rootView, ContactBtns,
          ContactsTableLayout, LocLookupContacts, LocLookupContactsActiveOnly,
          LocLookupContactsAddBtn, LocLookupContactsApplyChangeBtn,
          LocLookupContactsConfirmationBtns, LocLookupContactsUndoBtn, LocLookupContactsUpdateBtn,
          LocLookupNewContacts, More, NewContactsTableLayout, activityEmployeeDetails,
          btnChangePhotographLocation, btnEditDetailsLocation, btnSaveChangesLocation,
          buttonLayout, editLocAddress1, editLocAddress2, editLocCity, editLocName,
          editLocPostcode, editLocSIN, editLocShortName, editLocTelephone, locPhoto, myToolbar);
    }
    // getResourceName maps the failing id back to its package:type/entry name, so a missing More
    // button gives a message ending in package:id/More; binding stops before any object is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
