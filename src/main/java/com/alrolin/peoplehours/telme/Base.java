/*
 * Serves as the abstract base for the app's screen activities: it builds the shared top layout,
 * runs a one-second timer that recomputes the time to the next duty call, and drives the incident
 * report flow with photo uploads. The incident flow runs showIncidentDialog, then an
 * IncidentRequest answered in handlerIncident, which may send an IncidentPhotoRequest answered in
 * handlerIncidentPhotograph. From there, further photos go back through imageutils to
 * image_attachment and showAdditionalPhotoDialog. State is shared across activities through static
 * fields (con, sc, mTimer, photoBase64, numberOfPhotosAdded) and through tmdata. onCreate must
 * create ProgressDialog and imageutils before any dialog or picker runs. setupScreen must run
 * before anything that reads sc or txt_datafetch.
 */
package com.alrolin.peoplehours.telme;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.broadcastDuties.BroadcastedDuties;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutiesData;
import com.alrolin.peoplehours.telme.duties.Duty;
import com.alrolin.peoplehours.telme.duties.calls.DutyCall;
import com.alrolin.peoplehours.telme.duties.callslistinfo;
import com.alrolin.peoplehours.telme.holidays.Holiday;
import com.alrolin.peoplehours.telme.holidays.HolidayBalanceView;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.BroadcastedDutiesRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.IncidentPhotoRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.IncidentRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.BroadcastedDutiesResponse;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.IncidentResponse;
import com.alrolin.peoplehours.telme.ui.Screen;
import com.alrolin.peoplehours.telme.util.Imageutils;
import com.alrolin.peoplehours.telme.util.UtilsStorage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Base extends AppCompatActivity implements
        Imageutils.ImageAttachmentListener {
    static final String TAG_FIREBASE = "FIREBASE TAG";
    static final int DutyCallTypeId_ONCall = 1;
    public static final String PREFS_NAME = "TMPrefs";
    static final String TAG_GCM = "Do GCM";
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    /**
     * Application context refreshed by each onCreate; the timer tick, alert playback and toasts
     * use it instead of the activity.
     */
    public static Context con;
    /**
     * Count of photos uploaded for the current incident report, raised only by a successful photo
     * reply and shown in the success summaries.
     */
    public static int numberOfPhotosAdded;
    /**
     * Pending Base64 photo held between picking and upload; the incident reply sends it, and the
     * photo reply or Cancel clears it.
     */
    public static String photoBase64;
    private static Timer mTimer,
            bTimer;
    /**
     * EmployeeId and CompanyId are copied from tmdata in onCreate, and the broadcast handlers read
     * them when they build a BroadcastedDutiesRequest.
     */
    private static int EmployeeId;
    private static String CompanyId;
    public static BroadcastedDuties broadcast = new BroadcastedDuties();
    /**
     * Rebuilt by every setupScreen call; getContButtonParms reads its metrics, so it must not run
     * before setupScreen.
     */
    public static Screen sc = null;
    public static String webserveUrl = null;
    public static boolean webserveState = false;
    public static Prefs basePrefs = new Prefs();
    public static Dial dialview = null;
    public static ButOpt sendcallButtonOpt = null,
            viewaiButtonOpt = null,
            reportincidentButtonOpt = null;
    public static RelativeLayout topview = null;
    public static boolean enable_duty_pointer = true;
    public static List<ServerLocation_Class> server_locations = null;
    /**
     * Default missed-call label; buttonsInit replaces it with the localized string, and
     * computeTimeToNextDuty passes it to callslistinfo.update.
     */
    static String strMissedCall = "Missed call";
    /**
     * Shared static flag, not read or written by any method of this class.
     */
    public static Boolean isFromIDCardOrEmployee = false;

    // Sender ID used for push registration
    String SENDER_ID = "YOUR_SENDER_ID";
    /**
     * Request code handed to the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Camera permission request code; since 10 is neither 1 nor 2, its result reaches imageutils
     * only after requestCounter has been raised.
     */
    private static final int CAMERA_REQUEST_CODE = 10;
    private static final String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    public TextView TelMe_Lite_description;
    public ProgressDialog ProgressDialog;
    /**
     * Request codes that onRequestPermissionsResult tests; code 2 results are always forwarded to
     * imageutils.
     */
    public final int MY_PERMISSION_ACCESS_FINE_LOCATION = 1;
    public final int MY_PERMISSION_ACCESS_STORAGE_AND_CAMERA = 2;

    public TextView telme_lite;

    /**
     * Lite description strings; nothing in this class reads them.
     */
    public String Lite_desc = "";
    public String Lite_desc_Link = "";
    public String Lite_desc_text = "";

    FirebaseMessaging fcm;
    SharedPreferences prefs;
    String regid;
    /**
     * True only when the running activity is a Duty, so the timer tick redraws the duty list only
     * on that screen.
     */
    boolean ifDuty = false;

    //Default Image picker
    Imageutils imageutils;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by setupScreen; doDataFetch and clearDataFetch skip it while it is still null.
     */
    public TextView txt_datafetch = null;

    /**
     * Creates the shared progress dialog and image helper first, because every later dialog,
     * handler and picker call uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressDialog = new ProgressDialog(this);
        imageutils = new Imageutils(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Window features must be requested before any setContentView call, which here happens
        // later in setupScreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        requestWindowFeature(Window.FEATURE_PROGRESS);

        con = getApplicationContext();
        // Fixed per instance, so the shared timer handler knows whether to refresh the duty list
        // display.
        ifDuty = (this instanceof Duty);
        buttonsInit(this);

        // The tick timer starts only when duties are enabled; onResume repeats the same check.
        if (tmdata.isDutyEnabled()) {
            doTimer();
        }

        // Clears tmdata's decoded branch and image values on every screen creation.
        tmdata.decodebranch = null;
        tmdata.decodeimg = null;

        EmployeeId = tmdata.getEmployeeId();
        CompanyId = tmdata.getCompanyId();

        // A stored refresh rate of 0, or none at all, falls back to 60; for example a stored 30
        // gives RefreshRate 30 and a missing key gives 60.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        if(prefs.getInt("refreshrate", 0) != 0)
        {
            tmdata.RefreshRate = prefs.getInt("refreshrate", 0);
        }
        else
            {
                tmdata.RefreshRate = 60;
            }
        }

        /**
         * Stops the shared static timer and drops any tick already queued, so no duty
         * recomputation runs while the screen is paused.
         */
        @Override
        protected void onPause() {
            super.onPause();
            // Locks on this instance while it clears the static mTimer, the same lock the
            // synchronized doTimer uses on this activity.
            synchronized (this) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
            // Removing queued messages matters because a tick posted just before cancel would
            // still run after the timer stops.
            handlerTimer.removeMessages(0);
        }

        /**
         * Restarts the tick timer that onPause cancelled, again only when duties are enabled.
         */
        @Override
        protected void onResume() {
            super.onResume();

            if (tmdata.isDutyEnabled()) {
                doTimer();
            }

        }

        /**
         * Sets the list view found inside rl to GONE and returns it; the context argument is not
         * read.
         */
        public static ListView show_InfoScreen(RelativeLayout rl, Context context) {
            ListView lstView = (ListView) rl.findViewById(R.id.lay_listview);
            lstView.setVisibility(View.GONE);
            return lstView;
        }

        /**
         * Sets the scroll container inside rl to VISIBLE and returns it; the context argument is
         * not read.
         */
        protected static LinearLayout show_ScrollInfoScreen(RelativeLayout rl, Context context) {
            LinearLayout scrViewLayout = (LinearLayout) rl.findViewById(R.id.lay_scrollview);
            scrViewLayout.setVisibility(View.VISIBLE);
            return scrViewLayout;
        }

        /**
         * Stores the list in tmdata first, then pushes it to BroadcastedDuties, so the stored list
         * remains even if the update throws; any exception gives false after its stack trace is
         * logged.
         */
        public static boolean getAvailableDuties(ArrayList<BroadcastDutiesData> availableDutiesList) {
            try {
                tmdata.availableDutiesList = availableDutiesList;
                BroadcastedDuties.UpdateBroadcast(availableDutiesList);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Clears the current calls before doDutyInit so initialisation starts from an empty list,
         * and resets appStart and the push flag so the init runs as a fresh load.
         */
        public static void RefreshDutyScreen(Duty duty) {
            duty.clearDutyCalls();
            Duty.appStart = false;
            tmdata.TelMePushNote = false;
            duty.doDutyInit();
        }


        /**
         * Offers a further photo for an incident already reported; Send uploads it only when the
         * last incident reply left a company, a positive incident id and a non-zero detail id, and
         * otherwise Send only closes the dialog.
         */
        public void showAdditionalPhotoDialog(final Bitmap file_name) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Base.this);
            alertDialog.setTitle("Additional Photo");

            alertDialog.setMessage("Do you want to send this additional image with the report?");

            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton(getResources().getString(R.string.send), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The upload carries a second-resolution local timestamp such as
                    // 20240105_143000 built from the pattern below.
                    String timeStamp = new SimpleDateFormat(
                            "yyyyMMdd_HHmmss").format(new Date());

                    if(IncidentResponse.incident_detail.id_company != null && IncidentResponse.incident_detail.id_incidentid > 0
                            && IncidentResponse.incident_detail.id_incidentdetailid != 0) {

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 is ignored; the bytes become a
                        // Base64 string, with line breaks under the DEFAULT flag.
                        file_name.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] b = baos.toByteArray();

                        photoBase64 = Base64.encodeToString(b, Base64.DEFAULT);

                        //Submit the newfound photo
                        SoapRequestService.getInstance().submitRequest(new IncidentPhotoRequest(IncidentResponse.incident_detail.id_company,
                                IncidentResponse.incident_detail.id_incidentdetailid,
                                timeStamp, photoBase64, handlerIncidentPhotograph));
                        // The photo reply goes to handlerIncidentPhotograph; the 45000 ms timeout
                        // passes no follow-up message, so on timeout only the spinner closes.
                        ShowProgressDialog(Base.this, null, "Sending Photo...", null, 45000);
                    }
                }
            });

            // Declining the extra photo still reports success, since the incident itself was
            // already accepted; the summary uses the current photo count.
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    simpleDisplayDialog("The incident with " + numberOfPhotosAdded + " attachment(s) has been reported successfully!", "Ok", null, null);
                }
            });


            // Reopens the picker; the new image returns through image_attachment, which routes it
            // back here while the photo counter is above zero.
            alertDialog.setNeutralButton(getResources().getString(R.string.change), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    imageutils.imagepicker(1);
                }
            });

            // The picked bitmap is shown as the dialog body so the user can check it before
            // sending.
            ImageView image = new ImageView(this);
            image.setImageBitmap(file_name);
            alertDialog.setView(image);

            alertDialog.show();

        }

    /**
     * Draft report text kept across dialog openings; each keystroke updates it, and only an
     * incident reply clears it.
     */
    public String storeEditText;

    /**
     * Prompts the User to enter an Incident Report
     *
     * @param sample_photo_file_uri Image to display onto the dialog
     **/
    public void showIncidentDialog(Bitmap sample_photo_file_uri, String storedMessage) {
        /** Prompt and event listeners **/
        LayoutInflater inflater = LayoutInflater.from(this);
        // Builds a fresh prompt view each time, so no listener or text survives from an earlier
        // dialog except through storeEditText.
        View view = inflater.inflate(R.layout.incident_prompt_design, null);
        final ImageView incidentImageView = (ImageView) view.findViewById(R.id.incidentImageView);
        final TextView charCounter = (TextView) view.findViewById(R.id.charCounter);
        final EditText reportText = (EditText) view.findViewById(R.id.reportText);
        // Runs on every text change, including the setText calls made further down while the
        // dialog is being built.
        reportText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is 500 minus the current length, e.g. 120 characters shows "380
                // Remaining".
                charCounter.setText((500 - s.length()) + " Remaining");
                // Saving here keeps the draft when the dialog closes through Cancel, the picker or
                // a blank-text error.
                storeEditText = reportText.getText().toString();
                String charsEntered = s.toString();
                // The class allows letters, digits, newline, the pound sign and the range from
                // space to underscore, which takes in ASCII punctuation such as ! and ?; for
                // example typing é or ~ is rejected and removed.
                Pattern regEx = Pattern.compile("[^A-Za-z0-9 -_\n\u00A3]");
                Matcher m = regEx.matcher(charsEntered);
                if (m.find()) {
                    int validLength = reportText.getText().length();
                    if (validLength > 0) {
                        // The rejected character is removed where it was found. The delete fires
                        // this callback again, so removal repeats until no rejected character is
                        // left. Each pass shows one toast.
                        reportText.getText().delete(m.start(), m.end());
                        Toast.makeText(getApplicationContext(), "Sorry, this character cannot be used.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });
        // The neutral button label depends on whether a photo is present: a bitmap gives "Swap
        // Photo", null gives "Add Photo".
        final AlertDialog.Builder IncidentDescriptionPrompt = new AlertDialog.Builder(Base.this);
        if(sample_photo_file_uri != null){
            addPhotoOrChangePhoto = "Swap Photo";
        }
        if(sample_photo_file_uri == null){
            addPhotoOrChangePhoto = "Add Photo";
        }

        // Restoring the draft fires the watcher, which filters the text again; the cursor is then
        // moved to the end.
        reportText.setText(storeEditText);
        reportText.setTypeface(Typeface.SANS_SERIF);
        reportText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        reportText.setGravity(Gravity.TOP | Gravity.LEFT);
        reportText.setLines(6);
        reportText.setSingleLine(false);
        reportText.setHorizontalScrollBarEnabled(false);
        reportText.setSelection(reportText.getText().length());

        IncidentDescriptionPrompt.setView(view);
        // Without a photo the placeholder icon is shown; with one, the draft passed by the caller
        // replaces the text and the cursor goes to its end.
        if (sample_photo_file_uri == null) {
            //show default "No Photo Icon" if no photo was taken by the user.
            incidentImageView.setImageResource(R.drawable.no_photo_icon);
        }

        //If photo has been newly added, swap Default no photo icon with new image
        if(sample_photo_file_uri != null) {
            incidentImageView.setImageBitmap(sample_photo_file_uri);
            reportText.setText(storedMessage);
            reportText.setSelection(reportText.getText().length());

        }
        // Send needs text that is not blank after trimming; the builder's buttons close the dialog
        // on click, so a blank report shows a separate alert and keeps the draft.
        IncidentDescriptionPrompt.setPositiveButton(getResources().getString(R.string.send), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (reportText.getText().toString() != null && !reportText.getText().toString().trim().isEmpty()){
                    ((AlertDialog) dialog).getButton(-1).setEnabled(false);
                    // -1 in the line above is the value of DialogInterface.BUTTON_POSITIVE, so the
                    // Send button is disabled before the request goes out.
                    m_Text = reportText.getText().toString();

                    //Covert compressed-image to base 64 string for transmission
                    if (sample_photo_file_uri != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        sample_photo_file_uri.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] b = baos.toByteArray();

                        photoBase64 = Base64.encodeToString(b, Base64.DEFAULT);
                    }

                    // The reply goes to handlerIncident; the request uses the current duty id and
                    // the duty call id from the last timer tick in tmdata.tInfo.
                    SoapRequestService.getInstance().submitRequest(new IncidentRequest(tmdata.getCompanyId(), m_Text,
                            tmdata.lsGetUser(), -1, "Duty", "TelMe_Android", tmdata.getEmployeeId(),
                            tmdata.lsGetUser(), tmdata.current_schedule.getDutyId(), tmdata.tInfo.tiDutyCallId, handlerIncident));
                    ShowProgressDialog(Base.this, null, "Sending Incident...", "Incident report may have failed. Please check your internet connection and try again.", 45000);
                } else {
                    final AlertDialog alertDialog = new AlertDialog.Builder(Base.this).create();
                    alertDialog.setTitle(getString(R.string.alertTitleSorry));
                    alertDialog.setMessage(getString(R.string.alertBlankIncidentDescription));
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(Base.this, "Incident Report Saved As Draft", Toast.LENGTH_SHORT).show();
                                }
                            });
                    alertDialog.show();
                }
            }
        });

        // The photo button appears only when tmdata allows incident photos; its click goes to the
        // picker, whose result comes back through image_attachment.
        if (tmdata.getIsIncidentPhotoAllowed()) {
            IncidentDescriptionPrompt.setNeutralButton(addPhotoOrChangePhoto, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    imageutils.imagepicker(1);
                }
            });
        }

        // Cancel drops any encoded photo but keeps storeEditText, so reopening the prompt restores
        // the typed draft.
        IncidentDescriptionPrompt.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                photoBase64 = null;
                dialog.cancel();
                Toast.makeText(Base.this, "Incident Report Saved As Draft", Toast.LENGTH_SHORT).show();
            }
        });
        // The prompt cannot be dismissed by Back or an outside touch; each exit goes through one
        // of its buttons.
        IncidentDescriptionPrompt.setCancelable(false);

        IncidentDescriptionPrompt.show();
    }

    String addPhotoOrChangePhoto;
    /**
     * Loads the localized missed-call label into the shared static; onCreate calls it before the
     * first timer tick can use it.
     */
    public void buttonsInit(Context base) {
        strMissedCall = base.getResources().getString(R.string.missed_call);
    }

    /**
     * Incremented by each ShowProgressDialog call; a pending timeout acts only if it still holds
     * the latest value.
     */
    private int progressDialogToken = 0;

    /**
     * All callers share the single ProgressDialog created in onCreate, so a new call replaces the
     * title and message of any dialog already showing.
     */
    public void ShowProgressDialog(Activity activity, String title, String message, final String messageDialog, int milisecond) {
        ProgressDialog.setTitle(title);
        ProgressDialog.setMessage(message);
        ProgressDialog.setCancelable(false);
        ProgressDialog.show();
        // Example: call A takes token 1 and call B takes token 2 before A's delay ends; A's
        // runnable then sees 1 ≠ 2 and leaves B's dialog alone.
        final int token = ++progressDialogToken;
        // The timeout acts only if no later call of this method has reused the dialog. The
        // follow-up alert appears only when messageDialog is non-null. The delay is in
        // milliseconds.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (token == progressDialogToken && ProgressDialog.isShowing()) {
                    ProgressDialog.dismiss();
                    if(messageDialog != null) {
                        new AlertDialog.Builder(activity)
                                .setMessage(messageDialog)
                                .setCancelable(false)
                                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                }
            }
        }, milisecond);
    }

    /**
     * Reuses the shared progress dialog with the fetching caption and sets no timeout, so a later
     * dismiss must close it.
     */
    public void FetchingDataProgressBar(){
        ProgressDialog.setMessage(getResources().getString(R.string.fetching_caption));
        ProgressDialog.setCancelable(false);
        ProgressDialog.show();
    }

    /*************************** CAMERA CODE *****************************************************/
    @Override
    public void image_attachment(int from, String filename, Bitmap file, Uri uri) {
            // The first photo (counter 0) goes into the incident prompt with the saved draft;
            // later photos (counter above 0) go to the additional-photo dialog; a negative counter
            // opens neither.
            this.bitmap = file;
            this.file_name = filename;

            if(tmdata.incidentPhotoNumberCounter == 0) {
                //Prompt user with incident dialog.
                showIncidentDialog(file, storeEditText);
            } else if(tmdata.incidentPhotoNumberCounter > 0) {
                showAdditionalPhotoDialog(file);
            }


            String path =
                    Environment.getExternalStorageDirectory() + File.separator + "ImageAttach" + File.separator;

    }

    private Bitmap bitmap;
    private String file_name;

    /**
     * Forwards every result to imageutils, which was given this activity as its attachment
     * listener, so picked images come back through image_attachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imageutils.onActivityResult(requestCode, resultCode, data);

    }

    // Handles the response to an incident photo request
    public Handler handlerIncidentPhotograph = new Handler(new Handler.Callback() {
        // Closes the spinner before anything else, so a failure dialog or the next prompt is not
        // shown under it.
        @Override
        public boolean handleMessage(Message msg) {
            //dismiss dialog
            if (ProgressDialog.isShowing()) { ProgressDialog.dismiss(); }
            // A null reply ends the flow silently after dropping the pending photo; no dialog
            // tells the user.
            if(msg.obj == null) {
                System.out.println("The returned object is null");
                photoBase64 = null;
                return false;
            }
            // The reply is matched as text: containing "true" counts as success and raises both
            // photo counters, so later picks go to the additional-photo dialog; a reply with
            // neither word only closes the spinner.
            if (msg.obj.toString().contains("true")) {
                photoBase64 = null;
                // tmdata's counter routes later picks in image_attachment, while
                // numberOfPhotosAdded is the figure shown to the user.
                tmdata.incidentPhotoNumberCounter += 1;
                numberOfPhotosAdded += 1;
                AlertDialog.Builder adb = new AlertDialog.Builder(Base.this);
                adb.setTitle(numberOfPhotosAdded + " Photo(s) added!");
                adb.setMessage("Would you like to add another photo to this incident report?");
                adb.setPositiveButton("Add photo", new DialogInterface.OnClickListener() {
                    //Ask for another photo.
                    public void onClick(DialogInterface dialog, int which) {
                        imageutils.imagepicker(1);
                    }
                    });
                adb.setNegativeButton("Finish", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                                    simpleDisplayDialog("The incident with " + numberOfPhotosAdded + " attachment(s) has been reported successfully!", "Ok", null, null);
                                    }
                                });
                    adb.setCancelable(false);
                    adb.show();
                }
            if (msg.obj.toString().contains("false")) {
                simpleDisplayDialog("Failed. The report was unsuccessful.", "Ok", null, null);
                photoBase64 = null;
            }
            return false;
        }
    });

    // Handles the response to an incident request
    public Handler handlerIncident = new Handler(new Handler.Callback() {
        // Any incident reply clears the saved draft, so the next prompt opens empty whether or not
        // the report succeeded.
        @Override
        public boolean handleMessage(Message msg) {
            // The timestamp is taken when the reply arrives and becomes the photo's timestamp if a
            // photo is uploaded next.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            storeEditText = null;
            boolean isSuccess = false;
            // dismiss dialog
            if (ProgressDialog.isShowing()) {
                ProgressDialog.dismiss();
            }

            // The reply type is told apart by its class name: an Incident_Detail object means the
            // incident was stored; a pending photo is then uploaded only when the stored ids are
            // valid.
            if (msg.obj.getClass().toString().contains("Incident_Detail")
                    && photoBase64 != null
                    && IncidentResponse.incident_detail.id_company != null
                    && IncidentResponse.incident_detail.id_incidentid > 0
                    && IncidentResponse.incident_detail.id_incidentdetailid != 0) {
                // Submit the new found photo
                SoapRequestService.getInstance().submitRequest(new IncidentPhotoRequest(IncidentResponse.incident_detail.id_company,
                        IncidentResponse.incident_detail.id_incidentdetailid,
                        timeStamp, photoBase64, handlerIncidentPhotograph));
                ShowProgressDialog(Base.this, null, "Sending Photo...", null, 45000);
            }

            // With no pending photo, an Incident_Detail reply completes the flow; a pending photo
            // with invalid ids satisfies neither check and shows nothing.
            if (msg.obj.getClass().toString().contains("Incident_Detail") && photoBase64 == null) {
                    simpleDisplayDialog("The incident has been reported successfully!", "Ok", null, null);
            }

            // A String reply carries a plain result; Boolean.valueOf treats only "true" in any
            // letter case as success, and any other text as failure.
            if(msg.obj.getClass().toString().contains("String")) {
                try {
                    isSuccess = Boolean.valueOf(msg.obj.toString());
                } catch (Exception e) {
                }
                if (isSuccess) {
                    simpleDisplayDialog("The incident has been reported successfully!", "Ok", null, null);
                    photoBase64 = null;
                } else {
                    simpleDisplayDialog("Failed. The report was unsuccessful.", "Ok", null, null);
                    photoBase64 = null;
                }
            }
            return false;
        }
    });

    /**
     * Each null label leaves its button out, and each button only cancels; since Back cannot
     * cancel, calling it with all three labels null leaves a dialog with no way to close it.
     */
    public void simpleDisplayDialog(String message, String posText, String negText, String nuText) {
        AlertDialog.Builder adb = new AlertDialog.Builder(Base.this);
        adb.setMessage(message);
        if (posText != null) {
            adb.setPositiveButton(posText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        if (nuText != null) {
            adb.setNeutralButton(nuText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        if (negText != null) {
            adb.setNegativeButton(negText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }
        adb.setCancelable(false);
        adb.show();
    }

        /**
         * Raised only by the first granted location result; after that, results for other request
         * codes are passed to imageutils.
         */
        public int requestCounter = 0;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The first code-1 grant only raises requestCounter. Results for other codes go to
            // imageutils: code 2 (storage and camera) always, so the image picker continues after
            // the grant, and any other code once requestCounter is raised.
            if (requestCode == MY_PERMISSION_ACCESS_FINE_LOCATION) {
                if (requestCounter == 0) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        requestCounter += 1;
                    }
                }
            } else if (requestCounter >= 1 || requestCode == MY_PERMISSION_ACCESS_STORAGE_AND_CAMERA) {
                imageutils.request_permission_result(requestCode, permissions, grantResults);
            }
        }



        /*************************************** END OF CAMERA CODE *************************************/
        //Show not implemented yet toast
        public void doFIDToast(String messageText, Context context) {

            // Swaps the arguments and forwards to the CharSequence overload, which shows a short
            // toast at the top of the screen.
            doFIDToast(context, messageText);
        }

        /**
         * Uses the fixed "Function in development" text for features that are not yet available.
         */
        public void doFIDToast(Context context) {
            String messageText = "Function in development";
            doFIDToast(context, messageText);
        }

        public void doFIDToast(Context context, CharSequence messageText) {

            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(context, messageText, duration);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.show();
        }

        /**
         * Shows the data-fetch notice, and clearDataFetch hides it; both do nothing before
         * setupScreen has set txt_datafetch.
         */
        public void doDataFetch() {
            if (txt_datafetch != null) {
                txt_datafetch.setVisibility(View.VISIBLE);
            }
        }

        public void clearDataFetch() {
            if (txt_datafetch != null) {
                txt_datafetch.setVisibility(View.GONE);
            }
        }

        /**
         * Both message views must exist in root_layout; each is emptied as well as hidden so no
         * stale text shows when it is made visible again.
         */
        public void clearNetworkMessages(View root_layout) {
            TextView msg1 = (TextView) root_layout.findViewById(R.id.txt_datafetch);
            TextView msg2 = (TextView) root_layout.findViewById(R.id.txt_datafetch2);
            msg1.setText("");
            msg2.setText("");
            msg1.setVisibility(View.GONE);
            msg2.setVisibility(View.GONE);
        }

        /**
         * Each call cancels the previous timer, then starts a new daemon Timer that ticks every
         * 1000 ms with no initial delay, and stores it in the static mTimer. Being a daemon, it does
         * not keep the process alive. The
         * TimerTask runs on the timer's own thread, so it only posts to handlerTimer, whose
         * callbacks run on the thread that created it.
         */
        public synchronized boolean doTimer() {
            // Runs on the Timer thread, so it only queues message 0; handlerTimer does the work on
            // the thread that created it.
            TimerTask doAsynchronousTask = new TimerTask() {

                @Override
                public void run() {
                    handlerTimer.sendEmptyMessage(0);
                }
            };
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer(true);

            mTimer.schedule(doAsynchronousTask, 0, 1000);

            // Only looks up the default alarm ringtone; nothing is played here, and a lookup
            // failure is logged without stopping the timer setup.
            try {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Default post-call window of 60 × 60 × 1000 = 3,600,000 ms (one hour); each tick
         * overwrites it with getCallWindow().
         */
        public long mpostPost = 60 * 60 * 1000; // Post call window

        public Handler handlerTimer = new Handler(new Handler.Callback() {

            // Each tick replaces tmdata.tInfo; exceptions are caught and logged so one bad tick
            // does not stop later ones.
            public boolean handleMessage(Message msg) {
                try {
                    tmdata.tInfo = computeTimeToNextDuty();
                    if (tmdata.tInfo != null && ifDuty) {
                        Duty.timerListDisplay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });


        /**
         * The window comes from the TelMeTakeCallsWindow function string as JSON with a "post"
         * value in minutes; a missing string, a missing key or bad JSON gives 3,600,000 ms.
         */
        public long getCallWindow() {
            long call_window_msec = 60 * 60 * 1000;
            String tmp = tmdata.getFunctionString("TelMeTakeCallsWindow");
            if (tmp != null) {
                try {
                    JSONObject fparms = new JSONObject(tmp);
                    int call_window_mins = fparms.getInt("post");
                    // The cast to long comes before the multiply, so large values do not overflow
                    // int: 40,000 minutes gives 2,400,000,000 ms, above Integer.MAX_VALUE.
                    call_window_msec = (long) call_window_mins * 60000;
                } catch (JSONException e) {
                    tmp = e.getMessage();
                }
            }
            return call_window_msec;
        }

        /**
         * Builds a fresh TimerInfo each tick from the app-adjusted current time, tmdata's duty
         * call list and the current post-call window; callslistinfo.update fills it.
         */
        public TimerInfo computeTimeToNextDuty() {

            TimerInfo timerInfo = new TimerInfo();

            Date myDate = new Date(); // Current time
            // Prefs.appTime adjusts the device time, and every later comparison uses that adjusted
            // value.
            myDate = Prefs.appTime(myDate);
            Long ltimNow = myDate.getTime();
            List<DutyCall> dc_list = tmdata.dutyCallList;
            mpostPost = getCallWindow(); // Post call window

            callslistinfo calls_info;

            // The only difference between the two branches is the lite flag passed to
            // callslistinfo.
            if (tmdata.isTelMeLiteEnable) // It's lite version
                calls_info = new callslistinfo(con, dc_list, myDate, mpostPost, true);
            else
                calls_info = new callslistinfo(con, dc_list, myDate, mpostPost, false);

            calls_info.update(timerInfo, strMissedCall);

            return timerInfo;
        }

        /*
         * Play Audio/Video alert if first call, or different call from previous call.
         */
        public boolean playAlert(boolean ifalert, int playcode) {
            // An alert starts only for a non-zero code that differs from the one already playing
            // and only when neither alert nor app mute is set, so repeated ticks with the same
            // code do not restart it.
            if (ifalert) {
                if (playcode != 0 && (tmdata.alertPlayCode != playcode) &&
                        !tmdata.alert_mute && !tmdata.app_mute) { // not already playing
                    tmdata.alertPlayCode = playcode;
                    // The raw code is stored, but playback maps it: 2 stays 2, 3 stays 3, and any
                    // other value plays as 1; for example code 5 is stored as 5 and played as 1.
                    playcode = (playcode == 2) ? 2 : ((playcode == 3) ? 3 : 1);
                    tmdata.playAlertOn(con, playcode);
                }
            } else if (tmdata.alertPlayCode > 0) { // not yet off
                // Turning off happens once: it resets the stored code to 0, so later calls with
                // ifalert false skip playAlertOff.
                tmdata.alertPlayCode = 0;
                tmdata.playAlertOff(con);
            }
            return true;
        }

        private String m_Text = "";

        /**
         * Each call creates a new static Screen, stops any playing alert and reloads the shared
         * login layout, so a screen must call this before using sc or the views it sets.
         */
        public Screen setupScreen(Context context, String strtitle) {
            ViewGroup layout = null;

            Base.sc = new Screen();
            tmdata.playAlertOff(context);
            setContentView(R.layout.telme_loginv2);
            layout = (ViewGroup) findViewById(R.id.id_screentop);

            Base.sc.setMetrics(new DisplayMetrics());

            getWindowManager().getDefaultDisplay().getMetrics(Base.sc.getMetrics());

            // Sizes are integer fractions of screen height: on a 1920-pixel-high, 1080-pixel-wide
            // display, yMenu = 96, yTop = 192, ySep = 112, ySize = 128, butHeight = 112 and
            // butWidth = 450.
            sc.setyMenu(Base.sc.getMetrics().heightPixels * 6 / 120);
            sc.setyTop(Base.sc.getyMenu() * 2);
            sc.setySep(Base.sc.getMetrics().heightPixels * 7 / 120);

            sc.setySize(Base.sc.getMetrics().heightPixels * 8 / 120);
            sc.setFontSize(11);
            sc.setButWidth(Base.sc.getMetrics().widthPixels * 25 / 60);
            sc.setButHeight(Base.sc.getMetrics().heightPixels * 7 / 120);

            // Sets the version text and hides the app-info view; then every optional section of
            // the shared layout starts hidden.
            boolean boo = telmeParms(layout, context);
            layout.findViewById(R.id.but_retry).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_buttons).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_login).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_listview).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_textview).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_createpwd).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_recoverpwd).setVisibility(View.GONE);
            layout.findViewById(R.id.log_pwd).setVisibility(View.GONE);
            layout.findViewById(R.id.progressBar1).setVisibility(View.GONE);
            layout.findViewById(R.id.tmi_loading_caption).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_table).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_table_2).setVisibility(View.GONE);
            layout.findViewById(R.id.table_message).setVisibility(View.GONE);
            layout.findViewById(R.id.lay_muteapp).setVisibility(View.GONE);
            layout.findViewById(R.id.txt_extrainfo).setVisibility(View.GONE);
            layout.findViewById(R.id.log_enter).setVisibility(View.GONE);
            layout.findViewById(R.id.User_Manual).setVisibility(View.GONE);
            layout.findViewById(R.id.log_enter_txt).setVisibility(View.GONE);
            layout.findViewById(R.id.log_pleasewait).setVisibility(View.GONE);

            layout.findViewById(R.id.TelMe_Lite).setVisibility(View.GONE);
            layout.findViewById(R.id.TelMe_Lite_description).setVisibility(View.GONE);

            telme_lite = (TextView) layout.findViewById(R.id.TelMe_Lite);
            TelMe_Lite_description = (TextView) layout.findViewById(R.id.TelMe_Lite_description);
            TelMe_Lite_description.setOnClickListener(TelMeLite_ShowDesc);

            // Wraps the existing text in an UnderlineSpan over its full length, so the description
            // is shown underlined.
            SpannableString content = new SpannableString(TelMe_Lite_description.getText());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            TelMe_Lite_description.setText(content);

            TextView text_app_info = (TextView) layout.findViewById(R.id.txt_extrainfo);
            txt_datafetch = (TextView) layout.findViewById(R.id.txt_datafetch);

            // User name and lite views appear only when the user is known and the screen shows a
            // menu or is Landing; the lite views further need login state 30.
            boolean doit = this.displayMenu() || this instanceof Landing;
            String strUser = tmdata.lsGetUser();
            if (strUser != null && doit) {
                text_app_info.setVisibility(View.VISIBLE);
                text_app_info.setText(strUser);

                if (tmdata.lsGetState() == 30) {
                    telme_lite.setVisibility(View.VISIBLE);
                    TelMe_Lite_description.setVisibility(View.VISIBLE);
                }else{
                    telme_lite.setVisibility(View.GONE);
                    TelMe_Lite_description.setVisibility(View.GONE);
                }
            } else
                text_app_info.setVisibility(View.GONE);

            // Sets up the main-menu and refresh buttons; this may also start the login screen when
            // no employee id is stored.
            this.doLogoutButton(context, layout);

            Base.sc.setLayout(layout);
            return Base.sc;
        }

        /**
         * Builds a standalone "TelMe" label pinned to the top-left of a RelativeLayout parent; it
         * is not added to any layout here.
         */
        public TextView telmeView(Context context) {

            TextView tmv = new TextView(context);
            tmv.setText("TelMe");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tmv.setBackgroundColor(Color.WHITE);
            tmv.setTextColor(Color.BLUE);
            tmv.setTextSize(30);
            tmv.setLayoutParams(lp);
            return tmv;
        }

        /**
         * Each subclass decides whether its screen shows the main-menu button and the user name
         * line.
         */
        public abstract boolean displayMenu();

        /**
         * id_appversion may be absent and is null-checked, but id_appinfo must exist in the
         * layout; the method always returns true.
         */
        public boolean telmeParms(ViewGroup layout, Context context) {
            boolean doit = true;
            TextView ver = (TextView) layout.findViewById(R.id.id_appversion);
            if (ver != null) {
                ver.setText(getVersion(context));
            }

            TextView appinfo = (TextView) layout.findViewById(R.id.id_appinfo);
            appinfo.setVisibility(View.GONE);
            return doit;
        }

        public String getVersion(Context context) {
            String ver = "";
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                // For example a versionName of 2.1 gives "v2.1"; on failure the exception's
                // message is returned in place of a version.
                ver = "v" + info.versionName;


            } catch (Exception e) {
                ver = e.getMessage();
            }
            return ver;
        }

        /**
         * Main-menu and refresh buttons are left INVISIBLE rather than GONE, so they keep their
         * space in the header.
         */
        public boolean doLogoutButton(Context context, ViewGroup layout) {
            boolean doit = this.displayMenu();

            Button butmm = (Button) layout.findViewById(R.id.but_mainmenu);
            if (doit) {

                butmm.setVisibility(View.VISIBLE);
                butmm.setOnClickListener(doMainMenu);
            } else
                butmm.setVisibility(View.INVISIBLE);


            // Only a Duty screen gets a working refresh button, which reruns RefreshDutyScreen on
            // that same activity.
            if (this instanceof Duty) {
                final Duty thisScreen = (Duty) this;
                Button butRefreshDuty = (Button) layout.findViewById(R.id.but_refreshDuty);
                butRefreshDuty.setText("Refresh");
                butRefreshDuty.setVisibility(View.VISIBLE);
                butRefreshDuty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("Duty Refresh", "button click RefreshDutyScreen hit");
                        RefreshDutyScreen(thisScreen);
                    }
                });
            } else {
                Button butRefreshDuty = (Button) layout.findViewById(R.id.but_refreshDuty);
                butRefreshDuty.setVisibility(View.INVISIBLE);
            }


            // An employee id of 0 on a menu or Landing screen opens TelMe; the current activity is
            // not finished here.
            int employeeid = tmdata.getEmployeeId();
            if (employeeid == 0 && (this.displayMenu() || this instanceof Landing)) {
                Intent intent = new Intent(getApplicationContext(), TelMe.class);
                startActivity(intent);
            }
            return true;
        }

        /**
         * Opens the balance view when TelMe_HolidayBalance is enabled, else the plain holiday
         * screen, finishing this activity either way; with holidays disabled it only shows a
         * toast.
         */
        public View.OnClickListener holidayClick = new View.OnClickListener() {
            public void onClick(View v) {
                if (tmdata.isHolidayEnabled()) {
                    if (tmdata.isFunctionEnabled("TelMe_HolidayBalance")) {
                        Intent intent = new Intent(getApplicationContext(), HolidayBalanceView.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), Holiday.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    doFIDToast("View Holiday details not currently enabled", con);
                }
            }
        };

        /**
         * Returns to Landing and finishes this activity, so it does not stay on the back stack.
         */
        public View.OnClickListener doMainMenu = new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Landing.class);
                startActivity(intent);
                finish();
            }


        };

        /**
         * showDialog(1) hands the dialog with id 1 to the activity's onCreateDialog mechanism.
         */
        public View.OnClickListener doLogout = new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(1);

            }


        };

        /**
         * Opens the lite description screen without finishing this one.
         */
        View.OnClickListener TelMeLite_ShowDesc = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TelMe_Lite.class);
                startActivity(intent);
            }
        };

        /**
         * Loads the three stored mute flags into tmdata without touching any view.
         */
        void initMutes() {
            tmdata.app_mute = UtilsStorage.mUtilsStorage.getAppMute();
            tmdata.push_mute = UtilsStorage.mUtilsStorage.getPushMute();
            tmdata.broadcast_push_mute = UtilsStorage.mUtilsStorage.getBroadcastPushMute();
        }

        /**
         * Shows the mute row and sets each checkbox from storage before its listener is attached,
         * so setting the initial state does not trigger a save.
         */
        void setupAppMute(View sendcall_layout) {
            sendcall_layout.findViewById(R.id.lay_muteapp).setVisibility(View.VISIBLE);

            final CheckBox cb_app_mute = sendcall_layout.findViewById(R.id.cb_mute_alarm);
            tmdata.app_mute = UtilsStorage.mUtilsStorage.getAppMute();
            cb_app_mute.setChecked(tmdata.app_mute);
            cb_app_mute.setOnClickListener(cb_muteapp);

            final CheckBox cb_push_mute = sendcall_layout.findViewById(R.id.cb_mute_push);
            tmdata.push_mute = UtilsStorage.mUtilsStorage.getPushMute();
            tmdata.broadcast_push_mute = UtilsStorage.mUtilsStorage.getBroadcastPushMute();
            cb_push_mute.setChecked(tmdata.push_mute);
            cb_push_mute.setOnClickListener(cb_mutepush);
        }

        /**
         * Saves the app mute, then applies the combined state: with alert_mute true, unchecking
         * app mute still passes true to doMuteAlert.
         */
        View.OnClickListener cb_muteapp = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean mute_state = cb.isChecked();
                tmdata.app_mute = mute_state;
                UtilsStorage.mUtilsStorage.setAppMute(mute_state);
                boolean alert_mute = tmdata.alert_mute;
                mute_state = mute_state || alert_mute;
                tmdata.doMuteAlert(con, mute_state);
            }
        };

        /**
         * Saves only the push mute; the broadcast push mute is neither read nor changed by this
         * checkbox.
         */
        public View.OnClickListener cb_mutepush = new View.OnClickListener() {
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                boolean mute_state = cb.isChecked();
                tmdata.push_mute = mute_state;
                UtilsStorage.mUtilsStorage.setPushMute(mute_state);
            }
        };

        /**
         * Builds a 200-pixel-wide bottom-centred text with a 100-pixel bottom margin, and returns
         * it with its layout params for the caller to place.
         */
        public textGroup getText(Context context, String textmsg) {


            int text_width = 200;
            int text_height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            TextView txt = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(text_width, text_height);

            txt.setText(textmsg);

            // 0xFFFF77 is 16777079; minus 16777216 gives -137, which as a 32-bit int is
            // 0xFFFFFF77: opaque with RGB FFFF77, a pale yellow.
            txt.setBackgroundColor(Integer.valueOf("ffff77", 16)
                    - 16777216);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, 0, 0, 100);
            txt.setLayoutParams(layoutParams);

            textGroup tg = new textGroup();
            tg.tgtext = txt;
            tg.tgLayout = layoutParams;

            return tg;
        }

        public viewParms getContButtonParms() {
            viewParms retParms = new viewParms();
            // 30% of the screen width in integer pixels, e.g. 1080 × 3 / 10 = 324.
            retParms.vp_xs = (sc.getMetrics().widthPixels * 3) / 10;
            return retParms;
        }



        /**
         * Returns false whenever Play Services is unavailable; a fixable error shows the system
         * dialog, otherwise the activity finishes.
         */
        private boolean checkPlayServices() {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (resultCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                    GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Log.i(TAG_GCM, "This device is not supported.");
                    finish();
                }
                return false;
            }
            return true;
        }

        /**
         * Gets the current registration ID for application on GCM service, if there is one.
         * <p>
         * If result is empty, the app needs to register.
         *
         * @return registration ID, or empty string if there is no existing registration ID.
         */
        private String getRegistrationId(Context context) {
            // Reads from the "TelMe" preferences file, not the default preferences that onCreate
            // reads for the refresh rate.
            final SharedPreferences prefs = getGcmPreferences(context);
            String registrationId = prefs.getString(PROPERTY_REG_ID, "");
            if (registrationId.isEmpty()) {
                Log.i(TAG_GCM, "Registration not found.");
                return "";
            }
            // Check if app was updated; if so, it must clear the registration ID
            // since the existing regID is not guaranteed to work with the new
            // app version.
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
            // A stored version missing from preferences reads as Integer.MIN_VALUE, so it cannot
            // match a real version code and the ID is treated as absent.
            int currentVersion = getAppVersion(context);
            if (registeredVersion != currentVersion) {
                Log.i(TAG_GCM, "App version changed.");
                return "";
            }
            return registrationId;
        }

        /**
         * @return Application's {@code SharedPreferences}.
         */
        private SharedPreferences getGcmPreferences(Context context) {
            return getSharedPreferences("TelMe",
                    Context.MODE_PRIVATE);
        }

        /**
         * @return Application's version code from the {@code PackageManager}.
         */
        private static int getAppVersion(Context context) {
            // Returns the integer versionCode, not the versionName that getVersion shows.
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                return packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // should never happen
                throw new RuntimeException("Could not get package name: " + e);
            }
        }

        private void sendRegistrationIdToBackend() {
            return;
        }

        //Store Registration Id
        private void storeRegistrationId(Context context, String regId) {
            // Saves the ID with the current version code so getRegistrationId can reject it after
            // an update; commit writes synchronously.
            final SharedPreferences prefs = getGcmPreferences(context);
            if (prefs != null) {
                int appVersion = getAppVersion(context);
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null){
                    Log.i(TAG_GCM, "Saving regId on app version " + appVersion);
                    editor.putString(PROPERTY_REG_ID, regId);
                    editor.putInt(PROPERTY_APP_VERSION, appVersion);
                    editor.commit();
                }
            }
        }

        /**
         * Message what 1 carries a BroadcastedDutiesResponse, parsed only when its exception
         * string is null, empty or "null"; any other message sends a new request that names this
         * handler for the reply.
         */
        public Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        BroadcastedDutiesResponse response = (BroadcastedDutiesResponse) msg.obj;
                        // Gson turns the JSON list string into BroadcastDutiesData entries, which
                        // getAvailableDuties stores; a bad cast or parse error is only logged.
                        if (response.getBroadcastExceptionString() == null
                                || response.getBroadcastExceptionString().equals("")
                                || response.getBroadcastExceptionString().equals("null")) {
                            getAvailableDuties((ArrayList<BroadcastDutiesData>) new Gson().fromJson(
                                    response.getBroadcastListString(),
                                    new TypeToken<List<BroadcastDutiesData>>() {}.getType()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The request uses the static EmployeeId and CompanyId copied in the most
                    // recent onCreate.
                    SoapRequestService.getInstance().submitRequest(
                            new BroadcastedDutiesRequest(1, EmployeeId, CompanyId, mHandler));
                }
                return false;
            }
        });

        public Handler handlerBroadcast = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    try {
                        // The reply's list is parsed with no exception check. A parse failure is
                        // only logged.
                        getAvailableDuties((ArrayList<BroadcastDutiesData>) new Gson().fromJson(
                                ((BroadcastedDutiesResponse) msg.obj).getBroadcastListString(),
                                new TypeToken<List<BroadcastDutiesData>>() {}.getType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any message other than what 1 sends a new broadcast request with this
                    // handler set to receive the reply.
                    SoapRequestService.getInstance().submitRequest(
                            new BroadcastedDutiesRequest(1, EmployeeId, CompanyId, handlerBroadcast));
                }
                return false;
            }
        });

        /**
         * The result comes back through onRequestPermissionsResult with code 10.
         */
        public void requestCameraPermission() {
            ActivityCompat.requestPermissions(this, this.CAMERA_PERMISSION, CAMERA_REQUEST_CODE);
        }

        public boolean hasCameraPermission() {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Code 123 is neither 1 nor 2, so its result reaches imageutils only after requestCounter
         * has been raised.
         */
        public void requestNotificationPermission() {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }

        /**
         * Compares the system permission state with PERMISSION_GRANTED; nothing is requested here.
         */
        public boolean hasNotificationPermission() {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
        }


    }
