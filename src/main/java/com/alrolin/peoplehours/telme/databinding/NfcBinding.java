/*
 * Binds R.layout.nfc, whose RelativeLayout root holds five TextViews and one LinearLayout, to
 * public final fields. Both inflate overloads inflate that layout and hand its root to bind. bind
 * resolves the six children by id in turn and builds the object only if none is missing.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

@SuppressWarnings("unused")
public final class NfcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TagFound;

  @NonNull
  public final TextView nScanning;

  @NonNull
  public final TextView scanning;

  @NonNull
  public final TextView senttopeoplehours;

  @NonNull
  public final TextView tagId;

  @NonNull
  public final LinearLayout tagInfo;

  private NfcBinding(@NonNull RelativeLayout rootView, @NonNull TextView TagFound,
      @NonNull TextView nScanning, @NonNull TextView scanning,
      @NonNull TextView senttopeoplehours, @NonNull TextView tagId,
      @NonNull LinearLayout tagInfo) {
    this.rootView = rootView;
    this.TagFound = TagFound;
    this.nScanning = nScanning;
    this.scanning = scanning;
    this.senttopeoplehours = senttopeoplehours;
    this.tagId = tagId;
    this.tagInfo = tagInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view the RelativeLayout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first missing view; for
    // example, with tagId absent it ends as R.id.tagId and tagInfo is never checked.
    int id;
    missingId: {
      id = R.id.TagFound;
      TextView TagFound = ViewBindings.findChildViewById(rootView, id);
      if (TagFound == null) {
        break missingId;
      }

      id = R.id.nScanning;
      TextView nScanning = ViewBindings.findChildViewById(rootView, id);
      if (nScanning == null) {
        break missingId;
      }

      id = R.id.scanning;
      TextView scanning = ViewBindings.findChildViewById(rootView, id);
      if (scanning == null) {
        break missingId;
      }

      id = R.id.senttopeoplehours;
      TextView senttopeoplehours = ViewBindings.findChildViewById(rootView, id);
      if (senttopeoplehours == null) {
        break missingId;
      }

      id = R.id.tagId;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      id = R.id.tagInfo;
      LinearLayout tagInfo = ViewBindings.findChildViewById(rootView, id);
      if (tagInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout or a subclass;
      // otherwise a ClassCastException is thrown instead of a missing-view error.
      return new NfcBinding((RelativeLayout) rootView, TagFound, nScanning, scanning,
          senttopeoplehours, tagId, tagInfo);
    }
    // getResourceName gives package:type/name text for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
