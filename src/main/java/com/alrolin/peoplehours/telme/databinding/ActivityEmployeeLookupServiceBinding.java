/*
 * Holds typed references to the views of one inflated layout, so callers reach each view through a
 * field instead of repeated id lookups. An instance comes from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a view tree the caller already has. bind
 * looks up every required id beneath the root and stops at the first one it cannot find, throwing
 * a NullPointerException that names that id. Only when every view is present does it call the
 * private constructor. After that the instance does not change: each field is final and set once,
 * and getRoot returns the root that was passed to bind.
 */
package com.alrolin.peoplehours.telme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrolin.peoplehours.telme.R;

public final class ActivityEmployeeLookupServiceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its type is RelativeLayout because bind casts the root it
   * receives, so a root of any other class fails there with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once by the constructor, in the same order bind
   * looks the views up. That order is by field name, with capitals sorting before lowercase
   * letters, so DocumentTableLayout comes first and tvview last. Adding a view means adding the
   * field, the constructor parameter, the assignment and the lookup in matching positions. The
   * constructor call is positional, so two swapped arguments of the same type would compile but
   * bind the wrong views.
   */
  @NonNull
  public final TableLayout DocumentTableLayout;

  /**
   * DutyRate, EditBtn and the other Button fields are typed Button, so the layout element behind
   * each id must be a Button or a subclass of it. Otherwise the cast made when bind assigns the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final Button DutyRate;

  @NonNull
  public final Button EditBtn;

  /**
   * ScrollView fields such as this one are found like any other view, by id anywhere beneath the
   * root. The binding does not record which views sit inside which ScrollView; that nesting is
   * known only from the layout.
   */
  @NonNull
  public final ScrollView EmpLookUpDocument;

  @NonNull
  public final ScrollView EmpLookUpEquipment;

  /**
   * The binding only holds the reference to each TableLayout. It adds, removes and reads no rows,
   * so a table's rows are whatever the layout declares plus whatever callers add through this
   * field.
   */
  @NonNull
  public final TableLayout EmpLookUpEquipmentLayTable;

  @NonNull
  public final TableLayout EmpLookUpEquipmentLayTable2;

  /**
   * Comes from id EmpLookUp_Equipment_lay_table_2_notthere. Each field name is its id with the
   * underscores dropped and the letter after each underscore capitalised, so lay_table_2_notthere
   * becomes LayTable2Notthere.
   */
  @NonNull
  public final TextView EmpLookUpEquipmentLayTable2Notthere;

  @NonNull
  public final TableLayout EmpLookUpEquipmentLayTableEquipment;

  @NonNull
  public final TextView EmpLookUpEquipmentLayTableHolidaynotthere;

  @NonNull
  public final TextView EmpLookUpEquipmentLayTableUniformnotthere;

  @NonNull
  public final Button EmpLookUpEquipmentSaveUniformButton;

  @NonNull
  public final ScrollView EmpLookUpHR;

  /**
   * EmpLookUpHRAddressLine1 and the other EditText fields keep their text inside the view, and the
   * binding copies nothing out of them. Reading a field's text through the binding gives whatever
   * the view shows at that moment.
   */
  @NonNull
  public final EditText EmpLookUpHRAddressLine1;

  @NonNull
  public final EditText EmpLookUpHRAddressLine2;

  /**
   * A field typed TextView accepts an EditText in the layout, since EditText extends TextView, but
   * a field typed EditText rejects a plain TextView. Changing a view's element type in the layout
   * therefore needs the matching field type here, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView EmpLookUpHRAge;

  @NonNull
  public final EditText EmpLookUpHRCity;

  /**
   * The Spinner fields hold the widget only. No adapter or selection is set here, so a freshly
   * bound Spinner has only what the layout declares until a caller supplies an adapter.
   */
  @NonNull
  public final Spinner EmpLookUpHRCounty;

  @NonNull
  public final TextView EmpLookUpHRDOB;

  @NonNull
  public final TextView EmpLookUpHRDependents;

  @NonNull
  public final TextView EmpLookUpHRDisclosureLevel;

  @NonNull
  public final CheckBox EmpLookUpHRDisclosurePOVAchecked;

  @NonNull
  public final TextView EmpLookUpHRDisclosureRef;

  @NonNull
  public final TextView EmpLookUpHRDisclosureReturnDate;

  @NonNull
  public final TextView EmpLookUpHRDisclosureSentDate;

  @NonNull
  public final TextView EmpLookUpHRMaritalStatus;

  @NonNull
  public final EditText EmpLookUpHRMobile;

  @NonNull
  public final TextView EmpLookUpHRNINumber;

  @NonNull
  public final EditText EmpLookUpHRName;

  @NonNull
  public final TextView EmpLookUpHRNationality;

  @NonNull
  public final TextView EmpLookUpHRPOVAReturnDate;

  @NonNull
  public final EditText EmpLookUpHRPostCode;

  @NonNull
  public final EditText EmpLookUpHRRelationship;

  @NonNull
  public final TextView EmpLookUpHRSex;

  @NonNull
  public final TableLayout EmpLookUpHRTable;

  @NonNull
  public final EditText EmpLookUpHRTelephone;

  @NonNull
  public final ScrollView EmpLookUpHoliday;

  @NonNull
  public final ScrollView EmpLookUpLocations;

  /**
   * All four EmpLookUpLocations TableLayouts are separate required lookups. The binding has no
   * optional views: any one missing from the layout fails bind, whether or not any caller ever
   * uses that field.
   */
  @NonNull
  public final TableLayout EmpLookUpLocationsEmployeeBans;

  @NonNull
  public final TableLayout EmpLookUpLocationsEmployeeTraining;

  @NonNull
  public final TableLayout EmpLookUpLocationsPrevWrkHistory;

  @NonNull
  public final TableLayout EmpLookUpLocationsUsualWorkLocation;

  @NonNull
  public final ScrollView EmpLookUpQualificaitons;

  @NonNull
  public final TextView EmpLookUpQualificaitonsContractualHours;

  /**
   * TableRow fields such as this one and EmpLookUpQualificaitonsQualificationHeader are bound
   * directly, not only through their parent table. A caller can change a whole row, for example
   * with setVisibility, without first finding it inside the table.
   */
  @NonNull
  public final TableRow EmpLookUpQualificaitonsContractualHoursRow;

  @NonNull
  public final TextView EmpLookUpQualificaitonsContractualHoursTitle;

  @NonNull
  public final TextView EmpLookUpQualificaitonsFinishDateColumn;

  /**
   * EmpLookUpQualificaitonsListSeparator and EmpLookUpQualificaitonsListSeparatorA are typed as
   * plain View. bind accepts any view class under those ids, and callers see only the methods View
   * declares unless they cast the field themselves.
   */
  @NonNull
  public final View EmpLookUpQualificaitonsListSeparator;

  @NonNull
  public final View EmpLookUpQualificaitonsListSeparatorA;

  @NonNull
  public final TextView EmpLookUpQualificaitonsQualificationColumn;

  @NonNull
  public final TableRow EmpLookUpQualificaitonsQualificationHeader;

  @NonNull
  public final TableLayout EmpLookUpQualificaitonsQualsTable;

  @NonNull
  public final ScrollView EmpLookUpSchedule;

  @NonNull
  public final ScrollView EmpLookUpService;

  /**
   * EmpLookUpServiceAdditionalContactHrs and the other EmpLookUpService EditText fields hold raw
   * editable text. Nothing here parses or checks their contents, so any conversion or validation
   * belongs to the code that reads them.
   */
  @NonNull
  public final EditText EmpLookUpServiceAdditionalContactHrs;

  @NonNull
  public final EditText EmpLookUpServiceAvgOver;

  @NonNull
  public final EditText EmpLookUpServiceFinishDate;

  @NonNull
  public final EditText EmpLookUpServiceMaxEvents;

  @NonNull
  public final EditText EmpLookUpServiceMaxHrs;

  @NonNull
  public final EditText EmpLookUpServiceMinEvents;

  @NonNull
  public final EditText EmpLookUpServiceMinHrs;

  /**
   * EmpLookUpServicePIN and EmpLookUpServiceStaffNo are typed TextView, unlike most of their
   * EmpLookUpService neighbours. The cast in bind accepts any TextView under those ids, editable
   * or not.
   */
  @NonNull
  public final TextView EmpLookUpServicePIN;

  @NonNull
  public final Spinner EmpLookUpServicePayGroup;

  @NonNull
  public final EditText EmpLookUpServiceProRata;

  @NonNull
  public final TextView EmpLookUpServiceStaffNo;

  @NonNull
  public final EditText EmpLookUpServiceStartDate;

  @NonNull
  public final ScrollView EmpLookUpSickness;

  /**
   * EmpLookUpSicknessEntitledDays and the other EmpLookUpSickness TextViews are bound as views
   * only. Nothing here sets or computes their text, so what they show comes from the layout or
   * from callers.
   */
  @NonNull
  public final TextView EmpLookUpSicknessEntitledDays;

  @NonNull
  public final TextView EmpLookUpSicknessProRataDays;

  @NonNull
  public final TextView EmpLookUpSicknessRemainingDays;

  @NonNull
  public final TextView EmpLookUpSicknessTakenDays;

  @NonNull
  public final TextView EmpLookUpSicknessYearFinish;

  @NonNull
  public final TextView EmpLookUpSicknessYearStart;

  /**
   * Typed as the androidx.appcompat Toolbar imported above, not android.widget.Toolbar. The
   * element under this id must be the appcompat class or a subclass, otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar ExtendedLookupToolbar;

  @NonNull
  public final TextView Heading;

  /**
   * A RelativeLayout found beneath the root and distinct from rootView, although both share a
   * type. getRoot never returns this view.
   */
  @NonNull
  public final RelativeLayout HolidayBalanceLayout;

  /**
   * Nothing here loads content into this WebView or configures its settings. It stays blank until
   * a caller loads a page or data into it.
   */
  @NonNull
  public final WebView HolidayBalanceWebView;

  @NonNull
  public final Spinner LookUpspinner;

  /**
   * The binding sets no click listener on NextMnth, PreviousMnth or the other buttons. Any click
   * handling is attached by the code that holds the binding.
   */
  @NonNull
  public final Button NextMnth;

  @NonNull
  public final Button PreviousMnth;

  @NonNull
  public final Button SaveBtn;

  /**
   * laylistview and tvview are bound without adapters. They list nothing until a caller sets one.
   */
  @NonNull
  public final ListView laylistview;

  /**
   * laytable, laytable2 and their notthere TextViews use different ids from the similarly named
   * EmpLookUpEquipment fields, so each pair refers to two distinct views.
   */
  @NonNull
  public final TableLayout laytable;

  @NonNull
  public final TableLayout laytable2;

  @NonNull
  public final TextView laytable2notthere;

  @NonNull
  public final TextView laytableholidaynotthere;

  /**
   * laytableins and tablelist are LinearLayouts held only as references. Their children are
   * whatever the layout declares plus whatever callers add.
   */
  @NonNull
  public final LinearLayout laytableins;

  @NonNull
  public final TextView laytextview;

  @NonNull
  public final LinearLayout tablelist;

  @NonNull
  public final ListView tvview;

  /**
   * Only stores its arguments and checks none of them; it relies on bind having already rejected
   * every missing view. It does no work on the views, so building the binding changes nothing on
   * screen. The parameter order matches bind's call argument for argument.
   */
  private ActivityEmployeeLookupServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout DocumentTableLayout, @NonNull Button DutyRate, @NonNull Button EditBtn,
      @NonNull ScrollView EmpLookUpDocument, @NonNull ScrollView EmpLookUpEquipment,
      @NonNull TableLayout EmpLookUpEquipmentLayTable,
      @NonNull TableLayout EmpLookUpEquipmentLayTable2,
      @NonNull TextView EmpLookUpEquipmentLayTable2Notthere,
      @NonNull TableLayout EmpLookUpEquipmentLayTableEquipment,
      @NonNull TextView EmpLookUpEquipmentLayTableHolidaynotthere,
      @NonNull TextView EmpLookUpEquipmentLayTableUniformnotthere,
      @NonNull Button EmpLookUpEquipmentSaveUniformButton, @NonNull ScrollView EmpLookUpHR,
      @NonNull EditText EmpLookUpHRAddressLine1, @NonNull EditText EmpLookUpHRAddressLine2,
      @NonNull TextView EmpLookUpHRAge, @NonNull EditText EmpLookUpHRCity,
      @NonNull Spinner EmpLookUpHRCounty, @NonNull TextView EmpLookUpHRDOB,
      @NonNull TextView EmpLookUpHRDependents, @NonNull TextView EmpLookUpHRDisclosureLevel,
      @NonNull CheckBox EmpLookUpHRDisclosurePOVAchecked, @NonNull TextView EmpLookUpHRDisclosureRef,
      @NonNull TextView EmpLookUpHRDisclosureReturnDate,
      @NonNull TextView EmpLookUpHRDisclosureSentDate,
      @NonNull TextView EmpLookUpHRMaritalStatus, @NonNull EditText EmpLookUpHRMobile,
      @NonNull TextView EmpLookUpHRNINumber, @NonNull EditText EmpLookUpHRName,
      @NonNull TextView EmpLookUpHRNationality, @NonNull TextView EmpLookUpHRPOVAReturnDate,
      @NonNull EditText EmpLookUpHRPostCode, @NonNull EditText EmpLookUpHRRelationship,
      @NonNull TextView EmpLookUpHRSex, @NonNull TableLayout EmpLookUpHRTable,
      @NonNull EditText EmpLookUpHRTelephone, @NonNull ScrollView EmpLookUpHoliday,
      @NonNull ScrollView EmpLookUpLocations,
      @NonNull TableLayout EmpLookUpLocationsEmployeeBans,
      @NonNull TableLayout EmpLookUpLocationsEmployeeTraining,
      @NonNull TableLayout EmpLookUpLocationsPrevWrkHistory,
      @NonNull TableLayout EmpLookUpLocationsUsualWorkLocation,
      @NonNull ScrollView EmpLookUpQualificaitons,
      @NonNull TextView EmpLookUpQualificaitonsContractualHours,
      @NonNull TableRow EmpLookUpQualificaitonsContractualHoursRow,
      @NonNull TextView EmpLookUpQualificaitonsContractualHoursTitle,
      @NonNull TextView EmpLookUpQualificaitonsFinishDateColumn,
      @NonNull View EmpLookUpQualificaitonsListSeparator,
      @NonNull View EmpLookUpQualificaitonsListSeparatorA,
      @NonNull TextView EmpLookUpQualificaitonsQualificationColumn,
      @NonNull TableRow EmpLookUpQualificaitonsQualificationHeader,
      @NonNull TableLayout EmpLookUpQualificaitonsQualsTable, @NonNull ScrollView EmpLookUpSchedule,
      @NonNull ScrollView EmpLookUpService, @NonNull EditText EmpLookUpServiceAdditionalContactHrs,
      @NonNull EditText EmpLookUpServiceAvgOver, @NonNull EditText EmpLookUpServiceFinishDate,
      @NonNull EditText EmpLookUpServiceMaxEvents, @NonNull EditText EmpLookUpServiceMaxHrs,
      @NonNull EditText EmpLookUpServiceMinEvents, @NonNull EditText EmpLookUpServiceMinHrs,
      @NonNull TextView EmpLookUpServicePIN, @NonNull Spinner EmpLookUpServicePayGroup,
      @NonNull EditText EmpLookUpServiceProRata, @NonNull TextView EmpLookUpServiceStaffNo,
      @NonNull EditText EmpLookUpServiceStartDate, @NonNull ScrollView EmpLookUpSickness,
      @NonNull TextView EmpLookUpSicknessEntitledDays,
      @NonNull TextView EmpLookUpSicknessProRataDays,
      @NonNull TextView EmpLookUpSicknessRemainingDays,
      @NonNull TextView EmpLookUpSicknessTakenDays, @NonNull TextView EmpLookUpSicknessYearFinish,
      @NonNull TextView EmpLookUpSicknessYearStart, @NonNull Toolbar ExtendedLookupToolbar,
      @NonNull TextView Heading, @NonNull RelativeLayout HolidayBalanceLayout,
      @NonNull WebView HolidayBalanceWebView, @NonNull Spinner LookUpspinner,
      @NonNull Button NextMnth, @NonNull Button PreviousMnth, @NonNull Button SaveBtn,
      @NonNull ListView laylistview, @NonNull TableLayout laytable, @NonNull TableLayout laytable2,
      @NonNull TextView laytable2notthere, @NonNull TextView laytableholidaynotthere,
      @NonNull LinearLayout laytableins, @NonNull TextView laytextview,
      @NonNull LinearLayout tablelist, @NonNull ListView tvview) {
    this.rootView = rootView;
    this.DocumentTableLayout = DocumentTableLayout;
    this.DutyRate = DutyRate;
    this.EditBtn = EditBtn;
    this.EmpLookUpDocument = EmpLookUpDocument;
    this.EmpLookUpEquipment = EmpLookUpEquipment;
    this.EmpLookUpEquipmentLayTable = EmpLookUpEquipmentLayTable;
    this.EmpLookUpEquipmentLayTable2 = EmpLookUpEquipmentLayTable2;
    this.EmpLookUpEquipmentLayTable2Notthere = EmpLookUpEquipmentLayTable2Notthere;
    this.EmpLookUpEquipmentLayTableEquipment = EmpLookUpEquipmentLayTableEquipment;
    this.EmpLookUpEquipmentLayTableHolidaynotthere = EmpLookUpEquipmentLayTableHolidaynotthere;
    this.EmpLookUpEquipmentLayTableUniformnotthere = EmpLookUpEquipmentLayTableUniformnotthere;
    this.EmpLookUpEquipmentSaveUniformButton = EmpLookUpEquipmentSaveUniformButton;
    this.EmpLookUpHR = EmpLookUpHR;
    this.EmpLookUpHRAddressLine1 = EmpLookUpHRAddressLine1;
    this.EmpLookUpHRAddressLine2 = EmpLookUpHRAddressLine2;
    this.EmpLookUpHRAge = EmpLookUpHRAge;
    this.EmpLookUpHRCity = EmpLookUpHRCity;
    this.EmpLookUpHRCounty = EmpLookUpHRCounty;
    this.EmpLookUpHRDOB = EmpLookUpHRDOB;
    this.EmpLookUpHRDependents = EmpLookUpHRDependents;
    this.EmpLookUpHRDisclosureLevel = EmpLookUpHRDisclosureLevel;
    this.EmpLookUpHRDisclosurePOVAchecked = EmpLookUpHRDisclosurePOVAchecked;
    this.EmpLookUpHRDisclosureRef = EmpLookUpHRDisclosureRef;
    this.EmpLookUpHRDisclosureReturnDate = EmpLookUpHRDisclosureReturnDate;
    this.EmpLookUpHRDisclosureSentDate = EmpLookUpHRDisclosureSentDate;
    this.EmpLookUpHRMaritalStatus = EmpLookUpHRMaritalStatus;
    this.EmpLookUpHRMobile = EmpLookUpHRMobile;
    this.EmpLookUpHRNINumber = EmpLookUpHRNINumber;
    this.EmpLookUpHRName = EmpLookUpHRName;
    this.EmpLookUpHRNationality = EmpLookUpHRNationality;
    this.EmpLookUpHRPOVAReturnDate = EmpLookUpHRPOVAReturnDate;
    this.EmpLookUpHRPostCode = EmpLookUpHRPostCode;
    this.EmpLookUpHRRelationship = EmpLookUpHRRelationship;
    this.EmpLookUpHRSex = EmpLookUpHRSex;
    this.EmpLookUpHRTable = EmpLookUpHRTable;
    this.EmpLookUpHRTelephone = EmpLookUpHRTelephone;
    this.EmpLookUpHoliday = EmpLookUpHoliday;
    this.EmpLookUpLocations = EmpLookUpLocations;
    this.EmpLookUpLocationsEmployeeBans = EmpLookUpLocationsEmployeeBans;
    this.EmpLookUpLocationsEmployeeTraining = EmpLookUpLocationsEmployeeTraining;
    this.EmpLookUpLocationsPrevWrkHistory = EmpLookUpLocationsPrevWrkHistory;
    this.EmpLookUpLocationsUsualWorkLocation = EmpLookUpLocationsUsualWorkLocation;
    this.EmpLookUpQualificaitons = EmpLookUpQualificaitons;
    this.EmpLookUpQualificaitonsContractualHours = EmpLookUpQualificaitonsContractualHours;
    this.EmpLookUpQualificaitonsContractualHoursRow = EmpLookUpQualificaitonsContractualHoursRow;
    this.EmpLookUpQualificaitonsContractualHoursTitle = EmpLookUpQualificaitonsContractualHoursTitle;
    this.EmpLookUpQualificaitonsFinishDateColumn = EmpLookUpQualificaitonsFinishDateColumn;
    this.EmpLookUpQualificaitonsListSeparator = EmpLookUpQualificaitonsListSeparator;
    this.EmpLookUpQualificaitonsListSeparatorA = EmpLookUpQualificaitonsListSeparatorA;
    this.EmpLookUpQualificaitonsQualificationColumn = EmpLookUpQualificaitonsQualificationColumn;
    this.EmpLookUpQualificaitonsQualificationHeader = EmpLookUpQualificaitonsQualificationHeader;
    this.EmpLookUpQualificaitonsQualsTable = EmpLookUpQualificaitonsQualsTable;
    this.EmpLookUpSchedule = EmpLookUpSchedule;
    this.EmpLookUpService = EmpLookUpService;
    this.EmpLookUpServiceAdditionalContactHrs = EmpLookUpServiceAdditionalContactHrs;
    this.EmpLookUpServiceAvgOver = EmpLookUpServiceAvgOver;
    this.EmpLookUpServiceFinishDate = EmpLookUpServiceFinishDate;
    this.EmpLookUpServiceMaxEvents = EmpLookUpServiceMaxEvents;
    this.EmpLookUpServiceMaxHrs = EmpLookUpServiceMaxHrs;
    this.EmpLookUpServiceMinEvents = EmpLookUpServiceMinEvents;
    this.EmpLookUpServiceMinHrs = EmpLookUpServiceMinHrs;
    this.EmpLookUpServicePIN = EmpLookUpServicePIN;
    this.EmpLookUpServicePayGroup = EmpLookUpServicePayGroup;
    this.EmpLookUpServiceProRata = EmpLookUpServiceProRata;
    this.EmpLookUpServiceStaffNo = EmpLookUpServiceStaffNo;
    this.EmpLookUpServiceStartDate = EmpLookUpServiceStartDate;
    this.EmpLookUpSickness = EmpLookUpSickness;
    this.EmpLookUpSicknessEntitledDays = EmpLookUpSicknessEntitledDays;
    this.EmpLookUpSicknessProRataDays = EmpLookUpSicknessProRataDays;
    this.EmpLookUpSicknessRemainingDays = EmpLookUpSicknessRemainingDays;
    this.EmpLookUpSicknessTakenDays = EmpLookUpSicknessTakenDays;
    this.EmpLookUpSicknessYearFinish = EmpLookUpSicknessYearFinish;
    this.EmpLookUpSicknessYearStart = EmpLookUpSicknessYearStart;
    this.ExtendedLookupToolbar = ExtendedLookupToolbar;
    this.Heading = Heading;
    this.HolidayBalanceLayout = HolidayBalanceLayout;
    this.HolidayBalanceWebView = HolidayBalanceWebView;
    this.LookUpspinner = LookUpspinner;
    this.NextMnth = NextMnth;
    this.PreviousMnth = PreviousMnth;
    this.SaveBtn = SaveBtn;
    this.laylistview = laylistview;
    this.laytable = laytable;
    this.laytable2 = laytable2;
    this.laytable2notthere = laytable2notthere;
    this.laytableholidaynotthere = laytableholidaynotthere;
    this.laytableins = laytableins;
    this.laytextview = laytextview;
    this.tablelist = tablelist;
    this.tvview = tvview;
  }

  /**
   * Returns the RelativeLayout passed to bind. Narrowing ViewBinding's View return type lets
   * callers use RelativeLayout methods without a cast. When inflate ran with no parent, this is
   * the view the caller must attach itself, for example through setContentView or a container's
   * addView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent creates the root detached, and the caller must attach it. With no
   * parent, the inflater cannot turn the root element's layout_ attributes into layout params, so
   * the container the root is later added to supplies its own defaults.
   */
  @NonNull
  public static ActivityEmployeeLookupServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination the three-argument
    // form accepts without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The inflater is always told not to attach, so the value it
   * returns is the new root rather than the parent; attaching, when requested, happens afterwards
   * through addView. A non-null parent still lets the inflater build layout params for the root
   * from its layout_ attributes, even when attachToParent is false.
   */
  @NonNull
  public static ActivityEmployeeLookupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument matters here. With true, LayoutInflater.inflate returns the parent, and
    // bind would then search and cast the parent instead of the new layout root.
    View root = inflater.inflate(R.layout.activity_employee_lookup__service, parent, false);
    // attachToParent true requires a non-null parent, because the addView call below dereferences
    // it. With a null parent and true, that call throws NullPointerException.
    if (attachToParent) {
      // addView without explicit params uses the params the inflater already set on root from
      // parent, so the attached view keeps its layout_ attributes.
      parent.addView(root);
    }
    // Binding runs after attaching. A missing id therefore throws only after root has been added
    // to parent, and the parent is left holding that view.
    return bind(root);
  }

  /**
   * Binds an existing view tree, such as one inflated elsewhere. rootView must be this layout's
   * RelativeLayout root, and every listed id must exist beneath it. Each lookup goes through
   * ViewBindings.findChildViewById, which returns null rather than throwing when an id is absent.
   * Every null leads to the single failure path after the labelled block.
   */
  @NonNull
  public static ActivityEmployeeLookupServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null. The failure path reads it to build the message.
    int id;
    // break missingId jumps to the first statement after this block, skipping the return. That
    // return is the only normal exit from the block, so reaching the code after it always means a
    // lookup failed.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the first in that
      // order is reported. If DutyRate and SaveBtn were both absent, the exception would name
      // DutyRate's id, and SaveBtn would surface only once DutyRate is present.
      id = R.id.DocumentTableLayout;
      // Assigning the generic result to a TableLayout variable inserts a checked cast. A view of
      // another class under this id throws ClassCastException here rather than later, when the
      // field is used.
      TableLayout DocumentTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (DocumentTableLayout == null) {
        // Breaking out stops at the first missing view. No later ids are looked up and no binding
        // is created, so a partly filled binding cannot exist.
        break missingId;
      }

      id = R.id.DutyRate;
      Button DutyRate = ViewBindings.findChildViewById(rootView, id);
      if (DutyRate == null) {
        break missingId;
      }

      id = R.id.EditBtn;
      Button EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditBtn == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Document;
      ScrollView EmpLookUpDocument = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpDocument == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment;
      ScrollView EmpLookUpEquipment = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipment == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table;
      TableLayout EmpLookUpEquipmentLayTable = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTable == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table_2;
      TableLayout EmpLookUpEquipmentLayTable2 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTable2 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table_2_notthere;
      TextView EmpLookUpEquipmentLayTable2Notthere = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTable2Notthere == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table_equipment;
      TableLayout EmpLookUpEquipmentLayTableEquipment = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTableEquipment == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table_holidaynotthere;
      TextView EmpLookUpEquipmentLayTableHolidaynotthere = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTableHolidaynotthere == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_lay_table_uniformnotthere;
      TextView EmpLookUpEquipmentLayTableUniformnotthere = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentLayTableUniformnotthere == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Equipment_saveUniformButton;
      Button EmpLookUpEquipmentSaveUniformButton = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpEquipmentSaveUniformButton == null) {
        break missingId;
      }

      // Lookups search beneath rootView by id alone. A ScrollView and views that may sit inside
      // it, such as EmpLookUp_HR and EmpLookUp_HR_AddressLine1, are found independently, and
      // either one missing fails the bind on its own.
      id = R.id.EmpLookUp_HR;
      ScrollView EmpLookUpHR = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHR == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_AddressLine1;
      EditText EmpLookUpHRAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRAddressLine1 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_AddressLine2;
      EditText EmpLookUpHRAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRAddressLine2 == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Age;
      TextView EmpLookUpHRAge = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRAge == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_City;
      EditText EmpLookUpHRCity = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRCity == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_County;
      Spinner EmpLookUpHRCounty = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRCounty == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DOB;
      TextView EmpLookUpHRDOB = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDOB == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Dependents;
      TextView EmpLookUpHRDependents = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDependents == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DisclosureLevel;
      TextView EmpLookUpHRDisclosureLevel = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDisclosureLevel == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DisclosurePOVAchecked;
      CheckBox EmpLookUpHRDisclosurePOVAchecked = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDisclosurePOVAchecked == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DisclosureRef;
      TextView EmpLookUpHRDisclosureRef = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDisclosureRef == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DisclosureReturnDate;
      TextView EmpLookUpHRDisclosureReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDisclosureReturnDate == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_DisclosureSentDate;
      TextView EmpLookUpHRDisclosureSentDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRDisclosureSentDate == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_MaritalStatus;
      TextView EmpLookUpHRMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRMaritalStatus == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Mobile;
      EditText EmpLookUpHRMobile = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRMobile == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_NINumber;
      TextView EmpLookUpHRNINumber = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRNINumber == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Name;
      EditText EmpLookUpHRName = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRName == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Nationality;
      TextView EmpLookUpHRNationality = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRNationality == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_POVAReturnDate;
      TextView EmpLookUpHRPOVAReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRPOVAReturnDate == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_PostCode;
      EditText EmpLookUpHRPostCode = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRPostCode == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Relationship;
      EditText EmpLookUpHRRelationship = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRRelationship == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Sex;
      TextView EmpLookUpHRSex = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRSex == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Table;
      TableLayout EmpLookUpHRTable = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRTable == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_HR_Telephone;
      EditText EmpLookUpHRTelephone = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHRTelephone == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Holiday;
      ScrollView EmpLookUpHoliday = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpHoliday == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations;
      ScrollView EmpLookUpLocations = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocations == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_EmployeeBans;
      TableLayout EmpLookUpLocationsEmployeeBans = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsEmployeeBans == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_EmployeeTraining;
      TableLayout EmpLookUpLocationsEmployeeTraining = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsEmployeeTraining == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_PrevWrkHistory;
      TableLayout EmpLookUpLocationsPrevWrkHistory = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsPrevWrkHistory == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Locations_UsualWorkLocation;
      TableLayout EmpLookUpLocationsUsualWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpLocationsUsualWorkLocation == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons;
      ScrollView EmpLookUpQualificaitons = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitons == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_contractualHours;
      TextView EmpLookUpQualificaitonsContractualHours = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsContractualHours == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_contractualHoursRow;
      TableRow EmpLookUpQualificaitonsContractualHoursRow = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsContractualHoursRow == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_contractualHoursTitle;
      TextView EmpLookUpQualificaitonsContractualHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsContractualHoursTitle == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_finishDateColumn;
      TextView EmpLookUpQualificaitonsFinishDateColumn = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsFinishDateColumn == null) {
        break missingId;
      }

      // The target type here is View, so this lookup can fail only by returning null. No cast can
      // reject whatever view class the layout uses for this id.
      id = R.id.EmpLookUp_Qualificaitons_list_separator;
      View EmpLookUpQualificaitonsListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsListSeparator == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_list_separatorA;
      View EmpLookUpQualificaitonsListSeparatorA = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsListSeparatorA == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_qualificationColumn;
      TextView EmpLookUpQualificaitonsQualificationColumn = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsQualificationColumn == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_qualificationHeader;
      TableRow EmpLookUpQualificaitonsQualificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsQualificationHeader == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Qualificaitons_qualsTable;
      TableLayout EmpLookUpQualificaitonsQualsTable = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpQualificaitonsQualsTable == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Schedule;
      ScrollView EmpLookUpSchedule = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSchedule == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service;
      ScrollView EmpLookUpService = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpService == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_AdditionalContactHrs;
      EditText EmpLookUpServiceAdditionalContactHrs = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceAdditionalContactHrs == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_AvgOver;
      EditText EmpLookUpServiceAvgOver = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceAvgOver == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_FinishDate;
      EditText EmpLookUpServiceFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceFinishDate == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_MaxEvents;
      EditText EmpLookUpServiceMaxEvents = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceMaxEvents == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_MaxHrs;
      EditText EmpLookUpServiceMaxHrs = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceMaxHrs == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_MinEvents;
      EditText EmpLookUpServiceMinEvents = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceMinEvents == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_MinHrs;
      EditText EmpLookUpServiceMinHrs = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceMinHrs == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_PIN;
      TextView EmpLookUpServicePIN = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServicePIN == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_PayGroup;
      Spinner EmpLookUpServicePayGroup = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServicePayGroup == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_ProRata;
      EditText EmpLookUpServiceProRata = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceProRata == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_StaffNo;
      TextView EmpLookUpServiceStaffNo = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceStaffNo == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Service_StartDate;
      EditText EmpLookUpServiceStartDate = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpServiceStartDate == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness;
      ScrollView EmpLookUpSickness = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSickness == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_EntitledDays;
      TextView EmpLookUpSicknessEntitledDays = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessEntitledDays == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_ProRataDays;
      TextView EmpLookUpSicknessProRataDays = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessProRataDays == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_RemainingDays;
      TextView EmpLookUpSicknessRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessRemainingDays == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_TakenDays;
      TextView EmpLookUpSicknessTakenDays = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessTakenDays == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_YearFinish;
      TextView EmpLookUpSicknessYearFinish = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessYearFinish == null) {
        break missingId;
      }

      id = R.id.EmpLookUp_Sickness_YearStart;
      TextView EmpLookUpSicknessYearStart = ViewBindings.findChildViewById(rootView, id);
      if (EmpLookUpSicknessYearStart == null) {
        break missingId;
      }

      id = R.id.ExtendedLookup_toolbar;
      Toolbar ExtendedLookupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ExtendedLookupToolbar == null) {
        break missingId;
      }

      id = R.id.Heading;
      TextView Heading = ViewBindings.findChildViewById(rootView, id);
      if (Heading == null) {
        break missingId;
      }

      id = R.id.HolidayBalance_layout;
      RelativeLayout HolidayBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (HolidayBalanceLayout == null) {
        break missingId;
      }

      id = R.id.HolidayBalance_WebView;
      WebView HolidayBalanceWebView = ViewBindings.findChildViewById(rootView, id);
      if (HolidayBalanceWebView == null) {
        break missingId;
      }

      id = R.id.LookUpspinner;
      Spinner LookUpspinner = ViewBindings.findChildViewById(rootView, id);
      if (LookUpspinner == null) {
        break missingId;
      }

      id = R.id.NextMnth;
      Button NextMnth = ViewBindings.findChildViewById(rootView, id);
      if (NextMnth == null) {
        break missingId;
      }

      id = R.id.PreviousMnth;
      Button PreviousMnth = ViewBindings.findChildViewById(rootView, id);
      if (PreviousMnth == null) {
        break missingId;
      }

      id = R.id.SaveBtn;
      Button SaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SaveBtn == null) {
        break missingId;
      }

      // If the same id appeared more than once beneath rootView, findChildViewById would return
      // only one of those views. The others would not be reachable through this binding.
      id = R.id.laylistview;
      ListView laylistview = ViewBindings.findChildViewById(rootView, id);
      if (laylistview == null) {
        break missingId;
      }

      id = R.id.laytable;
      TableLayout laytable = ViewBindings.findChildViewById(rootView, id);
      if (laytable == null) {
        break missingId;
      }

      id = R.id.laytable2;
      TableLayout laytable2 = ViewBindings.findChildViewById(rootView, id);
      if (laytable2 == null) {
        break missingId;
      }

      id = R.id.laytable2notthere;
      TextView laytable2notthere = ViewBindings.findChildViewById(rootView, id);
      if (laytable2notthere == null) {
        break missingId;
      }

      id = R.id.laytableholidaynotthere;
      TextView laytableholidaynotthere = ViewBindings.findChildViewById(rootView, id);
      if (laytableholidaynotthere == null) {
        break missingId;
      }

      id = R.id.laytableins;
      LinearLayout laytableins = ViewBindings.findChildViewById(rootView, id);
      if (laytableins == null) {
        break missingId;
      }

      id = R.id.laytextview;
      TextView laytextview = ViewBindings.findChildViewById(rootView, id);
      if (laytextview == null) {
        break missingId;
      }

      id = R.id.tablelist;
      LinearLayout tablelist = ViewBindings.findChildViewById(rootView, id);
      if (tablelist == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds every local is non-null and the constructor call below
      // runs.
      id = R.id.tvview;
      ListView tvview = ViewBindings.findChildViewById(rootView, id);
      if (tvview == null) {
        break missingId;
      }

      // The cast of rootView comes only after every child lookup has succeeded, so a missing id is
      // reported in preference to a root of the wrong class. A root that is not a RelativeLayout
      // throws ClassCastException here. The arguments follow the constructor's parameter order,
      // which is field-name order.
      return new ActivityEmployeeLookupServiceBinding((RelativeLayout) rootView,
          DocumentTableLayout, DutyRate, EditBtn, EmpLookUpDocument, EmpLookUpEquipment,
          EmpLookUpEquipmentLayTable, EmpLookUpEquipmentLayTable2, EmpLookUpEquipmentLayTable2Notthere,
          EmpLookUpEquipmentLayTableEquipment, EmpLookUpEquipmentLayTableHolidaynotthere,
          EmpLookUpEquipmentLayTableUniformnotthere, EmpLookUpEquipmentSaveUniformButton, EmpLookUpHR,
          EmpLookUpHRAddressLine1, EmpLookUpHRAddressLine2, EmpLookUpHRAge, EmpLookUpHRCity,
          EmpLookUpHRCounty, EmpLookUpHRDOB, EmpLookUpHRDependents, EmpLookUpHRDisclosureLevel,
          EmpLookUpHRDisclosurePOVAchecked, EmpLookUpHRDisclosureRef, EmpLookUpHRDisclosureReturnDate,
          EmpLookUpHRDisclosureSentDate, EmpLookUpHRMaritalStatus, EmpLookUpHRMobile, EmpLookUpHRNINumber,
          EmpLookUpHRName, EmpLookUpHRNationality, EmpLookUpHRPOVAReturnDate, EmpLookUpHRPostCode,
          EmpLookUpHRRelationship, EmpLookUpHRSex, EmpLookUpHRTable, EmpLookUpHRTelephone, EmpLookUpHoliday,
          EmpLookUpLocations, EmpLookUpLocationsEmployeeBans, EmpLookUpLocationsEmployeeTraining,
          EmpLookUpLocationsPrevWrkHistory, EmpLookUpLocationsUsualWorkLocation, EmpLookUpQualificaitons,
          EmpLookUpQualificaitonsContractualHours, EmpLookUpQualificaitonsContractualHoursRow,
          EmpLookUpQualificaitonsContractualHoursTitle, EmpLookUpQualificaitonsFinishDateColumn,
          EmpLookUpQualificaitonsListSeparator, EmpLookUpQualificaitonsListSeparatorA,
          EmpLookUpQualificaitonsQualificationColumn, EmpLookUpQualificaitonsQualificationHeader,
          EmpLookUpQualificaitonsQualsTable, EmpLookUpSchedule, EmpLookUpService,
          EmpLookUpServiceAdditionalContactHrs, EmpLookUpServiceAvgOver, EmpLookUpServiceFinishDate,
          EmpLookUpServiceMaxEvents, EmpLookUpServiceMaxHrs, EmpLookUpServiceMinEvents,
          EmpLookUpServiceMinHrs, EmpLookUpServicePIN, EmpLookUpServicePayGroup,
          EmpLookUpServiceProRata, EmpLookUpServiceStaffNo, EmpLookUpServiceStartDate, EmpLookUpSickness,
          EmpLookUpSicknessEntitledDays, EmpLookUpSicknessProRataDays, EmpLookUpSicknessRemainingDays,
          EmpLookUpSicknessTakenDays, EmpLookUpSicknessYearFinish, EmpLookUpSicknessYearStart,
          ExtendedLookupToolbar, Heading, HolidayBalanceLayout, HolidayBalanceWebView, LookUpspinner,
          NextMnth, PreviousMnth, SaveBtn, laylistview, laytable, laytable2, laytable2notthere,
          laytableholidaynotthere, laytableins, laytextview, tablelist, tvview);
    }
    // getResourceName turns the failing id into its full resource name in package:type/entry form,
    // ending in id/SaveBtn when the SaveBtn lookup failed. The message then names the view as it
    // appears in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that handle failures from bind or inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
