/*
 * Binds the telme_scheduleback layout to seventeen typed fields: eight buttons, four text views,
 * four image views and a nested RelativeLayout. inflate builds the tree and hands the root to
 * bind, which finds each view by id below the root and keeps the root only as rootView for
 * getRoot. It matches TelmeScheduleBinding except that the buttons use ids but_0 to but_7 and the
 * nested layout uses lay_buttons. Any absent view makes bind throw with that view's name, so no
 * field of an instance is null.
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

public final class TelmeSchedulebackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids but_0 to but_7 differ from the butorig_ ids used by TelmeScheduleBinding, so one
   * binding cannot read the other layout's buttons.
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
   * A child found by id, not the root. bind fails if the layout has no view with the lay_buttons
   * id.
   */
  @NonNull
  public final RelativeLayout layButtons;

  @NonNull
  public final ImageView tmiTelmeLogo;

  @NonNull
  public final ImageView tmsBack1;

  @NonNull
  public final ImageView tmsBack2;

  /**
   * Private, so only bind, after checking every view, can construct an instance.
   */
  private TelmeSchedulebackBinding(@NonNull RelativeLayout rootView, @NonNull Button but0,
      @NonNull Button but1, @NonNull Button but2, @NonNull Button but3, @NonNull Button but4,
      @NonNull Button but5, @NonNull Button but6, @NonNull Button but7,
      @NonNull TextView gIconCaption, @NonNull TextView idAppinfo, @NonNull TextView idAppname,
      @NonNull TextView idAppversion, @NonNull ImageView imgBackground,
      @NonNull RelativeLayout layButtons, @NonNull ImageView tmiTelmeLogo,
      @NonNull ImageView tmsBack1, @NonNull ImageView tmsBack2) {
    this.rootView = rootView;
    this.but0 = but0;
    this.but1 = but1;
    this.but2 = but2;
    this.but3 = but3;
    this.but4 = but4;
    this.but5 = but5;
    this.but6 = but6;
    this.but7 = but7;
    this.gIconCaption = gIconCaption;
    this.idAppinfo = idAppinfo;
    this.idAppname = idAppname;
    this.idAppversion = idAppversion;
    this.imgBackground = imgBackground;
    this.layButtons = layButtons;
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
  public static TelmeSchedulebackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root and its layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelmeSchedulebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater produce layout parameters for it without attaching. The
    // manual addView keeps the layout root as the bound view, and it throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.telme_scheduleback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelmeSchedulebackBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first and breaks on null, so id always names the first missing view
    // in this order: but_0 to but_7, gIcon_caption, id_appinfo, id_appname, id_appversion,
    // img_background, lay_buttons, tmi_telme_logo, tms_back1, tms_back2. For example, a missing
    // lay_buttons is reported even if tms_back2 is also missing.
    missingId: {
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

      // The generic lookup is cast to RelativeLayout on assignment, so a view with this id of
      // another type throws ClassCastException rather than the missing-view error.
      id = R.id.lay_buttons;
      RelativeLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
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

      // The root is cast last, after every lookup, and throws ClassCastException if it is not a
      // RelativeLayout.
      return new TelmeSchedulebackBinding((RelativeLayout) rootView, but0, but1, but2, but3, but4,
          but5, but6, but7, gIconCaption, idAppinfo, idAppname, idAppversion, imgBackground,
          layButtons, tmiTelmeLogo, tmsBack1, tmsBack2);
    }
    // Reached only after a break, with id holding the failed lookup, whose full resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
