/*
 * Gives typed access to the `telme_buttons_centred` layout, which uses the same twenty IDs as
 * `telme_buttons`: `but_0` to `but_9` and `buttxt_0` to `buttxt_9`, under a `RelativeLayout` root.
 * This class has the same field names as `TelmeButtonsBinding` but is a distinct type, so a value
 * of one cannot be used where the other is expected. `inflate` creates the tree and passes it to
 * `bind`, which returns a binding only after finding every child; otherwise it throws, naming the
 * first absent ID.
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

public final class TelmeButtonsCentredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each `butN` is taken from `R.id.but_N`, and the number in the name is its only tie to the
   * layout ID.
   */
  @NonNull
  public final Button but0;

  @NonNull
  public final Button but1;

  @NonNull
  public final Button but2;

  @NonNull
  public final Button but3;

  @NonNull
  public final Button but4;

  @NonNull
  public final Button but5;

  @NonNull
  public final Button but6;

  @NonNull
  public final Button but7;

  @NonNull
  public final Button but8;

  @NonNull
  public final Button but9;

  /**
   * Each `buttxtN` is taken from `R.id.buttxt_N`, following the same numbering as the buttons.
   */
  @NonNull
  public final TextView buttxt0;

  @NonNull
  public final TextView buttxt1;

  @NonNull
  public final TextView buttxt2;

  @NonNull
  public final TextView buttxt3;

  @NonNull
  public final TextView buttxt4;

  @NonNull
  public final TextView buttxt5;

  @NonNull
  public final TextView buttxt6;

  @NonNull
  public final TextView buttxt7;

  @NonNull
  public final TextView buttxt8;

  @NonNull
  public final TextView buttxt9;

  /**
   * The parameter order matches the lookup order in `bind`. Same-typed neighbours can be swapped
   * without a compile error, and the fields would then point at the wrong views.
   */
  private TelmeButtonsCentredBinding(@NonNull RelativeLayout rootView, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7, @NonNull Button but8,
      @NonNull Button but9, @NonNull TextView buttxt0, @NonNull TextView buttxt1,
      @NonNull TextView buttxt2, @NonNull TextView buttxt3, @NonNull TextView buttxt4,
      @NonNull TextView buttxt5, @NonNull TextView buttxt6, @NonNull TextView buttxt7,
      @NonNull TextView buttxt8, @NonNull TextView buttxt9) {
    this.rootView = rootView;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.but8 = but8;
    this.but9 = but9;
    this.buttxt0 = buttxt0;
    this.buttxt1 = buttxt1;
    this.buttxt2 = buttxt2;
    this.buttxt3 = buttxt3;
    this.buttxt4 = buttxt4;
    this.buttxt5 = buttxt5;
    this.buttxt6 = buttxt6;
    this.buttxt7 = buttxt7;
    this.buttxt8 = buttxt8;
    this.buttxt9 = buttxt9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeButtonsCentredBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree for callers that place `getRoot()` themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeButtonsCentredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is `false` here, so `root` stays the layout root; adding it by hand below still lets
    // `parent` supply layout params.
    View root = inflater.inflate(R.layout.telme_buttons_centred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeButtonsCentredBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves `id` holding the child that was not found, and
    // the lines after the block turn it into the message.
    missingId: {
      // Buttons are searched first, then text views, each from digit 0 to 9. For example, if
      // `buttxt_2` and `buttxt_7` are both absent, the search halts at `buttxt_2`, and only that
      // ID is reported.
      id = R.id.but_0;
      Button but0 = ViewBindings.findChildViewById(rootView, id);
      if (but0 == null) {
        break missingId;
      }

      id = R.id.but_1;
      Button but1 = ViewBindings.findChildViewById(rootView, id);
      if (but1 == null) {
        break missingId;
      }

      id = R.id.but_2;
      Button but2 = ViewBindings.findChildViewById(rootView, id);
      if (but2 == null) {
        break missingId;
      }

      id = R.id.but_3;
      Button but3 = ViewBindings.findChildViewById(rootView, id);
      if (but3 == null) {
        break missingId;
      }

      id = R.id.but_4;
      Button but4 = ViewBindings.findChildViewById(rootView, id);
      if (but4 == null) {
        break missingId;
      }

      id = R.id.but_5;
      Button but5 = ViewBindings.findChildViewById(rootView, id);
      if (but5 == null) {
        break missingId;
      }

      id = R.id.but_6;
      Button but6 = ViewBindings.findChildViewById(rootView, id);
      if (but6 == null) {
        break missingId;
      }

      id = R.id.but_7;
      Button but7 = ViewBindings.findChildViewById(rootView, id);
      if (but7 == null) {
        break missingId;
      }

      id = R.id.but_8;
      Button but8 = ViewBindings.findChildViewById(rootView, id);
      if (but8 == null) {
        break missingId;
      }

      id = R.id.but_9;
      Button but9 = ViewBindings.findChildViewById(rootView, id);
      if (but9 == null) {
        break missingId;
      }

      // This point is reached only when all ten buttons were found.
      id = R.id.buttxt_0;
      TextView buttxt0 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt0 == null) {
        break missingId;
      }

      id = R.id.buttxt_1;
      TextView buttxt1 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt1 == null) {
        break missingId;
      }

      id = R.id.buttxt_2;
      TextView buttxt2 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt2 == null) {
        break missingId;
      }

      id = R.id.buttxt_3;
      TextView buttxt3 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt3 == null) {
        break missingId;
      }

      id = R.id.buttxt_4;
      TextView buttxt4 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt4 == null) {
        break missingId;
      }

      id = R.id.buttxt_5;
      TextView buttxt5 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt5 == null) {
        break missingId;
      }

      id = R.id.buttxt_6;
      TextView buttxt6 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt6 == null) {
        break missingId;
      }

      id = R.id.buttxt_7;
      TextView buttxt7 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt7 == null) {
        break missingId;
      }

      id = R.id.buttxt_8;
      TextView buttxt8 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt8 == null) {
        break missingId;
      }

      id = R.id.buttxt_9;
      TextView buttxt9 = ViewBindings.findChildViewById(rootView, id);
      if (buttxt9 == null) {
        break missingId;
      }

      // A root that is not a `RelativeLayout` throws `ClassCastException` here, since the checks
      // above cover children only.
      return new TelmeButtonsCentredBinding((RelativeLayout) rootView, but0, but1, but2, but3, but4,
          but5, but6, but7, but8, but9, buttxt0, buttxt1, buttxt2, buttxt3, buttxt4, buttxt5,
          buttxt6, buttxt7, buttxt8, buttxt9);
    }
    // Converts the numeric ID into its `package:type/entry` name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
