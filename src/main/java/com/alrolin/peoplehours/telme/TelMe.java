package com.alrolin.peoplehours.telme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.GetCapsRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.RecoverPasswordRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ResetPasswordRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.SavePasswordRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ServerLocationsRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.login.LoginRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.login.LoginWithPasswordRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginResponse;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ResetPasswordResponse;
import com.alrolin.peoplehours.telme.patrol.PatrolStatus;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.GetWebServiceGCMTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetWebServiceGCMArgs;
import com.alrolin.peoplehours.telme.util.UtilsFCM;
import com.alrolin.peoplehours.telme.util.UtilsNotification;
import com.alrolin.peoplehours.telme.util.UtilsStorage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 *	Login to Telme.
 *
 */
public class TelMe extends Base {
	/** Progress dialog for logon. */
	public static ProgressDialog dialog;
	/** Status line text. */
	public static TextView txtSts;
	/**
	 * txtSts is static and is assigned only in tryLogin in this class. The handlers that use it
	 * rely on a login attempt having run first.
	 */
	TextView tvsts;
	/** Logon parameters. */
	public String lpwd1, lcomp, luser, lpin;
	/** Handler for logonserver. */
	public Handler logonOfflineHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// If we have an offline logon...
			return false;
		}
	});
	public Handler logonOfflineDialogHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Logon offline.
			return false;
		}
	});
	/**
	 * Request code passed with the Play services error dialog.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	public boolean companyNameCorrect;
	
	/**
	 * Retrieve server locations.
	 */
	public Handler srHandler = new Handler((msg) -> {
		return false;
	});

	// for user level account recovery
	RelativeLayout lay_login;
	LinearLayout createpwd, recoverpwd, resetpwd;
	EditText crtpwd1, crtpwd2, etpwd, etnewpass, etnewpassconfirm, et1, et2, et3;
	Button logbut, create_pwd_submit_but, reset_pwd_but;
	TextView recover_pwd_but;
	TextView User_Manual;
	boolean isLaunched = false;

	public Handler recoverPasswordHandler = new Handler(new Handler.Callback() {
		// One result object serves every reply; its fields are overwritten in place, never reset.
		final PasswordRecoveryResult prr = new PasswordRecoveryResult();

		/**
		 * Deal with reply from recover password request.
		 */
		@Override
		public boolean handleMessage(Message msg) {
			// Dismissed before the type check, so the dialog shown by recover_pwd_details closes
			// even when the reply is not a String.
			dialog.dismiss();
			if ((msg.obj == null) || !(msg.obj instanceof String))
				return false;
			String jsonSoap = (String) msg.obj; // Parse the response
			//
			// Parse the password recovery response.
			try {
				JSONObject json = new JSONObject(jsonSoap);
				prr.PRR_Status = json.getInt("PRR_Status");
				prr.PRR_StatusString = json.getString("PRR_StatusString");
				prr.PRR_Message = json.getString("PRR_Message");
				// prrMessage takes the reply's message only when all three keys parse. If parsing
				// fails, the alert shows the recovery failure message instead.
				tmdata.prrMessage = prr.PRR_Message;
			} catch (Exception e) {
				tmdata.prrMessage = getString(R.string.account_recovery_unsuccessful);
			}
			new AlertDialog.Builder(TelMe.this).setTitle("Status").setMessage(tmdata.prrMessage)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).setIcon(android.R.drawable.ic_dialog_alert).show();
			return false;
		}
	});

	/**
	 *	Reset password handler.
	 */
	public Handler resetpasswordHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if ((msg.obj != null) && (msg.obj instanceof ResetPasswordResponse)) {
				// Store the response result.
				ResetPasswordResponse response = (ResetPasswordResponse)msg.obj;
				// Parse the password reset response.
				String result = response.getResult();
				ResetAccountResult rar = new ResetAccountResult(result);
				// Validate the potential response messages. 
				if (rar.RAR_EPUserDetails == null || rar.RAR_EPUserDetails.EPUD_EPStatusString == null
						|| rar.RAR_EPUserDetails.EPUD_EPStatusString.contains("Enabled") == false) {
					// Check if we have a password reset code.
					if (rar.RAR_EPPasswordResetCode != null) {
						// @par Compare the reset password codes (result unused).
						rar.RAR_EPPasswordResetCode.EPPRC_Code.compareToIgnoreCase(tmdata.resetInfo.riResetId);
					}
					
					// Invalid response message - alert user and exit function. 
					new AlertDialog.Builder(TelMe.this)
							.setTitle("Error")
							.setMessage(R.string.account_recovery_unsuccessful)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
								}
							}).setIcon(android.R.drawable.ic_dialog_alert).show();
					// Setting what to -1 keeps the success block below from also running after
					// this failure alert, since that block tests msg.what == 0.
					msg.what = -1;
					lay_login.setVisibility(View.VISIBLE);
					resetpwd.setVisibility(View.GONE);
				}
				// Stored for every ResetPasswordResponse, whether the account check above passed
				// or not.
				tmdata.passwordResetSet(response);
			}

			if (msg.what == 0) {
				// Hide keyboard.
				hideKeyboard();
				// Set respective layout view.
				lay_login.setVisibility(View.VISIBLE);
				resetpwd.setVisibility(View.GONE);
				{
					// Reset the deep link Firebase to null.
					tmdata.deepLinkFirebase = null;
					// Alert user.
					new AlertDialog.Builder(TelMe.this)
							.setTitle("Status")
							.setMessage(R.string.account_recovery_successful)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									
								}
							}).setIcon(android.R.drawable.ic_dialog_alert).show();
					// Reset the deep link Firebase to null.
					tmdata.deepLinkFirebase = null;
				}
			}
			return false;
		}
	});
		
	/**
	 * Get a success/fail result back from the attempted login details to
	 * the reset password function. If successful, make the reset password API call. If not,
	 * alert the user to the incorrect details and don't allow them to submit reset password API call. 
	 */
	public Handler userpinHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) { 
			
			if ((msg.obj != null) && (msg.obj instanceof LoginResponse)) {
				LoginResponse response = (LoginResponse)msg.obj;
				int what = msg.what; 
				// Is the submitted company name, username and pin a valid combination?
				Boolean submittedValidCredentials = false;
				//
				if (response != null && response.getUserId() == Integer.parseInt(tmdata.resetInfo.riUsernameId)
						&& response.getState() == 15) {
					submittedValidCredentials = true;
				}
				
				if (submittedValidCredentials) {
					// API call to reset password.
					SoapRequestService.getInstance().submitRequest(new ResetPasswordRequest(
						tmdata.resetInfo.riPassword,
						Integer.parseInt(tmdata.resetInfo.riUsernameId),
						tmdata.resetInfo.riResetId,
						resetpasswordHandler));
				}
				else if (submittedValidCredentials == false && response.getState() == 23){
					// Hide keyboard.
	                hideKeyboard();
					new AlertDialog.Builder(TelMe.this)
							.setTitle("Error")
							.setMessage("Your Username/Pin is incorrect, or you have been temporarily blocked.")
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									
								}
							}).setIcon(android.R.drawable.ic_dialog_alert).show();
				}
				else if (submittedValidCredentials == false && response.getState() != 15
								|| response.getState() != 23) {
					// Hide keyboard.
	                hideKeyboard();
					new AlertDialog.Builder(TelMe.this)
							.setTitle("Error")
							.setMessage("Failed. Invalid Username/Pin, or your account may no longer be disabled.")
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									
								}
							}).setIcon(android.R.drawable.ic_dialog_alert).show();
				}
			}
			return false;
		}
	});
	
	Context con = null;

	/**
	 * Create TelMe.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialise singletons.
		UtilsStorage.mUtilsStorage.doInit(this);
        // The application context is stored rather than this activity, so tmdata does not keep the
        // activity alive.
        tmdata.lsContext = getApplicationContext();

		// Setup screen (create header/title bar etc.)
		RelativeLayout layout = (RelativeLayout) setupScreen(this, null).getLayout();
		clearNetworkMessages(layout);

		// Initialise the notification handler.
		UtilsNotification.mNotification.doInit(this);

		con = this;
		// The handlers and LoginSuccessful use con and act, so these must be set before any
		// request is sent.
		act = this;

        // Start offline data sending Service
        OfflineDataSendingService.enqueueWork(getApplicationContext(), new Intent());

		layout.findViewById(R.id.lay_login).setVisibility(View.VISIBLE);

		// Set up fields - retrieve user entered details.
		et1 = (EditText) layout.findViewById(R.id.log_company);
		et2 = (EditText) layout.findViewById(R.id.log_user);
		et3 = (EditText) layout.findViewById(R.id.log_pin);
		etpwd = (EditText) layout.findViewById(R.id.log_pwd);
		createpwd = (LinearLayout) layout.findViewById(R.id.lay_createpwd);
		recoverpwd = (LinearLayout) layout.findViewById(R.id.lay_recoverpwd);
		recover_pwd_but = (TextView) layout.findViewById(R.id.recover_submit);
		crtpwd1 = (EditText) layout.findViewById(R.id.create_pwd1);
		crtpwd2 = (EditText) layout.findViewById(R.id.create_pwd2);
		lay_login = (RelativeLayout) layout.findViewById(R.id.lay_login);
		logbut = (Button) layout.findViewById(R.id.log_enter);
		User_Manual = (TextView) layout.findViewById(R.id.User_Manual);
		create_pwd_submit_but = (Button) layout.findViewById(R.id.submit_pwd);
		tvsts = (TextView) layout.findViewById(R.id.log_status);
		// Needs the views created by setupScreen, so it runs after the layout lookup.
		setLogonState(false);

		// Account recovery bindings (Firebase).
		resetpwd = (LinearLayout) layout.findViewById(R.id.lay_resetpwd);
		etnewpass = (EditText) layout.findViewById(R.id.enternewpassword);
		etnewpassconfirm = (EditText) layout.findViewById(R.id.enternewpasswordconfirm);
		reset_pwd_but = (Button) layout.findViewById(R.id.resetpassword_submit);

		create_pwd_submit_but.setOnClickListener(create_pwd_submit);
		recover_pwd_but.setOnClickListener(recover_pwd_submit);
		SpannableString str = new SpannableString(recover_pwd_but.getText());
		str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
		recover_pwd_but.setText(str);

		et3.setOnEditorActionListener(oneditlisten);
		etpwd.setOnEditorActionListener(onpwdlisten);
		crtpwd2.setOnEditorActionListener(oncreatepwdlisten);

		reset_pwd_but.setOnClickListener(reset_pwd_submit);
		logbut.setOnClickListener(loginButton);
		String link = "User Manual";
		SpannableString content = new SpannableString(link);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		User_Manual.setText(content);

		User_Manual.setTextColor(Color.parseColor("#92A9D3"));

		/** Set the listener for the user manual link. */
		User_Manual.setOnClickListener(User_Manualbtn);

		// Retrieve stored parameters.
		UtilsStorage.iParms ip = UtilsStorage.mUtilsStorage.getParms();
		et1.setText(ip.ip_company);
		et2.setText(ip.ip_uname);
		et3.setText(ip.ip_pin);
		etpwd.setText(ip.ip_pwd);
		crtpwd1.setText(ip.ip_pwd);
		crtpwd2.setText(ip.ip_pwd);

		View view_company = findViewById(R.id.lay_login);
		view_company.setVisibility(View.VISIBLE);
		clearDataFetch();

		// for user level account recovery
		if (tmdata.deepLinkFirebase != null) {
			// The greedy .* makes the last "resetcodeid=" in the link win. The code runs up to the
			// first character that is not a letter, digit, '_', '+', '/' or '='; a code that does
			// not decode gives an empty reset id.
			Pattern uriPattern = Pattern.compile(".*resetcodeid=([\\w+/=]+)");
			Matcher matcher = uriPattern.matcher(tmdata.deepLinkFirebase);
			if (matcher.find()) {
				// Base64 decode the reset id.
				String encodedResetCodeId = matcher.group(1);
				// Decode the encoded string and assign it to the decoded reset Id.
				tmdata.passwordResetCodeId = decodeBase64String(encodedResetCodeId);
				// Pass it to the ResetInfo object.
				tmdata.resetInfo = new ResetInfo(tmdata.passwordResetCodeId);
				// Set respective layout views.
				lay_login.setVisibility(View.GONE);
				resetpwd.setVisibility(View.VISIBLE);
			}
		}

		// Create the progress dialog so we can use dialog.show and disimiss...
		dialog = new ProgressDialog(this);
		dialog.setMessage("Sending email...");

		// Request run-time permissions.
		if (!hasCameraPermission())
			requestCameraPermission();
		// The notification permission is requested at runtime only from API 33 on; older versions
		// grant it at install.
		if (Build.VERSION.SDK_INT >= 33) {
			if (!hasNotificationPermission())
				requestNotificationPermission();
		}
	}  // End - Create TelMe.

	/**
	 * Decode Base64 encoded string.
	 * @param encodedText Base64 encoded string.
	 * @return Decoded Base64 to a string.
	 */
	private String decodeBase64String(String encodedText) {
		// String to return - decoded Base64 as a string.
		String returnValue = "";
		//
		try {
			final byte[] data = Base64.decode(encodedText, Base64.DEFAULT);
			returnValue = new String(data, StandardCharsets.UTF_8);
			// Store the decoded text in decoded reset Id.
			decodedResetCode = returnValue;
		} catch (Throwable th) {
			returnValue =  "";
			decodedResetCode = returnValue;
		}
		return returnValue;
	}

	// Variables for decoded Base64 strings.
	public String decodedResetCode;

	/**
	 * The login completion chain runs handlerGCM, then GetCapsRequest to capsHandler, then
	 * getScheduleInfo to schedInfoHandler, then nextActivity.
	 */
	private void LoginSuccessful() {

		tmdata.init_schedule_info();
		PatrolStatus.Init(); // Initialise the patrol statuses.
		// Display the login outcome.
		(txtSts).setVisibility(View.VISIBLE);
		txtSts.setText(getResources().getString(R.string.login_successful));
		setLogonState(true);
		initMutes(); // Initialise the mutes.
		// GCM integration. --------------------------------------
		tmdata.lsClearGCMCode();
		if (checkPlayServices()) { // Do this check here!
			UtilsFCM.mFCM.doInitFCM(act, con, handlerGCM);
		} // End if - call and initialise GCM.
		else // No Google Play Services. Display a record in the log.
			Log.i("Do GCM", "No valid Google Play Services APK found.");

		// @par If we weren't successful in obtaining the registration code, request a copy from the Web Service.
		if (tmdata.lsIsGCMCodeSet() == false) { // Have we been unsuccessful in obtaining a GCM registration code?
			tmdata.lsSetGCMCode("");
			if (tmdata.lsIsGCMCodeSet()) { // Is the GCM registration code set?
				// Set the security credentials required for contacting the web service.
				GetWebServiceGCMArgs secargs = new GetWebServiceGCMArgs(tmdata.getCompanyId(),
						Integer.toString(tmdata.getEmployeeId()),
						"",
						handlerGCM);
				// Create a GetWebServiceGCM task.
				TaskManager.getInstance().submit(new GetWebServiceGCMTask(secargs));
			}
		} // End if - Have we been unsuccessful in obtaining a GCM registration code?
		// @par End - If we weren't successful in obtaining the registration code, request a copy from the Web Service.

		// Call the handler.
		if (tmdata.lsIsGCMCodeSet() == false) {
			// When no GCM code is set, handlerGCM is fired directly so the caps request still goes
			// out. handlerGCM ignores the message contents.
			Message msg = Message.obtain(handlerGCM);
			handlerGCM.sendMessage(msg);
		}
	}
	private boolean checkPlayServices() { // To be performed as a pre-requisite before calling GCM register.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				// No valid Google Play Services APK found.
				Log.i("Do GCM", "This device is not supported.");
				// A device that cannot recover Play services closes this screen; the recoverable
				// case shows the error dialog and stays.
				finish();
			}
			return false;
		}
		return true;
	} // End - To be performed as a pre-requisite before calling GCM register.

	/** Method to call login request. */
	View.OnClickListener loginButton = new View.OnClickListener() {
		public void onClick(View v) {
			// The three branches cover GONE and VISIBLE only; an INVISIBLE password field makes
			// the press do nothing.
			if (etpwd.getVisibility() == View.GONE) //at server login
			{
				tryLogin();
			} else if (etpwd.getVisibility() == View.VISIBLE && !etpwd.getText().toString().equals("")) // user password login
			{
				tryLogin();
			} else if (etpwd.getVisibility() == View.VISIBLE && etpwd.getText().toString().equals("")) // password is empty
			{
				new AlertDialog.Builder(TelMe.this)
						.setMessage("Password field cannot be empty.")
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).show();
			}
		}
	};
	/**
	 * Opens the browser to the User Manual of TelMe.
	 */
	View.OnClickListener User_Manualbtn = new View.OnClickListener() {

		public void onClick(View v) {
			String url = "http://docs.vendor.example/manuals/telme/android/index.html";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};
	/**
	 * Submit the password recovery details.
	 */
	View.OnClickListener recover_pwd_submit = new View.OnClickListener() {
		public void onClick(View v) {
			recover_pwd_details();
		}
	};

	TextView.OnEditorActionListener oneditlisten = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
			boolean handled = false;
			// This IME action calls tryLogin directly, skipping the button's empty-password check.
			if (id == EditorInfo.IME_ACTION_DONE) {
				tryLogin();
				handled = true;
			}
			return handled;
		}
	};
	
	TextView.OnEditorActionListener onpwdlisten = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
			boolean handled = false;
			if (id == EditorInfo.IME_ACTION_DONE) {
				tryLogin();
				handled = true;
			}
			return handled;
		}
	};
	
	TextView.OnEditorActionListener oncreatepwdlisten = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
			boolean handled = false;
			if (id == EditorInfo.IME_ACTION_DONE) {
				create_pwd_details();
				handled = true;
			}
			return handled;
		}
	};

	View.OnClickListener create_pwd_submit = new View.OnClickListener() {
		public void onClick(View v) {
			create_pwd_details();
		}
	};

	View.OnClickListener reset_pwd_submit = new View.OnClickListener() {
		public void onClick(View v) {
			reset_pwd_details();
		}
	};
	
	public Handler schedInfoHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Guards against a repeated schedule-info reply opening Landing twice. The flag is
			// never cleared in this class.
			if (isLaunched == false) {
				isLaunched = true;
				TelMe.this.nextActivity();
			}
			return false;
		}
	});

	// --------------------------------------------------------------------
	public Handler capsHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			// Only what == 0 continues to the schedule request; any other value stops the chain
			// here.
			if (msg.what == 0) { // Caps present.
				tmdata.tmCaps = (String) msg.obj; // Store the caps string.
				Context applicationContext = TelMe.this.getApplicationContext();
				tmdata.getScheduleInfo(webserveUrl, schedInfoHandler, applicationContext);
			}
			return false;
		}
	});
	// end caps handler
	// --------------------------------------------------------------------

	public Handler handlerGCM = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			SoapRequestService.getInstance().submitRequest(new GetCapsRequest(tmdata.getCompanyId(), tmdata.getEmployeeId(), capsHandler));

			return false;
		}

	});

	Activity act = null;
	// --------------------------------------------------------------------
	public Handler logonHandler = new Handler (new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.obj != null) {

				try {

				if ((msg.obj != null) && (msg.obj instanceof LoginResponse)) {
                    // lsSet runs only for a LoginResponse. For the what == 3 reply, obj is
                    // compared with true below, so the earlier login state is kept and still
                    // drives the state checks.
                    tmdata.lsSet((LoginResponse) msg.obj);
                }

                if (msg.what == 2) {
                    (txtSts).setVisibility(View.VISIBLE);
                    txtSts.setText(getResources().getString(R.string.login_successful));
                }

                // Any what other than 1 hides the password field, including 3. The what == 3
                // branch below shows it again.
                int visible = msg.what == 1 ? View.VISIBLE : View.GONE;
				etpwd.setVisibility(visible);
				if (tmdata.lsIsSet() == true) {
					if (tmdata.lsGetState() == 12 && !Prefs.IsPwdBypass()) {
						if (msg.what == 3) {
							// equals(true) autoboxes to Boolean.TRUE, so only a Boolean true
							// matches; a String "true" does not.
							if (msg.obj.equals(true)) {
								createpwd.setVisibility(View.GONE);
								lay_login.setVisibility(View.VISIBLE);
								etpwd.setVisibility(View.VISIBLE);
								etpwd.setText(crtpwd1.getText());
								txtSts.setVisibility(View.VISIBLE);
								txtSts.setText("");
							}

						} else if (msg.what == 2) {
							dialog.dismiss();
							if (tmdata.lsGetPasswordRequired() && !tmdata.lsGetPasswordEntered()) {
								if (!(createpwd.getVisibility() == View.VISIBLE)) {
									createpwd.setVisibility(View.VISIBLE);
									lay_login.setVisibility(View.GONE);
								}

							} else if (tmdata.lsGetPasswordRequired() && tmdata.lsGetPasswordEntered()) {
								if (!(etpwd.getVisibility() == View.VISIBLE)) {
									etpwd.setVisibility(View.VISIBLE);
								}
								(txtSts).setVisibility(View.VISIBLE);
								txtSts.setText(R.string.tm_pwd_null);
							} else
								System.out.println("hi");
						}

					} else if (tmdata.lsGetState() == 15) {
						createpwd.setVisibility(View.GONE);
						lay_login.setVisibility(View.GONE);
						recoverpwd.setVisibility(View.VISIBLE);
						((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						((TextView) findViewById(R.id.recover_sts)).setText(tmdata.stateDetailed != null ? tmdata.stateDetailed.replace(
								"\\n", System.getProperty("line.separator")) : null);
						EditText etr1 = (EditText) findViewById(R.id.recover_company);
						EditText etr2 = (EditText) findViewById(R.id.recover_user);
						EditText etr3 = (EditText) findViewById(R.id.recover_pin);
						EditText et1 = (EditText) findViewById(R.id.log_company);
						EditText et2 = (EditText) findViewById(R.id.log_user);
						EditText et3 = (EditText) findViewById(R.id.log_pin);

						etr1.setText(et1.getText().toString());
						etr2.setText(et2.getText().toString());
						etr3.setText(et3.getText().toString());
						recover_pwd_details();

					} else if (tmdata.lsGetState() != 1 && tmdata.lsGetState() != 12 && tmdata.lsGetState() != 30) {
						// Handle exceptions.
						if (companyNameCorrect == false) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.wrongCompanyName));
							dialog.dismiss(); 
						}
						if (companyNameCorrect == true && (tmdata.lsGetState() != 4 || tmdata.lsGetState() == 13 || tmdata.lsGetState() == 14)) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.wrongUsernameOrPin));
							dialog.dismiss(); 
						}
						if(companyNameCorrect == true && tmdata.lsGetState() == 4 && tmdata.lsGetState() != 14) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.wrongUsernameOrPin));
							dialog.dismiss(); 
						}
						if (companyNameCorrect == true && tmdata.lsGetState() != 4 && tmdata.lsGetState() == 13 && tmdata.lsGetState() != 14) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.wrongPassword));
							dialog.dismiss(); 
						}
						if (companyNameCorrect == true && tmdata.lsGetState() == 23 || tmdata.lsGetState() == 21) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.tooManyAttemptsLogin));
							dialog.dismiss(); 
						}
						if (companyNameCorrect == true && tmdata.lsGetState() == 14) {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.accountDisabled));
							dialog.dismiss(); 
						}

					} else if (tmdata.lsGetState() == 30) // If in lite mode
					{
						if(tmdata.isTelMeLiteEnable) {
							LoginSuccessful();
						} else {
							txtSts.setVisibility(View.VISIBLE);
							txtSts.setText(getString(R.string.TelMeLiteDisabled));
							dialog.dismiss();
						}
					} else {
						// Reached for state 1, and for state 12 when Prefs.IsPwdBypass() is true,
						// because the first branch only takes 12 without bypass.
						LoginSuccessful();
					}

				} else {
					System.out.println("State: " +  tmdata.lsGetState());
					(txtSts).setVisibility(View.VISIBLE);
					txtSts.setText("Something else went wrong");
					dialog.dismiss();

				}
					} catch(RuntimeException e) {
						StringWriter sw = new StringWriter();
						e.printStackTrace(new PrintWriter(sw));
						String exceptionAsString = sw.toString();
						Log.e("Progress dismiss error.", exceptionAsString);
					}
			}
			return false; 
		}
	});
    // --------------------------------------------------------------------

	public void create_pwd_details()
	{
		EditText etpwd1 = (EditText) findViewById(R.id.create_pwd1);
		EditText etpwd2 = (EditText) findViewById(R.id.create_pwd2);
		TextView et = (TextView) findViewById(R.id.create_pwdsts);

		String pwd1 = etpwd1.getText().toString();
		String pwd2 = etpwd2.getText().toString();
		et.setText("");
		lay_login.setVisibility(View.GONE);

		// getText().toString() does not return null here, so in practice this only catches empty
		// entries.
		if (pwd1 == null || pwd2 == null || pwd1.length() == 0 || pwd2.length() == 0) {
			et.setText(R.string.tm_enterpassword);
		} else if (!pwd1.equals(pwd2)) {
			et.setText(R.string.tm_passwordsnomatch);
		} else {
			// The reply goes to logonHandler, which also handles login replies.
			SoapRequestService.getInstance().submitRequest(new SavePasswordRequest(tmdata.getCompanyId(), tmdata.lsGetUser(),
					tmdata.lsGetPIN(), pwd1, tmdata.getEmployeeId(), tmdata.lsGetUserId(), logonHandler));

			if (createpwd.getVisibility() == View.VISIBLE) {
				createpwd.setVisibility(View.GONE);
				lay_login.setVisibility(View.VISIBLE);
				txtSts.setVisibility(View.GONE);
			}

		}
	}
	
	public void recover_pwd_details() {
		EditText etr1 = (EditText) findViewById(R.id.recover_company);
		EditText etr2 = (EditText) findViewById(R.id.recover_user);
		EditText etr3 = (EditText) findViewById(R.id.recover_pin);
		TextView et = (TextView) findViewById(R.id.recover_sts);

			// If the fields are missing or empty, ask for the details;
			// otherwise send the password recovery request.
			if (etr1 != null && etr2 != null && etr1.length() != 0 && etr2.length() != 0 && etr3.length() != 0) {
			// Dismissed by recoverPasswordHandler when the reply arrives.
			dialog.show();	
			SoapRequestService.getInstance().submitRequest(new RecoverPasswordRequest (tmdata.getCompanyId(),
		            etr2.getText().toString().trim(),Integer.parseInt(etr3.getText().toString().trim()),recoverPasswordHandler));
			} 
			else{
				et.setText(R.string.tm_enterdetails);
			}
	}	
	
	/**
	 * Reset account details.
	 */
	public void reset_pwd_details() {
		EditText etnpwd1 = (EditText) findViewById(R.id.enternewpassword);
		EditText etnpwd2 = (EditText) findViewById(R.id.enternewpasswordconfirm);
		EditText etConfirmedUsername = (EditText) findViewById(R.id.enterConfirmedUsername);
		EditText etConfirmedPin = (EditText) findViewById(R.id.enterConfirmedPin);
		
		// Whitespace is stripped from both entries before comparing, so "ab c" and "abc" count as
		// equal.
		tmdata.resetInfo.riPassword = etnpwd1.getText().toString();
		// Remove any spacings from resetInfo.riPassword.
		tmdata.resetInfo.riPassword = tmdata.resetInfo.riPassword.replaceAll("\\s","");
		String newpasswordconfirm = etnpwd2.getText().toString();
		// Remove any spacings from new password confirm.
		newpasswordconfirm = newpasswordconfirm.replaceAll("\\s","");
		// Retrieve pin and username values.
		String confirmedPin = etConfirmedPin.getText().toString();
		String confirmedUsername = etConfirmedUsername.getText().toString();
		
		//
		if (tmdata.resetInfo.riPassword.equals("") || newpasswordconfirm.equals("")
				|| confirmedPin.equals("") || confirmedUsername.equals("")) {
			Toast.makeText(this, "You must fill in all fields.", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (tmdata.resetInfo.riPassword.equals(newpasswordconfirm) 
				&& !tmdata.resetInfo.riPassword.equals("") && !newpasswordconfirm.equals("")) {
			//
			lcomp = getServerLocation(tmdata.resetInfo.riCompany);
			SoapRequestService.getInstance().configure(con, webserveUrl);
			//
			// @par Check if the submitted company name, username and pin is valid.
			SoapRequestService.getInstance().submitRequest(
				new LoginRequest(tmdata.resetInfo.riCompany, confirmedUsername, confirmedPin, null, userpinHandler));
			//
		} else if (!tmdata.resetInfo.riPassword.equals(newpasswordconfirm)) {
            hideKeyboard();
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.patrol_failed))
					.setMessage("Sorry, the password and confirmed password must be the same.")
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					}).setIcon(android.R.drawable.ic_dialog_alert).show();
		}
	}
	/**
	 * Try to login.
	 */
	public void tryLogin() {
		// Set status text to visible.
		txtSts = (TextView) findViewById(R.id.log_status);
		(txtSts).setVisibility(View.VISIBLE);

		// Grab edit fields.
		EditText et1 = (EditText) findViewById(R.id.log_company);
		EditText et2 = (EditText) findViewById(R.id.log_user);
		EditText et3 = (EditText) findViewById(R.id.log_pin);
		EditText et4 = (EditText) findViewById(R.id.log_pwd);
		createpwd = (LinearLayout) findViewById(R.id.lay_createpwd);

		boolean needPwd = false;
		// Fixed from the field's visibility at press time. A later reply hiding or showing the
		// field does not change this attempt.
		if (et4.getVisibility() == View.VISIBLE)
			needPwd = true;

		// Extract the company name (from edit field, if present) and trim white-space from the tab.
		if (et1 != null) {
			lcomp = et1.getText().toString();
			if ((lcomp != null) && (lcomp.length() != 0)) {
				lcomp = lcomp.trim();
			}

		}

		// Extract the username (from edit field, if present) and trim white-space from the tab.
		if (et2 != null) {
			luser = et2.getText().toString();
			if ((luser != null) && (luser.length() != 0)) {
				luser = luser.trim();
			}

		}
		// Extract the pin (from edit field, if present) and trim white-space from the tab.
		if (et3 != null) {
			lpin = et3.getText().toString();
			if ((lpin != null) && (lpin.length() != 0)) {
				lpin = lpin.trim();
			}
		}
		// Extract the password (from edit field, if present) and trim white-space from the tab.
		if (et4 != null) {
			lpwd1 = et4.getText().toString();
			if ((lpwd1 != null) && (lpwd1.length() != 0)) {
				lpwd1 = lpwd1.trim();
			}
		}
		// Check all entered login details are valid.
		if (lpin.length() > 0 && lcomp.length() > 0) {
			// Write back to preferences.
			UtilsStorage.mUtilsStorage.setParms(new UtilsStorage().new iParms(lcomp, luser, lpin, lpwd1));
			// Re-retrieve back so we get sorted string.
			UtilsStorage.iParms ip = UtilsStorage.mUtilsStorage.getParms();

			// With no cached locations this press only starts the fetch, whose reply goes to
			// srHandler; no login request is sent on this path.
			if (tmdata.server_locations == null) { // Attempt to read the cached response.
				new ServerLocationsRequest().doFetch(con, basePrefs, srHandler);

			} else { // Locations were successfully contained within the cached response. Proceed with the logon.
				// When server locations are ignored, lcomp and webserveUrl stay as they are and no
				// progress dialog is shown.
				if (ip.ip_ignore_serverlocations == false) { // Use server locations.
					// @par Get the server location based on the company name.
					lcomp = getServerLocation(lcomp);
					// @par Check if the server location was successfully retrieved.
					if (webserveUrl == null || webserveUrl.isEmpty()) {
						txtSts.setText(getString(R.string.wrongCompanyName));
						txtSts.setVisibility(View.VISIBLE);
						dialog.dismiss();
						return;
					}
					//
					// Lookup was successful - display login progress.
					showProgressBar(this, null, getResources().getString(R.string.logging_in),
							getResources().getString(R.string.no_response), 18000);
					//
					SoapRequestService.getInstance().configure(con, webserveUrl);
				}
				// @par End - Get the server location based on the company name.
				if (needPwd) {
					SoapRequestService.getInstance().submitRequest(
							new LoginWithPasswordRequest(lcomp, luser, lpin, lpwd1, logonHandler));
				} else {
		            SoapRequestService.getInstance().submitRequest(new LoginRequest (
		                            lcomp, luser, lpin, null, logonHandler, logonOfflineHandler));
				}
			}
		} else {
			txtSts.setText("Values can not be empty.");
			txtSts.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The dialog is made non-cancelable, so it stays until a handler or nextActivity dismisses it,
	 * or until maxConnectionTime passes, when the errMsg alert replaces it.
	 */
	private void showProgressBar(Activity parent, String title, String message, String errMsg, int maxConnectionTime) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        
        final Activity activity = parent;
	    final String errorMsg = errMsg;
	    Runnable r = new Runnable() {

            public void run() {
                    if (dialog != null && dialog.isShowing()) {
                            try {
                                    dialog.dismiss();
                            } catch(RuntimeException e) {
                            	StringWriter sw = new StringWriter();
                				e.printStackTrace(new PrintWriter(sw));
                				String exceptionAsString = sw.toString();
                				Log.e("dismissing error: ", exceptionAsString);
                            }
                            new AlertDialog.Builder(activity)
                            .setMessage(errorMsg)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {}
                            }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }

            }
	    };
	    new Handler().postDelayed(r, maxConnectionTime);
    }
	/**
	 * Create menu options
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public  boolean displayMenu() {return false;}

	/**
	 * Handle back button presses.
	 */
	@Override
	public void onBackPressed() {

		// Cleared so that returning to this screen does not reopen the reset view from the same
		// link.
		tmdata.deepLinkFirebase = null;

		if (lay_login.getVisibility() == View.VISIBLE) {
			// On the login view, back closes every activity in the task rather than only this one.
			ActivityCompat.finishAffinity(this);
		} else {
			super.onBackPressed();
		}
	}
	/**
	 * Hide the soft keyboard.
	 */
	public void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

	/**
	 * Retrieve the server location for the specified company name.
	 */
	public String getServerLocation(String companyName) {
		// Locale.UK gives a fixed case mapping, so the match against slc_names does not depend on
		// the device locale (for example Turkish dotted and dotless i).
		String lowerCaseName = companyName.toLowerCase(Locale.UK);
		// Iterate the list of known server locations.
		List<ServerLocation_Class> server_locations;
		try {
			server_locations = tmdata.server_locations;
			if (server_locations != null) {
				for (int i = 0; i < server_locations.size(); i++) {
					ServerLocation_Class slc = server_locations.get(i);
					
					// companyNameCorrect is rewritten for each entry checked until a match breaks
					// the loop, so it ends true only on a match. A null or empty list leaves it as
					// it was.
					if (!slc.slc_names.contains(lowerCaseName)) {
						companyNameCorrect = false;
					} else if (slc.slc_names.contains(lowerCaseName)) {
						companyNameCorrect = true;
						lowerCaseName = slc.slc_companyname;  // name to pass to login
						if (slc.slc_companyreloc != null) {
							// The relocation path goes after the selected server's URL.
							webserveUrl = basePrefs.webserve_url() + slc.slc_companyreloc;
						} else {
							webserveUrl = slc.slc_companyurl; 
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns the server-side company name of the matching entry, or the lowercased input when
		// nothing matched.
		return lowerCaseName;
	}

	/**
	 * Send message.
	 */
	public void sendMessage(View view) {
		Intent intent = new Intent(this, MainMenu.class);
		startActivity(intent);
		TelMe.this.finish();
	}
	
	/**
	 * Update components based on logon state.
	 */
	private void setLogonState(boolean isloggedon) {
		// Logged off shows the login button, manual link and prompt and hides please-wait; logged
		// on does the reverse.
		int oppvis = View.VISIBLE;
		int samevis = View.GONE;
		if (isloggedon) {
			oppvis = View.GONE;
			samevis = View.VISIBLE;
		}
		findViewById(R.id.log_enter).setVisibility(oppvis);	
		findViewById(R.id.User_Manual).setVisibility(oppvis);
		findViewById(R.id.log_enter_txt).setVisibility(oppvis);
		findViewById(R.id.log_pleasewait).setVisibility(samevis);
	}
	
	/**
	 * Navigate to the next activity.
	 */
	public void nextActivity() {
		Toast.makeText(con, "Login Successful!", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
		//  Navigate to the landing screen
		Intent intent = new Intent(getApplicationContext(), Landing.class);
		// Clear the task stack - can't use pressing the back button on Login screen after login.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		// Close the activity, so pressing the back button on the Login screen closes the app.
		this.finish();
	}
	
	
}
