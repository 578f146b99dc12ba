/*
 * Uploads data queued while offline. Once work is enqueued, a runnable reposts itself on a Handler
 * every 1.5 seconds. On each tick it checks connectivity. If a company id is set and no upload is
 * in flight, it sends the first queue in default SharedPreferences that does not hold the "0"
 * empty marker (patrol tags, then patrol state, then learn mode tags) through SoapRequestService.
 * The tmdata.currentlySendingData flag and the tmdata.currentlySending key name are shared with
 * the two response handlers, which show a dialog, reset the sent queue through clearData and
 * release the flag. A reconnect after a loss also releases the flag.
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import androidx.core.app.JobIntentService;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolSendMultipleTagRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.PatrolTagActivityReadMultipleRequest;
import com.alrolin.peoplehours.telme.util.ContextUtil;

public class OfflineDataSendingService extends JobIntentService {


    /**
     * Runs the polling runnable; created with the no-argument constructor, it uses the looper of
     * the thread that constructs the service.
     */
    public Handler handler = new Handler();
    public Runnable runnable;
    /**
     * Delay in milliseconds between polling ticks, and before the first one.
     */
    private final int Offline_Service_Time = 1500;
    /**
     * Identifies this service's work to JobIntentService.enqueueWork and must stay the same for
     * every enqueue of this class.
     */
    private static final int JOB_ID = 1000;
    /**
     * Connectivity seen on the previous tick, kept static so it outlives one service instance;
     * starting at true means the first tick never counts as a reconnect.
     */
    static boolean isAvailableLast = true;

    public Handler sendMultiplePatrolTagHandler;
    public Handler sendMultipleLearnTagHandler;


    public OfflineDataSendingService() {

        // Checks the reply text in order, "Exception" then "true" then "false", so a reply
        // containing both "Exception" and "true" is reported as a server exception. All three
        // outcomes clear the queue that was sent, so it is not resent; a reply matching none shows
        // no dialog and leaves the queue for a later tick.
        sendMultiplePatrolTagHandler = new Handler(new Handler.Callback() {


            @Override
            public boolean handleMessage(final Message message) {

                if (message.obj.toString().contains("Exception")) {

                    showSimpleDialog("Server Exception", "The offline data was not sent because...\n" + message.obj.toString());
                    clearData();
                } else if (message.obj.toString().contains("true")) {

                    showSimpleDialog("Offline Data Sent", "The offline data has been successfully sent to the server.");
                    clearData();
                } else if (message.obj.toString().contains("false")) {

                    showSimpleDialog("Failed", "Something else went wrong.");
                    clearData();
                }
                // Released after every reply, matched or not, so the next tick can start another
                // upload.
                tmdata.currentlySendingData = false;
                return false;
            }
        });


        // Same pattern for learn mode tags, with "already exists" tested before "false" so a reply
        // reporting duplicates gets its own dialog; clearData resets learnModeOfflineData again
        // here because currentlySending is "learnModeTags" for these submissions.
        sendMultipleLearnTagHandler = new Handler(new Handler.Callback() {


            @Override
            public boolean handleMessage(final Message message) {

                if (message.obj.toString().contains("true")) {

                    showSimpleDialog("Offline Data Sent", "The learn mode tags you scanned while offline have now been successfully sent to the server.");
                    clearLearnModeOfflineData();
                    clearData();
                } else if (message.obj.toString().contains("already exists")) {

                    showSimpleDialog("Data Sent With Errors", "Some of the learn mode tags you scanned offline have been sent to the server successfully but 1 or more of the tags already exist so could not be saved.");
                    clearLearnModeOfflineData();
                    clearData();
                } else if (message.obj.toString().contains("false")) {

                    showSimpleDialog("Failed", "Something else went wrong.");
                    clearLearnModeOfflineData();
                    clearData();
                }
                tmdata.currentlySendingData = false;
                return false;
            }
        });


    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    protected void onHandleWork(Intent intent) {


        // Each onHandleWork call builds and posts a new runnable, and every runnable reposts
        // itself, so each enqueued work item starts its own loop on the same handler; onHandleWork
        // returns right after posting.
        runnable = new Runnable() {
            @Override
            public void run() {


                boolean isAvailable = isNetworkAvailable();
                if ((isAvailableLast == false) && isAvailable) {
                    // network was lost and now is connected
                    tmdata.currentlySendingData = false;
                }
                isAvailableLast = isAvailable;


                String companyId = tmdata.getCompanyId();
                // A null company id, or one of two characters or fewer, skips the upload, but the
                // tick still reposts.
                if (companyId != null && companyId.length() > 2) {

                    if (tmdata.currentlySendingData == false && isNetworkAvailable()) {

                        // Only one queue is submitted per tick; a stored "0" or a missing key
                        // means that queue is empty.
                        if (getPatrolModeOfflineData() != null && !getPatrolModeOfflineData().equals("0") && !tmdata.currentlySendingData) {
                            // Set before submitting so ticks arriving while the reply is pending
                            // skip sending; currentlySending tells clearData which key to reset.
                            tmdata.currentlySendingData = true;
                            tmdata.currentlySending = "patrolTags";
                            SoapRequestService.getInstance().submitRequest(new PatrolTagActivityReadMultipleRequest(companyId, getPatrolModeOfflineData(), sendMultiplePatrolTagHandler));

                        } else if (getPatrolStateOfflineData() != null && !getPatrolStateOfflineData().equals("0") && !tmdata.currentlySendingData) {
                            tmdata.currentlySendingData = true;
                            tmdata.currentlySending = "patrolState";
                            SoapRequestService.getInstance().submitRequest(new PatrolTagActivityReadMultipleRequest(companyId, getPatrolStateOfflineData(), sendMultiplePatrolTagHandler));

                        } else if (getLearnModeOfflineData() != null && !getLearnModeOfflineData().equals("0") && !tmdata.currentlySendingData) {
                            tmdata.currentlySendingData = true;
                            tmdata.currentlySending = "learnModeTags";
                            SoapRequestService.getInstance().submitRequest(new PatrolSendMultipleTagRequest(companyId, getLearnModeOfflineData(), sendMultipleLearnTagHandler));

                        }


                    }
                }

                // Reposts unconditionally; nothing in this class removes the callback, onDestroy
                // included.
                handler.postDelayed(this, Offline_Service_Time);

            }
        };
        handler.postDelayed(runnable, Offline_Service_Time);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, OfflineDataSendingService.class, JOB_ID, work);
    }

    /**
     * A missing key returns "0", the same marker the clear methods write.
     */
    public String getPatrolModeOfflineData() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("jsondata", "0");
    }

    public String getPatrolStateOfflineData() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("patrolStateOfflineData", "0");
    }

    /**
     * Writes "0" rather than removing the key; apply saves asynchronously, but later reads see the
     * new value at once.
     */
    public void clearPatrolModeOfflineData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("jsondata", "0");
        editor.apply();
    }

    public void clearPatrolStateOfflineData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("patrolStateOfflineData", "0");
        editor.apply();
    }

    public String getLearnModeOfflineData() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("learnModeOfflineData", "0");
    }

    public void clearLearnModeOfflineData() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("learnModeOfflineData", "0");
        editor.apply();
    }


    /**
     * Resets only the queue named by currentlySending; an empty or unknown name clears nothing.
     * currentlySending must not be null, since equals is called on it.
     */
    public void clearData() {

        if (tmdata.currentlySending.equals("patrolTags")) {
            clearPatrolModeOfflineData();
        } else if (tmdata.currentlySending.equals("patrolState")) {
            clearPatrolStateOfflineData();
        } else if (tmdata.currentlySending.equals("learnModeTags")) {
            clearLearnModeOfflineData();
        }
        tmdata.currentlySending = "";
    }


    /**
     * Shows the dialog with the application context, and only when ContextUtil.isContextValid
     * accepts it.
     */
    void showSimpleDialog(String title, String message) {

        Context context = getApplicationContext();

        if (ContextUtil.isContextValid(context, null))
            new AlertDialogAnyContext(context, title, message);
    }

}
