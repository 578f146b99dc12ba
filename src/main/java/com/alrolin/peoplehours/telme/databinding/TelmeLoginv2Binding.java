/*
 * Binds the views of the telme_loginv2 layout to typed, final fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads turn R.layout.telme_loginv2 into a
 * view tree and hand its root to bind. bind looks up every listed id under that root in a fixed
 * order, stops at the first one that is absent, and throws a NullPointerException naming that id's
 * resource. When every lookup succeeds, bind passes the views to the private constructor, which
 * stores them once. Instances never query the tree again.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.VerticalScrollView;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot
 * without knowing this layout's fields. Instances come only from bind, directly or through
 * inflate, because the constructor is private. A returned instance therefore has every field set
 * to a view that was found in the tree.
 */
public final class TelmeLoginv2Binding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. bind fills it with the same object it stores
   * in idScreentop, so the two fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields follow. Each is final and holds the view found under the id used for it
   * in bind: for example, BranchMsg comes from R.id.BranchMsg and HolidayBalanceLayout from
   * R.id.HolidayBalance_layout. None of them is ever null on a returned binding.
   */
  @NonNull
  public final TextView BranchMsg;

  @NonNull
  public final Button CreateDuty;

  @NonNull
  public final RelativeLayout HolidayBalanceLayout;

  @NonNull
  public final TextView TelMeLite;

  @NonNull
  public final TextView TelMeLiteDescription;

  @NonNull
  public final TextView UserManual;

  @NonNull
  public final Button butLogout;

  @NonNull
  public final Button butMainmenu;

  @NonNull
  public final Button butRefreshDuty;

  @NonNull
  public final Button butRetry;

  @NonNull
  public final CheckBox cbMuteAlarm;

  @NonNull
  public final CheckBox cbMutePush;

  @NonNull
  public final TextView contractualHours;

  @NonNull
  public final TableRow contractualHoursRow;

  @NonNull
  public final TextView contractualHoursTitle;

  @NonNull
  public final EditText createPwd1;

  @NonNull
  public final EditText createPwd2;

  @NonNull
  public final TextView createPwdsts;

  @NonNull
  public final EditText enterConfirmedPin;

  @NonNull
  public final EditText enterConfirmedUsername;

  @NonNull
  public final EditText enternewpassword;

  @NonNull
  public final EditText enternewpasswordconfirm;

  @NonNull
  public final TextView finishDateColumn;

  @NonNull
  public final FrameLayout frmBut;

  @NonNull
  public final FrameLayout frmBut2;

  @NonNull
  public final TextView gIconCaption;

  @NonNull
  public final TextView idAppinfo;

  @NonNull
  public final TextView idAppname;

  @NonNull
  public final TextView idAppversion;

  /**
   * Unlike the other public fields, this one is not found by id. bind casts the root itself to
   * RelativeLayout and stores it here, so it is the same object getRoot returns, and changes made
   * through it change the root.
   */
  @NonNull
  public final RelativeLayout idScreentop;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout layButtons;

  @NonNull
  public final LinearLayout layCreatepwd;

  @NonNull
  public final ListView layListview;

  @NonNull
  public final RelativeLayout layLogin;

  @NonNull
  public final LinearLayout layMuteapp;

  @NonNull
  public final LinearLayout layRecoverpwd;

  @NonNull
  public final LinearLayout layResetpwd;

  @NonNull
  public final LinearLayout layScrollview;

  @NonNull
  public final TableLayout layTable;

  @NonNull
  public final TableLayout layTable2;

  @NonNull
  public final TextView layTable2Notthere;

  @NonNull
  public final TableLayout layTableEquipment;

  @NonNull
  public final TextView layTableHolidaynotthere;

  @NonNull
  public final LinearLayout layTableIns;

  @NonNull
  public final TextView layTableUniformnotthere;

  @NonNull
  public final TextView layTextview;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final Button listItem;

  /**
   * Typed as plain View, so only View members are available on it without a cast. The same holds
   * for listSeparatorA.
   */
  @NonNull
  public final View listSeparator;

  @NonNull
  public final View listSeparatorA;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText logCompany;

  @NonNull
  public final Button logEnter;

  @NonNull
  public final TextView logEnterTxt;

  @NonNull
  public final EditText logPin;

  @NonNull
  public final TextView logPleasewait;

  @NonNull
  public final EditText logPwd;

  @NonNull
  public final TextView logStatus;

  @NonNull
  public final EditText logUser;

  @NonNull
  public final TextView noidea;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView qualificationColumn;

  @NonNull
  public final TableRow qualificationHeader;

  @NonNull
  public final TableLayout qualsTable;

  @NonNull
  public final EditText recoverCompany;

  @NonNull
  public final EditText recoverPin;

  @NonNull
  public final TextView recoverSts;

  @NonNull
  public final TextView recoverSubmit;

  @NonNull
  public final EditText recoverUser;

  @NonNull
  public final Button resetpasswordSubmit;

  @NonNull
  public final Button saveUniformButton;

  /**
   * Typed with the app's own VerticalScrollView class rather than a platform class, so callers get
   * that class's members directly from this field.
   */
  @NonNull
  public final VerticalScrollView scrollButtons;

  @NonNull
  public final Button submitPwd;

  @NonNull
  public final TextView tabLine00;

  @NonNull
  public final TextView tabLine01;

  @NonNull
  public final LinearLayout tableList;

  @NonNull
  public final LinearLayout tableMessage;

  @NonNull
  public final LinearLayout tablinerow00;

  @NonNull
  public final LinearLayout tablinerow01;

  @NonNull
  public final TextView tmiLoadingCaption;

  @NonNull
  public final ImageView tmiTelmeLogo;

  @NonNull
  public final ImageView tmsBack1;

  @NonNull
  public final ImageView tmsBack2;

  @NonNull
  public final TextView txtDatafetch;

  @NonNull
  public final TextView txtDatafetch2;

  @NonNull
  public final TextView txtExtrainfo;

  @NonNull
  public final RelativeLayout viewControls;

  @NonNull
  public final Button viewRefresh;

  @NonNull
  public final Spinner viewSpinner;

  /**
   * workMonitorTable and workMonitorView are bound independently. bind checks only that each id
   * exists with the right class, not how the two views are nested.
   */
  @NonNull
  public final TableLayout workMonitorTable;

  @NonNull
  public final ScrollView workMonitorView;

  /**
   * Private and called only from bind after every lookup has succeeded, so no argument is null
   * when it runs. Parameters follow the order in which the fields are declared, and rootView and
   * idScreentop receive the same object.
   */
  private TelmeLoginv2Binding(@NonNull RelativeLayout rootView, @NonNull TextView BranchMsg,
      @NonNull Button CreateDuty, @NonNull RelativeLayout HolidayBalanceLayout,
      @NonNull TextView TelMeLite, @NonNull TextView TelMeLiteDescription,
      @NonNull TextView UserManual, @NonNull Button butLogout, @NonNull Button butMainmenu,
      @NonNull Button butRefreshDuty, @NonNull Button butRetry, @NonNull CheckBox cbMuteAlarm,
      @NonNull CheckBox cbMutePush, @NonNull TextView contractualHours,
      @NonNull TableRow contractualHoursRow, @NonNull TextView contractualHoursTitle,
      @NonNull EditText createPwd1, @NonNull EditText createPwd2, @NonNull TextView createPwdsts,
      @NonNull EditText enterConfirmedPin, @NonNull EditText enterConfirmedUsername,
      @NonNull EditText enternewpassword, @NonNull EditText enternewpasswordconfirm,
      @NonNull TextView finishDateColumn, @NonNull FrameLayout frmBut,
      @NonNull FrameLayout frmBut2, @NonNull TextView gIconCaption, @NonNull TextView idAppinfo,
      @NonNull TextView idAppname, @NonNull TextView idAppversion,
      @NonNull RelativeLayout idScreentop,
      @NonNull ImageView imgBackground, @NonNull RelativeLayout layButtons,
      @NonNull LinearLayout layCreatepwd, @NonNull ListView layListview,
      @NonNull RelativeLayout layLogin, @NonNull LinearLayout layMuteapp,
      @NonNull LinearLayout layRecoverpwd, @NonNull LinearLayout layResetpwd,
      @NonNull LinearLayout layScrollview, @NonNull TableLayout layTable,
      @NonNull TableLayout layTable2, @NonNull TextView layTable2Notthere,
      @NonNull TableLayout layTableEquipment, @NonNull TextView layTableHolidaynotthere,
      @NonNull LinearLayout layTableIns, @NonNull TextView layTableUniformnotthere,
      @NonNull TextView layTextview, @NonNull LinearLayout listContainer, @NonNull Button listItem,
      @NonNull View listSeparator, @NonNull View listSeparatorA, @NonNull ListView listView,
      @NonNull EditText logCompany, @NonNull Button logEnter, @NonNull TextView logEnterTxt,
      @NonNull EditText logPin, @NonNull TextView logPleasewait, @NonNull EditText logPwd,
      @NonNull TextView logStatus, @NonNull EditText logUser, @NonNull TextView noidea,
      @NonNull ProgressBar progressBar1, @NonNull TextView qualificationColumn,
      @NonNull TableRow qualificationHeader, @NonNull TableLayout qualsTable,
      @NonNull EditText recoverCompany, @NonNull EditText recoverPin, @NonNull TextView recoverSts,
      @NonNull TextView recoverSubmit, @NonNull EditText recoverUser,
      @NonNull Button resetpasswordSubmit, @NonNull Button saveUniformButton,
      @NonNull VerticalScrollView scrollButtons, @NonNull Button submitPwd,
      @NonNull TextView tabLine00, @NonNull TextView tabLine01, @NonNull LinearLayout tableList,
      @NonNull LinearLayout tableMessage, @NonNull LinearLayout tablinerow00,
      @NonNull LinearLayout tablinerow01, @NonNull TextView tmiLoadingCaption,
      @NonNull ImageView tmiTelmeLogo, @NonNull ImageView tmsBack1, @NonNull ImageView tmsBack2,
      @NonNull TextView txtDatafetch, @NonNull TextView txtDatafetch2,
      @NonNull TextView txtExtrainfo, @NonNull RelativeLayout viewControls,
      @NonNull Button viewRefresh, @NonNull Spinner viewSpinner,
      @NonNull TableLayout workMonitorTable, @NonNull ScrollView workMonitorView) {
    // Each argument is stored as given, with no copy, wrapper or second check, so the fields point
    // at the live views in the inflated tree.
    this.rootView = rootView;
    this.BranchMsg = BranchMsg;
    this.CreateDuty = CreateDuty;
    this.HolidayBalanceLayout = HolidayBalanceLayout;
    this.TelMeLite = TelMeLite;
    this.TelMeLiteDescription = TelMeLiteDescription;
    this.UserManual = UserManual;
    this.butLogout = butLogout;
    this.butMainmenu = butMainmenu;
    this.butRefreshDuty = butRefreshDuty;
    this.butRetry = butRetry;
    this.cbMuteAlarm = cbMuteAlarm;
    this.cbMutePush = cbMutePush;
    this.contractualHours = contractualHours;
    this.contractualHoursRow = contractualHoursRow;
    this.contractualHoursTitle = contractualHoursTitle;
    this.createPwd1 = createPwd1;
    this.createPwd2 = createPwd2;
    this.createPwdsts = createPwdsts;
    this.enterConfirmedPin = enterConfirmedPin;
    this.enterConfirmedUsername = enterConfirmedUsername;
    this.enternewpassword = enternewpassword;
    this.enternewpasswordconfirm = enternewpasswordconfirm;
    this.finishDateColumn = finishDateColumn;
    this.frmBut = frmBut;
    this.frmBut2 = frmBut2;
    this.gIconCaption = gIconCaption;
    this.idAppinfo = idAppinfo;
    this.idAppname = idAppname;
    this.idAppversion = idAppversion;
    this.idScreentop = idScreentop;
    this.imgBackground = imgBackground;
    this.layButtons = layButtons;
    this.layCreatepwd = layCreatepwd;
    this.layListview = layListview;
    this.layLogin = layLogin;
    this.layMuteapp = layMuteapp;
    this.layRecoverpwd = layRecoverpwd;
    this.layResetpwd = layResetpwd;
    this.layScrollview = layScrollview;
    this.layTable = layTable;
    this.layTable2 = layTable2;
    this.layTable2Notthere = layTable2Notthere;
    this.layTableEquipment = layTableEquipment;
    this.layTableHolidaynotthere = layTableHolidaynotthere;
    this.layTableIns = layTableIns;
    this.layTableUniformnotthere = layTableUniformnotthere;
    this.layTextview = layTextview;
    this.listContainer = listContainer;
    this.listItem = listItem;
    this.listSeparator = listSeparator;
    this.listSeparatorA = listSeparatorA;
    this.listView = listView;
    this.logCompany = logCompany;
    this.logEnter = logEnter;
    this.logEnterTxt = logEnterTxt;
    this.logPin = logPin;
    this.logPleasewait = logPleasewait;
    this.logPwd = logPwd;
    this.logStatus = logStatus;
    this.logUser = logUser;
    this.noidea = noidea;
    this.progressBar1 = progressBar1;
    this.qualificationColumn = qualificationColumn;
    this.qualificationHeader = qualificationHeader;
    this.qualsTable = qualsTable;
    this.recoverCompany = recoverCompany;
    this.recoverPin = recoverPin;
    this.recoverSts = recoverSts;
    this.recoverSubmit = recoverSubmit;
    this.recoverUser = recoverUser;
    this.resetpasswordSubmit = resetpasswordSubmit;
    this.saveUniformButton = saveUniformButton;
    this.scrollButtons = scrollButtons;
    this.submitPwd = submitPwd;
    this.tabLine00 = tabLine00;
    this.tabLine01 = tabLine01;
    this.tableList = tableList;
    this.tableMessage = tableMessage;
    this.tablinerow00 = tablinerow00;
    this.tablinerow01 = tablinerow01;
    this.tmiLoadingCaption = tmiLoadingCaption;
    this.tmiTelmeLogo = tmiTelmeLogo;
    this.tmsBack1 = tmsBack1;
    this.tmsBack2 = tmsBack2;
    this.txtDatafetch = txtDatafetch;
    this.txtDatafetch2 = txtDatafetch2;
    this.txtExtrainfo = txtExtrainfo;
    this.viewControls = viewControls;
    this.viewRefresh = viewRefresh;
    this.viewSpinner = viewSpinner;
    this.workMonitorTable = workMonitorTable;
    // After this last assignment every field is set and final. The binding itself never changes
    // afterwards; only the views it points to can.
    this.workMonitorView = workMonitorView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout members on the result without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form for when there is no parent view. It delegates with a null parent and
   * attachToParent false, so the root is not attached anywhere and gets no layout parameters
   * derived from a parent.
   */
  @NonNull
  public static TelmeLoginv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A given parent is passed to the inflater so the root's
   * layout attributes can be resolved against it, but attaching is done separately below.
   * attachToParent true requires a non-null parent, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static TelmeLoginv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root view rather than
    // the parent, and bind needs that root to find the children.
    View root = inflater.inflate(R.layout.telme_loginv2, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the root has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so the missing-view NullPointerException and any
    // ClassCastException from bind reach the caller unchanged.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree whose root is rootView. The root must be a
   * RelativeLayout, and every listed id must resolve to a view below it of the expected class. An
   * absent id throws NullPointerException; a wrong class throws ClassCastException. Lookups go
   * through ViewBindings.findChildViewById, which searches the views below rootView.
   */
  @NonNull
  public static TelmeLoginv2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // after the block. The block's last statement returns, so falling out of it normally cannot
    // happen. Example: if lay_login is absent but every earlier id exists, 34 lookups run, the
    // block breaks with id equal to R.id.lay_login, and no later id is checked.
    missingId: {
      // id is overwritten before every lookup, so after a break it holds exactly the id of the
      // lookup that just returned null.
      id = R.id.BranchMsg;
      // The generic result is cast to the local's declared type. A view of a different class under
      // this id raises ClassCastException on this line instead of reaching the null check.
      TextView BranchMsg = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView carries this id. Breaking here skips every
      // later lookup, so only the first absent id in this order is reported, even when several are
      // missing.
      if (BranchMsg == null) {
        break missingId;
      }

      id = R.id.CreateDuty;
      Button CreateDuty = ViewBindings.findChildViewById(rootView, id);
      if (CreateDuty == null) {
        break missingId;
      }

      id = R.id.HolidayBalance_layout;
      RelativeLayout HolidayBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (HolidayBalanceLayout == null) {
        break missingId;
      }

      id = R.id.TelMe_Lite;
      TextView TelMeLite = ViewBindings.findChildViewById(rootView, id);
      if (TelMeLite == null) {
        break missingId;
      }

      id = R.id.TelMe_Lite_description;
      TextView TelMeLiteDescription = ViewBindings.findChildViewById(rootView, id);
      if (TelMeLiteDescription == null) {
        break missingId;
      }

      id = R.id.User_Manual;
      TextView UserManual = ViewBindings.findChildViewById(rootView, id);
      if (UserManual == null) {
        break missingId;
      }

      id = R.id.but_logout;
      Button butLogout = ViewBindings.findChildViewById(rootView, id);
      if (butLogout == null) {
        break missingId;
      }

      id = R.id.but_mainmenu;
      Button butMainmenu = ViewBindings.findChildViewById(rootView, id);
      if (butMainmenu == null) {
        break missingId;
      }

      id = R.id.but_refreshDuty;
      Button butRefreshDuty = ViewBindings.findChildViewById(rootView, id);
      if (butRefreshDuty == null) {
        break missingId;
      }

      id = R.id.but_retry;
      Button butRetry = ViewBindings.findChildViewById(rootView, id);
      if (butRetry == null) {
        break missingId;
      }

      id = R.id.cb_mute_alarm;
      CheckBox cbMuteAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cbMuteAlarm == null) {
        break missingId;
      }

      id = R.id.cb_mute_push;
      CheckBox cbMutePush = ViewBindings.findChildViewById(rootView, id);
      if (cbMutePush == null) {
        break missingId;
      }

      id = R.id.contractualHours;
      TextView contractualHours = ViewBindings.findChildViewById(rootView, id);
      if (contractualHours == null) {
        break missingId;
      }

      id = R.id.contractualHoursRow;
      TableRow contractualHoursRow = ViewBindings.findChildViewById(rootView, id);
      if (contractualHoursRow == null) {
        break missingId;
      }

      id = R.id.contractualHoursTitle;
      TextView contractualHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractualHoursTitle == null) {
        break missingId;
      }

      id = R.id.create_pwd1;
      EditText createPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (createPwd1 == null) {
        break missingId;
      }

      id = R.id.create_pwd2;
      EditText createPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (createPwd2 == null) {
        break missingId;
      }

      id = R.id.create_pwdsts;
      TextView createPwdsts = ViewBindings.findChildViewById(rootView, id);
      if (createPwdsts == null) {
        break missingId;
      }

      id = R.id.enterConfirmedPin;
      EditText enterConfirmedPin = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmedPin == null) {
        break missingId;
      }

      id = R.id.enterConfirmedUsername;
      EditText enterConfirmedUsername = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmedUsername == null) {
        break missingId;
      }

      id = R.id.enternewpassword;
      EditText enternewpassword = ViewBindings.findChildViewById(rootView, id);
      if (enternewpassword == null) {
        break missingId;
      }

      id = R.id.enternewpasswordconfirm;
      EditText enternewpasswordconfirm = ViewBindings.findChildViewById(rootView, id);
      if (enternewpasswordconfirm == null) {
        break missingId;
      }

      id = R.id.finishDateColumn;
      TextView finishDateColumn = ViewBindings.findChildViewById(rootView, id);
      if (finishDateColumn == null) {
        break missingId;
      }

      // FrameLayout and TableLayout lookups like this one check only id and class. What the
      // container holds is not examined, so an empty container still binds.
      id = R.id.frm_but;
      FrameLayout frmBut = ViewBindings.findChildViewById(rootView, id);
      if (frmBut == null) {
        break missingId;
      }

      id = R.id.frm_but_2;
      FrameLayout frmBut2 = ViewBindings.findChildViewById(rootView, id);
      if (frmBut2 == null) {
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

      // The screen top is the root layout itself.
      RelativeLayout idScreentop = (RelativeLayout) rootView;

      // Lookups resume after the root cast. A root that is not a RelativeLayout is only detected
      // once the first 29 ids have been found, and an absent id among those is reported first.
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.lay_buttons;
      RelativeLayout layButtons = ViewBindings.findChildViewById(rootView, id);
      if (layButtons == null) {
        break missingId;
      }

      id = R.id.lay_createpwd;
      LinearLayout layCreatepwd = ViewBindings.findChildViewById(rootView, id);
      if (layCreatepwd == null) {
        break missingId;
      }

      id = R.id.lay_listview;
      ListView layListview = ViewBindings.findChildViewById(rootView, id);
      if (layListview == null) {
        break missingId;
      }

      id = R.id.lay_login;
      RelativeLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.lay_muteapp;
      LinearLayout layMuteapp = ViewBindings.findChildViewById(rootView, id);
      if (layMuteapp == null) {
        break missingId;
      }

      id = R.id.lay_recoverpwd;
      LinearLayout layRecoverpwd = ViewBindings.findChildViewById(rootView, id);
      if (layRecoverpwd == null) {
        break missingId;
      }

      id = R.id.lay_resetpwd;
      LinearLayout layResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (layResetpwd == null) {
        break missingId;
      }

      id = R.id.lay_scrollview;
      LinearLayout layScrollview = ViewBindings.findChildViewById(rootView, id);
      if (layScrollview == null) {
        break missingId;
      }

      id = R.id.lay_table;
      TableLayout layTable = ViewBindings.findChildViewById(rootView, id);
      if (layTable == null) {
        break missingId;
      }

      id = R.id.lay_table_2;
      TableLayout layTable2 = ViewBindings.findChildViewById(rootView, id);
      if (layTable2 == null) {
        break missingId;
      }

      id = R.id.lay_table_2_notthere;
      TextView layTable2Notthere = ViewBindings.findChildViewById(rootView, id);
      if (layTable2Notthere == null) {
        break missingId;
      }

      id = R.id.lay_table_equipment;
      TableLayout layTableEquipment = ViewBindings.findChildViewById(rootView, id);
      if (layTableEquipment == null) {
        break missingId;
      }

      id = R.id.lay_table_holidaynotthere;
      TextView layTableHolidaynotthere = ViewBindings.findChildViewById(rootView, id);
      if (layTableHolidaynotthere == null) {
        break missingId;
      }

      id = R.id.lay_table_ins;
      LinearLayout layTableIns = ViewBindings.findChildViewById(rootView, id);
      if (layTableIns == null) {
        break missingId;
      }

      id = R.id.lay_table_uniformnotthere;
      TextView layTableUniformnotthere = ViewBindings.findChildViewById(rootView, id);
      if (layTableUniformnotthere == null) {
        break missingId;
      }

      id = R.id.lay_textview;
      TextView layTextview = ViewBindings.findChildViewById(rootView, id);
      if (layTextview == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listItem;
      Button listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // This id and list_separatorA are read into plain View locals, so any view class found under
      // them is accepted; only absence fails.
      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.list_separatorA;
      View listSeparatorA = ViewBindings.findChildViewById(rootView, id);
      if (listSeparatorA == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.log_company;
      EditText logCompany = ViewBindings.findChildViewById(rootView, id);
      if (logCompany == null) {
        break missingId;
      }

      id = R.id.log_enter;
      Button logEnter = ViewBindings.findChildViewById(rootView, id);
      if (logEnter == null) {
        break missingId;
      }

      id = R.id.log_enter_txt;
      TextView logEnterTxt = ViewBindings.findChildViewById(rootView, id);
      if (logEnterTxt == null) {
        break missingId;
      }

      id = R.id.log_pin;
      EditText logPin = ViewBindings.findChildViewById(rootView, id);
      if (logPin == null) {
        break missingId;
      }

      id = R.id.log_pleasewait;
      TextView logPleasewait = ViewBindings.findChildViewById(rootView, id);
      if (logPleasewait == null) {
        break missingId;
      }

      id = R.id.log_pwd;
      EditText logPwd = ViewBindings.findChildViewById(rootView, id);
      if (logPwd == null) {
        break missingId;
      }

      id = R.id.log_status;
      TextView logStatus = ViewBindings.findChildViewById(rootView, id);
      if (logStatus == null) {
        break missingId;
      }

      id = R.id.log_user;
      EditText logUser = ViewBindings.findChildViewById(rootView, id);
      if (logUser == null) {
        break missingId;
      }

      id = R.id.noidea;
      TextView noidea = ViewBindings.findChildViewById(rootView, id);
      if (noidea == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.qualificationColumn;
      TextView qualificationColumn = ViewBindings.findChildViewById(rootView, id);
      if (qualificationColumn == null) {
        break missingId;
      }

      id = R.id.qualificationHeader;
      TableRow qualificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (qualificationHeader == null) {
        break missingId;
      }

      id = R.id.qualsTable;
      TableLayout qualsTable = ViewBindings.findChildViewById(rootView, id);
      if (qualsTable == null) {
        break missingId;
      }

      id = R.id.recover_company;
      EditText recoverCompany = ViewBindings.findChildViewById(rootView, id);
      if (recoverCompany == null) {
        break missingId;
      }

      id = R.id.recover_pin;
      EditText recoverPin = ViewBindings.findChildViewById(rootView, id);
      if (recoverPin == null) {
        break missingId;
      }

      id = R.id.recover_sts;
      TextView recoverSts = ViewBindings.findChildViewById(rootView, id);
      if (recoverSts == null) {
        break missingId;
      }

      // recover_submit is read as a TextView, so a Button under that id also passes, because
      // Button extends TextView.
      id = R.id.recover_submit;
      TextView recoverSubmit = ViewBindings.findChildViewById(rootView, id);
      if (recoverSubmit == null) {
        break missingId;
      }

      id = R.id.recover_user;
      EditText recoverUser = ViewBindings.findChildViewById(rootView, id);
      if (recoverUser == null) {
        break missingId;
      }

      id = R.id.resetpassword_submit;
      Button resetpasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (resetpasswordSubmit == null) {
        break missingId;
      }

      id = R.id.saveUniformButton;
      Button saveUniformButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUniformButton == null) {
        break missingId;
      }

      // The found view is cast to the app's VerticalScrollView. A plain platform ScrollView under
      // scroll_buttons would fail here with ClassCastException, not with the missing-view error.
      id = R.id.scroll_buttons;
      VerticalScrollView scrollButtons = ViewBindings.findChildViewById(rootView, id);
      if (scrollButtons == null) {
        break missingId;
      }

      id = R.id.submit_pwd;
      Button submitPwd = ViewBindings.findChildViewById(rootView, id);
      if (submitPwd == null) {
        break missingId;
      }

      id = R.id.tab_line00;
      TextView tabLine00 = ViewBindings.findChildViewById(rootView, id);
      if (tabLine00 == null) {
        break missingId;
      }

      id = R.id.tab_line01;
      TextView tabLine01 = ViewBindings.findChildViewById(rootView, id);
      if (tabLine01 == null) {
        break missingId;
      }

      id = R.id.table_list;
      LinearLayout tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      id = R.id.table_message;
      LinearLayout tableMessage = ViewBindings.findChildViewById(rootView, id);
      if (tableMessage == null) {
        break missingId;
      }

      id = R.id.tablinerow_00;
      LinearLayout tablinerow00 = ViewBindings.findChildViewById(rootView, id);
      if (tablinerow00 == null) {
        break missingId;
      }

      id = R.id.tablinerow_01;
      LinearLayout tablinerow01 = ViewBindings.findChildViewById(rootView, id);
      if (tablinerow01 == null) {
        break missingId;
      }

      id = R.id.tmi_loading_caption;
      TextView tmiLoadingCaption = ViewBindings.findChildViewById(rootView, id);
      if (tmiLoadingCaption == null) {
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

      id = R.id.txt_datafetch;
      TextView txtDatafetch = ViewBindings.findChildViewById(rootView, id);
      if (txtDatafetch == null) {
        break missingId;
      }

      id = R.id.txt_datafetch2;
      TextView txtDatafetch2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDatafetch2 == null) {
        break missingId;
      }

      id = R.id.txt_extrainfo;
      TextView txtExtrainfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExtrainfo == null) {
        break missingId;
      }

      id = R.id.viewControls;
      RelativeLayout viewControls = ViewBindings.findChildViewById(rootView, id);
      if (viewControls == null) {
        break missingId;
      }

      id = R.id.viewRefresh;
      Button viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.viewSpinner;
      Spinner viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      id = R.id.workMonitorTable;
      TableLayout workMonitorTable = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorTable == null) {
        break missingId;
      }

      // This is the last of 91 id lookups. Getting past it means every id exists with the expected
      // class, and the constructor call below cannot fail.
      id = R.id.workMonitorView;
      ScrollView workMonitorView = ViewBindings.findChildViewById(rootView, id);
      if (workMonitorView == null) {
        break missingId;
      }

      // idScreentop is passed twice: once as the root argument and again in its own field
      // position, matching the cast above. Arguments must follow the constructor's parameter order
      // exactly. Many neighbours share a type, so a swap would still compile and put views into
      // the wrong fields.
      return new TelmeLoginv2Binding(idScreentop, BranchMsg, CreateDuty,
          HolidayBalanceLayout, TelMeLite, TelMeLiteDescription, UserManual, butLogout, butMainmenu,
          butRefreshDuty, butRetry, cbMuteAlarm, cbMutePush, contractualHours, contractualHoursRow,
          contractualHoursTitle, createPwd1, createPwd2, createPwdsts, enterConfirmedPin,
          enterConfirmedUsername, enternewpassword, enternewpasswordconfirm, finishDateColumn,
          frmBut, frmBut2, gIconCaption, idAppinfo, idAppname, idAppversion, idScreentop,
          imgBackground, layButtons, layCreatepwd, layListview, layLogin, layMuteapp,
          layRecoverpwd, layResetpwd, layScrollview, layTable, layTable2, layTable2Notthere,
          layTableEquipment, layTableHolidaynotthere, layTableIns, layTableUniformnotthere,
          layTextview, listContainer, listItem, listSeparator, listSeparatorA, listView, logCompany,
          logEnter, logEnterTxt, logPin, logPleasewait, logPwd, logStatus, logUser, noidea,
          progressBar1, qualificationColumn, qualificationHeader, qualsTable, recoverCompany,
          recoverPin, recoverSts, recoverSubmit, recoverUser, resetpasswordSubmit,
          saveUniformButton, scrollButtons, submitPwd, tabLine00, tabLine01, tableList,
          tableMessage, tablinerow00, tablinerow01, tmiLoadingCaption, tmiTelmeLogo, tmsBack1,
          tmsBack2, txtDatafetch, txtDatafetch2, txtExtrainfo, viewControls, viewRefresh,
          viewSpinner, workMonitorTable, workMonitorView);
    }
    // Reached only through a break, with id holding the failing lookup's id. getResourceName turns
    // it into the package:type/entry form, so a missing lay_login is reported by its resource name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    // The message joins the fixed prefix and the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
