/*
 * Binds the views of the telme_origbuttons layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up nine buttons by id, uses the root
 * itself as the layOrigbuttons layout, and stores everything in one immutable instance. Callers
 * can inflate a fresh tree or bind one that already exists. Either way, every field is non-null
 * once an instance exists, because bind throws before construction if any button is absent.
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

public final class TelmeOrigbuttonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butorig0;

  @NonNull
  public final Button butorig1;

  @NonNull
  public final Button butorig10;

  @NonNull
  public final Button butorig2;

  @NonNull
  public final Button butorig3;

  @NonNull
  public final Button butorig4;

  @NonNull
  public final Button butorig5;

  @NonNull
  public final Button butorig6;

  @NonNull
  public final Button butorig7;

  /**
   * Refers to the same object as rootView, because bind casts the root into this field instead of
   * searching for a child with that id.
   */
  @NonNull
  public final RelativeLayout layOrigbuttons;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private TelmeOrigbuttonsBinding(@NonNull RelativeLayout rootView, @NonNull Button butorig0,
      @NonNull Button butorig1, @NonNull Button butorig10, @NonNull Button butorig2,
      @NonNull Button butorig3, @NonNull Button butorig4, @NonNull Button butorig5,
      @NonNull Button butorig6, @NonNull Button butorig7, @NonNull RelativeLayout layOrigbuttons) {
    this.rootView = rootView;
    this.butorig0 = butorig0;
    this.butorig1 = butorig1;
    this.butorig10 = butorig10;
    this.butorig2 = butorig2;
    this.butorig3 = butorig3;
    this.butorig4 = butorig4;
    this.butorig5 = butorig5;
    this.butorig6 = butorig6;
    this.butorig7 = butorig7;
    this.layOrigbuttons = layOrigbuttons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeOrigbuttonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to, and
    // the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeOrigbuttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters of the parent's type.
    // Attaching is done separately below so that the layout's own root, not the parent, is what
    // gets bound. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.telme_origbuttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeOrigbuttonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. The first null breaks out of this block with id
    // still naming that view, so the error reports the earliest missing button in the order
    // listed. For example, butorig_10 is checked after butorig_1 and before butorig_2, so if both
    // 10 and 2 are missing, only butorig_10 is named.
    missingId: {
      id = R.id.butorig_0;
      Button butorig0 = ViewBindings.findChildViewById(rootView, id);
      if (butorig0 == null) {
        break missingId;
      }

      id = R.id.butorig_1;
      Button butorig1 = ViewBindings.findChildViewById(rootView, id);
      if (butorig1 == null) {
        break missingId;
      }

      id = R.id.butorig_10;
      Button butorig10 = ViewBindings.findChildViewById(rootView, id);
      if (butorig10 == null) {
        break missingId;
      }

      id = R.id.butorig_2;
      Button butorig2 = ViewBindings.findChildViewById(rootView, id);
      if (butorig2 == null) {
        break missingId;
      }

      id = R.id.butorig_3;
      Button butorig3 = ViewBindings.findChildViewById(rootView, id);
      if (butorig3 == null) {
        break missingId;
      }

      id = R.id.butorig_4;
      Button butorig4 = ViewBindings.findChildViewById(rootView, id);
      if (butorig4 == null) {
        break missingId;
      }

      id = R.id.butorig_5;
      Button butorig5 = ViewBindings.findChildViewById(rootView, id);
      if (butorig5 == null) {
        break missingId;
      }

      id = R.id.butorig_6;
      Button butorig6 = ViewBindings.findChildViewById(rootView, id);
      if (butorig6 == null) {
        break missingId;
      }

      id = R.id.butorig_7;
      Button butorig7 = ViewBindings.findChildViewById(rootView, id);
      if (butorig7 == null) {
        break missingId;
      }

      // The root fills this field directly, and the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      RelativeLayout layOrigbuttons = (RelativeLayout) rootView;

      return new TelmeOrigbuttonsBinding((RelativeLayout) rootView, butorig0, butorig1, butorig10,
          butorig2, butorig3, butorig4, butorig5, butorig6, butorig7, layOrigbuttons);
    }
    // Reached only through a break, so bind never returns a partial binding. The numeric id is
    // turned into its full package:id/name form, for example ending in id/butorig_3, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
