/*
 * Wraps the views of the activity_employee_lookup layout in one object, so callers reach the
 * search box, list, toolbar, camera preview and the two icon views through typed fields rather
 * than repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required view by id in a fixed order and passes them to the private
 * constructor. A missing view stops binding with an exception that names its id, so a returned
 * instance never holds a null field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityEmployeeLookupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView NFC;

  @NonNull
  public final ImageView QR;

  @NonNull
  public final LinearLayout ScanLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText editTextSearchEmployeeName;

  @NonNull
  public final ListView employeeListView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final PreviewView previewView;

  private ActivityEmployeeLookupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView NFC,
      @NonNull ImageView QR, @NonNull LinearLayout ScanLayout, @NonNull FrameLayout container,
      @NonNull EditText editTextSearchEmployeeName, @NonNull ListView employeeListView,
      @NonNull Toolbar myToolbar, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.NFC = NFC;
    this.QR = QR;
    this.ScanLayout = ScanLayout;
    this.container = container;
    this.editTextSearchEmployeeName = editTextSearchEmployeeName;
    this.employeeListView = employeeListView;
    this.myToolbar = myToolbar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and, as LayoutInflater does without a parent,
    // without layout parameters built from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the inflater is told not to attach, and
    // attaching is done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_employee_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeLookupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block past the return, leaving id on the view not found;
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.NFC;
      ImageView NFC = ViewBindings.findChildViewById(rootView, id);
      if (NFC == null) {
        break missingId;
      }

      id = R.id.QR;
      ImageView QR = ViewBindings.findChildViewById(rootView, id);
      if (QR == null) {
        break missingId;
      }

      id = R.id.ScanLayout;
      LinearLayout ScanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ScanLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editTextSearchEmployeeName;
      EditText editTextSearchEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchEmployeeName == null) {
        break missingId;
      }

      id = R.id.employeeListView;
      ListView employeeListView = ViewBindings.findChildViewById(rootView, id);
      if (employeeListView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityEmployeeLookupBinding((ConstraintLayout) rootView, NFC, QR, ScanLayout,
          container, editTextSearchEmployeeName, employeeListView, myToolbar, previewView);
    }
    // With NFC found but QR absent, id is R.id.QR and the message ends in a name of the form
    // package:id/QR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
