/*
 * Holds the app's shared runtime state as static fields and static helpers. Login results,
 * capability flags, schedule and duty data, patrol and message lists, alert sound and notification
 * state all live here, read and written from anywhere in the app. Capability checks parse the JSON
 * text in tmCaps on each call. A schedule refresh begins in getScheduleInfo, which stores the
 * caller's handler and submits a schedule request. The handlers then chain through Message
 * objects: handlerSchedules to handlerFileInfo, then handlerDuty when there is no current duty,
 * then handlerDuties, then handlerContact, which finally signals the stored handler.
 */
package com.alrolin.peoplehours.telme;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutiesData;
import com.alrolin.peoplehours.telme.documents.Document;
import com.alrolin.peoplehours.telme.duties.Duty;
import com.alrolin.peoplehours.telme.duties.DutyInformation;
import com.alrolin.peoplehours.telme.duties.calls.ContactDetails;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.employee.EmployeeLoginData;
import com.alrolin.peoplehours.telme.holidays.HolidaySchedule;
import com.alrolin.peoplehours.telme.holidays.HolidayStatus;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ContactDetailsRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DocumentForDutyReadListRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutiesRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ScheduleJsonRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ScheduleRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginResponse;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ResetPasswordResponse;
import com.alrolin.peoplehours.telme.idcard.DecodedData;
import com.alrolin.peoplehours.telme.idcard.IdCard;
import com.alrolin.peoplehours.telme.manager.Employee;
import com.alrolin.peoplehours.telme.manager.Loc;
import com.alrolin.peoplehours.telme.messaging.objects.EmployeeMessage;
import com.alrolin.peoplehours.telme.messaging.objects.MessageDetail;
import com.alrolin.peoplehours.telme.patrol.EmployeeInfo;
import com.alrolin.peoplehours.telme.patrol.LocationInfo;
import com.alrolin.peoplehours.telme.patrol.PatrolInfo;
import com.alrolin.peoplehours.telme.patrol.PatrolPoint;
import com.alrolin.peoplehours.telme.patrol.TagGeneric;
import com.alrolin.peoplehours.telme.patrol.TagInfo;
import com.alrolin.peoplehours.telme.scheduling.ScheduleData;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WMReasonData;
import com.alrolin.peoplehours.telme.uniform.UniformData;
import com.alrolin.peoplehours.telme.uniform.UniformSetData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class tmdata {

    public static DecodedData decodedData;

    public static boolean BookOnCallMissed;
    public static boolean isTelMeLiteEnable;
    /**
     * Concurrent map, so more than one thread can read and write entries without outside locking.
     */
    public static final Map<String, EmployeeLoginData> employeeCache = new ConcurrentHashMap<String , EmployeeLoginData>() ;
    public static Employee searchedEmployee;
    public static IdCard idc;
    public static int PIN;
    public static int RefreshRate;
    public static Bitmap decodeimg;
    public static Bitmap decodeSignature;
    public static Bitmap decodebranch;
    public static String stateDetailed;
    public static String stateName;

    /**
     * 60 × 60 × 1000 = 3,600,000 ms; computeCurrentSchedule still counts a duty as current for
     * this long after it ends.
     */
    static final long oneHourInMilliseconds = 3600000L;

    private static final Intent lsUseIntent = null;
    public static Locale appLanguage = Locale.ENGLISH ;

    public static Loc loc;
    public static UniformData uniformData = null;

    public static UniformSetData uniformSetData = null;

    public static Location mLastLocation = null;
    public static float mAccuracyLocation = 0.0f;
    public static boolean mIsMockLocation = false;

    public static List<TagGeneric> patrolTagSearchList = null;
    public static List<LocationInfo> patrolLocationList = null;
    public static List<TagInfo> fetchTagInfo = null;
    public static LocationInfo patrolLocation = null ;
    public static ArrayList<PatrolPoint> patrolPointsArray = null;
    /**
     * Starts at -1, an index that matches no list position.
     */
    public static int patrolInfoIndex = -1;
    public static List<PatrolInfo> patrolInfoList = null;
    public static List<EmployeeInfo> empInfoList = null;
    public static List<EmployeeMessage> messageItems = null;
    public static List<EmployeeMessage> messageItemsType = null;
    public static ArrayList<WMReasonData> TakeCallReasons ;
    public static List<ScheduleData> task_schedules = null;
    public static List<HolidaySchedule> holiday_schedules = null;
    public static List<Document> documents = null;
    public static List<DutyCall> dutyCallList = null;
    public static ArrayList<BroadcastDutiesData> availableDutiesList = null;
    public static MessageDetail message = new MessageDetail();
    public static ScheduleData current_schedule = null;
    public static HolidayStatus holiday_status = null;
    public static List<ServerLocation_Class> server_locations = null;
    public static DutyInformation dutyInfo = null;
    public static ContactDetails contactDetails = null;
    /**
     * Reset to 0 by init_schedule_info along with the schedule fields.
     */
    public static int currentBranch = 0;
    /**
     * These flags are independent: app_mute silences the ringtone in sendNotification, and
     * push_mute makes isPushEnabled false, which forces handlerDuty to refetch duties.
     */
    public static boolean alert_mute = false;
    public static boolean app_mute = false ;
    public static boolean push_mute = false ;
    /**
     * Code of the last alert sound; doMuteAlert acts only when it is above 0.
     */
    public static int alertPlayCode = 0;
    public static boolean errorDoDialog = false;

    /**
     * Constants take ordinals in declaration order, so NoAction is 0, Allocate is 2 and AutoCreate
     * is 19; reordering them changes every ordinal after the moved entry.
     */
    public enum ActionTypeId {
        NoAction,
        Create,
        Allocate,
        Unallocate,
        Relocate,
        ChangeTime,
        Delete,
        PayAdjustment,
        BillAdjustment,
        TakeCall,
        Approve,
        TermsChange,
        ContractChange,
        RegenerateRates,
        Confirm,
        Finish,
        Comment,
        RegenerateCheckCalls,
        CrossBranchAllocate,
        AutoCreate
    }

    public enum SourceId {
        TelMe_Android,
    }

    public static Context lsContext=null;
    /**
     * JSON object text read by isFunctionEnabled, isFunctionAvailable, intFunctionEnabled,
     * getFunctionValue and getFunctionString; while it is null, those return false, 0 or null.
     */
    public static String tmCaps = null;
    public static boolean TelMePushNote = false;
    /**
     * These four fields are overwritten by setIntents from Intent extras.
     */
    public static String TelMeDutyCalls = null;
    public static String TelMeDutyInfo = null;
    public static String TelMeMessage = null;
    /**
     * Stored by getScheduleInfo.
     */
    public static String tm_wsUrl = null;

    /**
     * Month offset added with Calendar.MONTH to the current time in the duty and schedule
     * handlers; 1 moves a March date to April.
     */
    public static int curMonth = 0;
    public static TimerInfo tInfo = null;
    public static ResetInfo resetInfo = null;
    public static boolean broadcast_push_mute;
    public static int BroadcastType;
    public static String deepLinkFirebase;

    public static int incidentPhotoNumberCounter = 0;
    public static boolean currentlySendingData = false;
    public static String currentlySending = "";

    /**
     * Filled only by the DocumentForDuty handler: the list on success, the message text otherwise.
     */
    public static List<Document> AI = null;
    public static String AIException = "";

    public static int EmployeeServiceId = -1;

    public static String passwordResetCodeId ;

    /**
     * Bound to the Looper of the thread that first loads this class, as are the other handlers
     * here. A message with what 1 carries the document list and any other value carries an error
     * string. Neither branch clears the other field, so a stale list or message can remain after a
     * later reply. Returning true marks the message as handled.
     */
    public static Handler DocumentForDuty = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1){
                AI = (List<Document>) msg.obj;
            }else{
                AIException =  (String) msg.obj;
            }
            return true;
        }
    });

    public static String lsAssembly = null;
    /**
     * Written only by lsSet, which keeps the branch from a state 12 log-on through the state 1
     * that follows it.
     */
    public static int lsBranch = 0;
    public static int previousNumber = 0;
    /**
     * Set on each sendNotification call.
     */
    public static NotificationManager mNotificationManager = null;

    static int soundmode = 2; // bit flags: 2 = Buzzer, 1 = SoundPlayer service
    /**
     * Created on first use by playAlertOn or playAlertOff and reused after that.
     */
    static Buzzer buzzer = null;
    public static String prrMessage;
    /**
     * Stored by getScheduleInfo; handlerContact sends it an empty message 0 when the handler chain
     * ends.
     */
    static Handler tm_hand = null;

    /**
     * Clears the current duty and its data so the next computeCurrentSchedule starts from nothing.
     * Holiday, document and message lists are left as they are.
     */
    static public void init_schedule_info() {
        tmdata.dutyCallList = null;
        tmdata.current_schedule = null;
        tmdata.dutyInfo = null;
        tmdata.task_schedules = null;
        tmdata.contactDetails = null;
        currentBranch = 0;
    }

    static public List<ScheduleData> getSchedule() {
        return tmdata.task_schedules;
    }

    /**
     * Stores the caller's list itself, so later schedAdd calls and computeCurrentSchedule work on
     * that same list object.
     */
    static public void schedSet(List<ScheduleData> schedule) {
        tmdata.task_schedules = schedule;
    }

    /**
     * When no list has been set, the entry is dropped without notice.
     */
    static public void schedAdd(ScheduleData schedule) {
        if (tmdata.task_schedules != null) {
            tmdata.task_schedules.add(schedule);
        }
    }

    /**
     * Last step of the duty chain: it wakes the handler stored by getScheduleInfo, if any.
     * Returning false lets Handler go on to its own handleMessage, which does nothing for a plain
     * Handler.
     */
    public static Handler handlerContact = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (tm_hand != null) {
                tm_hand.sendEmptyMessage(0);
            }
            return false;
        }
    });

    /**
     * Starts the contact-details fetch and passes handlerContact as the callback, so contacts are
     * the final stage before the caller is signalled.
     */
    public static Handler handlerDuties = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Date after = new Date();
            Calendar cal_next = Calendar.getInstance();
            cal_next.setTime(after);
            cal_next.add(Calendar.MONTH, curMonth);
            DateFormat dmf = new SimpleDateFormat("MMMM yyyy", Locale.UK);
            String monthName = DateFormat.getDateInstance(DateFormat.LONG).format(after);
            String sdf = dmf.format(cal_next.getTime());
            // The request reports back through handlerContact, which completes the chain.
            ContactDetailsRequest request = new ContactDetailsRequest(handlerContact);

            SoapRequestService.getInstance().submitRequest(request);

            return false;
        }
    });


    /**
     * Expects msg.obj to be a Context.
     */
    public static Handler handlerDuty = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Date after = Prefs.appTime(new Date());
            Calendar cal_next = Calendar.getInstance();
            cal_next.setTime(after);
            cal_next.add(Calendar.MONTH, curMonth);
            DateFormat dmf = new SimpleDateFormat("MMMM yyyy", Locale.UK);
            String monthName = DateFormat.getDateInstance(DateFormat.LONG).format(after);
            String sdf = dmf.format(cal_next.getTime());
            Context context = (Context) msg.obj;
            // The duty-call list is refetched when nothing is cached or push updates are off; with
            // push on and calls cached, the chain skips ahead to the contacts stage.
            if (tmdata.dutyCallList == null || tmdata.dutyCallList.size() == 0 || !isPushEnabled()) {
                // Duty id 0 is sent when there is no current schedule.
                DutiesRequest dutiesRequest = new DutiesRequest(tmdata.getCompanyId(), tmdata.current_schedule == null ? 0 : tmdata.current_schedule.getDutyId(), null);

                SoapRequestService.getInstance().submitRequest(dutiesRequest);

            } else {
                handlerDuties.sendEmptyMessage(0);
            }

            return false;

        }
    });

    /**
     * Expects msg.obj to be a Context. With a current duty it fetches that duty's details;
     * otherwise it hands the same Context on to handlerDuty.
     */
    public static Handler handlerFileInfo = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            Context context = (Context) msg.obj;

            if (tmdata.current_schedule != null) {
                DutyRequest dutyRequest = new DutyRequest(tmdata.getCompanyId(), tmdata.current_schedule.getDutyId(), context, null);
                SoapRequestService.getInstance().submitRequest(dutyRequest);

            } else {
                // Message.obtain takes a message from the pool, with the target, what 0 and obj
                // already set.
                Message m = Message.obtain(handlerDuty, 0, context);
                handlerDuty.sendMessage(m);
            }

            return false;
        }
    });

    /**
     * Expects msg.obj to be a Context, which is passed down the rest of the chain.
     */
    public static Handler handlerSchedules = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            Date after = Prefs.appTime(new Date());
            Calendar cal_next = Calendar.getInstance();
            cal_next.setTime(after);
            cal_next.add(Calendar.MONTH, curMonth);
            Context context = (Context) msg.obj;

            //if the handler message is 0 then pick the current schedule and fetch its info documents
            if (msg.what == 0) {
                // Only what 0 recomputes the current duty; any other what keeps the existing
                // current_schedule.
                tmdata.current_schedule = tmdata.computeCurrentSchedule(after);

                // The documents-for-duty lookup runs only when the capability is on and a duty was
                // found; its reply goes to DocumentForDuty, not down this chain.
                if(tmdata.isFunctionEnabled("TelMeAIRCAvailable") && tmdata.current_schedule != null){

                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("lcomp", tmdata.getCompanyId());
                        obj.put("lEmployeeId", tmdata.getEmployeeId());
                        obj.put("lPremisesId", tmdata.current_schedule.getPremisesId());
                        obj.put("DutyId", tmdata.current_schedule.getDutyId());

                        DocumentForDutyReadListRequest request = new DocumentForDutyReadListRequest(obj.toString() , DocumentForDuty);

                        SoapRequestService.getInstance().submitRequest(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs for every message, so the file-info stage always follows, whether or not the
            // documents request was sent.
            Message m = Message.obtain(handlerFileInfo, 0, context);

            handlerFileInfo.sendMessage(m);

            return false;
        }
    });

    /**
     * Uses two passes over the schedule. The first pass walks a copy in list order and takes the
     * first duty where Prefs.chkTime accepts its start or its state is not 4, and where the time
     * is before its end plus one hour. The end is the duty end, or the finish when there is none.
     * For example, a duty ending 14:00 is still chosen at 14:30 but not at 15:00. If nothing
     * matches, the second pass takes a non-state-4 duty that starts on the same dd-MM-yyyy day. It
     * has no break, so the last such duty in the list wins.
     */
    final static private ScheduleData computeCurrentSchedule(Date after) {
        Calendar cal_now = Calendar.getInstance();
        cal_now.setTime(after);
        long tstamp = after.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.UK);
        String ddate = sdf.format(cal_now.getTime());

        ScheduleData curr = null;
        if (getSchedule() != null) {
            // Walking a copy keeps the loop apart from later changes to the shared list.
            ArrayList<ScheduleData> asl = new ArrayList<ScheduleData>(getSchedule());

            for (ScheduleData x : asl) {
                if (x.isDuty()) {
                    Date end = x.getDutyEnd();
                    if (end == null)
                        end = x.getFinish();

                    if (Prefs.chkTime(x.getStart()) || x.getDutyStateId() != 4) {
                        if (tstamp < end.getTime() + oneHourInMilliseconds) {
                            curr = x;
                            break;
                        }
                    }
                }
            }
        }
        if (curr == null && getSchedule() != null) {
            for (ScheduleData duty : getSchedule()) {
                if (duty != null && duty.isDuty() && duty.getDutyStateId() != 4) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(duty.getStart());
                    String dstart1 = sdf.format(calendar.getTime());
                    if (ddate.equalsIgnoreCase(dstart1)) {
                        curr = duty;
                    }
                }
            }
        }

        return curr;
    }
    static private String lsUser = null;
    static private String lsGCMCode = "";
    static private int lsEmployee = 0;
    static private int lsState = 0;
    static private int lsUserId = 0;
    static private int lsPIN = 0;
    static private boolean lsPasswordRequired = false;
    static private boolean lsPasswordEntered = false;
    static private String lsMessage = null;
    static private String lsCompany = null;
    /**
     * Becomes true on the first lsSet or passwordResetSet and is not reset anywhere here.
     */
    static private boolean set = false;

    /**
     * Copies every login field from the result and always returns true.
     */
    static public boolean lsSet(LoginResponse result) {
        lsPIN = result.getPin();
        lsCompany = result.getCompany();
        lsUser = result.getUser();
        lsUserId = result.getUserId();
        lsEmployee = result.getEmployeeId();
        lsMessage = result.getMessage();
        lsAssembly = result.getAssembly();
        lsState = result.getState();
        lsPasswordRequired = result.isPasswordRequired();
        lsPasswordEntered = result.isPasswordEntered();

        // Trace with previousNumber 0. A state 12 result sets previousNumber to 12 and stores its
        // branch; a following state 1 result skips both branch updates and only resets
        // previousNumber to 0, so the branch from the 12 result stays. A state 1 result on its own
        // stores its branch twice and leaves previousNumber at 0. Other states change neither
        // field.
        if(lsState == 12 || lsState  == 1){
            // Once previousNumber holds 12, later 12 or 1 results leave lsBranch unchanged; the 1
            // that completes the password log-on clears the 12, so the next log-on sets it again.
            if(previousNumber !=12){
                previousNumber = lsState;
                lsBranch = result.getBranchId();
            }
            if(lsState  == 1 && previousNumber != 12){
                previousNumber = 0;
                lsBranch = result.getBranchId();
            } else if (lsState == 1) {
                previousNumber = 0;
            }
        }

        set = true;
        return true;
    }

    /**
     * Reads nothing from the result; it only marks the state as set.
     */
    static public boolean passwordResetSet(ResetPasswordResponse result) {
        set = true;
        return true;
    }

    /**
     * Returns the first enabled document in list order, or null when none is enabled. documents
     * must already be non-null, because size() is called on it.
     */
    static public Document getDocument() {
        Document dux = null;
        if (tmdata.documents.size() != 0) {
            for (Document x : tmdata.documents) {
                if (x.isEnabled()) {
                    dux = x;break;
                }
            }
        }
        return dux;
    }

    static public boolean lsIsSet() {
        return set;
    }

    static public int lsGetUserId() {
        return lsUserId;
    }

    static public int lsGetState() {
        return lsState;
    }

    static public boolean lsGetPasswordRequired() {
        return lsPasswordRequired;
    }

    static public boolean lsGetPasswordEntered() {
        return lsPasswordEntered;
    }

    static public String lsGetUser() {
        return lsUser;
    }

    static public String getCompanyId() {
        return lsCompany;
    }

    static public void lsSetGCMCode(String code) {
        lsGCMCode = code;
    }

    static public void lsClearGCMCode() {
        lsGCMCode = "";
    }

    /**
     * Both null and "" count as not set.
     */
    static public boolean lsIsGCMCodeSet() {
        return (lsGCMCode != null && !lsGCMCode.isEmpty());
    }

    static public int lsGetPIN() {
        return lsPIN;
    }

    static public int getEmployeeId() {
        return lsEmployee;
    }

    static public int getBranch() {
        return lsBranch;
    }

    /**
     * Integer.parseInt throws NumberFormatException if the SIN is null or not a whole number; with
     * no current duty the result is 0.
     */
    static public int scheduleCurrentGetSIN() {
        return (tmdata.current_schedule != null) ? Integer.parseInt(tmdata.current_schedule.getSin()) : 0;
    }


    /**
     * With mute it stops the alert; without it, it restarts the stored alertPlayCode. While the
     * code is 0 or less, nothing happens in either case.
     */
    static public void doMuteAlert(Context context,boolean mute) {
        if((tmdata.alertPlayCode > 0) && (mute)) {
            playAlertOff(context);
        } else if((tmdata.alertPlayCode > 0) && (!mute)){
            playAlertOn(context,tmdata.alertPlayCode);
        }
    }

    /**
     * soundmode chooses the outputs. With the default 2 only the buzzer plays; with 3 the buzzer
     * and the SoundPlayer service both play. The code goes to the service in the "rCode" extra.
     */
    static public void playAlertOn(Context context, int rCode) {
        if((soundmode & 2) != 0) {
            if(buzzer == null) {
                buzzer = new Buzzer(context);
            }
            buzzer.play(rCode);
        }
        if((soundmode & 1) != 0) {
            Intent in = new Intent(context, SoundPlayer.class);
            in.putExtra("rCode", rCode);
            context.startService(in);
        }
    }

    /**
     * A buzzer may be created just so stop() can be called on it; the service is stopped by its
     * component, so no extra is needed.
     */
    static public void playAlertOff(Context context) {

        if((soundmode & 2) != 0) {
            if(buzzer == null) {
                buzzer = new Buzzer(context);
            }
            buzzer.stop();
        }
        if((soundmode & 1) != 0) {
            Intent in = new Intent(context, SoundPlayer.class);
            context.stopService(in);
        }
    }

    static public boolean isHolidayEnabled() {
        return isFunctionEnabled("TelMeHolidayShowEnabled");
    }

    static public boolean isDutyRateShowEnabled() {
        return isFunctionEnabled("TelMeRatesShowEnabled");
    }

    static public int intTakeCalls() {
        return intFunctionEnabled("TelMeTakeCallsVersion");
    }

    static boolean isDutyEnabled() {
        return isFunctionEnabled("TelMeDutyEnabled");
    }

    static public boolean isBroadcastEnabled() {
        return isFunctionEnabled("TelMeBroadcastEnabled");
    }

    static public boolean isBroadcastAvailable() {
        return isFunctionEnabled("TelMeBroadcastAvailable");
    }

    static public boolean isMessagingEnabled() {
        return isFunctionEnabled("TelMeMessagingEnabled");
    }

    static public boolean isMessagingAvailable() {
        return isFunctionEnabled("TelMeMessagingAvailable");
    }

    static public boolean isEmployeeCreateEnabled() {
        return isFunctionEnabled("TelMeEmployeeCreateEnable");
    }

    static public boolean isEmployeeCreateSearchable() {
        return isFunctionEnabled("TelMeEmployeeCreateSearchable");
    }

    /**
     * All three must hold: employee data exists, the employee has the Supervisor role and the
     * capability is on.
     */
    static public boolean isSupervisorEnabled() {
        return (EmployeeData.getInstance() != null && EmployeeData.getInstance().IsRole("Supervisor") && isFunctionEnabled("TelMeSupervisor"));
    }

    static public boolean isPatrolLearnModeTagAssignEnabled() {
        // Uses the non-short-circuit &, so every lookup runs even after a false one; the result is
        // the same as with &&.
        return (isSupervisorEnabled() & isFunctionEnabled("TelMePatrolLearnModeEnabled") & isFunctionEnabled("TelMePatrolLearnModeAssignTagToExistingTag"));
    }

    static public boolean isPatrolLearnModeEnabled() {
        return (isSupervisorEnabled() & isFunctionEnabled("TelMePatrolLearnModeEnabled"));
    }
    /**
     * Needs the flag and a version of at least 1. For example, version 1 allows incidents, but
     * setIsIncidentPhotoAllowed stays false until version 2.
     */
    static boolean isRegisterIncidentsEnabled() {
        return (isFunctionEnabled("TelMeRegisterIncidents") && (tmdata.getFunctionValue("TelMeRegisterIncidentsVersion") >= 1));
    }

    /**
     * Returns the check rather than storing it; the two public getters below return this same
     * version ≥ 2 test.
     */
    static boolean setIsIncidentPhotoAllowed() {
        return tmdata.getFunctionValue("TelMeRegisterIncidentsVersion") >= 2;
    }

    public static boolean getIsIncidentPhotoAllowed(){
        return setIsIncidentPhotoAllowed();
    }

    public static Boolean getIncidentDocumentIsAvailable(){
        return  tmdata.setIsIncidentPhotoAllowed();
    }

    static boolean setIsTelMeUniformInfoUpdateAllowed() {
        return tmdata.isFunctionEnabled("TelMeUniformInfoUpdate");
    }

    public static Boolean getIsTelMeUniformInfoUpdateAllowed() {return setIsTelMeUniformInfoUpdateAllowed();}

    static boolean setTelMeUniformVersion() { return tmdata.getFunctionValue("TelMeUniformVersion") >= 1; }

    public static Boolean getTelMeUniformVersion(){ return setTelMeUniformVersion(); }

    /**
     * Incidents count as available only while the timer says the employee is booked on; a null
     * timer gives false.
     */
    public static Boolean getIncidentIsAvailable(TimerInfo tuptime) {
        Boolean asa = isRegisterIncidentsEnabled();
        if(tuptime != null  && tuptime.tiBookedOn)
            return asa;
        return false;
    }

    public static boolean isPushEnabled() {
        return (!tmdata.push_mute);
    }

    public static boolean isBroadcastPushEnabled() {
        return (!tmdata.broadcast_push_mute);
    }

    /**
     * Lowercases the whole JSON text and the key, so key matching ignores case. A missing key,
     * unparseable JSON or a value that is not a boolean ends in the caught JSONException and gives
     * false.
     */
    public static boolean isFunctionEnabled(String fn) {
        boolean ret = false;
        if(tmCaps != null) {
            String enFn = tmCaps.toLowerCase();
            fn = fn.toLowerCase();
            JSONObject json;
            try {
                json = new JSONObject(enFn);
                ret = json.getBoolean(fn);
            } catch(JSONException e) {
                String ret2 = e.getMessage();
            }
        }
        return ret;
    }

    /**
     * Tests only that the key is present. For {"TelMeX": false} this returns true while
     * isFunctionEnabled returns false.
     */
    public static boolean isFunctionAvailable(String fn) {
        boolean ret = false;
        if(tmCaps != null) {
            String enFn = tmCaps.toLowerCase();
            fn = fn.toLowerCase();
            JSONObject json;
            try {
                json = new JSONObject(enFn);
                ret = json.has(fn);
            } catch(JSONException e) {
                String ret2 = e.getMessage();
            }
        }
        return ret;
    }

    /**
     * Unlike the boolean checks, it does not lowercase, so the key must match its case in tmCaps
     * exactly. A missing key or non-numeric value gives 0; the body is the same as
     * getFunctionValue.
     */
    public static int intFunctionEnabled(String fn) {
        int ret = 0;
        if(tmCaps != null) {
            JSONObject json;
            try {
                json = new JSONObject(tmCaps);
                ret = json.getInt(fn);
            } catch(JSONException e) {
                String ret2 = e.getMessage();
            }
        }
        return ret;
    }

    public static int getFunctionValue(String fn) {
        int ret = 0;
        if(tmCaps != null) {
            JSONObject json;
            try {
                json = new JSONObject(tmCaps);
                ret = json.getInt(fn);
            } catch(JSONException e) {
                String ret2 = e.getMessage();
            }
        }
        return ret;
    }

    /**
     * Returns null when tmCaps is null, the key is missing or the JSON cannot be parsed.
     */
    public static String getFunctionString(String fn) {
        String ret = null;
        if(tmCaps != null) {
            JSONObject json;
            try {
                json = new JSONObject(tmCaps);
                ret = json.getString(fn);
            } catch(JSONException e) {
                String ret2 = e.getMessage();
            }
        }
        return ret;
    }

    /**
     * The Intent has no extras, so when setIntents reads it, each TelMe string field becomes null
     * and TelMePushNote becomes false.
     */
    public static Intent useIntent(Context context) {

        return new Intent(context, Duty.class);
    }

    /**
     * Stores the web-service URL and the caller's handler, which handlerContact signals later. It
     * sends the JSON variant of the schedule request only when the "TelMeSchedule" value equals
     * "hasjson" ignoring case. It always returns true, whatever the request does.
     */
    public static boolean getScheduleInfo(String wsurl, Handler hand, Context context) {
        tm_wsUrl = wsurl;
        tm_hand = hand;
        // This call clears the message, duty-call and duty-info fields and the push-note flag
        // before the request goes out.
        tmdata.setIntents(tmdata.useIntent(context));
        String amr = tmdata.getFunctionString("TelMeSchedule");
        if(amr != null && amr.compareToIgnoreCase("hasjson") == 0) {
            ScheduleJsonRequest getScheduleRequest = new ScheduleJsonRequest(tmdata.getEmployeeId(), tmdata.getCompanyId(), context, null);
            SoapRequestService.getInstance().submitRequest(getScheduleRequest);
        } else {
            ScheduleRequest getScheduleRequest = new ScheduleRequest(tmdata.getEmployeeId(), tmdata.getCompanyId(), context, null);
            SoapRequestService.getInstance().submitRequest(getScheduleRequest);
        }
        return true;
    }

    public static void setIntents(Intent intext) {
        tmdata.TelMeMessage = intext.getStringExtra("tmmessage");
        tmdata.TelMeDutyCalls = intext.getStringExtra("tmdutycalls");
        tmdata.TelMeDutyInfo = intext.getStringExtra("tmdutyinfo");
        tmdata.TelMePushNote = intext.getBooleanExtra("tmpushnote", false);
        Bundle bun = intext.getExtras();
    }


    /**
     * Every notification uses request code 0 and notification id 1, so each new one replaces the
     * one before and opens Duty in a fresh task.
     */
    public static void sendNotification(String msg, Bundle extras, Context context) {
        Intent puth = new Intent(context, Duty.class);
        puth.putExtra("x_id","tmUniqueID12");
        puth.setAction("tmUniqueID12");
        puth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent pi;
        // From Android S a mutability flag is required; before S, FLAG_CANCEL_CURRENT also
        // replaces any pending intent left from an earlier notification.
        if ( Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S){
            pi = PendingIntent.getActivity(context, 0, puth,PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pi = PendingIntent.getActivity(context, 0, puth,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }


        String channelId = "telme_v2";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel has no sound of its own; the ringtone below plays unless the app is muted.
            NotificationChannel channel = new NotificationChannel(channelId, "TelMe V2", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(null, null);
            // Creating a channel that already exists with this id does not make a second channel,
            // so this can run on every call.
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.alrolin_g_notification).setContentTitle("TelMe V2").setStyle(new NotificationCompat.BigTextStyle().bigText(msg)).setContentText(msg);
        mBuilder.setContentIntent(pi);
        mNotificationManager.notify(1, mBuilder.build());
        if(!tmdata.app_mute){
            // A missing or unplayable ringtone is caught here, so the notification already posted
            // stays.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(context, notification);
                r.play();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }

    }

    /**
     * Scans in list order and stops at the first enabled document whose type name is "Assignment
     * Instructions", ignoring case. That document is returned only when tuptime is non-null.
     * Otherwise the result is null, as it is when documents is null or nothing matches.
     */
    public static Document getAssignmentInstructions(TimerInfo tuptime) {
        Document d = null;
        List<Document> documents = tmdata.documents;
        if (documents != null) {
            for (int i = 0; i < documents.size(); i++) {
                d = documents.get(i);
                if (d.isEnabled()) {
                    if (d.getTypeName().equalsIgnoreCase("Assignment Instructions")) {
                        if(tuptime != null) {
                            return d;
                        }
                        break;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
