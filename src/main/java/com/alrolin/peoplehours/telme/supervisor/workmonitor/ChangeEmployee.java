/*
 * Lets the user pick an employee for a duty call and record the change with a reason. onCreate
 * reads the branch list and call data from the starting intent and fills the branch spinner. It
 * then submits a request for change reasons and a first employee search in the selected branch,
 * whose replies arrive on handleReasons and EmployeeSearchHandler. Search results are read from
 * the shared tmdata.empInfoList and drawn as clickable table rows, and typing in the search bar
 * repeats the search. Clicking a row opens a reason dialog whose two update buttons send the same
 * change request as JSON: on success one hands the call and returned pin to a WorkMonitorCall, and
 * the other finishes with RESULT_OK.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyMonitorChangeRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DutyMonitorEmployeeSearchRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.WorkMonitorCallReasonsByIdRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DutyMonitorChangeResponse;
import com.alrolin.peoplehours.telme.patrol.EmployeeInfo;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.ConnectionStringErrorUtil;
import com.alrolin.peoplehours.telme.util.UtilAlert;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChangeEmployee extends AppCompatActivity {
    /**
     * Closes the activity when a message with what equal to 1 arrives and ignores any other value;
     * setupBranches passes it to the alert shown when no branch data came with the intent.
     */
    public Handler AlertHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                finish();
            }
            return false;
        }
    });
    Spinner Branches;
    EditText SearchEmployee;
    /**
     * Branch names in the same order as Bdata, so a spinner position is also an index into Bdata.
     */
    ArrayList<String> BNames = new ArrayList<>();
    /**
     * Filled by handleReasons; its order matches EmpChangeReasonsStringList, so the reason
     * spinner's position selects the WMReasonData whose audit type id is sent.
     */
    ArrayList<WMReasonData> reasons = new ArrayList<>();
    /**
     * Branches passed in by the starting activity; may be null or empty, which setupBranches
     * reports with an alert.
     */
    ArrayList<BranchData> Bdata;
    /**
     * The call being changed; its duty id goes into every change request, and it is passed on to
     * WorkMonitorCall after a successful "Update and Take".
     */
    WorkMonitorCallData callData;
    WorkMonitorCall call;
    Toolbar toolbar;
    ArrayList<String> EmpChangeReasonsStringList = new ArrayList<>();
    int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    ProgressDialog progress;
    private TableLayout listContainer;
    private String accessType;
    private TableRow empHeaderRow;
    /**
     * Child count of listContainer after the last displayEmployeeRow, header row included, so
     * three unique employees give 4.
     */
    int currentLoadedEmployees = 0;



    /**
     * Receives the reply to the reasons request made in onCreate or by a Retry button. It first
     * dismisses the progress dialog, then casts msg.obj to the reason list; an empty list means no
     * change can be recorded, so a non-cancelable dialog closes the activity when its button is
     * pressed.
     */
    public Handler handleReasons = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            progress.dismiss();
            reasons = (ArrayList<WMReasonData>) msg.obj;

            if (reasons.size() == 0) {
                AlertDialog dialog = new AlertDialog.Builder(ChangeEmployee.this).create();
                dialog.setTitle("Cannot change employee..");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setMessage("Please add reason(s) for changing employee on the PeopleHours end.");
                dialog.setButton(dialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                        dialogInterface.dismiss();
                    }
                });
                dialog.show();
            } else {
                // This rebuilds EmpChangeReasonsStringList from reasons.
                CreateEventChangeReasonList();
            }
            return false;
        }
    });

    /**
     * Runs when an employee search replies. Only what equal to 1 redraws; the rows come from the
     * shared tmdata.empInfoList rather than from msg.obj, and the counter is reset before
     * displayEmployeeRow recounts it.
     */
    public Handler EmployeeSearchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                listContainer.removeAllViews();
                currentLoadedEmployees = 0;
                displayEmployeeRow(tmdata.empInfoList); // display search result

            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_employee);

        ScrollView inflatedView = (ScrollView) findViewById(R.id.EmployeeView);
        listContainer = (TableLayout) inflatedView.findViewById(R.id.EmployeeTable);
        empHeaderRow = (TableRow) inflatedView.findViewById(R.id.emp_header_row);


        final androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.chngemp_toolbar);

        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.title_change_employee));
        String version = "v1.4.29";
        toolbar.setSubtitle(version);

        Intent callingActivity = getIntent();
        //branch and call data are passed in as serializable extras
        Bdata = (ArrayList<BranchData>) callingActivity.getSerializableExtra("branchData");
        callData = (WorkMonitorCallData) callingActivity.getSerializableExtra("callData");

        Branches = (Spinner) findViewById(R.id.branches);
        SearchEmployee = (EditText) findViewById(R.id.searchbar);

        // setupBranches must run before the search below, because the branch is chosen by spinner
        // position and the adapter is only set there; with one or more names the spinner starts at
        // position 0.
        setupBranches();
        setupSearchBar();

        progress = new ProgressDialog(this);
        progress.setTitle("Loading Reasons");
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        // Cancel only hides the dialog; the reasons request stays submitted and handleReasons
        // still runs when it replies.
        progress.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel Action", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                progress.dismiss();
            }
        });
        // handleReasons dismisses the progress dialog, so it stays up until a reply arrives or
        // Cancel is pressed.
        SoapRequestService.getInstance().submitRequest(new WorkMonitorCallReasonsByIdRequest(tmdata.getCompanyId(), "Allocate", handleReasons));
        progress.show();

        // Without branch data no first search is made, since setupBranches has already shown the
        // load-failure alert. The first search sends "%" as its text instead of an empty string.
        if (Bdata != null && !Bdata.isEmpty()) {
            BranchData data = Bdata.get(Branches.getSelectedItemPosition());
            SoapRequestService.getInstance().submitRequest(new DutyMonitorEmployeeSearchRequest(tmdata.getCompanyId(), data.getBI_Id(), "%", EmployeeSearchHandler));
        }
    }

    /**
     * Clears the table and re-adds the header row first, so only the given list is shown
     * afterwards and the header sits at child index 0, which isEmployeeAlreadyLoaded skips. An
     * empty list leaves just the header and sets currentLoadedEmployees to 1.
     */
    public void displayEmployeeRow(List<EmployeeInfo> employees) {
        listContainer.removeAllViews();
        listContainer.addView(empHeaderRow);

        for (EmployeeInfo emp : employees) {
            // Because the table was just cleared, this drops only repeats within this list: for
            // employees A, B, A the rows become header, A, B and the second A is skipped.
            if (isEmployeeAlreadyLoaded(emp)) continue;

            LayoutInflater inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
            View inflatedLayout = inflater.inflate(R.layout.changeemployee_row, null);
            TableRow row = (TableRow) inflatedLayout.findViewById(R.id.EmployeeRow);
            // The tag carries the EmployeeInfo so later duplicate checks can compare
            // PD_EmployeeId.
            row.setTag(emp);

            TextView EmployeeShortName = (TextView) row.findViewById(R.id.EmployeeShortName);
            TextView EmployeeFullName = (TextView) row.findViewById(R.id.EmployeeFullName);
            TextView EmployeePIN = (TextView) row.findViewById(R.id.EmployeePIN);

            EmployeeShortName.setText(emp.PD_ShortName);
            String fullName = emp.PD_FirstName + " " + emp.PD_LastName;
            EmployeeFullName.setText(fullName);
            EmployeePIN.setText(emp.PD_EmployeePIN);

            row.setClickable(true);
            // Reads back the same object just stored as the tag; the click listener captures it,
            // so each row opens the dialog for its own employee.
            EmployeeInfo employee = (EmployeeInfo) row.getTag();
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String employeeId = employee.PD_EmployeeId;
                    String pin = employee.PD_EmployeePIN;
                    // The name starts empty and each null part is skipped: a null first name with
                    // last name Smith gives " Smith".
                    String name = "";
                    if (employee.PD_FirstName != null) name = employee.PD_FirstName;
                    if (employee.PD_LastName != null) name += " " + employee.PD_LastName;
                    // The employee id string must parse as an int, since Integer.valueOf throws
                    // NumberFormatException otherwise.
                    createReasonDialogBox(Integer.valueOf(employeeId), name);
                }
            });

            listContainer.addView(row);
        }
        currentLoadedEmployees = listContainer.getChildCount();
    }

    /**
     * Scans the rows already added in this pass and stops at the first match, so drawing a list of
     * n employees costs on the order of n squared comparisons.
     */
    private boolean isEmployeeAlreadyLoaded(EmployeeInfo employeeInfo) {
        boolean loaded = false;
        // Only children from index 1 onward are compared. A match needs a TableRow whose tag is
        // non-null and whose PD_EmployeeId equals the given one.
        for (int childCount = 1; childCount < listContainer.getChildCount(); ++childCount) {
            View child = listContainer.getChildAt(childCount);
            if (child instanceof TableRow) {
                EmployeeInfo currentEmp = (EmployeeInfo) ((TableRow)child).getTag();
                if (currentEmp != null) {
                    // The stored row's id is the receiver of equals, so it must not be null; the
                    // argument's id may be.
                    if (currentEmp.PD_EmployeeId.equals(employeeInfo.PD_EmployeeId)) {
                        loaded = true;
                        break;
                    }
                }
            }
        }

        return loaded;
    }

    public void setupBranches() {
        // With no branch data only the alert is shown and the spinner gets no adapter;
        // AlertHandler closes the activity if the alert sends what 1.
        if (Bdata == null || Bdata.size() == 0) {
            UtilAlert AlertService = new UtilAlert(ChangeEmployee.this);
            AlertService.doAlert("", "Failed to Load Data", "Back", null, null, AlertHandler,null);
        } else {
            // Names go into BNames in Bdata order, keeping spinner positions and Bdata indices
            // aligned.
            for (BranchData branch : Bdata) {
                BNames.add(branch.getBI_Name());
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.view_spinner_item, BNames);
            adapter.setDropDownViewResource(R.layout.view_spinner_item);
            Branches.setAdapter(adapter);
        }
    }

    /**
     * Each text change submits a new search for the typed text in the branch selected at that
     * moment, so typing five characters sends five requests and each reply with what 1 redraws the
     * table. Choosing another branch sends nothing until the text next changes.
     */
    public void setupSearchBar() {
        SearchEmployee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BranchData data = Bdata.get(Branches.getSelectedItemPosition());
                SoapRequestService.getInstance().submitRequest(new DutyMonitorEmployeeSearchRequest(tmdata.getCompanyId(), data.getBI_Id(), SearchEmployee.getText().toString(), EmployeeSearchHandler));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears first so a retried reasons request does not append a second copy; afterwards index i
     * here names the same reason as reasons.get(i).
     */
    public void CreateEventChangeReasonList() {
        EmpChangeReasonsStringList.clear();
        for (WMReasonData reasonData : reasons) {
            EmpChangeReasonsStringList.add(reasonData.wmcrDescription);
        }
    }


    /**
     * Shows the reason dialog for the chosen employee. The reason spinner uses
     * EmpChangeReasonsStringList, so it is empty until handleReasons has filled it. Both update
     * buttons build the same change record from the company, user, the call's duty id, the typed
     * description, the employee id and the selected reason's audit type id. They send it as JSON
     * and handle a failed reply and an exception the same way.
     */
    public void createReasonDialogBox(final int employeeId, final String employeeName) {
        // get prompts.xml view
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompts, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        TextView callInfo = (TextView) promptsView.findViewById(R.id.callInfo);
        final Spinner reason = (Spinner) promptsView.findViewById(R.id.reasonSpinner);
        final EditText descriptionInfo = (EditText) promptsView.findViewById(R.id.descriptionText);

        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<String>(ChangeEmployee.this, R.layout.view_spinner_item, EmpChangeReasonsStringList);
        reasonAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        reason.setAdapter(reasonAdapter);

        callInfo.setText("Changing Employee to " + employeeName);
        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton("Update and Take", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // With no reasons loaded the spinner position is -1 and get throws,
                            // and parseInt below throws for a non-numeric audit type id; either
                            // goes to the catch, which offers Retry.
                            final WMReasonData data = reasons.get(reason.getSelectedItemPosition());
                            DutyMonitorChangeData changeData = new DutyMonitorChangeData(tmdata.getCompanyId(), tmdata.lsGetUser(),
                                    callData.getDutyId(), descriptionInfo.getText().toString(), tmdata.SourceId.TelMe_Android,
                                    "Allocate", employeeId, Integer.parseInt(data.wmcrAuditTypeId), null, null, "123");

                            // The same JSON string is kept for the failure path, where it is
                            // passed to ConnectionStringErrorUtil with the response's exception.
                            final String jsonString = new Gson().toJson(changeData);
                            Handler handler = new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    DutyMonitorChangeResponse response = (DutyMonitorChangeResponse) msg.obj;

                                    if (response.getSuccess()) {
                                        // The pin comes from the response, not from the clicked
                                        // row, and is handed to WorkMonitorCall together with
                                        // callData.
                                        final int pin = response.getPin();
                                        // When the response carries a message, the WorkMonitorCall
                                        // is created only after the user closes it; otherwise it
                                        // is created at once.
                                        if (response.getMessage() != null) {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ChangeEmployee.this).create();
                                            alertDialog.setMessage(response.getMessage());
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.setCancelable(false);
                                            alertDialog.setButton(alertDialog.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    new WorkMonitorCall(new Intent(), ChangeEmployee.this, callData, pin, ChangeEmployee.this, true);
                                                    dialog.dismiss();
                                                }
                                            });

                                            alertDialog.show();

                                        } else {
                                            new WorkMonitorCall(new Intent(), ChangeEmployee.this, callData, pin, ChangeEmployee.this, true);
                                        }

                                    } else {
                                        new ConnectionStringErrorUtil(ChangeEmployee.this, jsonString, response.getException());
                                    }
                                    return false;
                                }
                            });
                            SoapRequestService.getInstance().submitRequest(new DutyMonitorChangeRequest(jsonString, handler));

                        } catch (Exception ex) {
                            // Any exception while reading the selection, building the record or
                            // submitting lands here. The reason dialog has already closed, so
                            // after Retry reloads the reasons the row must be clicked again.
                            AlertDialog alertDialog1 = new AlertDialog.Builder(ChangeEmployee.this).create();
                            alertDialog1.setTitle("Process failed");
                            alertDialog1.setCanceledOnTouchOutside(false);
                            alertDialog1.setCancelable(false);
                            alertDialog1.setMessage("Failed to read reasons. Check internet connection then click retry.");
                            alertDialog1.setButton(alertDialog1.BUTTON_POSITIVE, "Retry", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    progress.show();
                                    SoapRequestService.getInstance().submitRequest(new WorkMonitorCallReasonsByIdRequest(tmdata.getCompanyId(), "Allocate", handleReasons));
                                    dialogInterface.dismiss();
                                }
                            });
                            alertDialog1.show();
                        }
                    }
                })
        .setNeutralButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    final WMReasonData data = reasons.get(reason.getSelectedItemPosition());
                    DutyMonitorChangeData changeData = new DutyMonitorChangeData(tmdata.getCompanyId(), tmdata.lsGetUser(),
                            callData.getDutyId(), descriptionInfo.getText().toString(), tmdata.SourceId.TelMe_Android,
                            "Allocate", employeeId, Integer.parseInt(data.wmcrAuditTypeId), null, null, "123");

                    final String jsonString = new Gson().toJson(changeData);
                    Handler handler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            DutyMonitorChangeResponse response = (DutyMonitorChangeResponse) msg.obj;

                            if (response.getSuccess()) {
                                // A message, when present, is shown before finishing, and its
                                // Close button then sets the result and finishes.
                                if (response.getMessage() != null) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(ChangeEmployee.this).create();
                                    alertDialog.setMessage(response.getMessage());
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setCancelable(false);
                                    alertDialog.setButton(alertDialog.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent returnData = new Intent();
                                            setResult(Activity.RESULT_OK, returnData);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });

                                    alertDialog.show();

                                } else {
                                    Intent returnData = new Intent();
                                    setResult(Activity.RESULT_OK, returnData);
                                    finish();
                                }

                            } else {
                                // On failure the activity stays open and the reason dialog is
                                // already closed, so the user can pick a row again.
                                new ConnectionStringErrorUtil(ChangeEmployee.this, jsonString, response.getException());
                            }
                            return false;
                        }
                    });
                    SoapRequestService.getInstance().submitRequest(new DutyMonitorChangeRequest(jsonString, handler));
                } catch (Exception ex) {
                    // Same handling as the first button's catch: Retry shows the progress dialog
                    // and reloads the reasons through handleReasons.
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ChangeEmployee.this).create();
                    alertDialog2.setTitle("Process failed");
                    alertDialog2.setCanceledOnTouchOutside(false);
                    alertDialog2.setCancelable(false);
                    alertDialog2.setMessage("Failed to read reasons. Check internet connection then click retry.");
                    alertDialog2.setButton(alertDialog2.BUTTON_POSITIVE, "Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            progress.show();
                            SoapRequestService.getInstance().submitRequest(new WorkMonitorCallReasonsByIdRequest(tmdata.getCompanyId(), "Allocate", handleReasons));
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog2.show();
                }
            }
        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        // set prompts.xml to alertdialog builder
        alertDialogBuilder.setView(promptsView);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Returns the shared tmdata.empInfoList itself rather than a copy.
     */
    public List<EmployeeInfo> getEmployeeArray() {
        return tmdata.empInfoList;
    }

    /**
     * Formats "Last, First" for the given index of tmdata.empInfoList: last name Lee and first
     * name Ann give "Lee, Ann". A null part prints as "null", and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    private String getEmployeeName(final int row)
    {
        String name;
        EmployeeInfo employee = tmdata.empInfoList.get(row);
        name = employee.PD_LastName + ", " + employee.PD_FirstName;
        return name;
    }
}
