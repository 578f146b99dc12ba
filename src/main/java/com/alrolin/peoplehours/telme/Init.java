/*
 * Launch activity that applies the app language and records any app-invite deep link. It then
 * checks that the backend is reachable before opening TelMe. Control passes through handlers:
 * doInternetCheck asks basePrefs for the address, webserver_Handler turns it into a URL and runs
 * CheckConnection off the UI thread, and initHandler gets the result. On success, initHandler
 * fetches server locations, and serverLocationsHandler then either shows an error or starts TelMe.
 * Each failure shows the message and a retry button that restarts the whole chain.
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.request.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.implementations.ServerLocationsRequest;
import com.alrolin.peoplehours.telme.lang.Language;
import com.alrolin.peoplehours.telme.ui.Screen;
import com.alrolin.peoplehours.telme.util.DialogUtil;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class Init extends Base implements GoogleApiClient.OnConnectionFailedListener{

	/**
	 * The status views are looked up inside this layout, so it must be set before doInternetCheck
	 * runs.
	 */
	private RelativeLayout top;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		//close if not launcher
		if (!isTaskRoot() && getIntent().hasCategory(android.content.Intent.CATEGORY_LAUNCHER) && getIntent().getAction()!=null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
			finish();
			return;
		}

		Language lang = new Language(this);
		lang.init();
		// The locale is set before setupScreen so that the layout and its strings load in
		// tmdata.appLanguage.
		Locale.setDefault(tmdata.appLanguage);
		Configuration config = new Configuration();
		config.locale = tmdata.appLanguage;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // enableAutoManage ties the client to this activity's lifecycle and sends failures to
        // onConnectionFailed.
        GoogleApiClient apiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .build();
		boolean autoLaunchDeepLink = true;
		// The callback only stores the deep link in tmdata.deepLinkFirebase, or logs that there is
		// none.
		AppInvite.AppInviteApi.getInvitation(apiClient,this,autoLaunchDeepLink).setResultCallback(new ResultCallback<AppInviteInvitationResult>() {
			@Override
			public void onResult(AppInviteInvitationResult appInviteInvitationResult) {
				if(appInviteInvitationResult.getStatus().isSuccess()){
					//DEEPLINK
					String deeplink = AppInviteReferral.getDeepLink(appInviteInvitationResult.getInvitationIntent());
					tmdata.deepLinkFirebase = deeplink;
					return;
				}else {
					Log.d("FIREBASE TAG", "getInvitation: no deep link found.");
					return;
				}
			}
		});
		// main layout
		Screen setupreturn = setupScreen(this, null);
		top = (RelativeLayout) setupreturn.getLayout();
		clearNetworkMessages(top);

		doInternetCheck();
	}

	// Look up the web service address, then check the connection to it
	public void doInternetCheck(){
		SoapRequest soapDataRequest = new SoapRequest();
		// The address arrives later as msg.obj on webserver_Handler, not as a return value.
		basePrefs.webserve_url(con,webserver_Handler);
	}

	public Handler webserver_Handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			SoapClass soapclass = new SoapClass(msg.obj.toString(), "TelMeServerLocations");
			String soapUrl = soapclass.scUrl;

			new CheckConnection(con).execute(new String[] { soapUrl });

			return false;
		}//end handleMessage
	});

	/**
	 * The retry restarts from the address lookup, not only from the HTTP check.
	 */
	public View.OnClickListener retryClick =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// retry
				doInternetCheck();
		}
	};

	public Handler serverLocationsOfflineDialogHandler = new Handler(
			new Handler.Callback() {

				@Override
				public boolean handleMessage(Message msg) {
					return false;
				}
			});

	public Handler serverLocationsOfflineHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			DialogUtil dialog = new DialogUtil(Init.this ,
					serverLocationsOfflineDialogHandler, null,
					"Network offline", "Try again", "Cancel");
			return false;
		}
	});

	/**
	 * A what of 1 shows server_location_error with the retry button, and a what of 2 moves on to
	 * nextActivity. Other values are ignored.
	 */
	public Handler serverLocationsHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			if (msg.what == 1) {

				String currentContent = (String) msg.obj;
				showNetStatus(getApplicationContext().getString(R.string.server_location_error));

			} else if (msg.what == 2) {
				String available = (String) msg.obj;
				boolean next = nextActivity(available);
			}

			return false;
		}// end handle message

	});

	// Handles the result of the connectivity check
	
	public Handler initHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			TextView output;
			// A null result means the server answered 200, which makes webserveState true. Only
			// then are server locations requested.
			webserveState = (((String) msg.obj)==null);	
			if (msg.obj == null){
				
				hideNetStatus();
				ServerLocationsRequest req = new ServerLocationsRequest();
				req.doFetch(con, basePrefs, serverLocationsHandler);
				
			}else{
				
				// Shows the error text, e.g. "No internet" for a non-200 reply, together with the
				// retry button.
				output = (TextView) top.findViewById(R.id.txt_datafetch2);
				
				if (output != null){
					output.setText((String) msg.obj);
					output.setVisibility(View.VISIBLE);
				}
				Button retrybutton = (Button) top.findViewById(R.id.but_retry);
				if (retrybutton != null){
						retrybutton.setVisibility(View.VISIBLE);
						retrybutton.setOnClickListener(retryClick);
				}
				
			}
			
			return false;
		}// end handle message
	});
    
	//CHECK CONNECTION
	class CheckConnection extends AsyncTask<String, Void, String> {
		private Context asCon;
		/**
		 * The result stays as this message when there is no connected network. It becomes null on
		 * HTTP 200, "No internet" on another status, or the exception message on failure.
		 */
		private String asResult = "Unable to connect. Please ensure you are connected to the internet and then restart the app.";

		public CheckConnection(Context context) {
			this.asCon = context;
		}
		
		@Override
		protected String doInBackground(String... paths) {
			HttpURLConnection urlc = null;
			try {
				// Check to see there is connectivity

				ConnectivityManager connMgr = (ConnectivityManager) this.asCon.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					// if we have network then make sure we can reach the given address
					URL url = new URL(paths[0]);
					urlc = (HttpURLConnection) url.openConnection();
					// A 2000 ms connect timeout and a 2000 ms read timeout are set.
					urlc.setRequestProperty("Connection", "close");
					urlc.setConnectTimeout(2000); // the timeout value to be
													// used in milliseconds
					urlc.setReadTimeout(2000);
					urlc.connect(); // connect to the address

					// Any other status, e.g. 404 or 503, is reported as "No internet".
					if (urlc.getResponseCode() == 200) // 200 means that the
														// connection is
														// successful
					{
						asResult = null;
					} else {
						Log.d("NO INTERNET", "NO INTERNET");	
						asResult = "No internet";
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				asResult = e.getMessage();
			} finally {
				// disconnect is in finally, so the connection is released on both success and
				// failure.
				if (urlc != null) {
					urlc.disconnect();
				}
			}

			// Return result of asynchronous call
			Message msg = initHandler.obtainMessage(0, asResult);
			initHandler.sendMessage(msg);

			return asResult;
		}

		// Sends the stored result to the init handler
		protected Void onPostExecute(Void... params) {

			Message msg = initHandler.obtainMessage(0, asResult);
			initHandler.sendMessage(msg);

			return null;
		}

	}
	

	/**
	 * Each view is skipped if the layout lacks it.
	 */
	public void showNetStatus(String errString){
		TextView output;
		output = (TextView) top.findViewById(R.id.txt_datafetch2);		
		if (output != null){
			output.setText(errString);
			output.setVisibility(View.VISIBLE);
		}
		Button retrybutton = (Button) top.findViewById(R.id.but_retry);
		if (retrybutton != null){
				retrybutton.setVisibility(View.VISIBLE);
				retrybutton.setOnClickListener(retryClick);
		}			
	}

	/**
	 * GONE removes both views from the layout so they take no space.
	 */
	public void hideNetStatus(){
		TextView output;
		output = (TextView) top.findViewById(R.id.txt_datafetch2);		
		if (output != null){
			output.setVisibility(View.GONE);
		}
		Button retrybutton = (Button) top.findViewById(R.id.but_retry);
		if (retrybutton != null){
			retrybutton.setVisibility(View.GONE);
		}		
	}
	
    /**
     * The argument is not read. Finishing after starting TelMe keeps Back from returning to this
     * screen.
     */
    public boolean nextActivity(String availabe){ 	
  
	//show menu 
		startActivity(new Intent(getApplicationContext(), TelMe.class));
		finish();
	
	return true;
    }

	@Override
	public boolean displayMenu() {
		return false;
	}

    @Override
    public void onConnectionFailed (ConnectionResult result){
        //do nothing
    }
}
