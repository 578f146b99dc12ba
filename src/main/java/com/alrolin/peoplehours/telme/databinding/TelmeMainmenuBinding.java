/*
 * Gives typed access to the `telme_mainmenu` layout: a logout button, a second button
 * `butMainmenua`, and a text view `idAppname`, all under a `RelativeLayout` root. `inflate` builds
 * the tree from that layout and optionally attaches it, then hands it to `bind`. `bind` checks the
 * three children in a fixed order and returns a binding only if all are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class TelmeMainmenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butLogout;

  @NonNull
  public final Button butMainmenua;

  @NonNull
  public final TextView idAppname;

  private TelmeMainmenuBinding(@NonNull RelativeLayout rootView, @NonNull Button butLogout,
      @NonNull Button butMainmenua, @NonNull TextView idAppname) {
    this.rootView = rootView;
    this.butLogout = butLogout;
    this.butMainmenua = butMainmenua;
    this.idAppname = idAppname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeMainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached, so the caller must place `getRoot()` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeMainmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` keeps `root` as the menu's own root view. The manual `addView` then attaches
    // it while `parent` still provides layout params.
    View root = inflater.inflate(R.layout.telme_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeMainmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order `but_logout`, `but_mainmenua`, `id_appname`. If both buttons are
      // missing, the message names `but_logout` alone, because the first failure ends the search.
      id = R.id.but_logout;
      Button butLogout = ViewBindings.findChildViewById(rootView, id);
      if (butLogout == null) {
        break missingId;
      }

      id = R.id.but_mainmenua;
      Button butMainmenua = ViewBindings.findChildViewById(rootView, id);
      if (butMainmenua == null) {
        break missingId;
      }

      id = R.id.id_appname;
      TextView idAppname = ViewBindings.findChildViewById(rootView, id);
      if (idAppname == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` for a root that is not a `RelativeLayout`, because
      // only the children were verified above.
      return new TelmeMainmenuBinding((RelativeLayout) rootView, butLogout, butMainmenua,
          idAppname);
    }
    // Turns the integer ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
