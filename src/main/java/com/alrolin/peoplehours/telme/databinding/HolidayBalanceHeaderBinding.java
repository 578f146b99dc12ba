/*
 * Binds the holiday balance header layout, a TableRow holding four heading TextViews, to typed
 * fields so callers can reach the views without their own lookups. Either inflate overload creates
 * the row from R.layout.holiday_balance_header and hands it to bind. bind resolves each heading by
 * id and stops with a NullPointerException naming the first id it cannot find. The fields are
 * final and are set once in the private constructor, so a binding always refers to the one view
 * tree it was built from.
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

public final class HolidayBalanceHeaderBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView heading01;

  @NonNull
  public final TextView heading02;

  @NonNull
  public final TextView heading03;

  @NonNull
  public final TextView heading04;

  /**
   * Holds the same TableRow object as rootView; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final TableRow tabrow00;

  private HolidayBalanceHeaderBinding(@NonNull TableRow rootView, @NonNull TextView heading01,
      @NonNull TextView heading02, @NonNull TextView heading03, @NonNull TextView heading04,
      @NonNull TableRow tabrow00) {
    this.rootView = rootView;
    this.heading01 = heading01;
    this.heading02 = heading02;
    this.heading03 = heading03;
    this.heading04 = heading04;
    this.tabrow00 = tabrow00;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // left false here and done separately below, so bind receives the inflated row itself; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.holiday_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayBalanceHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the missing
    // view; for example, if heading_01 and heading_02 resolve but heading_03 does not, the
    // exception message carries the resource name of heading_03.
    missingId: {
      id = R.id.heading_01;
      TextView heading01 = ViewBindings.findChildViewById(rootView, id);
      if (heading01 == null) {
        break missingId;
      }

      id = R.id.heading_02;
      TextView heading02 = ViewBindings.findChildViewById(rootView, id);
      if (heading02 == null) {
        break missingId;
      }

      id = R.id.heading_03;
      TextView heading03 = ViewBindings.findChildViewById(rootView, id);
      if (heading03 == null) {
        break missingId;
      }

      id = R.id.heading_04;
      TextView heading04 = ViewBindings.findChildViewById(rootView, id);
      if (heading04 == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children; a root that is not a TableRow raises ClassCastException here.
      TableRow tabrow00 = (TableRow) rootView;

      return new HolidayBalanceHeaderBinding((TableRow) rootView, heading01, heading02, heading03,
          heading04, tabrow00);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
