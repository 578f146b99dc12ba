/*
 * Wraps the five views of the activity_location_look_up__more layout (a toolbar, a heading, a
 * divider, a scroll view and a table) in typed final fields. The inflate overloads build the tree
 * and pass its root to bind, which looks each view up by id in a fixed order and throws naming the
 * first one absent, so a returned instance never holds a null field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityLocationLookUpMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any kind of view under the Divider id satisfies bind.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final TableLayout DocumentTableLayout;

  @NonNull
  public final Toolbar ExtendedLocLookupToolbar;

  @NonNull
  public final TextView Heading;

  @NonNull
  public final ScrollView LocLookUpDocument;

  private ActivityLocationLookUpMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull View Divider, @NonNull TableLayout DocumentTableLayout,
      @NonNull Toolbar ExtendedLocLookupToolbar, @NonNull TextView Heading,
      @NonNull ScrollView LocLookUpDocument) {
    this.rootView = rootView;
    this.Divider = Divider;
    this.DocumentTableLayout = DocumentTableLayout;
    this.ExtendedLocLookupToolbar = ExtendedLocLookupToolbar;
    this.Heading = Heading;
    this.LocLookUpDocument = LocLookUpDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationLookUpMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationLookUpMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done here by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_look_up__more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationLookUpMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out past the return with id on that view, so only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.Divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id.DocumentTableLayout;
      TableLayout DocumentTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (DocumentTableLayout == null) {
        break missingId;
      }

      id = R.id.ExtendedLocLookup_toolbar;
      Toolbar ExtendedLocLookupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ExtendedLocLookupToolbar == null) {
        break missingId;
      }

      id = R.id.Heading;
      TextView Heading = ViewBindings.findChildViewById(rootView, id);
      if (Heading == null) {
        break missingId;
      }

      id = R.id.LocLookUp_Document;
      ScrollView LocLookUpDocument = ViewBindings.findChildViewById(rootView, id);
      if (LocLookUpDocument == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityLocationLookUpMoreBinding((RelativeLayout) rootView, Divider,
          DocumentTableLayout, ExtendedLocLookupToolbar, Heading, LocLookUpDocument);
    }
    // With only the scroll view absent, id is R.id.LocLookUp_Document and the message ends in a
    // package:id/LocLookUp_Document name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
