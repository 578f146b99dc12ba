/*
 * Wraps the locllookup_contacts layout, a TableLayout holding six input controls: the
 * ContactMethod spinner, the ContactName, PhoneOrEmail and Position edit texts, and the isActive
 * and isPrimaryContact check boxes. inflate creates the view tree and hands it to bind. bind
 * resolves every control in a fixed order and either throws naming the first absent id or builds
 * the binding. Because the fields are public and final, callers read and write the controls
 * through them directly; the binding itself holds only view references.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class LocllookupContactsBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Bound from the Dialog_LocLookup_Contacts_ContactMethod id. The field names drop the
   * underscores and capitalise the following letter, as with isActive becoming IsActive.
   */
  @NonNull
  public final Spinner DialogLocLookupContactsContactMethod;

  @NonNull
  public final EditText DialogLocLookupContactsContactName;

  @NonNull
  public final CheckBox DialogLocLookupContactsIsActive;

  @NonNull
  public final CheckBox DialogLocLookupContactsIsPrimaryContact;

  @NonNull
  public final EditText DialogLocLookupContactsPhoneOrEmail;

  @NonNull
  public final EditText DialogLocLookupContactsPosition;

  private LocllookupContactsBinding(@NonNull TableLayout rootView,
      @NonNull Spinner DialogLocLookupContactsContactMethod,
      @NonNull EditText DialogLocLookupContactsContactName,
      @NonNull CheckBox DialogLocLookupContactsIsActive,
      @NonNull CheckBox DialogLocLookupContactsIsPrimaryContact,
      @NonNull EditText DialogLocLookupContactsPhoneOrEmail,
      @NonNull EditText DialogLocLookupContactsPosition) {
    this.rootView = rootView;
    this.DialogLocLookupContactsContactMethod = DialogLocLookupContactsContactMethod;
    this.DialogLocLookupContactsContactName = DialogLocLookupContactsContactName;
    this.DialogLocLookupContactsIsActive = DialogLocLookupContactsIsActive;
    this.DialogLocLookupContactsIsPrimaryContact = DialogLocLookupContactsIsPrimaryContact;
    this.DialogLocLookupContactsPhoneOrEmail = DialogLocLookupContactsPhoneOrEmail;
    this.DialogLocLookupContactsPosition = DialogLocLookupContactsPosition;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocllookupContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the table is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocllookupContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the table itself. When attachToParent
    // is true, addView below does the attaching, and parent must be non-null.
    View root = inflater.inflate(R.layout.locllookup_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocllookupContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run ContactMethod, ContactName, isActive, isPrimaryContact, PhoneOrEmail, then
      // Position. The first null among them ends the block.
      id = R.id.Dialog_LocLookup_Contacts_ContactMethod;
      // The assignment casts the result to Spinner, so a view of another type with this id throws
      // ClassCastException instead of the missing-view error.
      Spinner DialogLocLookupContactsContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsContactMethod == null) {
        break missingId;
      }

      id = R.id.Dialog_LocLookup_Contacts_ContactName;
      EditText DialogLocLookupContactsContactName = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsContactName == null) {
        break missingId;
      }

      id = R.id.Dialog_LocLookup_Contacts_isActive;
      // Both check boxes are cast to CheckBox here and below, so a widget of another type under
      // these ids fails the cast.
      CheckBox DialogLocLookupContactsIsActive = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsIsActive == null) {
        break missingId;
      }

      id = R.id.Dialog_LocLookup_Contacts_isPrimaryContact;
      CheckBox DialogLocLookupContactsIsPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsIsPrimaryContact == null) {
        break missingId;
      }

      id = R.id.Dialog_LocLookup_Contacts_PhoneOrEmail;
      EditText DialogLocLookupContactsPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.Dialog_LocLookup_Contacts_Position;
      EditText DialogLocLookupContactsPosition = ViewBindings.findChildViewById(rootView, id);
      if (DialogLocLookupContactsPosition == null) {
        break missingId;
      }

      // The root cast to TableLayout happens after all six lookups, so a wrong root type is
      // reported only once every control has been found.
      return new LocllookupContactsBinding((TableLayout) rootView,
          DialogLocLookupContactsContactMethod, DialogLocLookupContactsContactName,
          DialogLocLookupContactsIsActive, DialogLocLookupContactsIsPrimaryContact,
          DialogLocLookupContactsPhoneOrEmail, DialogLocLookupContactsPosition);
    }
    // Example: if PhoneOrEmail and Position are both absent, the block breaks at PhoneOrEmail, so
    // only that id's name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
