/*
 * Watches network connectivity for the patrol and learn-mode screens and saves learn-mode tag
 * scans locally while the device is offline. Each checker loop runs on a single Handler every 700
 * ms. It updates the status label, the refresh button and the offlineMode flag from the current
 * connectivity and modeActive. Both loops share one generation counter, so starting either loop
 * stops any loop started before it. Scans are appended to a JSON array kept in the default shared
 * preferences under "learnModeOfflineData". isContextValid keeps the loops and the dialog from
 * touching an Activity that is finishing or destroyed.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alrolin.peoplehours.telme.AlertDialogAnyContext;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Offline {

    public Context offlineContext;
    /**
     * Chooses between the "mode running" status texts and the idle texts in both checker loops.
     */
    public boolean modeActive;
    TextView tv_PatrolStatus;
    public ImageButton refreshTagListBtn;
    /**
     * Set to true by the checkers when the last check found no network. It stays false until the
     * first check runs 700 ms after a checker starts.
     */
    public boolean offlineMode = false;

    public Offline(Context context, TextView status_tv, boolean active, ImageButton refreshTagListBtn) {
        this.offlineContext = context;
        this.tv_PatrolStatus = status_tv;
        this.modeActive = active;
        this.refreshTagListBtn = refreshTagListBtn;
    }

    /**
     * A context that is an Activity is valid only while it is neither finishing nor destroyed; any
     * other non-null context passes this first test. A null fragment skips the fragment test;
     * otherwise the fragment must be added and not being removed.
     */
    public static boolean isContextValid(Context context, Fragment fragment) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return false;
        }
        return context != null && (fragment == null || (fragment.isAdded() && !fragment.isRemoving()));
    }

    /**
     * Reads the stored array, appends one new scan object and writes the whole array back. With
     * two earlier scans stored, the saved array grows to three entries. The dialog at the end
     * shows whether or not the write succeeded.
     */
    public boolean storeLearnModeData(String tagUid, String tagRegisterPrefix, String tagTypeNumber, String tagDescription, String latlng, String currentDate) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(offlineContext);
        // A missing key yields "0", which is taken to mean that no scans are stored yet.
        String learnModeData = prefs.getString("learnModeOfflineData", "0");

        try {

            JSONArray arr = new JSONArray();
            JSONObject obj;
            // Any stored value other than "0" is parsed as a JSON array, so the key must only ever
            // hold text written by this method.
            if (!learnModeData.equals("0")) {
                arr = new JSONArray(learnModeData);
            }

            obj = new JSONObject();
            try {

                obj.put("tagID", tagUid);
                obj.put("tagType", LearnType.GetEnumFromIndex());
                obj.put("tagTypeParameter", tagTypeNumber);
                obj.put("tagDescription", tagDescription);
                obj.put("tagActive", true);
                // The "latLng" key is always written; a missing location is stored as the text
                // "null" rather than as a JSON null.
                if(latlng != null){
                    obj.put("latLng", latlng);
                }
                if(latlng == null){
                    obj.put("latLng", "null");
                }
                obj.put("userName", tmdata.lsGetUser());
                obj.put("currentTime", currentDate);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            arr.put(obj);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(offlineContext);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("learnModeOfflineData", arr.toString());
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();

        } catch (Exception e) {
        }


        showSimpleDialog("Saved Offline", "The scanned data will be automatically sent when your device is back online.");
        return false;
    }


    /**
     * Having no active network (a null NetworkInfo) counts as offline, the same as a network that
     * is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) offlineContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds this object. The checkers then touch the views on that thread.
     */
    private final Handler networkCheckingHandler = new Handler();

    /**
     * Shared by both checkers. If the patrol loop holds generation 1, initLearnModeNetworkChecker
     * raises the counter to 2, so the patrol loop's next run finds 1 != 2 and stops.
     */
    private int checkerGeneration = 0;


    public void initLearnModeNetworkChecker() {
        learnModeNetworkChecker(networkCheckingHandler);
    }

    public void initPatrolModeNetworkChecker() {
        patrolModeNetworkChecker(networkCheckingHandler);
    }

    /**
     * The first run is 700 ms after the call, and each run re-posts itself 700 ms later. The loop
     * ends once the context is no longer valid, and each call replaces any earlier loop.
     */
    public void patrolModeNetworkChecker(final Handler handler) {
        // This loop's own generation; a later call to either checker makes it stale.
        final int generation = ++checkerGeneration;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning without re-posting is the only way the loop ends.
                if (generation != checkerGeneration || !isContextValid(offlineContext, null)) return;

                // The four tests cover each pairing of connectivity and modeActive. Offline states
                // disable the refresh button and online states enable it again.
                if (!isNetworkAvailable() && modeActive == true) {
                    tv_PatrolStatus.setText("Patrolling in Offline Mode");
                    tv_PatrolStatus.setBackgroundColor(Color.RED);
                    refreshTagListBtn.setEnabled(false);
                    offlineMode = true;
                }

                if (!isNetworkAvailable() && modeActive == false) {
                    tv_PatrolStatus.setText("Offline Mode - No Internet!");
                    tv_PatrolStatus.setBackgroundColor(Color.RED);
                    refreshTagListBtn.setEnabled(false);
                    offlineMode = true;
                }

                if (isNetworkAvailable() && modeActive == true) {
                    tv_PatrolStatus.setText("Waiting For Tag...");
                    tv_PatrolStatus.setBackgroundColor(ContextCompat.getColor(offlineContext, R.color.blue));
                    refreshTagListBtn.setEnabled(true);
                    offlineMode = false;
                }

                if (isNetworkAvailable() && modeActive == false) {
                    tv_PatrolStatus.setText(offlineContext.getResources().getString(R.string.patrol_idle));
                    tv_PatrolStatus.setBackgroundColor(ContextCompat.getColor(offlineContext, R.color.blue));
                    refreshTagListBtn.setEnabled(true);
                    offlineMode = false;
                }


                // Re-posts this same runnable, which keeps the loop going.
                handler.postDelayed(this, 700);
            }
        }, 700);
    }

    /**
     * Scheduled and stopped the same way as patrolModeNetworkChecker, but it uses learn-mode texts
     * and leaves refreshTagListBtn untouched.
     */
    public void learnModeNetworkChecker(final Handler handler) {
        final int generation = ++checkerGeneration;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation != checkerGeneration || !isContextValid(offlineContext, null)) return;

                if (!isNetworkAvailable() && modeActive == true) {
                    tv_PatrolStatus.setText("Learning in Offline Mode");
                    tv_PatrolStatus.setBackgroundColor(Color.RED);
                    offlineMode = true;
                }

                if (!isNetworkAvailable() && modeActive == false) {
                    tv_PatrolStatus.setText("Offline Mode - No Internet!");
                    tv_PatrolStatus.setBackgroundColor(Color.RED);
                    offlineMode = true;
                }

                if (isNetworkAvailable() && modeActive == true) {
                    tv_PatrolStatus.setText("Waiting For Tag...");
                    tv_PatrolStatus.setBackgroundColor(ContextCompat.getColor(offlineContext, R.color.blue));
                    offlineMode = false;
                }

                if (isNetworkAvailable() && modeActive == false) {
                    tv_PatrolStatus.setText(offlineContext.getResources().getString(R.string.patrol_learn_mode_idle));
                    tv_PatrolStatus.setBackgroundColor(ContextCompat.getColor(offlineContext, R.color.blue));
                    offlineMode = false;
                }


                handler.postDelayed(this, 700);
            }
        }, 700);
    }

    /**
     * The dialog is built only while the context is valid, so a save made after the screen has
     * closed shows nothing.
     */
    void showSimpleDialog(String title, String message) {
        if (isContextValid(offlineContext, null)) {
            new AlertDialogAnyContext(offlineContext, title, message);
        }
    }


}
