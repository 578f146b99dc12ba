/*
 * Loads the list of server locations, with a fallback download, and reports the outcome to a
 * caller handler. doFetch records the context and result handler, then submits
 * GetServerLocationsTask with serverLocationsHandler as its callback. doFetch must therefore run
 * before that callback receives anything. In the callback, any message other than what 1 checks
 * tmdata.server_locations. An empty list starts a Volley GET of serverlocations.xml, whose reply
 * loops back as what 1. What 1 parses the XML and reports mHandler what 2 on success or what 1 on
 * failure. The SOAP side sends no parameters, and its completion only prints the result.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.Prefs;
import com.alrolin.peoplehours.telme.XmlParser;
import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.ServerLocationsResponse;
import com.alrolin.peoplehours.telme.tasks.TaskManager;
import com.alrolin.peoplehours.telme.tasks.implementations.GetServerLocationsTask;
import com.alrolin.peoplehours.telme.tasks.implementations.args.GetServerLocationsArgs;
import com.alrolin.peoplehours.telme.tmdata;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

public class ServerLocationsRequest extends SoapRequest<ServerLocationsResponse> {

	private final static String ENDPOINT = "TelMeServerLocations";
    /**
     * Set only by doFetch; the callback uses mCon to build the Volley queue and mHandler to report
     * results.
     */
    Context mCon = null;
	Handler mHandler = null;
	
	public ServerLocationsRequest() {
		super(ServerLocationsResponse.class, null, ENDPOINT);
	}
	
	public ServerLocationsRequest(Handler handler) {
		super(ServerLocationsResponse.class, handler, ENDPOINT);
	}
	
	public ServerLocationsRequest(Handler handler_1, Handler handler_2) {
		// The second handler is wrapped in HandlerCount before it reaches the base class. Only the
		// first is passed as the plain handler.
		super(ServerLocationsResponse.class, handler_1, new HandlerCount(handler_2), ENDPOINT);
	}

	/**
	 * Handles the result of the server locations task; falls back to fetching the XML file via Volley.
	 */
	public android.os.Handler serverLocationsHandler = new android.os.Handler(new android.os.Handler.Callback() {  
		
        final boolean load_disable = false;
		final boolean force = false;
        
        @Override
        public boolean handleMessage(Message msg) {
	        // What 1 carries the downloaded XML body, or null after a Volley error.
	        if (msg.what == 1) {
				String result = (String) msg.obj;
				// A body shorter than two characters is treated as a failure. For example, "" or
				// null leads to what 1, never to a parse.
				if (result != null && result.length() >= 2) {
					XmlParser.parseServerLocations(new StringReader(result));
					// What 2 tells the caller the locations were loaded.
					android.os.Message message = Message.obtain(mHandler, 2, null);
					mHandler.sendMessage(message);
				} else {
					android.os.Message message = Message.obtain(mHandler, 1, null);
					mHandler.sendMessage(message);
				}
				// Returning false lets the Handler's own handleMessage run too. This anonymous
				// Handler does not override it, so nothing more happens.
				return false;
			}
        	
        	// Every other what lands here, including the task's reply. A Volley error is sent back
        	// as what 1 with no body, so it is reported to mHandler as a failure.
        	if (tmdata.server_locations==null || tmdata.server_locations.size()==0) {
                // A fresh queue is created for each download and stopped in both listeners once
                // its single request finishes.
                final RequestQueue queue = Volley.newRequestQueue(mCon);
                // The URL is built from the stored preferences' web server address plus the fixed
                // path "/singlelogin/serverlocations.xml".
                String url = Base.basePrefs.webserve_url() + "/singlelogin/serverlocations.xml";
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                queue.stop();
                                // The body is posted back to this same handler as what 1, so
                                // parsing happens on this handler's thread rather than in the
                                // Volley callback.
                                android.os.Message message = Message.obtain(serverLocationsHandler, 1, response);
                                serverLocationsHandler.sendMessage(message);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        android.os.Message message = Message.obtain(serverLocationsHandler, 1, null);
                        serverLocationsHandler.sendMessage(message);
                    }
                });
                queue.add(stringRequest);

            } else {
        		// If locations are already present, success (what 2) is reported at once without
        		// any network call.
        		android.os.Message message = Message.obtain(mHandler, 2, null);
				mHandler.sendMessage(message);
            }
            return false;
        }
    });
	 
	 /**
	  * If the request was successful, handle the response.
	  * @param response The response returned from the server
	  */
	@Override
	public void onRequestComplete(final ServerLocationsResponse response) {
		// The SOAP completion only prints the result string; it does not notify any handler or
		// change shared state.
		System.out.println(response.getResultString());
	}

	/**
	 * @return sets the arguments for the SOAP request.
	 */
	@Override
	public Map<String, Object> getRequestParameters() {
		// Returns an empty map, so the call sends no arguments.
		return new HashMap<String,Object>();
	}
	
	public void doFetch(Context con, Prefs basePrefs, Handler handler) {
		mCon = con;
		mHandler = handler;
		// mCon and mHandler are assigned above before the task is submitted, because the task's
		// reply to serverLocationsHandler reads them.
		TaskManager.getInstance().submit(new GetServerLocationsTask(new GetServerLocationsArgs(basePrefs, serverLocationsHandler), con));
	}

}
