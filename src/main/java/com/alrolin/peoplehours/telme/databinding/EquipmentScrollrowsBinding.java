/*
 * Gives typed access to a TableRow layout holding a TextView and a Button, exposed as tab00 and
 * tab01. inflate builds the row and optionally attaches it; bind finds both children by id, throws
 * if either is missing, and wraps them with the row, which is also exposed as tabrow00.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class EquipmentScrollrowsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  @NonNull
  public final Button tab01;

  @NonNull
  public final TableRow tabrow00;

  /**
   * Reached only from bind, once both child views exist.
   */
  private EquipmentScrollrowsBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull Button tab01, @NonNull TableRow tabrow00) {
    this.rootView = rootView;
    this.tab00 = tab00;
    this.tab01 = tab01;
    this.tabrow00 = tabrow00;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentScrollrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentScrollrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the addView below does the attaching; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.equipment_scrollrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentScrollrowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_00;
      TextView tab00 = ViewBindings.findChildViewById(rootView, id);
      if (tab00 == null) {
        break missingId;
      }

      id = R.id.tab_01;
      // The lookup result is cast to Button on assignment, so a view with this id of another type
      // throws ClassCastException instead of counting as missing.
      Button tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      // tabrow00 is the root row itself; a root that is not a TableRow throws ClassCastException.
      TableRow tabrow00 = (TableRow) rootView;

      return new EquipmentScrollrowsBinding((TableRow) rootView, tab00, tab01, tabrow00);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
