/*
 * Binds the telme_origbuttons_prev_next layout to three buttons plus its root. inflate builds the
 * tree and passes the root to bind, which finds the buttons by id and uses the root itself as
 * layOrigbuttons. Any missing button makes bind throw instead of returning, so every field of a
 * built instance is non-null.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class TelmeOrigbuttonsPrevNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butorig11;

  @NonNull
  public final Button butorig8;

  @NonNull
  public final Button butorig9;

  /**
   * Same object as rootView, because bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout layOrigbuttons;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private TelmeOrigbuttonsPrevNextBinding(@NonNull RelativeLayout rootView,
      @NonNull Button butorig11, @NonNull Button butorig8, @NonNull Button butorig9,
      @NonNull RelativeLayout layOrigbuttons) {
    this.rootView = rootView;
    this.butorig11 = butorig11;
    this.butorig8 = butorig8;
    this.butorig9 = butorig9;
    this.layOrigbuttons = layOrigbuttons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeOrigbuttonsPrevNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeOrigbuttonsPrevNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while attaching by hand
    // keeps the bound view as the layout root. attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.telme_origbuttons_prev_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeOrigbuttonsPrevNextBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order butorig_11, butorig_8, butorig_9. When the block is left
    // early, id keeps the one that failed, and the message below reports it. For example, if
    // butorig_8 is missing, butorig_9 is never searched.
    missingId: {
      id = R.id.butorig_11;
      Button butorig11 = ViewBindings.findChildViewById(rootView, id);
      if (butorig11 == null) {
        break missingId;
      }

      id = R.id.butorig_8;
      Button butorig8 = ViewBindings.findChildViewById(rootView, id);
      if (butorig8 == null) {
        break missingId;
      }

      id = R.id.butorig_9;
      Button butorig9 = ViewBindings.findChildViewById(rootView, id);
      if (butorig9 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view being bound is not a RelativeLayout.
      RelativeLayout layOrigbuttons = (RelativeLayout) rootView;

      return new TelmeOrigbuttonsPrevNextBinding((RelativeLayout) rootView, butorig11, butorig8,
          butorig9, layOrigbuttons);
    }
    // Only reachable through a break, with id holding the failed lookup, so the exception names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
