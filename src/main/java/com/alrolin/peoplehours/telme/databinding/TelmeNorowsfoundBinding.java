/*
 * Wraps the `telme_norowsfound` layout, a table row with one required text cell, `tab_00`.
 * `inflate` creates the row and passes it to `bind`, which looks up the cell and throws, naming
 * the ID, if it is missing. The row is then exposed both as the root and as `tabrow00`.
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

public final class TelmeNorowsfoundBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  /**
   * This is the same object that `getRoot()` returns, because `bind` fills both from `rootView`.
   */
  @NonNull
  public final TableRow tabrow00;

  private TelmeNorowsfoundBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull TableRow tabrow00) {
    this.rootView = rootView;
    this.tab00 = tab00;
    this.tabrow00 = tabrow00;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeNorowsfoundBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, and the caller must add it to a table.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeNorowsfoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.telme_norowsfound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeNorowsfoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `tab_00` is the only child lookup, so the error path can only ever name this ID.
      id = R.id.tab_00;
      TextView tab00 = ViewBindings.findChildViewById(rootView, id);
      if (tab00 == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the layout root is not a `TableRow`.
      TableRow tabrow00 = (TableRow) rootView;

      return new TelmeNorowsfoundBinding((TableRow) rootView, tab00, tabrow00);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
