/*
 * Shows broadcast duties in one of three views chosen from a bottom navigation bar, coded 1 for
 * not answered, 3 for applied and 4 for rejected, and lets the user answer each duty. Every fetch
 * goes through SoapRequestService with a handler from dutiesHandler; that handler passes the reply
 * to mHandler only if the view has not changed, and mHandler parses the JSON list with Gson and
 * hands it to UpdateBroadcast. UpdateBroadcast stores the list in tmdata.availableDutiesList and
 * copies it into bDuties, the list the adapter shows. Tapping a row opens a dialog whose buttons
 * send a confirmation request, and a successful reply fetches the current view again. The view
 * code, list and adapter are static, so they outlive the activity and are shared with any other
 * instance, which is why onDestroy clears them only when they still belong to this screen.
 */
package com.alrolin.peoplehours.telme.broadcastDuties;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutiesData;
import com.alrolin.peoplehours.telme.broadcastDuties.Data.BroadcastDutyConfirmationData;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.BroadcastDutyConfirmRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.BroadcastedDutiesRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.BroadcastedDutiesResponse;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledFuture;

public class BroadcastedDuties extends Base implements BroadcastDutiesAdapter.OnDutyClickListener {
    /**
     * onCreate makes this the same object as tmdata.availableDutiesList, which is why each copy
     * step first checks identity: clearing a list and then adding everything from that same list
     * would leave it empty.
     */
    public static ArrayList<BroadcastDutiesData> bDuties;
    /**
     * Holds 1, 3 or 4 and is static, so a reopened screen returns to the last view; it is copied
     * to tmdata.BroadcastType after each change.
     */
    public static int BroadcastDataType = 1;
    public static BroadcastDutiesAdapter broadcastadapter;
    /**
     * The three flags mirror BroadcastDataType, and after onCreate or a nav selection exactly one
     * is true; onDutyClick uses them to choose the dialog buttons.
     */
    private static boolean NotAnsweredDuty;
    private static boolean AcceptedDuty;
    private static boolean RejectedDuty;
    private static int EmployeeId;
    private static String CompanyId;
    private static ScheduledFuture autoRefreshFuture = null;
    RecyclerView recycleview;
    Button Refresh;
    TextView version;
    RadioGroup btngroup;
    RadioButton Accepted;
    RadioButton Rejected;
    RadioButton NotAnswered;
    Button main_menu;
    AnimationDrawable signalAnimation;
    BroadcastDutyConfirmationData DutyRequest;
    SwipeRefreshLayout pullToRefresh;
    BroadcastDutiesData bDuty;
    BottomNavigationView navBar;
    private Timer bTimer;

    /**
     * Copies tmdata.availableDutiesList into the shown list without replacing it. It does nothing
     * when no screen list exists, when both are the same object, or when their contents are
     * already equal.
     */
    public Handler BroadcastNotify = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if ((bDuties != null) && (bDuties != tmdata.availableDutiesList) && (!bDuties.equals(tmdata.availableDutiesList))) {

                bDuties.clear();
                bDuties.addAll(tmdata.availableDutiesList);
                broadcastadapter.notifyDataSetChanged();
            } // if we have a duty list
            return false;
        }   // handleMessage method
    });

    View.OnClickListener GoToMenu = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }

    };

    /**
     * Refetches the current view. The spinner is stopped in mHandler only when a reply with what
     * == 1 arrives.
     */
    SwipeRefreshLayout.OnRefreshListener swipeRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Submit the request for all the duties available just to get them all
            SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));

        }
    };


    View.OnClickListener refreshScreen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));

        }
    };

    /**
     * Each item clears the shown rows at once, so the old view's duties are gone while the new one
     * loads, then sets the code and flags and fetches. dutiesHandler captures the new code, so a
     * late reply for the previous view is dropped.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.broadcast_Applied:
                    FetchingDataProgressBar();
                    BroadcastDataType = 3;
                    NotAnsweredDuty = false;
                    AcceptedDuty = true;
                    RejectedDuty = false;
                    if (bDuties != null) {
                        bDuties.clear();
                        broadcastadapter.notifyDataSetChanged();
                    } // if we have a duty list
                    SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));
                    break;
                case R.id.broadcast_NotAnswered:
                    FetchingDataProgressBar();
                    BroadcastDataType = 1;
                    NotAnsweredDuty = true;
                    AcceptedDuty = false;
                    RejectedDuty = false;
                    if (bDuties != null) {
                        bDuties.clear();
                        broadcastadapter.notifyDataSetChanged();
                    } // if we have a duty list
                    SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));
                    break;
                case R.id.broadcast_Reject:
                    FetchingDataProgressBar();
                    BroadcastDataType = 4;
                    NotAnsweredDuty = false;
                    AcceptedDuty = false;
                    RejectedDuty = true;
                    if (bDuties != null) {
                        bDuties.clear();
                        broadcastadapter.notifyDataSetChanged();
                    } // if we have a duty list
                    SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));

                    break;
            } // switch menu items
            // An item id not in the switch leaves the code unchanged, and returning true still
            // marks that item as selected.
            tmdata.BroadcastType = BroadcastDataType;
            return true;
        } // onNavigationItemSelected method
    };  // nav

    /**
     * what == 1 counts as success and refetches the current view so the list reflects the answer;
     * any other value is ignored without a message.
     */
    private final Handler BroadcastDutyResponseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message response) {
            if (response.what == 1) {
                //   Refresh the whole screen
                SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));
            } // if success
            return false;
        }
    });

    /**
     * Static, so it can be called without an activity instance; it always replaces the shared
     * tmdata list first. Content-equal lists skip the redraw. With a null list, bDuties is cleared
     * and addAll throws, so false is returned and the screen is left empty.
     */
    public static boolean UpdateBroadcast(ArrayList<BroadcastDutiesData> notifyMe) {
        try {
            tmdata.availableDutiesList = notifyMe;
            if ((bDuties != null) && (bDuties != tmdata.availableDutiesList) && (!bDuties.equals(tmdata.availableDutiesList))) {
                bDuties.clear();
                bDuties.addAll(tmdata.availableDutiesList);
                broadcastadapter.notifyDataSetChanged();
            }
        } catch (Exception myex) {
            myex.printStackTrace();
            return false;
        }
        return true;
    } // UpdateBroadcast method

    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message response) {
            // what == 1 is a received reply; any other value resubmits the same fetch at once,
            // with no limit on retries.
            if (response.what == 1) {
                // got the result, stop the refresh animation
                pullToRefresh.setRefreshing(false);
                try {

                    BroadcastedDutiesResponse broadcastResponse;
                    broadcastResponse = (BroadcastedDutiesResponse) response.obj;
                    // The server signals no error as null, an empty string or the literal text
                    // "null"; any other text leaves the shown list unchanged.
                    if (broadcastResponse.getBroadcastExceptionString() == null || broadcastResponse.getBroadcastExceptionString().equals("") || broadcastResponse.getBroadcastExceptionString().equals("null")) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // BroadcastDutiesData objects rather than maps.
                        ArrayList<BroadcastDutiesData> L = gson.fromJson(broadcastResponse.getBroadcastListString(), new TypeToken<List<BroadcastDutiesData>>(){}.getType());
                        UpdateBroadcast(L);
                    } // If there's no Exception message
                }
                catch (Exception pihex) {
                    pihex.printStackTrace();

                }  // catch
            } // if receivedOK
            else {
                 // an error: request the duties again
                 SoapRequestService.getInstance().submitRequest(new BroadcastedDutiesRequest(BroadcastDataType, EmployeeId, CompanyId, dutiesHandler(BroadcastDataType)));
            } // an error
            // Runs on both paths; on the retry path the next reply dismisses the dialog again.
            ProgressDialog.dismiss();
            return false;
        } // handle
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read once per onCreate into static fields and used by every later request
        // from this screen.
        EmployeeId = tmdata.getEmployeeId();
        CompanyId = tmdata.getCompanyId();
        setContentView(R.layout.activity_broadcasted_duties);
        ImageView motorAnimation = findViewById(R.id.image);
        motorAnimation.setBackgroundResource(R.drawable.signalanimation);
        signalAnimation = (AnimationDrawable) motorAnimation.getBackground();
        recycleview = (RecyclerView) findViewById(R.id.RecyclerDuties);
        LinearLayoutManager mlla = new LinearLayoutManager(this);

        recycleview.setLayoutManager(mlla);
        recycleview.setHasFixedSize(true);

        version = (TextView) findViewById(R.id.id_appversion);
        String myVersion = getVersion(this);
        version.setText(myVersion);

        Refresh = (Button) findViewById(R.id.refreshBtn);
        Refresh.setOnClickListener(refreshScreen);
        Refresh.setVisibility(View.GONE);

        main_menu = (Button) findViewById(R.id.menuBtn);
        main_menu.setOnClickListener(GoToMenu);

        pullToRefresh = findViewById(R.id.PullToRefresh);
        navBar = findViewById(R.id.broadcastNavBar);         // This is the bottom nav bar
        navBar.setOnNavigationItemSelectedListener(navListener);
        // setSelectedItemId behaves like a tap, so navListener runs here and submits the first
        // fetch; the flag assignments that follow repeat what the listener has already set.
        if (BroadcastDataType == 1) {
            navBar.setSelectedItemId(R.id.broadcast_NotAnswered);
            NotAnsweredDuty = true;
            AcceptedDuty = false;
            RejectedDuty = false;
        } else if (BroadcastDataType == 3) {
            navBar.setSelectedItemId(R.id.broadcast_Applied);
            NotAnsweredDuty = false;
            AcceptedDuty = true;
            RejectedDuty = false;
        } else if (BroadcastDataType == 4) {
            navBar.setSelectedItemId(R.id.broadcast_Reject);
            NotAnsweredDuty = false;
            AcceptedDuty = false;
            RejectedDuty = true;
        }

//        Use the recycleviewer but get it initialised with everything that is waiting to be seen
        if (tmdata.availableDutiesList == null) {
            tmdata.availableDutiesList = new ArrayList<>();
        }
        // The shown list and the tmdata list become one object here, until UpdateBroadcast swaps
        // in a new tmdata list.
        bDuties = tmdata.availableDutiesList;
        if (bDuties != null) {
            broadcastadapter = new BroadcastDutiesAdapter(bDuties, this, this);
            recycleview.setAdapter(broadcastadapter);
        }
//        Allow a pull to refresh.
        pullToRefresh.setOnRefreshListener(swipeRefresh);

        tmdata.BroadcastType = BroadcastDataType;

    } // onCreate method

// work out version of app

    @Override
    public String getVersion(Context context) {

        String myVersionReturn = "";
        try {
            String pName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(pName, 0);
            // Gives, for example, "v2.3"; if the lookup fails, the exception message is shown in
            // its place.
            myVersionReturn = "v" + pInfo.versionName;
        } catch (Exception e) {
            myVersionReturn = e.getMessage();
        }

        return myVersionReturn;

    }   // getVersion method

    @Override
    public void onWindowFocusChanged(boolean isFocused) {
        super.onWindowFocusChanged(isFocused);

        // Runs on every focus change, including loss of focus. The animation starts here rather
        // than in onCreate because a frame animation cannot run before the window is shown.
        signalAnimation.start();
    } // onWindowFocusChanged  method



    @Override
    public void onDutyClick(int position) {
        bDuties.size();
        // The position indexes the same list the adapter shows. The duty is kept in bDuty because
        // DoConfirmRequest runs later, when a dialog button is pressed.
        bDuty = bDuties.get(position);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(bDuty.Name);
        alertDialog.setMessage("Do you wish to be considered for this duty?");
        // Duty Applications that have been Rejected could be Accepted at a later date
        if (RejectedDuty || NotAnsweredDuty) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DoConfirmRequest(1);
                }

            });
        }   // if we are showing rejected duties or unanswered duties
        // Duty Applications that have been Accepted may be cancelled

        if (AcceptedDuty || NotAnsweredDuty) {
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DoConfirmRequest(2);
                }   // onclick
            });
        }   // accepted or not answered
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }

        });
        alertDialog.show();


    }

    private void DoConfirmRequest(int TypeOfConfirmation) {
        // Confirmation type is 1 for Yes and 2 for No, sent as JSON with the last tapped duty's
        // ids; the reply goes to BroadcastDutyResponseHandler.
        DutyRequest = new BroadcastDutyConfirmationData(tmdata.getEmployeeId(), bDuty.DutyId, tmdata.getCompanyId(), TypeOfConfirmation, bDuty.BroadcastId);
        Gson gson = new Gson();
        String jsonDutyRequest = gson.toJson(DutyRequest);

        SoapRequestService.getInstance().submitRequest(new BroadcastDutyConfirmRequest((jsonDutyRequest), BroadcastDutyResponseHandler));
    }

    // Passes a reply to mHandler only while the view it was requested for is still shown.
    private Handler dutiesHandler(final int type) {
        return new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message response) {
                // For example, a type 1 request is sent, then the user switches to view 3; when
                // the type 1 reply arrives, 1 != 3, so it is dropped. A matching reply goes to
                // mHandler synchronously.
                if (type == BroadcastDataType) {
                    mHandler.dispatchMessage(response);
                }
                return false;
            }
        });
    }

    @Override
    public boolean displayMenu() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Only this screen's own adapter is released; a newer screen may already hold the fields.
        if (broadcastadapter != null && recycleview != null && recycleview.getAdapter() == broadcastadapter) {
            broadcastadapter = null;
            bDuties = null;
        }
        super.onDestroy();
    }

}     // BroadcastedDuties activity
