/*
 * Binds one table row layout holding six TextViews, giving callers typed, final references in
 * place of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.loclookup_contactdetails_rows and pass its root to bind. bind resolves each child by
 * id, stops at the first absent one, and only then calls the private constructor. Since every
 * lookup happens once before construction, each public field is set and non-null for the object's
 * whole life.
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
public final class LoclookupContactdetailsRowsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to TableRow, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView LocLookUpContactsActive;

  @NonNull
  public final TextView LocLookUpContactsContactMethod;

  @NonNull
  public final TextView LocLookUpContactsName;

  @NonNull
  public final TextView LocLookUpContactsPhoneorEmail;

  @NonNull
  public final TextView LocLookUpContactsPosition;

  @NonNull
  public final TextView LocLookUpContactsPrimaryContact;

  private LoclookupContactdetailsRowsBinding(@NonNull TableRow rootView,
      @NonNull TextView LocLookUpContactsActive,
      @NonNull TextView LocLookUpContactsContactMethod, @NonNull TextView LocLookUpContactsName,
      @NonNull TextView LocLookUpContactsPhoneorEmail,
      @NonNull TextView LocLookUpContactsPosition,
      @NonNull TextView LocLookUpContactsPrimaryContact) {
    this.rootView = rootView;
    this.LocLookUpContactsActive = LocLookUpContactsActive;
    this.LocLookUpContactsContactMethod = LocLookUpContactsContactMethod;
    this.LocLookUpContactsName = LocLookUpContactsName;
    this.LocLookUpContactsPhoneorEmail = LocLookUpContactsPhoneorEmail;
    this.LocLookUpContactsPosition = LocLookUpContactsPosition;
    this.LocLookUpContactsPrimaryContact = LocLookUpContactsPrimaryContact;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LoclookupContactdetailsRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no ViewGroup supplies layout parameters, so the row keeps only those
    // declared in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoclookupContactdetailsRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView by hand keeps the returned root the row itself rather than
    // the parent, while a non-null parent still lends its layout parameters; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.loclookup_contactdetails_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoclookupContactdetailsRowsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both the Active and Name
      // views were absent, only Active's id would be reported.
      id = R.id.LocLookUp_Contacts_Active;
      TextView LocLookUpContactsActive = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsActive == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Contacts_ContactMethod;
      TextView LocLookUpContactsContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsContactMethod == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Contacts_Name;
      TextView LocLookUpContactsName = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsName == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Contacts_PhoneorEmail;
      TextView LocLookUpContactsPhoneorEmail = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsPhoneorEmail == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Contacts_Position;
      TextView LocLookUpContactsPosition = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsPosition == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Contacts_PrimaryContact;
      TextView LocLookUpContactsPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpContactsPrimaryContact == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the arguments are positional and all
      // TextViews, so swapping two would compile yet bind each field to the other's view.
      return new LoclookupContactdetailsRowsBinding((TableRow) rootView,
          LocLookUpContactsActive, LocLookUpContactsContactMethod, LocLookUpContactsName,
          LocLookUpContactsPhoneorEmail, LocLookUpContactsPosition,
          LocLookUpContactsPrimaryContact);
    }
    // Gives the full name, for example
    // "com.alrolin.peoplehours.telme:id/LocLookUp_Contacts_Name", rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
