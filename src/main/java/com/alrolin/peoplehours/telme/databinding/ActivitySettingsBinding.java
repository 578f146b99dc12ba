/*
 * Binds the activity_settings layout, a RelativeLayout root holding thirty child views. They
 * include switches, radio groups and buttons, text views, linear layouts, a logout button and a
 * toolbar. The two inflate methods create the tree and defer to bind. bind looks up each view in a
 * fixed order, stops at the first one missing and reports it by resource name. Only when all
 * thirty are found does it call the private constructor, which stores each view in a final public
 * field.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

/**
 * Every view is required and no field is nullable, so a layout lacking any one of these ids cannot
 * be bound by this class.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Broadcast_stop_notifications; as with the other fields, underscores are
   * dropped from the id to form the name.
   */
  @NonNull
  public final LinearLayout BroadcastStopNotifications;

  /**
   * Fifteen, Thirty and Sixty are three independent RadioButton lookups, and this class does not
   * relate them to groupradio or to each other.
   */
  @NonNull
  public final RadioButton Fifteen;

  @NonNull
  public final TextView PeopleHrsVersion;

  @NonNull
  public final LinearLayout RefreshRate;

  @NonNull
  public final RadioButton Sixty;

  @NonNull
  public final RadioButton Thirty;

  @NonNull
  public final TextView UserManualSettings;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RadioGroup groupradio;

  /**
   * langgroup0 to langgroup3, langradio0 to langradio3 and langtext0 to langtext3 share index
   * suffixes. Each is a separate lookup, though, and nothing here pairs them by index.
   */
  @NonNull
  public final RadioGroup langgroup0;

  @NonNull
  public final RadioGroup langgroup1;

  @NonNull
  public final RadioGroup langgroup2;

  @NonNull
  public final RadioGroup langgroup3;

  @NonNull
  public final RadioButton langradio0;

  @NonNull
  public final RadioButton langradio1;

  @NonNull
  public final RadioButton langradio2;

  @NonNull
  public final RadioButton langradio3;

  @NonNull
  public final TextView langtext0;

  @NonNull
  public final TextView langtext1;

  @NonNull
  public final TextView langtext2;

  @NonNull
  public final TextView langtext3;

  @NonNull
  public final LinearLayout llLangLine;

  @NonNull
  public final LinearLayout llMuteApp;

  @NonNull
  public final LinearLayout llSelectLanguage;

  @NonNull
  public final LinearLayout llStopNotifications;

  /**
   * Bound from R.id.my_toolbar, the same id name the location lookup binding uses; the lookup here
   * is confined to this layout's root.
   */
  @NonNull
  public final Toolbar myToolbar;

  /**
   * The three switches are SwitchCompat, so the matching layout views must be that type or a
   * subclass for the assignments in bind to succeed.
   */
  @NonNull
  public final SwitchCompat switchBroadcastNotifications;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchSounds;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Parameters are positional and many share a type, such as the four langtext TextViews and the
   * RadioButtons. A swapped argument in bind would therefore still compile while binding the wrong
   * view to a field.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout BroadcastStopNotifications, @NonNull RadioButton Fifteen,
      @NonNull TextView PeopleHrsVersion, @NonNull LinearLayout RefreshRate,
      @NonNull RadioButton Sixty, @NonNull RadioButton Thirty,
      @NonNull TextView UserManualSettings, @NonNull Button btnLogout,
      @NonNull RadioGroup groupradio, @NonNull RadioGroup langgroup0,
      @NonNull RadioGroup langgroup1, @NonNull RadioGroup langgroup2,
      @NonNull RadioGroup langgroup3, @NonNull RadioButton langradio0,
      @NonNull RadioButton langradio1, @NonNull RadioButton langradio2,
      @NonNull RadioButton langradio3, @NonNull TextView langtext0, @NonNull TextView langtext1,
      @NonNull TextView langtext2, @NonNull TextView langtext3, @NonNull LinearLayout llLangLine,
      @NonNull LinearLayout llMuteApp, @NonNull LinearLayout llSelectLanguage,
      @NonNull LinearLayout llStopNotifications, @NonNull Toolbar myToolbar,
      @NonNull SwitchCompat switchBroadcastNotifications,
      @NonNull SwitchCompat switchNotifications, @NonNull SwitchCompat switchSounds,
      @NonNull TextView tvLanguage) {
    // Assignments only: the constructor does no checking, because bind has already rejected every
    // null view.
    this.rootView = rootView;
    this.BroadcastStopNotifications = BroadcastStopNotifications;
    this.Fifteen = Fifteen;
    this.PeopleHrsVersion = PeopleHrsVersion;
    this.RefreshRate = RefreshRate;
    this.Sixty = Sixty;
    this.Thirty = Thirty;
    this.UserManualSettings = UserManualSettings;
    this.btnLogout = btnLogout;
    this.groupradio = groupradio;
    this.langgroup0 = langgroup0;
    this.langgroup1 = langgroup1;
    this.langgroup2 = langgroup2;
    this.langgroup3 = langgroup3;
    this.langradio0 = langradio0;
    this.langradio1 = langradio1;
    this.langradio2 = langradio2;
    this.langradio3 = langradio3;
    this.langtext0 = langtext0;
    this.langtext1 = langtext1;
    this.langtext2 = langtext2;
    this.langtext3 = langtext3;
    this.llLangLine = llLangLine;
    this.llMuteApp = llMuteApp;
    this.llSelectLanguage = llSelectLanguage;
    this.llStopNotifications = llStopNotifications;
    this.myToolbar = myToolbar;
    this.switchBroadcastNotifications = switchBroadcastNotifications;
    this.switchNotifications = switchNotifications;
    this.switchSounds = switchSounds;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root's XML layout
    // parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater, because
    // attaching there would return the parent instead of this layout's root. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an already inflated tree. It must receive the layout's top view,
   * because that view is cast to RelativeLayout and searched for all thirty ids.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order of these thirty lookups decides which view is reported when several are missing,
    // and it matches the field and constructor order.
    missingId: {
      id = R.id.Broadcast_stop_notifications;
      LinearLayout BroadcastStopNotifications = ViewBindings.findChildViewById(rootView, id);
      if (BroadcastStopNotifications == null) {
        break missingId;
      }

      id = R.id.Fifteen;
      RadioButton Fifteen = ViewBindings.findChildViewById(rootView, id);
      if (Fifteen == null) {
        break missingId;
      }

      id = R.id.PeopleHrs_Version;
      TextView PeopleHrsVersion = ViewBindings.findChildViewById(rootView, id);
      if (PeopleHrsVersion == null) {
        break missingId;
      }

      id = R.id.RefreshRate;
      LinearLayout RefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (RefreshRate == null) {
        break missingId;
      }

      id = R.id.Sixty;
      RadioButton Sixty = ViewBindings.findChildViewById(rootView, id);
      if (Sixty == null) {
        break missingId;
      }

      id = R.id.Thirty;
      RadioButton Thirty = ViewBindings.findChildViewById(rootView, id);
      if (Thirty == null) {
        break missingId;
      }

      id = R.id.User_Manual_settings;
      TextView UserManualSettings = ViewBindings.findChildViewById(rootView, id);
      if (UserManualSettings == null) {
        break missingId;
      }

      // btnLogout must be a Button or a subclass. If R.id.btn_logout names a different view type,
      // the assignment throws ClassCastException instead of breaking out.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      id = R.id.langgroup0;
      RadioGroup langgroup0 = ViewBindings.findChildViewById(rootView, id);
      if (langgroup0 == null) {
        break missingId;
      }

      id = R.id.langgroup1;
      RadioGroup langgroup1 = ViewBindings.findChildViewById(rootView, id);
      if (langgroup1 == null) {
        break missingId;
      }

      id = R.id.langgroup2;
      RadioGroup langgroup2 = ViewBindings.findChildViewById(rootView, id);
      if (langgroup2 == null) {
        break missingId;
      }

      id = R.id.langgroup3;
      RadioGroup langgroup3 = ViewBindings.findChildViewById(rootView, id);
      if (langgroup3 == null) {
        break missingId;
      }

      id = R.id.langradio0;
      RadioButton langradio0 = ViewBindings.findChildViewById(rootView, id);
      if (langradio0 == null) {
        break missingId;
      }

      id = R.id.langradio1;
      RadioButton langradio1 = ViewBindings.findChildViewById(rootView, id);
      if (langradio1 == null) {
        break missingId;
      }

      id = R.id.langradio2;
      RadioButton langradio2 = ViewBindings.findChildViewById(rootView, id);
      if (langradio2 == null) {
        break missingId;
      }

      id = R.id.langradio3;
      RadioButton langradio3 = ViewBindings.findChildViewById(rootView, id);
      if (langradio3 == null) {
        break missingId;
      }

      id = R.id.langtext0;
      TextView langtext0 = ViewBindings.findChildViewById(rootView, id);
      if (langtext0 == null) {
        break missingId;
      }

      id = R.id.langtext1;
      TextView langtext1 = ViewBindings.findChildViewById(rootView, id);
      if (langtext1 == null) {
        break missingId;
      }

      id = R.id.langtext2;
      TextView langtext2 = ViewBindings.findChildViewById(rootView, id);
      if (langtext2 == null) {
        break missingId;
      }

      id = R.id.langtext3;
      TextView langtext3 = ViewBindings.findChildViewById(rootView, id);
      if (langtext3 == null) {
        break missingId;
      }

      id = R.id.ll_lang_line;
      LinearLayout llLangLine = ViewBindings.findChildViewById(rootView, id);
      if (llLangLine == null) {
        break missingId;
      }

      id = R.id.ll_mute_app;
      LinearLayout llMuteApp = ViewBindings.findChildViewById(rootView, id);
      if (llMuteApp == null) {
        break missingId;
      }

      id = R.id.ll_select_language;
      LinearLayout llSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLanguage == null) {
        break missingId;
      }

      id = R.id.ll_stop_notifications;
      LinearLayout llStopNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llStopNotifications == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.switchBroadcastNotifications;
      SwitchCompat switchBroadcastNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchBroadcastNotifications == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switchSounds;
      SwitchCompat switchSounds = ViewBindings.findChildViewById(rootView, id);
      if (switchSounds == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. For example, a layout whose top element is a
      // LinearLayout passes every lookup and then fails here.
      return new ActivitySettingsBinding((RelativeLayout) rootView, BroadcastStopNotifications,
          Fifteen, PeopleHrsVersion, RefreshRate, Sixty, Thirty, UserManualSettings, btnLogout,
          groupradio, langgroup0, langgroup1, langgroup2, langgroup3, langradio0, langradio1,
          langradio2, langradio3, langtext0, langtext1, langtext2, langtext3, llLangLine,
          llMuteApp, llSelectLanguage, llStopNotifications, myToolbar, switchBroadcastNotifications,
          switchNotifications, switchSounds, tvLanguage);
    }
    // id holds the last id tried. If only switchSounds is absent, the twenty-eight lookups before
    // it succeed and the message names :id/switchSounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
