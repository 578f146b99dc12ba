/*
 * Binds a three-cell row layout rooted at a TableRow. inflate builds it from
 * telme_scrollrows_three and passes the root to bind, which finds tab_00, tab_01 and tab_02 and
 * keeps the row only as rootView, reachable through getRoot. The cell ids are those of
 * TelmeScrollrowsBinding plus tab_02, but unlike that class this one has no separate field
 * aliasing the row. bind throws with the first absent cell's name, so every field is non-null.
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

public final class TelmeScrollrowsThreeBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  @NonNull
  public final TextView tab01;

  @NonNull
  public final TextView tab02;

  /**
   * Private, so instances come only from bind once all three cells are found.
   */
  private TelmeScrollrowsThreeBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull TextView tab01, @NonNull TextView tab02) {
    this.rootView = rootView;
    this.tab00 = tab00;
    this.tab01 = tab01;
    this.tab02 = tab02;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeScrollrowsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller attaches the row, and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeScrollrowsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. addView attaches separately so the row is
    // what gets bound, and it throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.telme_scrollrows_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeScrollrowsThreeBinding bind(@NonNull View rootView) {
    int id;
    // Cells are checked in the order tab_00, tab_01, tab_02. For example, if only tab_02 is
    // missing, the first two lookups succeed and id is left at R.id.tab_02 for the error message.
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

      id = R.id.tab_02;
      TextView tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      // The cast happens only after all three cells are found, and throws ClassCastException if
      // the root is not a TableRow.
      return new TelmeScrollrowsThreeBinding((TableRow) rootView, tab00, tab01, tab02);
    }
    // The id of the failed lookup is turned into its package:id/name form, so the message
    // identifies the missing cell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
