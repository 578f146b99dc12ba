/*
 * Wraps the confirmdutyformat layout, exposing a RelativeLayout root, the CnfrmChckbox AppCompat
 * checkbox, the CnfrmDuty text view and a nested DutyLayout RelativeLayout. inflate creates the
 * tree and bind resolves the three children in order. The binding is built only when every one of
 * them is present.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ConfirmdutyformatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox CnfrmChckbox;

  @NonNull
  public final TextView CnfrmDuty;

  @NonNull
  public final RelativeLayout DutyLayout;

  private ConfirmdutyformatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox CnfrmChckbox, @NonNull TextView CnfrmDuty,
      @NonNull RelativeLayout DutyLayout) {
    this.rootView = rootView;
    this.CnfrmChckbox = CnfrmChckbox;
    this.CnfrmDuty = CnfrmDuty;
    this.DutyLayout = DutyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmdutyformatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmdutyformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent leads to NullPointerException at addView. False
    // leaves the root detached, with layout params from parent when one is given.
    View root = inflater.inflate(R.layout.confirmdutyformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmdutyformatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.CnfrmChckbox;
      // The checkbox must be declared in the layout as an AppCompatCheckBox or a subclass, or the
      // assignment throws ClassCastException.
      AppCompatCheckBox CnfrmChckbox = ViewBindings.findChildViewById(rootView, id);
      if (CnfrmChckbox == null) {
        break missingId;
      }

      id = R.id.CnfrmDuty;
      TextView CnfrmDuty = ViewBindings.findChildViewById(rootView, id);
      if (CnfrmDuty == null) {
        break missingId;
      }

      id = R.id.DutyLayout;
      // DutyLayout is a RelativeLayout found below the root, so it is a different view from
      // rootView even though both share the type.
      RelativeLayout DutyLayout = ViewBindings.findChildViewById(rootView, id);
      if (DutyLayout == null) {
        break missingId;
      }

      return new ConfirmdutyformatBinding((RelativeLayout) rootView, CnfrmChckbox, CnfrmDuty,
          DutyLayout);
    }
    // If CnfrmChckbox is absent, the message names it and neither CnfrmDuty nor DutyLayout is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
