/*
 * Wraps the activity_location_lookup layout so callers reach its eight child views through typed
 * final fields. Either inflate overload creates the view tree and hands it to bind. bind can also
 * be called directly on a tree inflated elsewhere. It looks up each required view, casts the root
 * to ConstraintLayout and builds the immutable instance. Any missing view stops construction with
 * an exception that names that view's resource.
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

/**
 * Instances come only from the static factories, since the constructor is private, and every field
 * is set once there.
 */
public final class ActivityLocationLookupBinding implements ViewBinding {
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
  public final EditText editTextSearchLocationName;

  @NonNull
  public final ListView locationListView;

  /**
   * Bound from R.id.my_toolbar; the field name drops the underscore and capitalizes the following
   * letter.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final PreviewView previewView;

  private ActivityLocationLookupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView NFC,
      @NonNull ImageView QR, @NonNull LinearLayout ScanLayout, @NonNull FrameLayout container,
      @NonNull EditText editTextSearchLocationName, @NonNull ListView locationListView,
      @NonNull Toolbar myToolbar, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.NFC = NFC;
    this.QR = QR;
    this.ScanLayout = ScanLayout;
    this.container = container;
    this.editTextSearchLocationName = editTextSearchLocationName;
    this.locationListView = locationListView;
    this.myToolbar = myToolbar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind receives the layout's own root rather than the
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_location_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationLookupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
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

      id = R.id.editTextSearchLocationName;
      EditText editTextSearchLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchLocationName == null) {
        break missingId;
      }

      id = R.id.locationListView;
      ListView locationListView = ViewBindings.findChildViewById(rootView, id);
      if (locationListView == null) {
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

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityLocationLookupBinding((ConstraintLayout) rootView, NFC, QR, ScanLayout,
          container, editTextSearchLocationName, locationListView, myToolbar, previewView);
    }
    // id still holds the lookup that failed. For example, if NFC is found but QR is not, the
    // message ends with the package name followed by :id/QR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
