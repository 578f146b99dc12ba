/*
 * Binds a one-row layout whose root is a TableRow holding two text cells, tab_00 and tab_01.
 * inflate builds the row from telme_scrollrows and passes it to bind, which finds both cells and
 * exposes the root twice, as getRoot and as tabrow00. If either cell is absent, bind throws
 * instead of returning.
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

public final class TelmeScrollrowsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  @NonNull
  public final TextView tab01;

  /**
   * Same object as rootView, because bind casts the root into it.
   */
  @NonNull
  public final TableRow tabrow00;

  private TelmeScrollrowsBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull TextView tab01, @NonNull TableRow tabrow00) {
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
  public static TelmeScrollrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeScrollrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the row gets layout parameters suited to that container. Attaching by
    // hand keeps the row itself as the bound view, and attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.telme_scrollrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeScrollrowsBinding bind(@NonNull View rootView) {
    int id;
    // tab_00 is searched before tab_01, and id keeps whichever lookup failed. If tab_00 is
    // missing, tab_01 is never searched.
    missingId: {
      id = R.id.tab_00;
      TextView tab00 = ViewBindings.findChildViewById(rootView, id);
      if (tab00 == null) {
        break missingId;
      }

      id = R.id.tab_01;
      TextView tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a TableRow.
      TableRow tabrow00 = (TableRow) rootView;

      return new TelmeScrollrowsBinding((TableRow) rootView, tab00, tab01, tabrow00);
    }
    // Only reached after a break, so the exception names exactly the cell that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
