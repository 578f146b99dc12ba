/*
 * Binds the holiday balance data row, a TableRow of four cell TextViews, to typed fields. inflate
 * builds the view from R.layout.holiday_balance_row, and bind resolves tab_00 through tab_03 by id
 * before the private constructor stores them. A missing cell stops binding with a
 * NullPointerException naming its id, so every field of a returned binding is set.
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

public final class HolidayBalanceRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  @NonNull
  public final TextView tab01;

  @NonNull
  public final TextView tab02;

  @NonNull
  public final TextView tab03;

  @NonNull
  public final TableRow tabrow00;

  /**
   * The root is stored twice, as rootView and as tabrow00, and both hold the one TableRow passed
   * in.
   */
  private HolidayBalanceRowBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull TextView tab01, @NonNull TextView tab02, @NonNull TextView tab03,
      @NonNull TableRow tabrow00) {
    this.rootView = rootView;
    this.tab00 = tab00;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.tabrow00 = tabrow00;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayBalanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the call fails at addView, so callers that attach
   * must supply the parent.
   */
  @NonNull
  public static HolidayBalanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holiday_balance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayBalanceRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported, even if several are absent.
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

      id = R.id.tab_03;
      TextView tab03 = ViewBindings.findChildViewById(rootView, id);
      if (tab03 == null) {
        break missingId;
      }

      TableRow tabrow00 = (TableRow) rootView;

      return new HolidayBalanceRowBinding((TableRow) rootView, tab00, tab01, tab02, tab03, tabrow00);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
