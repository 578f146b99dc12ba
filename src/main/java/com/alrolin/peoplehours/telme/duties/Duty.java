/*
 * Runs the duty screen: it shows the current duty's details, its list of duty calls, a clock dial
 * and a row of option buttons. It also sends duty calls, duress messages and employee-create or
 * book-off requests through SoapRequestService. Each request names one of this class's Handlers,
 * whose reply either refreshes the screen or shows a message. onCreate builds the buttons, then
 * doDutyInit builds the screen and asks for schedule info; schedInfoHandler fills in the details
 * through displayInfo, and the static timerListDisplay refreshes the dial and call rows. Most
 * state is shared through the static fields of tmdata, and the duress flags are static so that the
 * static timerListDisplay can read and change them. A successful or rejected duty call ends in
 * handlerCall, which clears the cached calls and runs doDutyInit again.
 */
package com.alrolin.peoplehours.telme.duties;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.AssignmentInstructionsViewer;
import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.BorderedEditText;
import com.alrolin.peoplehours.telme.ButOpt;
import com.alrolin.peoplehours.telme.Dial;
import com.alrolin.peoplehours.telme.Prefs;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.TimerInfo;
import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.ECResponseData;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.EmployeeCreateData;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.PostSelection_AlertDialogBox;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.SIN_AlertDialogBox;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData.EmployeeCreateMode;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData.EmployeeCreateStatus;
import com.alrolin.peoplehours.telme.duties.EmployeeCreate.StaticData.EmployeeCreateType;
import com.alrolin.peoplehours.telme.duties.calls.CallResponse;
import com.alrolin.peoplehours.telme.duties.calls.ContactDetails;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.duties.calls.cTakeCall;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DoCallRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DoCallRequestJson;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DocumentDataRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DocumentForUpdateRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.TakeMessageRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.TelMeEmployeeCreateRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DoCallResponse;
import com.alrolin.peoplehours.telme.links.WebLinks;
import com.alrolin.peoplehours.telme.messaging.objects.MessageDetail;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.ParseDocumentTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.ParseDocumentArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.ui.BasicDialog;
import com.alrolin.peoplehours.telme.ui.Screen;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.MsVars;
import com.alrolin.peoplehours.telme.util.UtilsFCM;
import com.alrolin.peoplehours.telme.util.UtilsLocation;
import com.alrolin.peoplehours.telme.util.UtilsSnackBar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GoogleApiClient callbacks are implemented only to record the connection outcome in
 * connectResult.
 */
public class Duty extends Base implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	private final String Source = "TelMe_Android";
	/**
	 * Anonymous handlers and listeners use this reference when they need the activity, because
	 * inside them this means the callback object.
	 */
	private final Duty duty = this;
	/**
	 * Set by DoCall from getCallerId and sent as the caller id in both forms of duty call request.
	 */
	public String dcCallerId = null;
	/**
	 * Holds "Success", "Suspended" or the patrol_failed string, as written by the three
	 * GoogleApiClient callbacks at the end of the class.
	 */
	public String connectResult = null;
	/**
	 * Nine slots that displayInfo hands to ButOpt.set_Buts; in lite mode every slot except the
	 * last is null, so only the send-call button is placed.
	 */
	public ButOpt[] butlist_all = null;
	ListView lstview = null;
	Context con=this;
	Activity act=this;
	boolean menuInvoked = false;
	String invokeStr = null;
	SimpleDateFormat DateComparison;
	String TodaysDate;
	/**
	 * While true, getCallerId works out the distance straight from the location helper instead of
	 * asking the fused location API.
	 */
	boolean locRequest = true;
	Ringtone alertRingtone = null;
	/**
	 * Static, so it survives new Duty instances; doDutyInit clears the alert code only when it is
	 * false, and handlerCall sets it back to false so the next init clears it again.
	 */
	public static boolean appStart = false;
	int delay;
	int LastLocDelay; // .5 Secs
	static AlertDialog.Builder AssignmentInstructionDialog;
	Handler handler;
	/**
	 * The duress fields are static because timerListDisplay, which is static, reads and writes
	 * them.
	 */
	private static boolean DisableDuress;
	/**
	 * Holds whichever duress countdown is running, either the 3 s hold phase or the 15 s send
	 * phase, so cancelInitialTimer can stop it.
	 */
	static CountDownTimer DuressTimer = null;
	/**
	 * Requested with code 10 from viewAIClick on devices below SDK 31 when write access is
	 * missing.
	 */
	private static final String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private static final int REQUEST_EXTERNAL_STORAGE = 10;
	/**
	 * True from the end of the 3 s hold until the 15 s countdown finishes or the user deactivates
	 * it; while true, timerListDisplay leaves the dial and send button alone.
	 */
	private static boolean DuressTimer_isActivated;
	/**
	 * Set by timerListDisplay from the current call type; the dial's touch listener ignores
	 * presses while it is false.
	 */
	private static boolean isDuressBtnAvailable;
	static TextView DuressText;
	/**
	 * Set once in onCreate from the two duress function flags; it gates both the duress text and
	 * the touch handling.
	 */
	private static boolean isDuressEnabled;
	private static ConstraintLayout employeecreateLayout;
	private Button employeecreateBtn;
	private TextView employeecreateBtnTxt;

	TextView TelMe_Lite_description,Distance_txt;
	LinearLayout Duty_DetailsData;
	Button ShowDetails;
	TextView telme_lite;
	UtilsSnackBar loadingBar;

	SIN_AlertDialogBox sin_alertDialogBox;
	PostSelection_AlertDialogBox postSelection_alertDialogBox;

	/**
	 * Cooldown flag: true for a short time after an employee-create or book-off press, so repeated
	 * presses within that window are ignored or answered with a processing message.
	 */
	boolean isEmployeeCreateCD;

	/**
	 * doDutyInit copies three of these into Base's button slots so the static timerListDisplay can
	 * reach them.
	 */
	public ButOpt callControlOpt;
	public ButOpt sendCallOpt;
	public ButOpt viewAI_Opt;
	public ButOpt reportIncident_Opt;
	public ButOpt webLinks;
	
	/**
	 * The two labels that ratesToggle switches between on the rates button.
	 */
	static String[] ratesList = { "With Rates", "Without Rates" };
	static boolean isStarted=false;
	public Location previousLocation;
    GoogleApiClient mGoogleApiClient = null;
    UtilsLocation mUtilsLocation=null ;
	/**
	 * Holds the down time of a dial press on ACTION_DOWN and is turned into the press length on
	 * ACTION_UP.
	 */
	private long timeElapsed;


	/**
	 * Formats a time as 24-hour HH:mm in the default locale, for example 14:05; a null date gives
	 * an empty string, so calls without an actual time show blank.
	 */
	public static String dutyTimeFormat(Date d) {
		String s = "";
		if (d != null) {
			SimpleDateFormat dtf = new SimpleDateFormat(
					"HH:mm", Locale.getDefault());
			s = dtf.format(d);
		}
		return s;
	}

	//----- Events -----

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The schedule reply handler later calls clearDataFetch and dismisses ProgressDialog,
		// which ends this fetching state.
		FetchingDataProgressBar();
		DateComparison = new SimpleDateFormat(
				"dd/MM/yyyy", Locale.getDefault());
		TodaysDate = DateComparison.format(new Date());
		handler = new Handler();
		delay = 1000;
		LastLocDelay = 500;
		
		// The location helper must exist before getLocation and before any getCallerId call,
		// because both use it without a null check.
		mUtilsLocation = new UtilsLocation(Duty.this, getApplicationContext());
		mUtilsLocation.onCreate();
		mUtilsLocation.isPermitted();
		getLocation();
		// buttonsInit has to run before doDutyInit, which copies sendCallOpt, viewAI_Opt and
		// reportIncident_Opt into Base's slots; in the other order those slots would be null.
		buttonsInit(this);
		doDutyInit();
        AssignmentInstructionDialog = new AlertDialog.Builder(this);
        DisableDuress=false;
		// Looked up here so the visibility can be set straight away; doDutyInit looks it up again
		// after it adds the duty layout.
		DuressText=(TextView)findViewById(R.id.DuressText);
		DuressTimer_isActivated=false;
		isDuressBtnAvailable=false;
		DuressText.setVisibility(View.GONE);


		// Duress appears only when both server functions are enabled; with either one off, the
		// touch listener never starts a duress countdown.
		if (tmdata.isFunctionEnabled("TelMeDuressCall") && tmdata.isFunctionEnabled("TelMeDuressAvailable")) {
			isDuressEnabled =true;
			DuressText.setVisibility(View.VISIBLE);
		}else{
			isDuressEnabled =false;
			DuressText.setVisibility(View.GONE);
		}


	}

	/**
	 * Static refresh of the duty screen from tmdata.tInfo. It marks the current call row with the
	 * pointer and fills in actual times, then updates the send button's drawable, the dial, duress
	 * availability and the incident and assignment-instruction icons. With tInfo null it does
	 * nothing.
	 */
	public static void timerListDisplay() {
		if (tmdata.tInfo != null) {
			// display the duty calls
			LinearLayout calllst = (LinearLayout) topview
					.findViewById(R.id.lst_calllist);
			if (calllst != null) {
                // show the duty calls
				if (enable_duty_pointer) {
					// Rows are in the same order as tmdata.dutyCallList, because displayInfo
					// builds one row per call by index; that lets tiIndex and the loop index
					// select the same call.
					int c = calllst.getChildCount();
					for (int i = 0; i < c; i++) {
						View row = calllst.getChildAt(i);
						if (row != null) {
							ImageView av1 = (ImageView) row.findViewById(R.id.imgv1);
							// only the current call shows the pointer
                            av1.setVisibility(tmdata.tInfo.tiIndex == i ? View.VISIBLE
                                    :
                                    View.INVISIBLE);

							if (tmdata.dutyCallList != null && i >= 0
									&& i < tmdata.dutyCallList.size()) {
								String tm = dutyTimeFormat(tmdata.dutyCallList.get(i)
										.getActualTime());

								TextView tv3 = (TextView) row.findViewById(R.id.tv3);
								tv3.setVisibility(View.VISIBLE);
								tv3.setText(tm);
							} else {
								// The return leaves the whole method, so the dial, duress and icon
								// updates below are skipped for this refresh whenever a row has no
								// matching call.
								TextView tv3 = (TextView) row.findViewById(R.id.tv3);
								tv3.setVisibility(View.INVISIBLE);
								return;
							}
						}
					}
				}
			}

			// display clock dial

			String NextTime = tmdata.tInfo.tiTime;
			if (dialview != null) {
                // While the duress countdown owns the dial, the regular timer display and the send
                // button are left unchanged so the seconds countdown is not overwritten.
                if (!DuressTimer_isActivated) {
                    Button button = (Button) sendcallButtonOpt.but_button;
                    if (button != null) {
                        // The drawable id is kept in the tag and in but_resid; DoCall compares
                        // but_resid with logo_power_button2 to decide whether a call may be made
                        // now.
                        int newid = tmdata.tInfo.tiButtonBackground();
                        button.setBackgroundResource(newid);
                        button.setTag(newid);
                        sendcallButtonOpt.but_resid = newid;
                    }

					dialview.setDisplayTime(tmdata.tInfo.tiState, NextTime);
					dialview.setDisplaymetrics(sc.getMetrics(),tmdata.tInfo.tiFontSize);

					// Decides whether duress is offered: an ON call, a red OFF call, or a "-- --"
					// time while not yet disabled turns it off; a CHK call or a non-red OFF call
					// turns it on; any other type leaves the flags as they were.
					if(isDuressEnabled) {
						if (tmdata.tInfo.tiDutyCallType.equalsIgnoreCase("ONTaken")) {
							DisableDuress = true;
							isDuressBtnAvailable = false;
							DuressText.setVisibility(View.GONE);
						} else if (tmdata.tInfo.tiDutyCallType.equalsIgnoreCase("OFFTaken") && tmdata.tInfo.tiState == TimerInfo.TIState.tis_red) {
							DisableDuress = true;
							isDuressBtnAvailable = false;
							DuressText.setVisibility(View.GONE);
						} else if (tmdata.tInfo.tiTime.equals("-- --") && !DisableDuress) {
							isDuressBtnAvailable = false;
							DuressText.setVisibility(View.GONE);
							DisableDuress = true;
						} else if(tmdata.tInfo.tiDutyCallType.equalsIgnoreCase("CHKTaken") ||
								(tmdata.tInfo.tiDutyCallType.equalsIgnoreCase("OFFTaken") && tmdata.tInfo.tiState != TimerInfo.TIState.tis_red)) {
							DisableDuress=false;
							isDuressBtnAvailable = true;
							DuressText.setVisibility(View.VISIBLE);
						}
					}
					if(tmdata.current_schedule != null){
						tmdata.current_schedule.isEmployeeCreate();}
				}
			}
			/* Report Incident icon depends on whether an incident can be reported */
			ButOpt incident_but=reportincidentButtonOpt;
			if(incident_but!=null) {
				try {
					// If the icon cannot be set, the exception is swallowed and the button keeps
					// its previous drawable.
					incident_but.but_button.setBackgroundResource(tmdata.getIncidentIsAvailable(tmdata.tInfo)?R.drawable.logo_police_car:R.drawable.logo_police_car_no);
				} catch (Exception ex) {
				}
			}
			/*View AI Icon Changed if Document is Attached with Duty*/
			ButOpt AI_But = viewaiButtonOpt;
			if (AI_But != null && AI_But.but_button != null) {
				try {
					int resid = tmdata.getAssignmentInstructions(tmdata.tInfo) != null ? R.drawable.logo_document
							: R.drawable.logo_document_no;
					AI_But.but_button.setBackgroundResource(resid);
				} catch (Exception e){
				}
			}
		}
	}

	/**
	 * Sends the current duty call, but only when the send button shows logo_power_button2. It
	 * first gets the caller id, then shows the BasicDialog if Prefs asks for one, or reports a
	 * mock location through handlerCall. Otherwise it submits either the JSON take-call request or
	 * the SOAP DoCallRequest, and the reply goes to handlerCall.
	 */
	private void DoCall() {
        // The timer's message is read before anything is sent and is shown at the end, whether or
        // not a call went out.
        String oldmsg = null;
        if (tmdata.tInfo != null) {
            oldmsg = tmdata.tInfo.tiMsg;
        }

        // do the call if timer is green

        if (sendCallOpt.but_resid == R.drawable.logo_power_button2) {
			try {
				dcCallerId = getCallerId();
			} catch (Exception e) {
				e.printStackTrace();
			}
            // show the caller id dialog if required
            	if (Prefs.isCallDialog) {
            		Show_Dialog();
                } else {

					// A message with what 1 and no obj is how handlerCall recognises a
					// mock-location rejection; the screen is still cleared and rebuilt afterwards.
					if(tmdata.mIsMockLocation){
						Message m=Message.obtain();
						m.what=1; //Mock Location flag
						handlerCall.sendMessage(m);
					}else {

						              // Only the JSON request carries the device's actual call
						              // time, formatted by DateUtil at the moment of sending.
						              String strActualCallDateTime= DateUtil.parseDateToString(new Date());
					// intTakeCalls of 1 or more selects the JSON request built from cTakeCall; 0
					// or less falls back to the SOAP DoCallRequest with the same identifiers but
					// no call time.
					if(tmdata.intTakeCalls()>=1){
						try {
							cTakeCall cTakeCall =new cTakeCall("TelMe_Android",dcCallerId, tmdata.tInfo.tiDutyCallId, tmdata.tInfo.tiDutyCallType,
									tmdata.lsGetPIN(), tmdata.scheduleCurrentGetSIN(),strActualCallDateTime,
									tmdata.lsGetUser());
							String resultJson = new Gson().toJson(cTakeCall);

							SoapRequestService.getInstance().submitRequest(new DoCallRequestJson(resultJson, this.handlerCall));
						} catch (Exception e) {

							e.printStackTrace();

						}
					}else{
                  // send the duty call
                  try {
					  SoapRequestService.getInstance()
							  .submitRequest(new DoCallRequest("TelMe_Android",dcCallerId, tmdata.tInfo.tiDutyCallId, tmdata.tInfo.tiDutyCallType,
									  tmdata.lsGetPIN(), tmdata.scheduleCurrentGetSIN(), this.handlerCall));

				  } catch (Exception e) {
                         e.printStackTrace();
                     }
					}
				}
			}
		}
                          // show the message of the timer state
                          if (oldmsg != null){
                        	  loadingBar.setView(oldmsg);
                          }
		
	}

	/**
	 * Handles the reply to a duty call. An Invalid primary result is mapped to a reason by its
	 * secondary result, for example GeoFenceRejected shows tm_callrejected. Other secondary
	 * results, and any non-Invalid result, show no dialog. Whatever the outcome, the cached calls
	 * are cleared and doDutyInit rebuilds the screen and fetches the schedule again.
	 */
	public Handler handlerCall = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			if (msg.obj != null) {
				DoCallResponse doCallResponse = (DoCallResponse) msg.obj;

				String reason = null;
				
				if (doCallResponse.getPrimaryResult() == CallResponse.Invalid) {
					switch (doCallResponse.getSecondaryResult()) {
					case Invalid:
						reason = getString(R.string.tm_callinvalid);
						break;
					case GeoFenceRejected:
						reason = getString(R.string.tm_callrejected);
						break;
					case GeoFenceNoLatLngSupplied:
						reason = getString(R.string.tm_callnolocation);
						break;
					case DeviceTimeInvalid:
						reason = getString(R.string.tm_calltimemismatch);
						break;
					default:
						reason = null;
						break;
					}
				}
				if(reason != null){
                    doCallMissedDialog(reason);
				}
			}else{
				if(msg.obj==null && msg.what==1){
					String reason =
							getString(R.string.tm_mocklocationdetected);
					doCallMissedDialog(reason);
				}
			}
			// Clearing appStart makes doDutyInit clear the alert code, and clearing TelMePushNote
			// makes getInvocationType treat the refresh as menu invoked.
			clearDutyCalls();
			appStart = false;
			tmdata.TelMePushNote=false;
			doDutyInit();
			return false;
		}
	});

	//----- Utility -----
	@Override
	public void buttonsInit(Context con) {
		Log.d("Duty Refresh", "buttonsInit hit");
		if (tmdata.isTelMeLiteEnable) {
			callControlOpt = new ButOpt(con, con.getResources().getString(R.string.call_control), R.drawable.logo_telephone_no, false, true, callControlClick, null);
			sendCallOpt = new ButOpt(con, con.getResources().getString(R.string.send_call), R.drawable.logo_power_button2_no, true, true, sendCallClick, null);
			viewAI_Opt = new ButOpt(con,con.getResources().getString(R.string.view_ai), getViewAI_but(), false, true, viewAIClick, null);
			reportIncident_Opt = new ButOpt(con, con.getResources().getString(R.string.incident), getIncident_but(), false, true, incidentClick, null);
			reportIncident_Opt = new ButOpt(con, con.getResources().getString(R.string.incident), getIncident_but(), false, true, incidentClick, null);
            webLinks = new ButOpt(con, con.getResources().getString(R.string.weblinks), (SoapRequestService.getInstance().getSoapProtocol() != null && SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks")) ? R.drawable.logo_paperclip : R.drawable.logo_paperclip_no, false, true, webLinksClick, null);
            butlist_all = new ButOpt[]{null, null, null, null,
                    null, null, null, null, sendCallOpt};
        } else {

            callControlOpt = new ButOpt(con, con.getResources().getString(R.string.call_control), R.drawable.logo_telephone_no, true, true, callControlClick, null);
            sendCallOpt = new ButOpt(con, con.getResources().getString(R.string.send_call), R.drawable.logo_power_button2_no, true, true, sendCallClick, null);
            viewAI_Opt = new ButOpt(con,con.getResources().getString(R.string.view_ai), getViewAI_but(), true, true, viewAIClick, null);
            reportIncident_Opt = new ButOpt(con, con.getResources().getString(R.string.incident), getIncident_but(), true, true, incidentClick, null);
            webLinks = new ButOpt(con, con.getResources().getString(R.string.weblinks), (SoapRequestService.getInstance().getSoapProtocol() != null && SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks")) ? R.drawable.logo_paperclip : R.drawable.logo_paperclip_no, true, true, webLinksClick, null);
            butlist_all = new ButOpt[]{callControlOpt,viewAI_Opt, reportIncident_Opt, webLinks,
                    null, null, null, null, sendCallOpt};

		}
		
		
	}
	
	 /**
	  * Enters the armed duress phase: the flag stops timerListDisplay from redrawing the dial, and
	  * the text tells the user a press now cancels.
	  */
	 private void DuressTimerActivated()
	    {
	    	DuressTimer_isActivated=true;
	    	DuressText.setText("press to deactivate");
	    	dialview.ChangeOvalColor();
	    }
	 /**
	  * Leaves the duress phase, restores the dial's colour and transparent background, and calls
	  * doTimer so the regular timer display takes the dial again.
	  */
	 private void DuressTimerDeactivated(){
		 dialview.ChangeOvalColor();
		 dialview.setBackgroundColor(Color.TRANSPARENT);
		 DuressText.setText("Press & Hold For Duress");
		 DuressTimer_isActivated=false;
		 doTimer();
	 }
	
	
	
	 /**
	  * Reports mock location if the ALLOW_MOCK_LOCATION secure setting is "1" or the location says
	  * it came from a mock provider; NoSuchMethodError is caught so a missing isFromMockProvider
	  * leaves the result false.
	  */
	 public Boolean isMockTurnedOn(Location loc,Context con){
		 Boolean mockstate=false;
		 String sett = Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
		 		if(sett.equals("1")){
		 				mockstate=true;
		 			}
		 		if(!mockstate){
		 			try {
		 				mockstate= loc.isFromMockProvider();
					} catch (NoSuchMethodError e) {
						String ss=e.getMessage();
					}
                }
		 		return mockstate;
		 }
	 

	/**
	 * Asks the user to confirm the assignment instructions before an ON call. Yes sends
	 * IsConfirmed true, while No needs a comment and sends IsConfirmed false. Both go to
	 * DocumentForUpdate, which then makes the duty call. Without a current schedule, only the
	 * generic error dialog is shown.
	 */
	private void CreateAIDialogBox()
	{
		if (!isCurrentScheduleAvailable())
			return;
		LayoutInflater factory = LayoutInflater.from(this);
		final View view = factory.inflate(R.layout.airead_confirmation, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final EditText Comment = (EditText) view.findViewById(R.id.Comment);
		final TextView Warning = (TextView) view.findViewById(R.id.Warning);
		// The document id comes from the first entry of tmdata.AI; with no AI list or an empty
		// one, null is sent as DocumentId.
		String docId=null;
		if(tmdata.AI !=null) {
			if (tmdata.AI.size() > 0)
				docId = tmdata.AI.get(0).getDocumentId().toString();
		}
		// Final copy so the button listeners below can capture it.
		final String docID=docId;
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				JSONObject jsonObject = new JSONObject();

				try {
					jsonObject.put("lcomp",tmdata.getCompanyId());
					jsonObject.put("DocumentId",docID);
					jsonObject.put("DutyId",tmdata.current_schedule.getDutyId());
					jsonObject.put("lEmployeeId",tmdata.getEmployeeId());
					jsonObject.put("lPremisesId",tmdata.current_schedule.getPremisesId());
					jsonObject.put("IsConfirmed",true);
					jsonObject.put("Comment",Comment.getText().toString());
					jsonObject.put("callSource","TelMe_Android");

					SoapRequestService.getInstance().submitRequest(new DocumentForUpdateRequest(jsonObject,DocumentForUpdate));
					ProgressDialog.show();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
		builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// "No" requires a comment
				if(Comment.getText().toString().equalsIgnoreCase(""))
					Warning.setVisibility(View.VISIBLE);
				else
				{
					Warning.setVisibility(View.GONE);
					JSONObject jsonObject = new JSONObject();

					try {
						jsonObject.put("lcomp",tmdata.getCompanyId());
						jsonObject.put("DocumentId",docID);
						jsonObject.put("DutyId",tmdata.current_schedule.getDutyId());
						jsonObject.put("lEmployeeId",tmdata.getEmployeeId());
						jsonObject.put("lPremisesId",tmdata.current_schedule.getPremisesId());
						jsonObject.put("IsConfirmed",false);
						jsonObject.put("Comment",Comment.getText().toString());
						jsonObject.put("callSource","TelMe_Android");

						SoapRequestService.getInstance().submitRequest(new DocumentForUpdateRequest(jsonObject,DocumentForUpdate));
						ProgressDialog.show();
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		});

		builder.setView(view);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Dialog buttons exist only once the dialog is shown, so the negative button's
				// listener is replaced here; a listener set directly on the button stops the
				// automatic dismiss, which keeps the dialog open while the comment is empty.
				Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// keeps the dialog open until a comment is entered
						if(Comment.getText().toString().equalsIgnoreCase(""))
							Warning.setVisibility(View.VISIBLE);
						else
						{
							Warning.setVisibility(View.GONE);
							JSONObject jsonObject = new JSONObject();

							try {
								jsonObject.put("lcomp",tmdata.getCompanyId());
								jsonObject.put("DocumentId",docID);
								jsonObject.put("DutyId",tmdata.current_schedule.getDutyId());
								jsonObject.put("lEmployeeId",tmdata.getEmployeeId());
								jsonObject.put("lPremisesId",tmdata.current_schedule.getPremisesId());
								jsonObject.put("IsConfirmed",false);
								jsonObject.put("Comment",Comment.getText().toString());
								SoapRequestService.getInstance().submitRequest(new DocumentForUpdateRequest(jsonObject, DocumentForUpdate));
								ProgressDialog.show();
								// The replaced listener no longer dismisses on its own, so the
								// dialog is closed here after the request is submitted.
								alertDialog.dismiss();
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}
				});
			}
		});
		alertDialog.show();
	}


	/**
	 * Reply to the instruction confirmation: what 1 stores the returned AI list and goes on with
	 * DoCall, so confirming is a step before the ON call; any other what stores and shows the
	 * error text and sends no call.
	 */
	public Handler DocumentForUpdate=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			ProgressDialog.dismiss();
			if(msg.what==1) {
                tmdata.AI=(List)msg.obj;
 				DoCall();
				loadingBar.setView(getResources().getString(R.string.Taking_call));
			}
            else{
  					tmdata.AIException=(String)msg.obj;
					showPrompt("AI update failed","Reason : "+tmdata.AIException);
			}
			return true;
		}
	});

	/**
	 * Shows a plain dialog with a single Ok button that cancels it.
	 */
	private void showPrompt(String title,String msg)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();

	}
	/**
	 * Books the user off an employee-created duty with an OFFTaken request. It is rejected under a
	 * mock location and ignored during the cooldown, and it starts a 5 s cooldown of its own. The
	 * post id is sent only in searchable mode and is 0 otherwise. The schedule SIN must be numeric
	 * text, or parseInt throws before anything is sent.
	 */
	private void BookOff()
	{
		// Runs the location lookup before the mock-location flag and mUtilsLocation.calleridData
		// are read below.
		getCallerId();
		if(tmdata.mIsMockLocation){
			String reason =
					getString(R.string.tm_mocklocationdetected);
			doCallMissedDialog(reason);
		}else {

			// A second press during the cooldown only shows the processing message and sends
			// nothing.
			if (isEmployeeCreateCD) {
				loadingBar.setView(getResources().getString(R.string.processing_request));
				return;
			}

			int postId = 0;
			if (EmployeeCreateStatus.mode == EmployeeCreateMode.BY_SEARCHABLE) {
				postId = EmployeeCreateStatus.PostId;
			}

			startEmployeeCreateCoolDown(5000);

			EmployeeCreateStatus.type = EmployeeCreateType.OFFTaken;

			SoapRequestService.getInstance().submitRequest(
					new TelMeEmployeeCreateRequest(new Gson().toJson(
							new EmployeeCreateData(
									tmdata.getCompanyId(),
									tmdata.lsGetPIN(),
									Integer.parseInt(tmdata.current_schedule.getSin()),
									mUtilsLocation.calleridData,
									tmdata.lsGetUser(),
									EmployeeCreateStatus.type,
									postId,
									tmdata.getEmployeeId()
							)),
							EmployeeCreateHandler));

		}
	}
	/**
	 * Shows the rejection reason under a "Call Rejected" title; its Ok button does nothing besides
	 * closing the dialog.
	 */
	public void doCallMissedDialog(String message) {
		new AlertDialog.Builder(this)
			.setTitle("Call Rejected")
			.setMessage(message)
			.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {}
			})
			.setIcon(android.R.drawable.ic_dialog_alert)
			.show();
	}

	 /**
	  * An empty EmployeeCreateData asks for the list of posts; the reply goes to
	  * EmployeeCreateHandler_Searchable, which lets the user pick one.
	  */
	 private void FetchPostsForEmployeeCreate() {
	 	SoapRequestService.getInstance().submitRequest(
				new TelMeEmployeeCreateRequest(new Gson().toJson(new EmployeeCreateData()),
						EmployeeCreateHandler_Searchable));

	 }

	//----- Other -----
	View.OnClickListener viewAIClick = new View.OnClickListener() {
		// Opens the assignment instructions for the current call; it does nothing when there are
		// none. Below SDK 31 without write permission, this tap only asks for storage permission.
		// Otherwise it shows a progress dialog with a 60 s limit, and a short-lived thread waits
		// 300 ms before posting the document request back to the UI thread.
		public void onClick(View v) {

			if (tmdata.getAssignmentInstructions(tmdata.tInfo) == null) {
                return;
            }
			/* Storage permission is requested below SDK 31 */
            if (ActivityCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 31) {
                ActivityCompat.requestPermissions(act, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
            else
            {
				ShowProgressDialog(Duty.this,null,getResources().getString(R.string.docFetch),"Unable to open file. Check your internet connection!",60000);
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            Thread.sleep(300);
                            // The request shows a toast when it is built, so it is built on the UI thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // The reply goes to documentDataHandler when the data arrives,
                                    // or to documentDataOfflineHandler when it cannot be fetched.
                                    SoapRequestService.getInstance().submitRequest(new DocumentDataRequest(tmdata.dutyInfo.getPremisesId(),tmdata.dutyInfo.getBranchId(),tmdata.getAssignmentInstructions(tmdata.tInfo).getDocumentId(),tmdata.getCompanyId(),duty,documentDataHandler,documentDataOfflineHandler));
                                }
                            });
                        }
                        catch(Exception ex)
                        {
                        	String msg=ex.getLocalizedMessage();
                        }
                    }

                }).start();
            }
		}
	};

	View.OnClickListener cb_mutealert = new View.OnClickListener() {
		public void onClick(View v) {
			// The alert stays muted if either the app-wide mute or this box is set; for example,
			// with app_mute true, unticking the box still mutes.
			boolean muted = tmdata.alert_mute = ((CheckBox) v).isChecked();
			boolean doMute = tmdata.app_mute || muted;
			tmdata.doMuteAlert(con, doMute);
		}
	};

	View.OnClickListener ratesToggle = new View.OnClickListener() {
		public void onClick(View v) {
			Button button = (Button) v;
			// switch to the other entry of ratesList
			int index = button.getText().toString().equalsIgnoreCase(ratesList[0]) ? 1 : 0;
			button.setText(ratesList[index]);
			lstview.invalidateViews();
		}
	};

	View.OnClickListener callControlClick = new View.OnClickListener() {
		// Opens the phone's dialer through a tel: URI only when the contact telephone is longer
		// than one character; any exception, such as a null telephone, is printed and ignored.
		public void onClick(View v) {
			try {
				if (tmdata.contactDetails != null && tmdata.contactDetails.getTelephone().length() > 1) {
					String telephone = tmdata.contactDetails.getTelephone();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + telephone)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	View.OnClickListener dutyClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Starts a new Duty activity on top of the current one.
			Intent intent = new Intent(getApplicationContext(), Duty.class);
			startActivity(intent);
		}
	};

	View.OnClickListener patrolClick = new View.OnClickListener() {
		public void onClick(View v) {
			doFIDToast(con);
		}
	};

	View.OnClickListener incidentClick = new View.OnClickListener() {
		// The photo counters are reset before the dialog opens so photos from an earlier incident
		// report are not carried into this one.
		public void onClick(View v) {
			if (tmdata.getIncidentIsAvailable(tmdata.tInfo)) {
				tmdata.incidentPhotoNumberCounter = 0;
				Base.photoBase64 = null;
				Base.numberOfPhotosAdded = 0;
				showIncidentDialog(null, null);
			} else {
				loadingBar.setView(getResources().getString(R.string.tm_incidentnotavailable));
			}
		}
	};

	View.OnClickListener webLinksClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (SoapRequestService.getInstance().getSoapProtocol() != null
					&& SoapRequestService.getInstance().getSoapProtocol().isWebServiceAvailable("TelMeGetWebLinks")) {
				Intent intent = new Intent(getApplicationContext(), WebLinks.class);
				// fetchMode 0 is passed to WebLinks as it stands.
				intent.putExtra("fetchMode", 0);
				startActivity(intent);
				return;
			}
			loadingBar.setView(getResources().getString(R.string.Feature_not_enabled));
		}
	};

	View.OnClickListener sendCallClick = new View.OnClickListener() {
		public void onClick(View v) {
			// an ON call may first need the assignment instructions confirmed
			if (!tmdata.isTelMeLiteEnable && tmdata.tInfo.tiDutyCallType.equalsIgnoreCase("ONTaken")
					&& sendCallOpt.but_resid == R.drawable.logo_power_button2
					&& tmdata.isFunctionEnabled("TelMeAIRCAvailable")) {
				// The dialog's reply handler, DocumentForUpdate, calls DoCall after the server
				// accepts the confirmation.
				CreateAIDialogBox();
			} else {
				DoCall();
			}
		}
	};

	/**
	 * Receives the document content as a String and hands it, with the current call's Document and
	 * this activity, to a ParseDocumentTask; the progress dialog is dismissed only on this path,
	 * and an exception's message is shown instead.
	 */
	public Handler documentDataHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			try {
				String strResult = (String) msg.obj;
				Document obj = tmdata.getAssignmentInstructions(tmdata.tInfo);
				loadingBar.setView(getResources().getString(R.string.docOpen));
				TaskManager.getInstance().submit(new ParseDocumentTask(new ParseDocumentArgs(obj, strResult, duty)));
				ProgressDialog.dismiss();
			} catch (Exception ex) {
				loadingBar.setView(ex.getMessage());
			}
			return false;
		}
	});

	/**
	 * Reached when the document data cannot be fetched; it only shows the fetch-failed message.
	 */
	public Handler documentDataOfflineHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			try {
				String strResult = (String) msg.obj;
				loadingBar.setView(getResources().getString(R.string.docFetchFailed));
			} catch (Exception ex) {
				loadingBar.setView(ex.getMessage());
			}
			return false;
		}
	});


	/**
	 * what 1 with a String opens AssignmentInstructionsViewer with the text as the textData extra;
	 * what 0 carries a Document whose file type names the missing reader in the message.
	 */
	public Handler handlerShowAI=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if(msg.obj!=null && msg.what==1) {
				//If the object is of String Type, it will be assignment instructions.
				Intent intent = new Intent(duty, AssignmentInstructionsViewer.class);
				Bundle bundle = new Bundle();
				
				intent.putExtras(bundle);
				intent.putExtra("textData", (String)msg.obj);				
				duty.startActivity(intent);
 			}
			else if(msg.what==0){//Unable to open the document.
 				Document document = (Document)msg.obj;
				loadingBar.setView("No " + document.getFileType().name() + " reader found, you will need to install one to view this document.");
			}
			return true;
		}
	});



	/**
	 * A duress send with what 1 gives no feedback; any other what shows the obj text, so a failure
	 * reply must carry a non-null obj.
	 */
	private final Handler DuressHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			if(msg.what==1) {
				return true;
			}else{
				String err=msg.obj.toString();
				loadingBar.setView(err);
			}
			return false;
		}
	});


	/**
	 * False when the location helper has not been created.
	 */
	private boolean runtime_permissions() {
		if(mUtilsLocation!=null)
		return  mUtilsLocation.isPermitted();
		return false;
	}

	public Location getLocation() {
		return mUtilsLocation.GetLastLoc();
	}

	/**
	 * Writes the distance from the duty's location and radius to Distance_txt; a result of 0.0 is
	 * shown as "Location not found", and a NullPointerException, such as from a missing dutyInfo
	 * or text view, leaves the text unchanged.
	 */
	public void Calculate_Dist() {
		try {
			double dist = mUtilsLocation.CompareLocations(getApplicationContext(), tmdata.dutyInfo.getLat(),
					tmdata.dutyInfo.getLng(), tmdata.dutyInfo.getRad());
			if (dist != 0.0) {
				Distance_txt.setText(Double.toString(dist));
			} else {
				Distance_txt.setText("Location not found");
			}
		} catch (NullPointerException e) {
		}
	}

 	/**
 	 * Builds the caller-id location string. With location services on, it works out the distance,
 	 * asking the fused API when locRequest is false and permission is held. It then formats the
 	 * location. If there was no location or the result was null, it tries getLatLng again with its
 	 * last argument true, so that call decides the fallback string.
 	 */
 	public String getCallerId()
	{
		String s=null;
		Location loc=null;
		mUtilsLocation.SetUser(tmdata.lsGetUser());
		loc=getLocation();
		boolean isGPSdisabled=false;
		// When location services are off, no distance is worked out and the disabled state is
		// passed to getLatLng.
		isGPSdisabled=  !UtilsLocation.isLocationEnabled(this);
		if (!isGPSdisabled) {
			if(locRequest) {
				Calculate_Dist();
			}else{
				// With both fine and coarse permission missing, the helper is rebuilt and asked to
				// check permission again instead of reading the fused API.
				if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					mUtilsLocation=new UtilsLocation(Duty.this, getApplicationContext());
					mUtilsLocation.onCreate();
					mUtilsLocation.isPermitted();
				}else {
					Location loca = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
					mUtilsLocation.setLocation(loca);
					loc=getLocation();
					Calculate_Dist();
				}
			}
		}
		if(loc!=null)
			s=mUtilsLocation.getLatLng(loc, isGPSdisabled,false);
		if(s==null) {
			mUtilsLocation.SetUser(tmdata.lsGetUser());
			s = mUtilsLocation.getLatLng(loc, isGPSdisabled,true);
		}

		return s;
	}


	/**
	 * Switches the call-control icon to the active telephone drawable when the contact has a
	 * telephone longer than one character; the icon shows on the next set_Buts in displayInfo.
	 */
	public boolean enableCallControl(){
		boolean Enable= false;
		ContactDetails contactDetails= tmdata.contactDetails;
        if(contactDetails!=null) {
			String Telephone= contactDetails.getTelephone();
            if (Telephone.length() > 1) {
				callControlOpt.but_icon= R.drawable.logo_telephone;
			}
		}
		return Enable;
	}

	/**
	 * An intent counts as coming from a push notification when its action contains "Unique"; a
	 * null intent or action counts as not.
	 */
	public boolean isPushNotification(Intent intent)
	{
		boolean invoked = false;

		if (intent != null && intent.getAction() != null)
			invoked = intent.getAction().contains("Unique");

		return invoked;
	}

	/**
	 * menuInvoked is simply the opposite of tmdata.TelMePushNote; doDutyInit reads it right after
	 * this call.
	 */
	public boolean getInvocationType()
	{
		menuInvoked = !tmdata.TelMePushNote;
        invokeStr = (menuInvoked ? "Menu invoked" : "GCM invoked");
		RelativeLayout top = null;
		if (sc != null){
			top = (RelativeLayout) sc.getLayout();}
		TextView tv = null;
		if (top != null){
			tv = (TextView) top.findViewById(R.id.lay_invoked);}
		return menuInvoked;
	}

	/**
	 * Shows the generic error dialog when there is no current schedule, so callers can return
	 * straight away.
	 */
	private boolean isCurrentScheduleAvailable()
	{
		if (tmdata.current_schedule != null)
			return true;
		
		GenericErrorDialog();
		return false;
	}
	
	private void GenericErrorDialog()
	{
		new AlertDialog.Builder(con)
		.setTitle(getResources().getString(R.string.error))
    	.setMessage(getResources().getString(R.string.request_not_successful))
		.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
		})
		.setIcon(android.R.drawable.ic_dialog_alert)
		.show();
	}

	/**
	 * Clearing these makes the next schedule fetch rebuild the call list, and makes
	 * timerListDisplay skip the call-row times until it does.
	 */
	public void clearDutyCalls() {
		tmdata.dutyCallList = null;
		tmdata.current_schedule = null;
		tmdata.TelMeDutyCalls = null;
	}

	private boolean displayMenu(boolean scan) {
		// force display
		return true;
	}

	@Override
	public boolean displayMenu() {
		return true;
	}
	
	/**
	 * Swaps the list for the message table and fills in tmdata.message's title and text;
	 * tmdata.message must not be null.
	 */
	public void setMessageView() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MessageDetail message = tmdata.message;
		lstview.setVisibility(View.GONE);
		View view = topview.findViewById(R.id.table_message);
		view.setVisibility(View.VISIBLE);
		TextView tv = (TextView) topview.findViewById(R.id.tab_line00);
		tv.setText(message.getTitle());
		tv = (TextView) topview.findViewById(R.id.tab_line01);
		tv.setText(message.getMessage());
	}

	public void alertCodeClear() {
		tmdata.alertPlayCode = 0;
	}
	
	public boolean initAlert() {
		return true; // initialise alert player
	}


	/**
	 * The invocation type is read again on resume, since TelMePushNote may have changed while
	 * paused.
	 */
	@Override
	protected void onResume() 
	{
		super.onResume();
		if(mUtilsLocation!=null)
			mUtilsLocation.onResume();
		getInvocationType();
	}
	
	
	/**
	 * The static duress timer is cancelled here, because a CountDownTimer keeps running after the
	 * activity goes, and its 15 s finish would still send a duress message. The SIN dialog is
	 * closed so its window does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mUtilsLocation!=null) {
			mUtilsLocation.onDestroy();
		}
		if(DuressTimer!=null)
		cancelInitialTimer();

		if (sin_alertDialogBox != null)
			sin_alertDialogBox.dismiss();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(mUtilsLocation!=null)
			mUtilsLocation.onPause();

		if (sin_alertDialogBox != null)
			sin_alertDialogBox.dismiss();
	}

	/**
	 * When UtilsLocation reports that location permission was granted, its onCreate runs again so
	 * location updates can start.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only UtilsLocation's request code is acted on here. The storage request code 10 gets no
		// follow-up.
		if (requestCode == UtilsLocation.LocationRequestPermissionsCode && mUtilsLocation.doPermissions(requestCode, grantResults)) {
				mUtilsLocation.onCreate();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_categories, menu);
		return true;
	}

	/**
	 * These callbacks only record the connection state in connectResult for the fused location
	 * client.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		connectResult = "Success";
	}

	@Override
	public void onConnectionSuspended(int i) {
		connectResult = "Suspended";
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		connectResult = getResources().getString(R.string.patrol_failed);
	}

	/**
	 * Lays out the buttons, then fills the duty panel from tmdata.dutyInfo when both a schedule
	 * and duty info exist, or shows the no-data panel when they do not. One row is built per duty
	 * call with its type, expected and actual times. The mute checkbox is set from
	 * tmdata.alert_mute either way.
	 */
	public void displayInfo() {
		MsVars vars = new MsVars("landing");
		enableCallControl();
		new ButOpt().set_Buts(butlist_all, con, topview, vars);
		if (tmdata.getSchedule() != null && tmdata.dutyInfo != null) {
			((LinearLayout) topview.findViewById(R.id.lay_duty_nodata)).setVisibility(View.GONE);
			((LinearLayout) topview.findViewById(R.id.lay_duty_middle)).setVisibility(View.VISIBLE);
			LinearLayout locationLayout = (LinearLayout) topview.findViewById(R.id.lay_duty_location);
			LinearLayout checksLayout = (LinearLayout) topview.findViewById(R.id.lay_duty_checks);
			SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
			DutyInformation dutyInfo = tmdata.dutyInfo;
			((BorderedEditText) topview.findViewById(R.id.input_duty_start)).setText(dtf.format(dutyInfo.getStartDate()));
			((BorderedEditText) topview.findViewById(R.id.input_duty_finish)).setText(dtf.format(dutyInfo.getFinishDate()));
			((BorderedEditText) topview.findViewById(R.id.input_loc_shortname)).setText(dutyInfo.getShortName());
			((BorderedEditText) topview.findViewById(R.id.input_loc_name)).setText(dutyInfo.getName());
			((BorderedEditText) topview.findViewById(R.id.input_loc_telephone)).setText(dutyInfo.getTelephone());
			BorderedEditText sinText = (BorderedEditText) topview.findViewById(R.id.input_loc_sin);
			String sin = dutyInfo.getSIN();
			// sinValue stays 0 when the SIN is not numeric, so a short SIN like "42" shows as 0042
			// and a short non-numeric one shows as 0000; SINs of four or more characters are shown
			// as given.
			Integer sinValue = 0;
			try {
				sinValue = Integer.valueOf(sin);
			} catch (Exception e) {
			}
			if (sin != null) {
				// short SINs are padded to four digits
				sinText.setText(sin.length() < 4 ? String.format("%04d", sinValue) : sin);
			}
			int[] addressIds = { R.id.lay_loc_address_0, R.id.lay_loc_address_1,
					R.id.lay_loc_address_2, R.id.lay_loc_address_3 };
			// Only four address views exist, so the duty may have at most four address lines.
			for (int i = 0; i < dutyInfo.getAddressLines().size(); i++) {
				BorderedEditText addressText = (BorderedEditText) topview.findViewById(addressIds[i]);
				DutyAddressLine line = (DutyAddressLine) dutyInfo.getAddressLines().get(i);
				String tpostcode = line.getName();
				if (line.getType() == DutyAddressLineType.POSTAL_CODE) {
					// postal code opens a map application
					SpannableString underlined = new SpannableString(tpostcode);
					underlined.setSpan(new UnderlineSpan(), 0, tpostcode.length(), 0);
					addressText.setText(underlined);
					addressText.setTextColor(Color.parseColor("#2222ff"));
					addressText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								// Query example: postcode "AB1 2CD" gives geo:0,0?q=AB1%202CD; the
								// chooser lets the user pick the map application.
								String geoUri = "geo:0,0?q=" + Uri.encode(tpostcode);
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
								startActivity(Intent.createChooser(intent, "Select application"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} else {
					addressText.setText(tpostcode);
				}
			}
			List<DutyCall> dutyCallList = tmdata.dutyCallList;
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Distance_txt = (TextView) topview.findViewById(R.id.Distance);
			// The distance text is shown only for company ids whose lower-case form starts with
			// one of these two prefixes; all others hide it.
			if (!tmdata.getCompanyId().toLowerCase().startsWith("gallinetdev")
					&& !tmdata.getCompanyId().toLowerCase().startsWith("gallinettest")) {
				Distance_txt.setVisibility(View.GONE);
			} else {
				Distance_txt.setVisibility(View.VISIBLE);
			}
			if (dutyCallList != null && dutyCallList.size() > 0) {
				LinearLayout calllst = (LinearLayout) topview.findViewById(R.id.lst_calllist);
				// Old rows are removed first so a refresh does not add a second copy of the list.
				calllst.removeAllViews();
				for (int i = 0; i < dutyCallList.size(); i++) {
					DutyCall call = dutyCallList.get(i);
					call.initStrings(con);
					View row = inflater.inflate(R.layout.list_duty_item, null, false);
					row.findViewById(R.id.tv1).setVisibility(View.GONE);
					row.findViewById(R.id.tv2).setVisibility(View.GONE);
					row.findViewById(R.id.tv3).setVisibility(View.GONE);
					String typeIdString = call.getTypeIdString();
					TextView tv1 = (TextView) row.findViewById(R.id.tv1);
					tv1.setVisibility(View.VISIBLE);
					tv1.setText(typeIdString);
					String expected = dutyTimeFormat(call.getExpectedTime());
					TextView tv2 = (TextView) row.findViewById(R.id.tv2);
					tv2.setVisibility(View.VISIBLE);
					tv2.setText(expected);
					String actual = dutyTimeFormat(call.getActualTime());
					TextView tv3 = (TextView) row.findViewById(R.id.tv3);
					tv3.setVisibility(View.VISIBLE);
					tv3.setText(actual);
					calllst.addView(row);
				}
			}
		} else {
			((LinearLayout) topview.findViewById(R.id.lay_duty_nodata)).setVisibility(View.VISIBLE);
			((LinearLayout) topview.findViewById(R.id.lay_duty_middle)).setVisibility(View.GONE);
			LinearLayout locationLayout = (LinearLayout) topview.findViewById(R.id.lay_duty_location);
			LinearLayout checksLayout = (LinearLayout) topview.findViewById(R.id.lay_duty_checks);
		}
		CheckBox muteBox = (CheckBox) topview.findViewById(R.id.cb_mute_alert);
		muteBox.setChecked(tmdata.alert_mute);
		muteBox.setOnClickListener(cb_mutealert);
	}

	/**
	 * Rebuilds the whole duty screen and requests schedule info, whose reply arrives in
	 * schedInfoHandler. It runs from onCreate and again after every duty call reply. It also wires
	 * the dial's press-and-hold duress gesture and resets the duress, details and employee-create
	 * controls.
	 */
	public void doDutyInit() {
		Log.d("Duty Refresh", "DutyInit hit");
		isEmployeeCreateCD = false;
		// Copies the buttons into Base's slots that the static timerListDisplay uses for the
		// send-call, assignment-instruction and incident icons.
		this.sendcallButtonOpt = sendCallOpt;
		this.viewaiButtonOpt = viewAI_Opt;
		this.reportincidentButtonOpt = reportIncident_Opt;
		mpostPost=getCallWindow();
		if(!appStart) {
            alertCodeClear();
            appStart = true;
        }

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
        boolean invokedPushNotification = isPushNotification(intent);
        getInvocationType();
        // A push-notification start, or any start not marked as menu invoked, clears the
        // notification and alert code; a push start also drops the cached calls so they are
        // fetched fresh.
        if (!menuInvoked || invokedPushNotification) {
            UtilsFCM.clearNotification();
            alertCodeClear();
			if(invokedPushNotification)
				clearDutyCalls();
        }
		

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		Screen scr = setupScreen(this, null);
		RelativeLayout top = (RelativeLayout) scr.getLayout();
		callslistinfo item = new callslistinfo();         
		item.soundReset();
		// show screen 
		lstview = show_InfoScreen(top, this);

		topview = top;
		clearNetworkMessages(top);

		FrameLayout devicebarlayout = (FrameLayout) findViewById(R.id.frm_but);
		View childlayout =(View) inflater.inflate(R.layout.telme_duty, null, false);
		devicebarlayout.addView(childlayout);
		// The dial comes from the newly added duty layout; both timerListDisplay and the duress
		// timer draw on it.
		dialview = (Dial) childlayout.findViewById(R.id.view_dial);
		LinearLayout layDutyTopRight = (LinearLayout) childlayout.findViewById(R.id.lay_duty_top_right);
		
		dialview.setDisplaymetrics(scr.getMetrics());

	// A 3 s press on the dial arms duress; releasing sooner cancels and hands the dial back to
	// doTimer. Once armed, the 15 s countdown sends the duress message unless the dial is touched
	// again, which deactivates it. Touches are ignored unless duress is both enabled and available
	// and not disabled.
	dialview.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				int action = motionEvent.getAction();
				if(isDuressBtnAvailable && isDuressEnabled) {
					if (!DisableDuress) {
						switch (action) {
							case MotionEvent.ACTION_DOWN:{
								timeElapsed = motionEvent.getDownTime();
								if (!DuressTimer_isActivated) {
									startInitialTimer(3000);
									// Returning true for ACTION_DOWN claims the gesture, so the
									// matching ACTION_UP reaches this listener.
									return true;
								} else
									DuressTimerDeactivated();
								cancelInitialTimer();
								break;
							}

							case MotionEvent.ACTION_UP:
								// Press length is the up event's time minus the saved down time;
								// for example, down at 1000 ms and up at 2500 ms gives 1500, under
								// 3000, so the hold timer is cancelled.
								timeElapsed = motionEvent.getEventTime() - timeElapsed;
								if (timeElapsed < 3000 && !DuressTimer_isActivated) {
									cancelInitialTimer();
									doTimer();
								}
								timeElapsed = 0;
								break;
						}
					}
				}
				return false;
			}
		});
		// The timer and flag are static, so any countdown left over from an earlier init is
		// stopped and reset here.
		cancelInitialTimer();
		DuressTimer_isActivated=false;

		DuressText=(TextView)findViewById(R.id.DuressText);
		TelMe_Lite_description=(TextView)findViewById(R.id.TelMe_Lite_description);
		TelMe_Lite_description.setVisibility(View.GONE);
		Duty_DetailsData=(LinearLayout)findViewById(R.id.Duty_DetailsData);
		Duty_DetailsData.setVisibility(View.GONE);
		ShowDetails=(Button)findViewById(R.id.ShowDetails);
		ShowDetails.setOnClickListener(view1 -> {
			if(Duty_DetailsData.getVisibility()==View.GONE)
				Duty_DetailsData.setVisibility(View.VISIBLE);
			else
				Duty_DetailsData.setVisibility(View.GONE);
		});

		telme_lite=(TextView)findViewById(R.id.TelMe_Lite);
		telme_lite.setVisibility(View.GONE);

		initAlert();

		employeecreateLayout = findViewById(R.id.EmployeeCreateLayout);
		employeecreateBtn = findViewById(R.id.EmployeeCreateBtn);
		employeecreateBtnTxt = findViewById(R.id.EmployeeCreatetxt);

		// The snack bar is rebuilt on the new top view, because every message in this class goes
		// through it.
		loadingBar = new UtilsSnackBar(topview);

		initializeEmployeeCreateBtn();

		tmdata.getScheduleInfo(webserveUrl, schedInfoHandler,this);
	}

	/**
	 * Sets the cooldown flag and clears it when the countdown ends: 1500 ms after an
	 * employee-create press, 5000 ms after book off.
	 */
	void startEmployeeCreateCoolDown(int duration_ms) {
		isEmployeeCreateCD = true;

		new CountDownTimer(duration_ms, 1000) {
			public void onTick(long millisUntilFinished) {
			}
			public void onFinish() {
				isEmployeeCreateCD = false;
			}
		}.start();
	}
	
	/**
	 * Reply to the schedule request: it fills the screen and ends the fetching state. The
	 * employee-create control is hidden in lite mode, or when creation is off and the current duty
	 * is not employee-created. Otherwise it shows Book Off for an employee-created duty, for
	 * example, and Create Duty for any other.
	 */
	public Handler schedInfoHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			displayInfo();
			clearDataFetch();

			boolean isEmployeeCreate = (tmdata.current_schedule != null) && tmdata.current_schedule.isEmployeeCreate();

			if ((!tmdata.isEmployeeCreateEnabled() && !isEmployeeCreate) || tmdata.isTelMeLiteEnable) {
				employeecreateLayout.setVisibility(View.GONE);
				// hide employee create button
			}
			else {
				employeecreateLayout.setVisibility(View.VISIBLE);
				if(isEmployeeCreate)
				initializeBookOffBtn();
				else
				initializeEmployeeCreateBtn();
			}

			// remove progress dialog
			ProgressDialog.dismiss();

			return false;
		}
	});

	/**
	 * Two phases keyed on TotalTime: 3000 is the hold, and when it finishes it starts the 15000
	 * phase and arms duress. In the 15000 phase each tick shows whole seconds left, so 14999 ms
	 * shows 14. When that phase finishes it sends the duress TakeMessageRequest and disarms.
	 */
	void startInitialTimer(int TotalTime){
		DuressTimer=new CountDownTimer(TotalTime,1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (TotalTime==15000) {
                    if (DuressTimer_isActivated==true)
						dialview.setDisplayTime(TimerInfo.TIState.tis_white,(millisUntilFinished/1000)+"");
				}
			}

			@Override
			public void onFinish() {
				if(TotalTime==3000) {
					// Starting the 15 s timer first stores it in DuressTimer, so a later
					// cancelInitialTimer stops this phase and not the finished hold timer.
					startInitialTimer(15000);
					DuressTimerActivated();
				}else{

					JSONObject jsonObject = new JSONObject();
					SimpleDateFormat dtf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
					try {
						jsonObject.put("lcomp",tmdata.getCompanyId());
						jsonObject.put("Username",tmdata.lsGetUser());
						jsonObject.put("lEmployeeId",tmdata.getEmployeeId());
						jsonObject.put("PIN",tmdata.lsGetPIN());
						jsonObject.put("DutyId",tmdata.current_schedule.getDutyId());
						jsonObject.put("DateTime",dtf.format(new Date()));
						jsonObject.put("DutyCallId",tmdata.tInfo.tiDutyCallId);
						// getCallerId runs a fresh location lookup at send time, so the duress
						// message carries the latest position.
						jsonObject.put("CallerId",getCallerId());
						jsonObject.put("Source", tmdata.SourceId.TelMe_Android);
						SoapRequestService.getInstance().submitRequest(new TakeMessageRequest(jsonObject,DuressHandler));
						DuressTimerDeactivated();

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
	}
	/*START:EmployeeCreate functions*/
	private  void MakeToast(String toastname, boolean islong)
	{
		Toast toast;
		if (islong == true) {
			toast= Toast.makeText(getApplicationContext(), toastname, Toast.LENGTH_SHORT); 			
		}else
		{
			toast= Toast.makeText(getApplicationContext(), toastname, Toast.LENGTH_LONG); 
		}
		TextView msgTextView = (TextView) toast.getView().findViewById(android.R.id.message);
		if( msgTextView != null) {
			msgTextView.setGravity(Gravity.CENTER);    
		}
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 220); // set gravity and x,y offsets
		
		toast.show();	
	}

	/**
	 * Safe to call when no duress countdown has been started.
	 */
	void cancelInitialTimer(){
		if(DuressTimer!=null)
			DuressTimer.cancel();
	}

	/**
	 * One 300 ms vibration at default strength; VibrationEffect needs API 26 or higher.
	 */
	private void InitiateVibration() {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE))
				.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
	}

	/**
	 * Handles the post search. With what 1, an Integer is the post the user picked in the
	 * selection dialog, which posts back to this handler, and it starts an ON employee create. Any
	 * other object is a post list shown in a PostSelection dialog built from its first entry. A
	 * failure shows its text, or the generic failure string when the text is empty.
	 */
	private final Handler EmployeeCreateHandler_Searchable = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			if (msg.what == 1) {

				/* An Integer is the id of the selected post */
				if (msg.obj instanceof Integer)
				{
					EmployeeCreateStatus.PostId = Integer.parseInt(msg.obj.toString());
					EmployeeCreateStatus.type = EmployeeCreateType.ONTaken;

					// do employee create
				DoEmployeeCreate();
				}
				else {
					/* If mode is BY_SEARCHABLE, msg = TCPosts list. User has to manually select a Post */
					ECResponseData eData = (ECResponseData) msg.obj;
					if (eData.TCPostsResponse == null) {
						loadingBar.setView(getResources().getString(R.string.no_posts));
					}
					else
					{
						// Manual selection
						postSelection_alertDialogBox = new PostSelection_AlertDialogBox(Duty.this, EmployeeCreateHandler_Searchable, eData.TCPostsResponse.get(0));
						postSelection_alertDialogBox.show();
					}
				}

			} else {
				if (msg.obj.toString().equals("")) {
					loadingBar.setView(getApplicationContext().getString(R.string.employee_create_failed));
				}
				else {
					loadingBar.setView(msg.obj.toString());
				}
			}

			return false;
		}
	});

	/**
	 * The SIN entry dialog posts the typed SIN here; it must parse as an int, and then an ON
	 * employee create is sent by SIN.
	 */
	private final Handler SIN_DialogHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			EmployeeCreateStatus.SIN = Integer.parseInt(msg.obj.toString());
			EmployeeCreateStatus.type = EmployeeCreateType.ONTaken;

			DoEmployeeCreate();
			return false;
		}
	});

	/**
	 * Reply to employee create or book off: a set DutyMessage is shown as an error prompt,
	 * otherwise success; a failure shows its text, or the generic failure string when it is null
	 * or empty. The duty screen is refreshed in every case.
	 */
	private final Handler EmployeeCreateHandler = new Handler(new Handler.Callback()
	{
		public boolean handleMessage(Message msg)
		{
			if (msg.what == 1) {

				ECResponseData eData = (ECResponseData) msg.obj;
				if (eData.TCDutyCreateResponse.DutyMessage != null && eData.TCDutyCreateResponse.DutyMessage.bIsSet) {
					showPrompt(getString(R.string.Error),eData.TCDutyCreateResponse.DutyMessage.sMessage);
				}else
					loadingBar.setView(getApplicationContext().getString(R.string.success));

			} else {
				if (msg.obj != null) {
					if (msg.obj.toString().equals(""))
						loadingBar.setView(getApplicationContext().getString(R.string.employee_create_failed));
					else
						loadingBar.setView(msg.obj.toString());

				} else {
					loadingBar.setView(getApplicationContext().getString(R.string.employee_create_failed));
				}
			}
			Log.d("Duty Refresh", "Automatic RefreshDutyScreen hit");
			RefreshDutyScreen(duty);
			return false;
		}
	});

	/**
	 * Book-off mode of the shared employee-create button; the click asks for confirmation before
	 * BookOff.
	 */
	private void initializeBookOffBtn() {
		employeecreateBtn.setBackgroundResource(R.drawable.logo_bookoff);
		employeecreateBtnTxt.setText(getApplicationContext().getString(R.string.book_off));
		employeecreateBtn.setOnClickListener(bookOffListener);
	}
	/**
	 * Create-duty mode of the same button, used when the current duty is not employee-created.
	 */
	private void initializeEmployeeCreateBtn() {
		employeecreateBtn.setBackgroundResource(R.drawable.logo_createduty);
		employeecreateBtnTxt.setText(getApplicationContext().getString(R.string.createduty));
		employeecreateBtn.setOnClickListener(employeeCreateListener);
	}


	/*------------------------------------------ Duties ---------------------------------------------*/

	private final View.OnClickListener employeeCreateListener = v -> {


		// Presses during the cooldown are ignored; otherwise a 1.5 s cooldown starts, then
		// searchable companies get a post list and the rest get a SIN entry dialog.
		if (isEmployeeCreateCD)
			return;

		startEmployeeCreateCoolDown(1500);

		if (tmdata.isEmployeeCreateSearchable())
		{
			EmployeeCreateStatus.mode = EmployeeCreateMode.BY_SEARCHABLE;
			FetchPostsForEmployeeCreate();
		}
		else
		{
			EmployeeCreateStatus.mode = EmployeeCreateMode.BY_SIN;

			sin_alertDialogBox = new SIN_AlertDialogBox(Duty.this, SIN_DialogHandler);
			sin_alertDialogBox.show();
		}
	};
	/**
	 * Book off happens only after the user confirms; cancel just closes the dialog.
	 */
	private final View.OnClickListener bookOffListener = view -> new AlertDialog.Builder(con)
			.setTitle(getResources().getString(R.string.book_off))
			.setMessage(getResources().getString(R.string.Are_you_sure_you_want_to_book_off_from_this_duty))
			.setPositiveButton(getResources().getString(R.string.confirm), (di, i) -> BookOff())
			.setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> di.dismiss())
			.show();

	/**
	 * Sends the employee-create request for the mode chosen on the button press. BY_SIN sends the
	 * SIN with the company, PIN and user, while BY_SEARCHABLE sends only the post id; both include
	 * caller data and type. Under a mock location nothing is sent, and the reply goes to
	 * EmployeeCreateHandler.
	 */
	private void DoEmployeeCreate()
	{
		// The location lookup runs first so the mock-location flag and calleridData read below are
		// up to date.
		getCallerId();
		if(tmdata.mIsMockLocation){
			String reason =
					getString(R.string.tm_mocklocationdetected);
			doCallMissedDialog(reason);
		}else{
		if (EmployeeCreateStatus.mode == EmployeeCreateMode.BY_SIN)
		{
			SoapRequestService.getInstance().submitRequest(
					new TelMeEmployeeCreateRequest(new Gson().toJson(
							new EmployeeCreateData(
									tmdata.getCompanyId(),
									tmdata.lsGetPIN(),
									EmployeeCreateStatus.SIN,
									mUtilsLocation.calleridData,
									tmdata.lsGetUser(),
									EmployeeCreateStatus.type
							)),
							EmployeeCreateHandler));
		}
		else if (EmployeeCreateStatus.mode == EmployeeCreateMode.BY_SEARCHABLE)
		{
			SoapRequestService.getInstance().submitRequest(
					new TelMeEmployeeCreateRequest(new Gson().toJson(
							new EmployeeCreateData(
									EmployeeCreateStatus.PostId,
									mUtilsLocation.calleridData,
									EmployeeCreateStatus.type
							)),
							EmployeeCreateHandler));
		}

		// clean up
		if (postSelection_alertDialogBox != null && postSelection_alertDialogBox.isShowing()) {
			postSelection_alertDialogBox.dismiss();
			loadingBar.setView(getResources().getString(R.string.processing_request));

		}
		}
	}
	/*END:EmployeeCreate functions*/

	/*Icon depends on whether an incident can be reported for the current duty*/
	public int getIncident_but() {
		return tmdata.getIncidentIsAvailable(tmdata.tInfo) ? R.drawable.logo_police_car : R.drawable.logo_police_car_no;
	}

	/**
	 * Active document icon when the current call has assignment instructions, inactive otherwise;
	 * timerListDisplay applies the same test on each refresh.
	 */
	public int getViewAI_but() {
		return tmdata.getAssignmentInstructions(tmdata.tInfo) != null ? R.drawable.logo_document : R.drawable.logo_document_no;
	}
	/*Confirmation dialog before the duty call is made*/
	public void Show_Dialog() {
		// Shown by DoCall instead of sending when Prefs.isCallDialog is set; the call itself is
		// not sent from here.
		BasicDialog basicFragment = new BasicDialog("Make Duty Call",
				"Make_Call", "Cancel Call", "");
		basicFragment.show(getSupportFragmentManager(), "Send Call");
	}
	
	   
}
