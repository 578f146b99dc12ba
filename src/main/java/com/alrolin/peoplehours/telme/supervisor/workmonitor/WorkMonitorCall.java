/*
 * Lets a supervisor take a work monitor call. The first constructor shows a dialog to pick a
 * reason and add a description, while the second skips the dialog, and both end in TakeCall.
 * TakeCall sends a DoCallRequest with the caller and reason serialized as JSON. The response comes
 * back to callHandler, which either finishes the activity, setting RESULT_OK for the caller when
 * in double-function mode, or reports the failure. The call data, reason index, comment, pin and
 * activity sit in static fields that the dialog, TakeCall and callHandler all read.
 */
package com.alrolin.peoplehours.telme.supervisor.workmonitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.duties.calls.CallResponse;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.DoCallRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.DoCallResponse;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every field except TakeCallReasons is static, so each new instance overwrites the values that
 * the callbacks of any earlier instance will read.
 */
class WorkMonitorCall {
	private static WorkMonitorCallData callData;
	private static int reason;
	private static String comment;
	private static ArrayList<WMReasonData> reasons;
	private static Context con;
	private static Intent intnt ;
	private static Activity activity;
	private static int PIN;
	private static boolean isDoubleFunction;
	/**
	 * Holds the descriptions in the same order as reasons, so a spinner position doubles as an
	 * index into reasons.
	 */
	ArrayList<String> TakeCallReasons = new ArrayList<String>();

	/**
	 * Reads the reason list from tmdata.TakeCallReasons, which WorkMonitorScreen.setCallReasons
	 * fills, so that must have run first; the dialog opens at once.
	 */
	public WorkMonitorCall(Intent intent, Context con, WorkMonitorCallData data, int pin, Activity activity, boolean doubleFunction) {
		intnt = intent;
		WorkMonitorCall.con = con;
		WorkMonitorCall.callData = data;
		WorkMonitorCall.activity = activity;
		PIN = pin;
		isDoubleFunction = doubleFunction;
		reasons = tmdata.TakeCallReasons;
		CreateTakeCallReasonsList();
		ShowTakeCallAlert();
	}

	/**
	 * Submits straight away without a dialog; reasonIndex must be a valid index into reasons2.
	 */
	public WorkMonitorCall(ArrayList<WMReasonData> reasons2, int reasonIndex, String description, Intent intent, Context context, WorkMonitorCallData data, int pin, Activity activity, boolean doubleFunction) {	
		reasons = reasons2;
		reason = reasonIndex;
		comment = description;		
		intnt = intent;
		con = context;
		callData = data;
		WorkMonitorCall.activity = activity;
		isDoubleFunction = doubleFunction;
		PIN = pin;
		TakeCall();
	}

	Handler callHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message arg0) {
			// msg.obj must hold a DoCallResponse or be null.
			final DoCallResponse response = (DoCallResponse)arg0.obj;
			if(response != null && response.getPrimaryResult() != null) {
				// The activity finishes for CHKTaken and for any other result that carries no
				// message; RESULT_OK with the original intent is set only when isDoubleFunction is
				// true.
				if(response.getPrimaryResult() == CallResponse.CHKTaken) {
					if(isDoubleFunction) activity.setResult(Activity.RESULT_OK, intnt);
					activity.finish();
				}else if(response.getMessage() != null) { //There is a message
					AlertDialog alertDialog = new AlertDialog.Builder(con).create();
					alertDialog.setTitle("Sorry");
					alertDialog.setMessage("The call failed.\nReason: " + response.getMessage());       		
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();                    
						}
					});       		
					try {
						alertDialog.show();
					}catch (Exception e) {
					}

				}else {
					if(isDoubleFunction) activity.setResult(Activity.RESULT_OK, intnt);
					activity.finish();
				}
				return false;
			}
			// Reached when the response or its primary result is null.
			Toast.makeText(con, "The call failed.", Toast.LENGTH_LONG).show();
			return false;
		}});


	public void CreateTakeCallReasonsList(){
		for (WMReasonData data: reasons){
			TakeCallReasons.add(data.wmcrDescription);
		}
	}

	/**
	 * "Take Call" saves the chosen reason and the typed description as the comment and submits;
	 * "Cancel" only closes the dialog.
	 */
	public void ShowTakeCallAlert(){
		LayoutInflater promptsView = LayoutInflater.from(con);
		View prompt = promptsView.inflate(R.layout.prompts, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(con);
		final TextView callInfo = (TextView) prompt.findViewById(R.id.callInfo);
		final Spinner spinner = (Spinner) prompt.findViewById(R.id.reasonSpinner);
		final EditText descriptionInfo = (EditText) prompt.findViewById(R.id.descriptionText);
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(con, R.layout.view_spinner_item, TakeCallReasons);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.view_spinner_item);
		spinner.setAdapter(spinnerArrayAdapter);
		callInfo.setText("Please enter reason for taking call");
		alertDialogBuilder
		.setCancelable(true)
		.setPositiveButton("Take Call",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {					
						// The spinner position maps directly to reasons because TakeCallReasons
						// was built from that list in order; with an empty list the position is -1
						// and reasons.get throws.
						reason = spinner.getSelectedItemPosition();
						comment = descriptionInfo.getText().toString();
						TakeCall();
					}
				})
				.setNeutralButton("Cancel",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});

		alertDialogBuilder.setView(prompt);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();            
	}


	public void TakeCall(){
		// A positive constructor PIN wins over the duty's own pin. For example, PIN 0 with a duty
		// pin of 12 sends 12, while PIN 7 sends 7 whatever the duty holds.
		if (callData.getPin() > 0 || PIN > 0) {
			WorkMonitorCallerId caller = new WorkMonitorCallerId(tmdata.lsGetUser(), tmdata.getEmployeeId(),reasons.get(reason),comment);
			if(PIN > 0){
				SoapRequestService.getInstance().submitRequest(new DoCallRequest("TelMe_Android",new Gson().toJson(caller),callData.getDutyCallId(),callData.getDutyCallByName(),PIN,callData.getSin(),callHandler));
			}
			else{
				SoapRequestService.getInstance().submitRequest(new DoCallRequest("TelMe_Android",new Gson().toJson(caller),callData.getDutyCallId(),callData.getDutyCallByName(),callData.getPin(),callData.getSin(),callHandler));
			}
		}
		else if (callData.getPin() <= 0) {

			AlertDialog alertDialog = new AlertDialog.Builder(con).create();
			alertDialog.setTitle("Sorry");
			alertDialog.setMessage("Not permitted for auto-allocated or unallocated duties.");       		
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Close",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();                    
				}
			});       		
			try {
				alertDialog.show();
			}catch (Exception e) {
			}

		}
	}
}
