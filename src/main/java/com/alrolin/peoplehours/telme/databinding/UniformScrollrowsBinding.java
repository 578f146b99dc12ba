/*
 * The inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * wraps the views in a holder with final fields. A missing child aborts with a
 * NullPointerException naming its resource, so no caller gets a partly filled binding.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * A view binding for the {@code uniform_scrollrows} layout, a {@code TableRow}
 * holding a {@code TextView} and an {@code EditText}.
 */

@SuppressWarnings("unused")
public final class UniformScrollrowsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tab00;

  @NonNull
  public final EditText tab01;

  @NonNull
  public final TableRow tabrow00;

  private UniformScrollrowsBinding(@NonNull TableRow rootView, @NonNull TextView tab00,
      @NonNull EditText tab01, @NonNull TableRow tabrow00) {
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
  public static UniformScrollrowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent with attachToRoot false lets LayoutInflater build the root's layout params for
   * parent without adding it; addView then attaches that same root when attachToParent is true.
   */
  @NonNull
  public static UniformScrollrowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uniform_scrollrows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniformScrollrowsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the child that was not found, e.g.
    // tab_01 when tab_00 exists but tab_01 does not.
    int id;
    missingId: {
      id = R.id.tab_00;
      TextView tab00 = ViewBindings.findChildViewById(rootView, id);
      if (tab00 == null) {
        break missingId;
      }

      id = R.id.tab_01;
      EditText tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      // tabrow00 is the root itself, not a child; a root of any class but TableRow throws
      // ClassCastException here.
      TableRow tabrow00 = (TableRow) rootView;

      return new UniformScrollrowsBinding((TableRow) rootView, tab00, tab01, tabrow00);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
