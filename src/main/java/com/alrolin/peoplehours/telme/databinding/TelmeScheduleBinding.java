/*
 * Binds the telme_schedule layout to seventeen typed fields: eight buttons, four text views, four
 * image views and one nested RelativeLayout. inflate builds the tree from that layout and hands
 * its root to bind, and bind can also be called on a tree inflated elsewhere. Every one of these
 * views, layOrigbuttons included, is looked up by id below the root, which is kept only as
 * rootView and returned from getRoot. A missing view stops bind with an exception naming it, so an
 * instance never holds a null field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class TelmeScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The button ids butorig_0 to butorig_7 are the same ones TelmeOrigbuttonsBinding looks up, so
   * both bindings expect buttons with these ids in their own layouts.
   */
  @NonNull
  public final Button butorig0;

  @NonNull
  public final Button butorig1;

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

  @NonNull
  public final TextView gIconCaption;

  @NonNull
  public final TextView idAppinfo;

  @NonNull
  public final TextView idAppname;

  @NonNull
  public final TextView idAppversion;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Found by id as a child of the root. This differs from TelmeOrigbuttonsBinding, where a field
   * of the same name is the root itself.
   */
  @NonNull
  public final RelativeLayout layOrigbuttons;

  @NonNull
  public final ImageView tmiTelmeLogo;

  @NonNull
  public final ImageView tmsBack1;

  @NonNull
  public final ImageView tmsBack2;

  /**
   * Private, so instances come only from bind after all seventeen lookups have succeeded.
   */
  private TelmeScheduleBinding(@NonNull RelativeLayout rootView, @NonNull Button butorig0,
      @NonNull Button butorig1, @NonNull Button butorig2, @NonNull Button butorig3,
      @NonNull Button butorig4, @NonNull Button butorig5, @NonNull Button butorig6,
      @NonNull Button butorig7, @NonNull TextView gIconCaption, @NonNull TextView idAppinfo,
      @NonNull TextView idAppname, @NonNull TextView idAppversion, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout layOrigbuttons, @NonNull ImageView tmiTelmeLogo,
      @NonNull ImageView tmsBack1, @NonNull ImageView tmsBack2) {
    this.rootView = rootView;
    this.butorig0 = butorig0;
    this.butorig1 = butorig1;
    this.butorig2 = butorig2;
    this.butorig3 = butorig3;
    this.butorig4 = butorig4;
    this.butorig5 = butorig5;
    this.butorig6 = butorig6;
    this.butorig7 = butorig7;
    this.gIconCaption = gIconCaption;
    this.idAppinfo = idAppinfo;
    this.idAppname = idAppname;
    this.idAppversion = idAppversion;
    this.imgBackground = imgBackground;
    this.layOrigbuttons = layOrigbuttons;
    this.tmiTelmeLogo = tmiTelmeLogo;
    this.tmsBack1 = tmsBack1;
    this.tmsBack2 = tmsBack2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelmeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout parameters. Attaching
    // happens below so that the layout root, not the parent, is bound. attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.telme_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: buttons 0 to 7, then gIcon_caption, id_appinfo, id_appname,
    // id_appversion, img_background, lay_origbuttons, tmi_telme_logo, tms_back1, tms_back2.
    // Suppose every view up to id_appinfo is found but id_appname is not. The break leaves id set
    // to R.id.id_appname, the views after it are never searched, and the error names id_appname.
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

      id = R.id.gIcon_caption;
      TextView gIconCaption = ViewBindings.findChildViewById(rootView, id);
      if (gIconCaption == null) {
        break missingId;
      }

      id = R.id.id_appinfo;
      TextView idAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (idAppinfo == null) {
        break missingId;
      }

      id = R.id.id_appname;
      TextView idAppname = ViewBindings.findChildViewById(rootView, id);
      if (idAppname == null) {
        break missingId;
      }

      id = R.id.id_appversion;
      TextView idAppversion = ViewBindings.findChildViewById(rootView, id);
      if (idAppversion == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts the result. A view with this id
      // that is not a RelativeLayout fails with ClassCastException here, not with the missing-view
      // message.
      id = R.id.lay_origbuttons;
      RelativeLayout layOrigbuttons = ViewBindings.findChildViewById(rootView, id);
      if (layOrigbuttons == null) {
        break missingId;
      }

      id = R.id.tmi_telme_logo;
      ImageView tmiTelmeLogo = ViewBindings.findChildViewById(rootView, id);
      if (tmiTelmeLogo == null) {
        break missingId;
      }

      id = R.id.tms_back1;
      ImageView tmsBack1 = ViewBindings.findChildViewById(rootView, id);
      if (tmsBack1 == null) {
        break missingId;
      }

      id = R.id.tms_back2;
      ImageView tmsBack2 = ViewBindings.findChildViewById(rootView, id);
      if (tmsBack2 == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout throws
      // ClassCastException after all lookups have succeeded.
      return new TelmeScheduleBinding((RelativeLayout) rootView, butorig0, butorig1, butorig2,
          butorig3, butorig4, butorig5, butorig6, butorig7, gIconCaption, idAppinfo, idAppname,
          idAppversion, imgBackground, layOrigbuttons, tmiTelmeLogo, tmsBack1, tmsBack2);
    }
    // The numeric id is resolved to its package:id/name form, so the NullPointerException text
    // identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
