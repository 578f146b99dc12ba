/*
 * Opens a take-call dialog when a call row is clicked, reading the call from the row's tag. The
 * dialog shows the employee name, a reason spinner filled from the screen's reason descriptions,
 * and a free-text description. On "Take Call", a call with a positive pin is sent to the server as
 * a DoCallRequest carrying a JSON caller record. When that request's reply arrives, the table is
 * cleared and reloaded. A pin of zero or below shows a refusal dialog instead. Cancel just closes
 * the dialog.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DoCallRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DoCallResponse;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WMReasonData;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorCallData;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorCallerId;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.Gson;

public class CallSelectionHandler implements View.OnClickListener {

    private final WorkMonitorScreen screen;

    public CallSelectionHandler(WorkMonitorScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The row's tag must have been set to its WorkMonitorCallData when the row was built; any
        // other tag makes this cast fail.
        final WorkMonitorCallData callData = (WorkMonitorCallData)v.getTag();
        LayoutInflater inflater = LayoutInflater.from(screen);
        // Inflated without a parent because the dialog takes the view through setView below.
        final View takeCallView = inflater.inflate(R.layout.prompts, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
        TextView callInfoLabel = (TextView) takeCallView.findViewById(R.id.callInfo);
        final Spinner reason = (Spinner) takeCallView.findViewById(R.id.reasonSpinner);
        final EditText descriptionInfo = (EditText) takeCallView.findViewById(R.id.descriptionText);

        ArrayAdapter<String> reasonDataAdapter = new ArrayAdapter<String>(
                screen.getApplicationContext(),
                R.layout.view_spinner_item,
                screen.getCallReasonDescriptions());

        reasonDataAdapter.setDropDownViewResource(R.layout.view_spinner_item);
        reason.setAdapter(reasonDataAdapter);
        // Shows, for example, "Taking call for" followed by the employee's name.
        callInfoLabel.setText(String.format("Taking call for %s", callData.getEmployeeName()));

        alertDialogBuilder.setCancelable(true).setPositiveButton("Take Call", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // The pin is checked only after the user presses "Take Call", so a refused call is
                // reported after the dialog has been filled in.
                if (callData.getPin() > 0) {

                    // The reason is picked by spinner position from getCallReasons, so that list
                    // must be in the same order as the descriptions shown. For example, position 2
                    // takes the third reason. It is serialised together with the current user, the
                    // employee id and the typed description.
                    WorkMonitorCallerId caller =
                            new WorkMonitorCallerId(tmdata.lsGetUser(),
                                    tmdata.getEmployeeId(),
                                    (WMReasonData) screen.getCallReasons().get(reason.getSelectedItemPosition()),
                                    descriptionInfo.getText().toString());
                    // Gson turns the caller record into the JSON string sent with the duty call
                    // id, the name the duty call is by, and the pin and sin of the row.
                    DoCallRequest request = new DoCallRequest("TelMe_Android", new Gson().toJson(caller),
                            callData.getDutyCallId(), callData.getDutyCallByName(),
                            callData.getPin(), callData.getSin(),

                            new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    DoCallResponse result = (DoCallResponse) msg.obj;
                                    // The table is rebuilt after the server replies, so the taken
                                    // call shows its new state.
                                    screen.clearTable();
                                    screen.loadWorkMonitor();
                                    return false;
                                }
                            }));
                    SoapRequestService.getInstance().submitRequest(request);
                } else if (callData.getPin() <= 0) {
                    // A separate dialog, shown after the take-call dialog has been dismissed by
                    // its button press.
                    AlertDialog alert = new AlertDialog.Builder(screen).create();
                    alert.setTitle("Sorry");
                    alert.setMessage("Not permitted for auto-allocated or unallocated duties.");
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, "Close",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    alert.show();
                }
            }
        }).setNegativeButton("Cancel",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancel closes the dialog without sending any request.
                    dialog.cancel();
                }
            });
        // The custom layout holds the label, spinner and text field read in the button handler
        // above.
        alertDialogBuilder.setView(takeCallView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
