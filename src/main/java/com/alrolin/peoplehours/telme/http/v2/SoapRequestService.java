/*
 * Process-wide entry point holding the Volley queue and the service address that every v2 SOAP
 * request is sent to. configure must run first: it records the address, starts the queue and
 * queues a ProtocolRequest whose reply later installs the list of available operations through
 * setProtocol. submitRequest then queues each request. If no queue or address exists yet, it
 * instead marks the request offline and signals its offline handler once. getInstance creates the
 * single instance on first use.
 */
package com.alrolin.peoplehours.telme.http.v2;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.http.v2.requests.ProtocolRequest;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapProtocol;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;

public class SoapRequestService {

    public static final String NAMESPACE = "http://timeclock.example/webservices/mobile/";

    private static SoapRequestService soapRequestService = null;

    // Instance of the Request queue for Volley to use
    private RequestQueue requestQueue;

    private String serviceUrl;

    SoapRequest soapRequest;

    // External instance getter
    public static SoapRequestService getInstance() {
        if (soapRequestService == null) {
            soapRequestService = new SoapRequestService();
        }
        return soapRequestService;
    }

    private SoapProtocol protocol;

    // Initialize service with a url
    public void configure(Context context, String address) {
        // Set before the null check, so a null address still overwrites Base.webserveUrl and makes
        // serviceUrl start with the text "null", non-null, while no queue is built.
        Base.webserveUrl = address;
        this.serviceUrl = address + "/epm/webservices/mobile.asmx?wsdl";

        if(address != null) {
            try {
                // If queue creation throws, requestQueue keeps its previous value (null on the
                // first call), and submitRequest then takes the offline path for every endpoint
                // except server locations.
                requestQueue = Volley.newRequestQueue(context);
                requestQueue.start();
                // Load service protocol
                requestQueue.add(new ProtocolRequest(serviceUrl));
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offline branch marks the request and signals its HandlerCount once: bump makes
     * isAlreadyDone true, so submitting the same request again sends nothing more.
     */
    public void submitRequest(SoapRequest soapRequest) {
        Log.d("Submitting request: ", soapRequest.getClass() + ", " + soapRequest.getUrl());



        // This applies before configure, or while no request queue exists. Endpoints containing
        // serverlocations, matched case-insensitively, are still sent.
        if ((serviceUrl == null || requestQueue == null) && !soapRequest.GetEndpoint().toLowerCase().contains("serverlocations")) {
            System.out.println("SoapRequestService not configured");
            soapRequest.SetGoOffline();
            if (soapRequest.srOfflineHandler != null) {
                if (!soapRequest.srOfflineHandler.isAlreadyDone()) {
                    soapRequest.srOfflineHandler.bump();
                    soapRequest.srOfflineHandler.getHandler().sendEmptyMessage(0);
                }
            }
            return;
        }
        try {
            // Replaces the constructor's policies, including the debugger one: 25000 ms timeout,
            // one retry, backoff multiplier 1, so the first attempt waits 25 s and the retry 25000
            // + 25000 = 50000 ms; prepareRequest turns caching off before queueing, and a failure
            // here is only printed, with no handler told.
            soapRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1));
            soapRequest.prepareRequest();
            requestQueue.add(soapRequest);
            } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setProtocol(SoapProtocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Null until the ProtocolRequest reply has been parsed, and stays null if the fetch or parse
     * failed.
     */
    public SoapProtocol getSoapProtocol() {
        return  this.protocol;
    }

}
