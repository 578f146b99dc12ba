/*
 * Shows one duty call taken from the starting intent and lets a supervisor dial its numbers, take
 * the call with a chosen reason and comment, change the event's start and finish times, or hand
 * the call to another employee. onCreate binds the views, reads the "Duty", "reasons" and
 * "EventChangeReasons" extras, fills the reason spinner and text fields, and then asks for the
 * branch employee list. The reply arrives on EmployeeList_handler, which stores the list in the
 * EmployeeSearch intent and sets employeeList_Loaded; the change employee button reads that flag
 * before opening ChangeEmployee for a result. Time changes are serialized with Gson into a
 * DutyMonitorChangeRequest, and a RESULT_OK from ChangeEmployee closes the activity.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyMonitorBranchListRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyMonitorChangeRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyMonitorChangeResponse;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.ConnectionStringErrorUtil;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.UtilAlert;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Duty monitor activity
 */

public class DutyMonitor extends AppCompatActivity {
    /**
     * Intent for the ChangeEmployee screen, built in onCreate; it gets its "callData" and
     * "branchData" extras only when an employee list reply has entries.
     */
    Intent EmployeeSearch;
    WorkMonitorCall call;
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    final int CHANGE_EMPLOYEE_REQUEST=1;
    /**
     * Read by ChangeEmployeeListener; it is set true only by EmployeeList_handler after a
     * non-empty list arrives.
     */
    private static boolean employeeList_Loaded;
    /**
     * The call shown on screen, from the "Duty" extra; its duty id keys both the employee list
     * request and the change requests.
     */
    WorkMonitorCallData callData;
    /**
     * Take-call reasons from the "reasons" extra; TakeListener passes this whole list together
     * with the selected spinner position.
     */
    ArrayList<WMReasonData> reasons;
    /**
     * Reasons for changing the event times; EventChangeReasonsList holds their descriptions in the
     * same order, so the prompt spinner's position indexes straight back into this list.
     */
    ArrayList<WMReasonData> eventchangereasons;
    /**
     * Spinner labels built from the reason lists in onCreate; the ArrayAdapters show these lists
     * directly.
     */
    ArrayList<String> DescriptionList= new ArrayList<String>();
    ArrayList<String> EventChangeReasonsList= new ArrayList<String>();
    TextView CallType;
    TextView CallTime;
    TextView Window;
    TextView SIN;
    TextView Location;
    TextView Contract;
    TextView Post;
    TextView PIN;
    TextView Phone1;
    TextView Phone2;
    TextView Phone3;
    TextView Mobile;
    TextView Phone2e;
    TextView Phone3e;
    TextView Employee;
    private static final String JSON = "";
    EditText Comment;
    EditText EventStart;
    EditText EventFinish;
    /**
     * Created in onCreate but only shown by the Retry path of ChangeEmployeeListener;
     * EmployeeList_handler dismisses it when a reply arrives.
     */
    ProgressDialog progressDialog;
    Spinner reason;
    Button TakeCall;
    Button ChangeEvent;
    Button ChangeEmployee;

    //Date Time Formatters
    SimpleDateFormat ddf=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Hour and minute only, so the window reads as two times joined by a dash, for example
     * "08:30-09:15".
     */
    SimpleDateFormat windowformat=new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Used for stringToDate when the edited event times are parsed; format checks go through the
     * static DateUtil.isValidFormat.
     */
    DateUtil dUtil=new DateUtil();




    /**
     * The order matters: views are bound before anything writes to them, and the extras are read
     * before the list builders and AssignText use reasons and callData.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_monitor);
        InitViews();
        Intent intent = getIntent();
        callData = (WorkMonitorCallData) intent.getSerializableExtra("Duty");
        reasons = (ArrayList<WMReasonData>) intent.getSerializableExtra("reasons");
         // Any of these extras may be absent; a null list makes the matching Create method show a
         // failure alert whose button closes the activity through ReasonsHandler.
         eventchangereasons=(ArrayList<WMReasonData>) intent.getSerializableExtra("EventChangeReasons");
        //create the spinnerlist
        CreateDescriptionList();
        // Change-reason labels are built now, but they are only attached to a spinner when the
        // change dialog opens.
        CreateEventChangeReasonList();
        // The take-call spinner shows DescriptionList, and its selected position is what
        // TakeListener hands to WorkMonitorCall.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.view_spinner_item, DescriptionList);
        spinnerAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        reason.setAdapter(spinnerAdapter);
        //initialize listeners
        InitListeners();

        AssignText();

        // The dialog is prepared here so the Retry path and EmployeeList_handler share one
        // instance.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading employees...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        EmployeeSearch = new Intent(getApplicationContext(),ChangeEmployee.class);
        // employeeList_Loaded is static, so it is cleared here and stays false until this reply
        // arrives.
        employeeList_Loaded = false;
        // Sent last because it needs the duty id from callData; the reply is delivered to
        // EmployeeList_handler on the thread that created that Handler.
        SoapRequestService.getInstance().submitRequest(new DutyMonitorBranchListRequest(tmdata.getCompanyId(),callData.getDutyId(),EmployeeList_handler));
    }

    /**
     * method to fill fields with call info
     */
    private void AssignText (){
        CallType.setText(callData.getDutyCallType());
        CallTime.setText(ddf.format(callData.getExpectedDate()));
        Window.setText(windowformat.format(callData.getPreTime())+"-"+windowformat.format(callData.getPostTime()));
        // Appending "" turns the number into a String so that setText(CharSequence) is chosen
        // rather than the int overload, which would treat the number as a resource id.
        SIN.setText(callData.getSin()+"");
        Location.setText(callData.getPremisesName());
        Post.setText(callData.getPostName());
        PIN.setText(callData.getPin()+"");
        Employee.setText(callData.getEmployeeName());
        //hide the Event start & Event Finish fields if no values
        if(callData.getDutyStart()==null || callData.getDutyFinish()==null){
            // Both fields are hidden when either time is missing, so the edit fields are never
            // left half filled.
            EventStart.setVisibility(View.GONE);
            EventFinish.setVisibility(View.GONE);
        }
        else {
            // The fields are filled with the same yyyy-MM-dd HH:mm pattern that
            // ChangeEventListener validates, so unedited values pass its check.
            EventStart.setText(ddf.format( callData.getDutyStart()));
            EventFinish.setText(ddf.format(callData.getDutyFinish()));
        }

        Contract.setText(callData.getContract());
        Phone1.setText(callData.getPhone1());
        Phone2.setText(callData.getPhone2());
        Phone3.setText(callData.getPhone3());
        Mobile.setText(callData.getMobile());
        Phone2e.setText(callData.getPhone2e());
        Phone3e.setText(callData.getPhone3e());
    }

    /**
     * method to handle onclick listeners for the fields which have onclicklisteners
     */
    private void InitListeners(){
        // All six phone views share one listener, which dials the text of whichever view was
        // clicked.
        TakeCall.setOnClickListener(TakeListener);
        ChangeEvent.setOnClickListener(ChangeEventListener);
        ChangeEmployee.setOnClickListener(ChangeEmployeeListener);
        Phone1.setOnClickListener(phone);
        Phone2.setOnClickListener(phone);
        Phone3.setOnClickListener(phone);
        Mobile.setOnClickListener(phone);
        Phone2e.setOnClickListener(phone);
        Phone3e.setOnClickListener(phone);
    }

    /**
     * binds views from the layout to class variables
     */
    private void InitViews(){
        CallType=findViewById(R.id.CallType);
        CallTime=findViewById(R.id.CallTime);
        Window=findViewById(R.id.Window);
        SIN=findViewById(R.id.SIN);
        Location=findViewById(R.id.Location);
        Contract=findViewById(R.id.Contract);
        Post=findViewById(R.id.Post);
        PIN=findViewById(R.id.PIN);
        Phone1=findViewById(R.id.Phone1);
        Phone2=findViewById(R.id.Phone2);
        Phone3=findViewById(R.id.Phone3);
        Mobile=findViewById(R.id.Mobile);
        Phone2e=findViewById(R.id.Phone2e);
        Phone3e=findViewById(R.id.Phone3e);
        Employee=findViewById(R.id.Employee);
        Comment=findViewById(R.id.Comment);
        EventStart=findViewById(R.id.EventStart);
        EventFinish=findViewById(R.id.EventFinish);
        reason=findViewById(R.id.Reason);
        TakeCall=findViewById(R.id.Take);
        ChangeEvent=findViewById(R.id.ChangeEventData);
        ChangeEmployee=findViewById(R.id.ChangePIN);
    }

    /**
     *
     * @return the list of reasons for taking the call
     */
    public List<WMReasonData> getCallReasons(){
        // Returns the activity's own list object, so changes the caller makes show up here too.
        return this.reasons;
    }

    /**
     * Receives the button message from the failure alert raised by the list builders; a message
     * whose what is 1 closes the activity, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler ReasonsHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(message.what==1)
            {
                finish();
            }
            return false;
        }
    });

    /**
     * Method to add descriptions to list so as to fill the spinner
     */
    public void CreateDescriptionList(){
        // Both reasons and callData must be present; null entries are skipped, so only real
        // descriptions reach the spinner.
        if(reasons!=null && callData !=null) {
            for (WMReasonData rsn:reasons) {
                if(rsn!=null) {
                    DescriptionList.add(rsn.wmcrDescription);
                }
            }
        }
        else
        {
            new UtilAlert(this).doAlert("","Failed to Load Data","Back",null,null,ReasonsHandler,null);
        }
    }


    /**
     * Method to add descriptions to list so as to fill the spinner for Change Data/TimeStamp
     */
    public void CreateEventChangeReasonList(){

        // Every entry is added, keeping label positions one-to-one with eventchangereasons, which
        // the change dialog relies on when it maps a spinner position back to a reason.
        if(eventchangereasons!=null ) {

            for (WMReasonData rsn:eventchangereasons) {
                EventChangeReasonsList.add(rsn.wmcrDescription);
            }
        }
        else
        {
            new UtilAlert(this).doAlert("","Failed to load data","Back",null,null,ReasonsHandler,null);
        }
    }

    /**
     * Onclick listener to handle click action on Phone numbers fields
     */
    View.OnClickListener phone = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try
            {
            // The clicked view's text is used as the number; ACTION_DIAL only opens the dialer
            // with the number filled in and does not place the call. Any exception, such as a
            // device without a dialer, is caught and printed.
            TextView callnum=(TextView)view;
            Intent intent=new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+callnum.getText()));
            startActivity(intent);
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    };



    /**
     * Onclick listener to handle click action on change event button
     */
    View.OnClickListener ChangeEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With no change reasons only a notice is shown, because the dialog's spinner would
            // have nothing to pick and the later get() would have no entry to return.
            if(eventchangereasons.size()==0)
            {
                AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
                alert.setTitle("Cannot change Date/Time..");
                alert.setMessage("Please add reason(s) for changing Date/Time on the PeopleHours end.");
                alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
            else {
                LayoutInflater li = LayoutInflater.from(DutyMonitor.this);
                // The prompt layout is inflated fresh on each click, so every dialog has its own
                // spinner and comment field.
                View promptsView = li.inflate(R.layout.prompts, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(DutyMonitor.this);
                //init views in the promtsview layout for easy reference
                final TextView customInfoView = promptsView.findViewById(R.id.callInfo);
                // This local spinner shadows the activity's take-call spinner; inside this
                // listener, reason always means the prompt spinner.
                final Spinner reason = promptsView.findViewById(R.id.reasonSpinner);
                final EditText descriptionInfo = promptsView.findViewById(R.id.descriptionText);

                //validate date time fields
                boolean ok1 = true;
                // Both fields are checked without stopping at the first failure, so each invalid
                // field gets its own error marker.
                if (!DateUtil.isValidFormat("yyyy-MM-dd HH:mm", EventStart.getText().toString())) {
                    ok1 = false;
                    EventStart.setError("Incorrect date format yyyy-MM-dd HH:mm");
                }
                if (!DateUtil.isValidFormat("yyyy-MM-dd HH:mm", EventFinish.getText().toString())) {
                    EventFinish.setError("Incorrect date format yyyy-MM-dd HH:mm");
                    ok1 = false;
                }
                if (ok1) {
                    // Parsed once here and captured by the button callbacks, so the values sent
                    // are the ones present when the dialog opened.
                    final Date DateStart = dUtil.stringToDate("yyyy-MM-dd HH:mm", EventStart.getText().toString());
                    final Date DateFinish = dUtil.stringToDate("yyyy-MM-dd HH:mm", EventFinish.getText().toString());
                    //load list of reasons into the spinner
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.view_spinner_item, EventChangeReasonsList);
                    spinnerAdapter.setDropDownViewResource(R.layout.view_spinner_item);
                    reason.setAdapter(spinnerAdapter);
                    //set the call info message
                    customInfoView.setText(String.format("Change the selected Event's Start and Finish times to %s","" + EventStart.getText().toString() + " - " + EventFinish.getText().toString()));
                    // Both update buttons send the same ChangeTime payload. "Update and Take" then
                    // starts a WorkMonitorCall with true as its last argument, while "Update" just
                    // closes the activity.
                    builder.setCancelable(true).setPositiveButton("Update and Take", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //send new start and finish date times to the HTTP Service
                            WMReasonData hrr = eventchangereasons.get(reason.getSelectedItemPosition());
                            // The audit type id is parsed from the reason's string field; a
                            // non-numeric value throws NumberFormatException inside this click.
                            DutyMonitorChangeData callChangeInfo =
                                    new DutyMonitorChangeData(tmdata.getCompanyId(),
                                            tmdata.lsGetUser(), callData.getDutyId(),
                                            descriptionInfo.getText().toString(), tmdata.SourceId.TelMe_Android, "ChangeTime", tmdata.getEmployeeId()
                                            , Integer.parseInt(hrr.wmcrAuditTypeId), DateStart, DateFinish,
                                            "123");

                            // This local JSON shadows the class constant; the same string is sent
                            // in the request and handed to ConnectionStringErrorUtil on failure.
                            String JSON = new Gson().toJson(callChangeInfo);
                            SoapRequestService.getInstance().submitRequest(new DutyMonitorChangeRequest(JSON, new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {

                                    // The reply object arrives in message.obj and is cast to the
                                    // change response type.
                                    DutyMonitorChangeResponse response = (DutyMonitorChangeResponse) message.obj;

                                    // When the server returns a message, it is shown first and the
                                    // call is taken only when Close is pressed. The alert cannot
                                    // be cancelled, so Close is the only way on. Without a
                                    // message, the call is taken at once.
                                    if (response.getSuccess()) {
                                        if (response.getMessage() != null) {
                                            AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
                                            alert.setMessage(response.getMessage());
                                            alert.setCanceledOnTouchOutside(false);
                                            alert.setCancelable(false);
                                            alert.setButton(AlertDialog.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The WorkMonitorCall is built for its constructor's
                                                    // work with the same callData; the object itself is
                                                    // not kept.
                                                    new WorkMonitorCall(new Intent(), DutyMonitor.this, callData, 0, DutyMonitor.this, true);
                                                    dialog.dismiss();
                                                }
                                            });
                                            alert.show();
                                        } else {
                                            new WorkMonitorCall(new Intent(), DutyMonitor.this, callData, 0, DutyMonitor.this, true);
                                        }
                                    } else {
                                        // On failure the request JSON and the reply's exception go
                                        // to ConnectionStringErrorUtil, and the activity stays
                                        // open.
                                        new ConnectionStringErrorUtil(DutyMonitor.this, JSON, response.getException());
                                    }
                                    return false;
                                }
                            })));
                        }
                    }).setNeutralButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            //send new start and finish date times to the HTTP Service
                            WMReasonData hrr = eventchangereasons.get(reason.getSelectedItemPosition());
                            // Same payload as "Update and Take"; only the success path differs.
                            DutyMonitorChangeData callChangeInfo =
                                    new DutyMonitorChangeData(tmdata.getCompanyId(),
                                            tmdata.lsGetUser(), callData.getDutyId(),
                                            descriptionInfo.getText().toString(), tmdata.SourceId.TelMe_Android, "ChangeTime", tmdata.getEmployeeId()
                                            , Integer.parseInt(hrr.wmcrAuditTypeId), DateStart, DateFinish,
                                            "123");

                            String JSON = new Gson().toJson(callChangeInfo);
                            SoapRequestService.getInstance().submitRequest(new DutyMonitorChangeRequest(JSON, new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message message) {

                                    DutyMonitorChangeResponse response = (DutyMonitorChangeResponse) message.obj;

                                    if (response.getSuccess()) {
                                        if (response.getMessage() != null) {
                                            // Unlike the "Update and Take" alert, this one stays
                                            // cancelable, so dismissing it without Close leaves
                                            // the activity open.
                                            AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
                                            alert.setMessage(response.getMessage());
                                            alert.setButton(AlertDialog.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                    dialog.dismiss();
                                                }
                                            });
                                            alert.show();
                                        } else {
                                            finish();
                                        }
                                    } else {
                                        new ConnectionStringErrorUtil(DutyMonitor.this, JSON, response.getException());
                                    }
                                    return false;
                                }
                            })));
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // The custom view is set before create(), so the built dialog contains the
                    // spinner and comment field captured above.
                    builder.setView(promptsView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }

            }
        }
    };




    /**
     * Onclick listener to handle click action on take call button
     */
    View.OnClickListener TakeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty list and a missing list get separate messages; the non-null empty case is
            // tested first so the null case falls through to the next branch.
            if(reasons!=null && reasons.size()==0)
            {
                AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
                alert.setTitle("Cannot take call..");
                alert.setMessage("Please add reason(s) for taking call on the PeopleHours end.");
                alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
            else if(reasons==null)
            {
                AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
                alert.setTitle("Cannot take call..");
                alert.setMessage("Reasons for taking call not available.");
                alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
            else
            {
                // Passes the full reasons list, the spinner position and the comment text; the
                // last argument is false here, while the change path uses true.
                new WorkMonitorCall(reasons,reason.getSelectedItemPosition(),Comment.getText().toString(),
                        new Intent(),DutyMonitor.this,callData,0,DutyMonitor.this,false);
            }
        }
    };

    /**
     * Onclick listener to handle click action on the change employee button
     */
    View.OnClickListener ChangeEmployeeListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
           // The progress dialog is dismissed in case a retry left it showing, and then
           // ChangeEmployee opens with the extras EmployeeList_handler stored.
           if(employeeList_Loaded) {
               progressDialog.dismiss();
               startActivityForResult(EmployeeSearch, CHANGE_EMPLOYEE_REQUEST);
           }
           else
           {
               final AlertDialog alert = new AlertDialog.Builder(DutyMonitor.this).create();
               alert.setTitle("Sorry");
               alert.setMessage("Failed to load employees list.");
               // Retry reuses the shared progress dialog, changes its title and adds a cancel
               // button, then resubmits the same request. The flag stays false until the reply
               // arrives, so the user presses the button again to open the employee screen.
               alert.setButton(AlertDialog.BUTTON_POSITIVE, "Retry", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       progressDialog.setTitle("Loading Reasons");
                       progressDialog.setMessage("Please wait...");
                       progressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel Action", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               // This only hides the dialog; the request already sent still
                               // reaches EmployeeList_handler.
                               progressDialog.dismiss();
                           }
                       });
                       progressDialog.show();
                       SoapRequestService.getInstance().submitRequest(new DutyMonitorBranchListRequest(tmdata.getCompanyId(),callData.getDutyId(),EmployeeList_handler));
                       dialog.dismiss();
                   }
               });
               alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Close", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                   }
               });
               alert.show();
           }
        }
    };

    /**
     * handler to acknowledge request to retrieve employee list
     */
    Handler EmployeeList_handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The dialog is dismissed first on every reply, whether it succeeded or failed.
            progressDialog.dismiss();
            // A what of 1 marks a reply carrying a list in obj; a null or empty list is treated
            // the same as a failure.
            if(message.what==1) {
                ArrayList allemployees = (ArrayList) message.obj;
                if (allemployees == null || allemployees.size() == 0) {
                    employeeList_Loaded = false;
                }
                else {
                    // The extras are stored before the flag is set, so the next click always opens
                    // ChangeEmployee with data in place.
                    EmployeeSearch.putExtra("callData",callData);
                    EmployeeSearch.putExtra("branchData",allemployees);
                    employeeList_Loaded = true;
                }
            }
            else
            {
                employeeList_Loaded = false;
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from ChangeEmployee closes this screen; any other result leaves it open
        // on the same call.
        if(requestCode==CHANGE_EMPLOYEE_REQUEST){
            if(resultCode==RESULT_OK){
                finish();
            }
        }
    }
}
