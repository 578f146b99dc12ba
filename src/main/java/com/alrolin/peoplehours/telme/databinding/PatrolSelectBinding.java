/*
 * Binds the patrol_select resource, a LinearLayout holding a refresh button, a no-results text and
 * a list, to typed fields. inflate builds the view and passes it to bind, which looks up the three
 * children by id and builds the instance only if all are found. The layoutPatrolSelect field is
 * the root view itself, so it and getRoot always return the same object. A missing child makes
 * bind throw a NullPointerException naming that id.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class PatrolSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butRefreshPatrols;

  @NonNull
  public final LinearLayout layoutPatrolSelect;

  @NonNull
  public final TextView noPatrolsFound;

  @NonNull
  public final ListView patrolSelectListview;

  /**
   * Private so that only bind constructs instances; layoutPatrolSelect and rootView receive the
   * same reference.
   */
  private PatrolSelectBinding(@NonNull LinearLayout rootView, @NonNull Button butRefreshPatrols,
      @NonNull LinearLayout layoutPatrolSelect, @NonNull TextView noPatrolsFound,
      @NonNull ListView patrolSelectListview) {
    this.rootView = rootView;
    this.butRefreshPatrols = butRefreshPatrols;
    this.layoutPatrolSelect = layoutPatrolSelect;
    this.noPatrolsFound = noPatrolsFound;
    this.patrolSelectListview = patrolSelectListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params, and any
    // attachment is done by the addView below.
    View root = inflater.inflate(R.layout.patrol_select, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.but_refresh_patrols;
      Button butRefreshPatrols = ViewBindings.findChildViewById(rootView, id);
      if (butRefreshPatrols == null) {
        break missingId;
      }

      // No lookup is needed because this id belongs to the root itself; id is not updated, but no
      // break can occur before it is reassigned.
      LinearLayout layoutPatrolSelect = (LinearLayout) rootView;

      id = R.id.no_patrols_found;
      TextView noPatrolsFound = ViewBindings.findChildViewById(rootView, id);
      if (noPatrolsFound == null) {
        break missingId;
      }

      id = R.id.patrol_select_listview;
      ListView patrolSelectListview = ViewBindings.findChildViewById(rootView, id);
      if (patrolSelectListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root passed in to be a
      // LinearLayout.
      return new PatrolSelectBinding((LinearLayout) rootView, butRefreshPatrols, layoutPatrolSelect,
          noPatrolsFound, patrolSelectListview);
    }
    // Resolves the failing id, either no_patrols_found, patrol_select_listview or
    // but_refresh_patrols, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
