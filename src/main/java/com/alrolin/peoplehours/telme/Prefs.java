/*
 * Holds app-wide constants and picks the web service URL. webserve_url(Context, Handler) chooses
 * by the default time zone. An id containing "asia" triggers a Volley POST probe of one Asia URL,
 * which is kept on any response; any error falls back to a second Asia URL. Other zones get the
 * main URL at once. The choice is stored in the static SelectedServer and sent to the caller's
 * handler as Message.obj. A "telme.server" system property replaces each candidate URL. The class
 * also offers TCP and ping reachability checks and a page-name test.
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alrolin.peoplehours.telme.util.DateUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Date;
import java.util.TimeZone;

public class Prefs {
    public static final boolean isTest = false;

    public static final boolean bPwdBypass = false;


    public static boolean isCallDialog = false;

    public static final String appName = "telme";
    public static final String packageName = "com.alrolin.peoplehours." + appName;

    private static final String app_Time = null;
    public static boolean service_pn_with_refresh = true;




    static String serveLocations = "https://www.hours-server.example/main";

    static String serveLocationsHK = "https://www.asia-server.example/testr2";

    static String New_serveLocationsHK = "https://www.asia-server.example/faketestr3";

    /**
     * Empty until webserve_url(Context, Handler) picks a server; webserve_url() returns it.
     */
    static String SelectedServer = "";

    static PackageInfo pInfo;

    public static int serverIndex;

    private boolean Success;

    /**
     * Created once, on the first isServerReachable call, and reused by all later probes.
     */
    private static RequestQueue sRequestQueue;

    /**
     * True only when app_Time is non-null and non-empty and time is at or after it; with app_Time
     * declared null, every call returns false.
     */
    public static boolean chkTime(Date time)
    {
        boolean lReturnVar = false;
        if (app_Time!=null&&!app_Time.isEmpty()&&(time!=null))
        {
            if(time.compareTo(DateUtil.parseDateAlternative(app_Time)) >= 0)
            {
                lReturnVar = true;
            }
        }
        return lReturnVar;
    }



    /**
     * Returns its argument unchanged.
     */
    public static Date appTime(Date date) {
        return date;
    }

    /**
     * Blocking TCP connect to the URL's host on port 2000, whatever port the URL names, with a 200
     * ms timeout; any exception, including a malformed URL or an unknown host, gives false.
     */
    public static boolean isURLReachable(String URLName){
        try {
            URL url = new URL(URLName);
            InetSocketAddress sa = new InetSocketAddress(url.getHost(), 2000);
            Socket soc = new Socket();
            soc.setSoTimeout(200);
            soc.connect(sa, 200);
            Boolean bl = soc.isConnected();
            soc.close(); // clean up
            return bl;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean IsReachable(String site ){
        boolean reachable = false;
        Runtime runtime = Runtime.getRuntime();
        try {
            // A value containing "://" is parsed as a URL for its host; anything else is passed to
            // ping as is.
            String host = site.contains("://") ? new URL(site).getHost() : site;
            Process ipProcess = runtime.exec(new String[]{"ping", "-c", "10", "-w", "1", host});
            Log.d("OUTPUUUT", ipProcess.getOutputStream().toString());
            Log.d("Errror", ipProcess.getErrorStream().toString());
            // waitFor blocks until ping exits; only exit status 0 counts as reachable, and an
            // interruption or a failure to start ping leaves false.
            if( ipProcess.waitFor() == 0) {
                reachable = true;
            }

        }catch (InterruptedException e) {
            e.printStackTrace();
            System.out.println(" Exception:" + e);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(" Exception:" + e);
        }
        return reachable;
    }

    /**
     * Leaves landing pages out of the match.
     */
    public boolean disMenu(String page)  // landing page not include
    {
        return disMenu(page, false);
    }

    public boolean disMenu(String page, boolean filterLandingPage)
    {
        // indexOf > 0 requires the name to start after the first character, so "com.x.telme.duty"
        // matches but a page string starting with "telme.duty" does not.
        boolean flag = page.indexOf("telme.mainmenu")>0||page.indexOf("telme.schedule") >0||page.indexOf("telme.duty")>0||
                page.indexOf("telme.holiday")>0 || page.indexOf("telme.tmsettings")>0;
        if (filterLandingPage)
          flag =  flag || page.indexOf("telme.landing")>0;
        return flag;
    }

    public String webserve_url() {
       return SelectedServer;
    }



    public static boolean IsPwdBypass(){
        return bPwdBypass;
    }


    /**
     * Lower-cases the zone id, so "Asia/Tokyo" becomes "asia/tokyo" and takes the probe path. The
     * non-Asia path sends the message before returning; the Asia path answers later from a Volley
     * callback.
     */
    public void webserve_url(Context context, Handler url_handler) {

        TimeZone tmz = TimeZone.getDefault();

        if (tmz != null)
        {
            String zoneName = tmz.getID().toLowerCase();

            if (zoneName != null)
            {
                if (zoneName.contains("asia")){
                    isServerReachable(System.getProperty("telme.server", New_serveLocationsHK), context, url_handler);
                } else{
                    Message msg = new Message();
                    SelectedServer = System.getProperty("telme.server", serveLocations);
                    msg.obj = SelectedServer;
                    url_handler.sendMessage(msg);
                }

            }
        }
    }

    public void isServerReachable(String url, Context con, Handler handler) {

        // Any successful response, whatever its body, selects the probed URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Message msg = new Message();
                        SelectedServer = url;
                        msg.obj = SelectedServer;
                        handler.sendMessage(msg);
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error kind, classified or not, reaches the same fallback below.
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
                Message msg = new Message();
                SelectedServer = System.getProperty("telme.server", serveLocationsHK);
                msg.obj = SelectedServer;
                handler.sendMessage(msg);
            }
        });

        // A single request queue is shared across calls.
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(con.getApplicationContext());
        }
        sRequestQueue.add(stringRequest);
    }


}
