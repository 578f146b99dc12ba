/*
 * A Firebase messaging service that registers this device and turns incoming data messages into
 * local notifications. doInitFCM fetches the token, stores it in tmdata, sends it to the server
 * once through a background task, and subscribes to message topics when a feature is enabled.
 * onMessageReceived picks a JSON payload from the data map and dispatches on fcmHead.fcmType: duty
 * changes may fetch the duty's call list first, broadcast types refresh the broadcast list through
 * mHandler, and company messages either notify or log out. Every notification ends in
 * sendNotification, which honours the push setting. The static AppClosed flag, set in
 * onTaskRemoved and cleared in doInitFCM, decides how logout finishes and whether call lists are
 * fetched.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.alrolin.peoplehours.telme.Init;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.broadcastDuties.BroadcastedDuties;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutiesData;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.cBroadcast;
import com.alrolin.peoplehours.telme.duties.cDuty;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.BroadcastedDutiesRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutiesRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.BroadcastedDutiesResponse;
import com.alrolin.peoplehours.telme.messaging.objects.cMessage;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.GetWebServiceGCMTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetWebServiceGCMArgs;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UtilsFCM extends FirebaseMessagingService {
    /**
     * Shared instance created when the class loads, built with the constructor rather than started
     * by the system.
     */
    public static UtilsFCM mFCM = new UtilsFCM();
    public final String TAG = "FCM Data";
    /**
     * The last parsed payload of each kind; each field is overwritten by the next message of that
     * kind.
     */
    public cDuty.cFcmDuty mDuty = null;
    public cMessage.cFcmMessage mMsg = null;
    public cBroadcast.cFcmBroadcast mBroadcast = null;

    /**
     * On failure the exception is logged; a successful subscription has no further effect.
     */
    public void doSubscribeToTopic(String fcmTopic){
            FirebaseMessaging.getInstance().subscribeToTopic(fcmTopic)
                    .addOnCompleteListener(task ->
                    {
                        if (task.isSuccessful())
                        {
                            new Boolean(true);
                        }
                        else
                        {
                            Log.d("LogOut", Objects.requireNonNull(task.getException()).toString());
                        }
                    });
    }

    public void doInitFCM(Activity activity, Context context, Handler handler) {

        // Cleared on every init, so a task removal before this point no longer makes LogOut stop
        // the service.
        AppClosed = false;
        FirebaseApp.initializeApp(context);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if(task.isSuccessful()){
                        String fcmToken = task.getResult();
                        Log.d("FCM Token:",fcmToken);
                        // Store a new token and send it to the server
                        if (!tmdata.lsIsGCMCodeSet()){
                            tmdata.lsSetGCMCode(fcmToken);
                            // The re-check confirms the store took effect before the background
                            // task posts the token; the server reply goes to the caller's handler.
                            if (tmdata.lsIsGCMCodeSet()) { //new Code Set
                                    TaskManager.getInstance().submit(new GetWebServiceGCMTask(new GetWebServiceGCMArgs(tmdata.getCompanyId(),
                                            Integer.toString(tmdata.getEmployeeId()),
                                            fcmToken,
                                            handler)));
                            }
                        }
                        // For example, company "C1", employee 42 and branch "B" subscribe to
                        // Message_All, Message_C1, Message_42 and Message_C1_B.
                        if (tmdata.isFunctionEnabled("TelMeFCMMessageLogout")){
                            doSubscribeToTopic("Message_All");
                            doSubscribeToTopic("Message_" + tmdata.getCompanyId());
                            doSubscribeToTopic("Message_" + tmdata.getEmployeeId());
                            doSubscribeToTopic("Message_" + tmdata.getCompanyId() + "_" + tmdata.getBranch());
                        }
                    } else {
                        Log.e("FCM", "Failed to get FCM token: " + task.getException());
                    }
                });

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String jsonMessage = null;
        // The last non-empty value in the data map's iteration order wins and other values are
        // ignored; jsonMessage stays null when none qualifies.
        for (String key : remoteMessage.getData().values()) {
            if (key != null){
                if (key.length() > 0) {
                    jsonMessage = key;
                }
            }
        }
        // Gson returns null for a null string, which sends that case to the fallback branch below.
        fcmDetails fcmDetail = new Gson().fromJson(jsonMessage, fcmDetails.class);
        if (fcmDetail != null) {
            if (fcmDetail.fcmHead.fcmType == FcmType.FcmType_DutyChange) {
                doPushDuty(jsonMessage);
            }
            else {
                if (fcmDetail.fcmHead.fcmType == FcmType.FcmType_DirectMessage) {
                    doPushMessage(jsonMessage);
                }
                else {
                    if (fcmDetail.fcmHead.fcmType == FcmType.FcmType_BroadcastDuties || fcmDetail.fcmHead.fcmType == FcmType.FcmType_BroadcastDutyDeleted ||
                            fcmDetail.fcmHead.fcmType == FcmType.FcmType_BroadcastDutiesRemoved || fcmDetail.fcmHead.fcmType == FcmType.FcmType_BroadcastEmployeeAssigned || fcmDetail.fcmHead.fcmType == FcmType.FcmType_BroadcastEnded) {
                        // Broadcast types both refresh the stored broadcast list, whose reply is
                        // handled by mHandler, and show a notification.
                        SoapRequestService.getInstance().submitRequest(
                                new BroadcastedDutiesRequest(tmdata.BroadcastType, tmdata.getEmployeeId(), tmdata.getCompanyId(), mHandler));
                        doBroadcastMessage(jsonMessage);
                    }
                    else if (fcmDetail.fcmHead.fcmType == FcmType.FcmType_Message_All || fcmDetail.fcmHead.fcmType == FcmType.FcmType_Message_Branch ||
                            fcmDetail.fcmHead.fcmType == FcmType.FcmType_Message_Company || fcmDetail.fcmHead.fcmType == FcmType.FcmType_Message_Employee) {
                        // Company-scoped messages act only when their company matches the
                        // signed-in company; all others are dropped without a notification.
                        if (tmdata.getCompanyId()!=null && fcmDetail.fcmHead.fcmCompany.equals(tmdata.getCompanyId())){
                            // type id 9876 requests a logout
                            if (fcmDetail.fcmHead.fcmTypeId == 9876) {
                                LogOut(fcmDetail.fcmHead.fcmTitle, fcmDetail.fcmHead.fcmBody);
                            } else {
                                sendNotification(fcmDetail.fcmHead.fcmTitle, fcmDetail.fcmHead.fcmBody);
                            }
                        }
                    }
                    else {
                        // Any other type, including an enum name Gson could not map, is reparsed
                        // as cDuty and notifies only when it carries an action.
                        cDuty mDuty = new Gson().fromJson(jsonMessage, cDuty.class);
                        if (mDuty != null) {
                            if (mDuty.hasAction()) {
                                //Sort out the Duty Data
                                doDutyNotify(mDuty);
                            }
                        }
                    }
                }
            }
        } else {
            // With no parsable data payload, the notification part's title and body are shown
            // instead.
            Log.d("FCM", "Message data payload: " + remoteMessage.getData());
            Log.d("FCM", "Message data payload: " + remoteMessage.getNotification().getBody());
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    /**
     * On successful token deletion, LogOut opens the login screen if the app is still open,
     * otherwise stops the service, and then notifies in both cases. If deletion fails, it only
     * logs and shows no notification.
     */
    public void LogOut(String title, String Info) {
        FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Token deleted successfully
                        if (AppClosed == false) {
                            GoToLogon();
                        }
                        else {
                            stopSelf();
                        }
                        sendNotification(title, Info);
                    } else {
                        // Handle deletion failure
                        Log.e("FCM", "Failed to delete FCM token: " + task.getException());
                    }
                });
    }
    public void GoToLogon() {
        Intent intent = new Intent(getApplicationContext(), Init.class);
        // NEW_TASK is required to start an activity from the application context rather than from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    public void doPushMessage(String jsonMessage) {
        // Deserialize JSON message to a Java object
        mMsg = new Gson().fromJson(jsonMessage, cMessage.cFcmMessage.class);
        doMessageNotify(mMsg);
    }
    public void doBroadcastMessage(String jsonMessage) {
        // Deserialize JSON message to a Java object
        mBroadcast = new Gson().fromJson(jsonMessage, cBroadcast.cFcmBroadcast.class);
        doBroadcastNotify(mBroadcast);
    }
    public BroadcastedDuties broadcast = new BroadcastedDuties();
    /**
     * The id comes from the payload, or from the current schedule when the payload id is 0 and the
     * message is not a delete. For example, payload id 0 with schedule id 17 fetches duty 17. A
     * delete clears the stored schedule and call list and notifies at once. When id is above 0 but
     * the app was closed, neither a request nor a notification happens.
     */
    public void doPushDuty(String jsonMessage) {
        // Deserialize JSON message to a Java object
        mDuty = new Gson().fromJson(jsonMessage, cDuty.cFcmDuty.class);
        int id = mDuty.getDuty().getDuty();
        if (!mDuty.isDelete() && id == 0 && tmdata.current_schedule !=null)
            id = tmdata.current_schedule.getDutyId();
        if(mDuty.isDelete()) {
            tmdata.current_schedule = null;
            tmdata.dutyCallList = null;
            id = 0;
        }
        if (id > 0) {
            //Go and GET the duty numbers
            if (AppClosed != null && AppClosed.booleanValue()==false) { // cant get call list if the app is closed.
                SoapRequestService soapRequestService = SoapRequestService.getInstance();
                soapRequestService.submitRequest(
                        new DutiesRequest(tmdata.getCompanyId(),id,dutyHandler(mDuty)));
            }
        }
        else {
            //Notify
            doDutyNotify(mDuty);
        }

    }
    /**
     * Next notification id; see sendNotification.
     */
    static int mId = 1;

    /**
     * Static, so it is shared by all instances: true after the task is swiped away, false again
     * after doInitFCM.
     */
    private static Boolean AppClosed = false;

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Called when the task is removed (i.e., when the user swipes away the app from the recent apps list)
        AppClosed = true;
    }

    /**
     * Both title and text become "Duty Information: " followed by the action type.
     */
    public void doDutyNotify(cDuty mDuty){
        String ActionType = mDuty.ActionTypeStr;
        doDutyNotify("Duty Information: " + ActionType, "Duty Information: " + ActionType);
    }
    /**
     * The head title and head body each get the duty's action type appended after a space.
     */
    public void doDutyNotify(cDuty.cFcmDuty mDuty){
        String ActionType = mDuty.getDuty().ActionTypeStr;
        doDutyNotify(mDuty.fcmHead.fcmTitle + " " + ActionType, mDuty.fcmHead.fcmBody + " " + ActionType);
    }

    public void doDutyNotify(String Title, String Data){
        sendNotification(Title, Data);
    }

    /**
     * The title joins the head title with the broadcast's own title, and the text joins the head
     * body with the broadcast message.
     */
    public void doBroadcastNotify(cBroadcast.cFcmBroadcast mBroadcast){
        cBroadcast mMessage = mBroadcast.getMessage();
        doBroadcastNotify(mBroadcast.fcmHead.fcmTitle + " " + mMessage.fcmBD_Title, mBroadcast.fcmHead.fcmBody + " " + mMessage.fcmBD_Message);
    }

    public void doBroadcastNotify(String Title, String Data){
        // The broadcast-notification switch in Settings mutes these on top of the push mute.
        if (tmdata.isBroadcastPushEnabled())
            sendNotification(Title, Data);
    }

    /**
     * Only the title gets the message's own title appended; the text is the head body alone.
     */
    public void doMessageNotify(cMessage.cFcmMessage mMsg){
        cMessage mMessage = mMsg.getMessage();
        sendNotification(mMsg.fcmHead.fcmTitle + " " + mMessage.fcmMsg_Title, mMsg.fcmHead.fcmBody);
    }

    public enum FcmType {
        FcmType_DutyChange,
        FcmType_DirectMessage,
        FcmType_BroadcastDuties,
        FcmType_BroadcastDutyDeleted,
        FcmType_BroadcastEmployeeAssigned,
        FcmType_BroadcastEnded,
        FcmType_BroadcastDutiesRemoved,
        FcmType_Message_All,
        FcmType_Message_Company,
        FcmType_Message_Branch,
        FcmType_Message_Employee }

    /**
     * Outer shape Gson maps every payload onto to read its type; fcmObject is kept as a raw map.
     */
    public static class fcmDetails {
        public fcmHead fcmHead;
        public LinkedTreeMap fcmObject;
    }

    /**
     * Gson matches fcmType by enum constant name and leaves it null for a name it does not know.
     */
    public static class fcmHead {
        public String fcmToken;
        public String fcmTitle;
        public String fcmBody;
        public FcmType fcmType;
        public int fcmTypeId;
        public String fcmCompany;

        public fcmHead(String fcmToken, String fcmTitle, String fcmBody, FcmType fcmType, int fcmTypeId, String fcmCompany) {
            this.fcmToken = fcmToken;
            this.fcmTitle = fcmTitle;
            this.fcmBody = fcmBody;
            this.fcmType = fcmType;
            this.fcmTypeId = fcmTypeId;
            this.fcmCompany = fcmCompany;
        }
    }
    /**
     * Notifies the given duty on every reply to its own request. The call list is stored only
     * when what is 1.
     */
    public Handler dutyHandler(final cDuty.cFcmDuty duty) {
        // Bound to the main looper, so the reply is handled on the main thread whichever thread
        // completes the request.
        return new Handler(Looper.getMainLooper(), message -> {
        if(message.what == 1) {
            tmdata.dutyCallList = (List) message.obj;
        }
            doDutyNotify(duty);
        return true;});
    }
    static NotificationManager mNotificationManager = null;
    public static final int NOTIFICATION_ID = 1;
    private void sendNotification(String Title, String Data) {
        if (!tmdata.isPushEnabled()) return;

        // CLEAR_TASK makes a tap restart Init in a fresh task instead of returning to an existing
        // screen.
        Intent intent = new Intent(this, Init.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = null;
        // Android 12 and later require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE is
        // added there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // On Android 8 and later the notification is shown only if a channel with this id has been
        // created.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel_1")
                .setSmallIcon(R.drawable.alrolin_g_icon) // Set the icon
                .setContentTitle(Title) // Set the title
                .setContentText(Data) // Set the text
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Data)) // Enable multiple lines
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification gets a new id so it does not replace earlier ones. The counter is
        // shared by all instances and starts at 1 per process.
        notificationManager.notify(mId, notificationBuilder.build());
        mId++;

    }
    /**
     * Cancels all notifications through either stored manager and skips a manager that is null.
     */
    public static void clearNotification() {
        if (mNotificationManager != null)
            mNotificationManager.cancelAll();
        if (tmdata.mNotificationManager != null)
            tmdata.mNotificationManager.cancelAll();
    }

    /**
     * Stores the list in tmdata before updating BroadcastedDuties; any exception is printed and
     * swallowed.
     */
    public static void getAvailableDuties(ArrayList<BroadcastDutiesData> broadcastDuties){
        try {
            tmdata.availableDutiesList = broadcastDuties;
            BroadcastedDuties.UpdateBroadcast(broadcastDuties);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bound to the looper of the thread that constructs this object. With what=1, a non-empty
     * error string other than "null" shows a toast, and otherwise the JSON list is parsed and
     * stored. Any other what value resubmits the request with broadcast type 1 and this same
     * handler.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                BroadcastedDutiesResponse response = null;
                try {
                    response = (BroadcastedDutiesResponse) msg.obj;
                    if(response.getBroadcastExceptionString() != null && !response.getBroadcastExceptionString().equals("")
                            && !response.getBroadcastExceptionString().equals("null")) {
                        Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        String response_list = response.getBroadcastListString();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<BroadcastDutiesData>>(){}.getType();
                        ArrayList<BroadcastDutiesData> broadcastList = gson.fromJson(response_list, type);
                        getAvailableDuties(broadcastList);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(1,tmdata.getEmployeeId(),tmdata.getCompanyId(),mHandler));
            }
            return false;
        }
    });
}
