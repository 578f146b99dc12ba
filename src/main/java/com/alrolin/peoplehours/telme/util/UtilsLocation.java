/*
 * Tracks the device's location and shares the best recent fix through static fields of tmdata. A
 * host activity drives it through onCreate, onResume, onPause and onDestroy. onCreate builds the
 * request and the callback, then asks the fused provider for the last known fix and for updates
 * about every 25 s. Fixes arrive by three routes: the fused callback writes only mLocation, while
 * last-location results and LocationListener callbacks (through handlerLocation) pass through
 * setLocation, which also decides whether tmdata.mLastLocation is replaced and flags mock
 * locations. Other methods turn the stored fix into strings, JSON or a distance, and handle
 * permission requests and their results.
 */
package com.alrolin.peoplehours.telme.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.duties.CalleridData;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsLocation implements LocationListener {



    /**
     * Written as the "User" value by both getLatLng methods; null until SetUser is called.
     */
    String mUser = null;
    String mLat = null;
    String mLng = null;
    /**
     * Replaced on every call to getLatLng(Location, boolean, boolean), so it holds only the latest
     * call's values.
     */
    public CalleridData calleridData;

    /**
     * Request code sent with every permission request in this class; doPermissions treats results
     * with this code as location permission.
     */
    public static final int LocationRequestPermissionsCode = 100;

    Context con;

     /**
      * Most recent fix from any route, null until one arrives; getLocation, the string and JSON
      * helpers and CompareLocations all read it.
      */
     private Location mLocation = null;
     private LocationCallback mLocationCallback;
     private FusedLocationProviderClient mFusedLocationClient;
     private LocationRequest mLocationRequest;

    /**
     * Created during construction, so it uses that thread's Looper and setLocation runs there for
     * each LocationListener fix. Returning false lets Handler's own handleMessage run as well.
     */
    public Handler handlerLocation = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            android.location.Location location = (android.location.Location)message.obj;
            if (location != null) {

                setLocation(location);
            }
            return false;
        }
    });
    /**
     * Only stores the activity and context; no location work starts until onCreate. With a null
     * activity, startLocationUpdates, startGetLastLoc, GetLastLoc and isPermitted skip their work.
     */
    public UtilsLocation(Activity act, Context conn) {
        con = conn;

        mAct = act;
    }

    /**
     * Needs mFusedLocationClient and mLocationCallback as set up by onCreate; calling onPause or
     * onDestroy first leaves them null.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
    /**
     * A missing setting counts as off, and any mode other than LOCATION_MODE_OFF counts as on.
     */
    public static boolean isLocationEnabled(Context context)
    {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;

    }
    /**
     * Order matters: the request and the callback must exist before startLocationUpdates hands
     * them to the fused client.
     */
    public void onCreate(){


        createLocationRequest();
        createLocationCallback();
        startGetLastLoc();
        startLocationUpdates();
    }
    public void onResume(){
        startLocationUpdates();
        startGetLastLoc();
    }
    /**
     * Updates stop, but one more last-location lookup starts, so setLocation can still run after
     * the pause.
     */
    public void onPause(){
        stopLocationUpdates();
        startGetLastLoc();
    }
    public void onDestroy(){
        stopLocationUpdates();
    }
    /**
     * Returns null whenever location services are off, even if a fix is stored.
     */
    public Location getLocation(Context con) {
        if(!isLocationEnabled(con))
            return(null);

        return(mLocation);
    }

    /**
     * mLocation takes every value, null included, before any filtering; the checks below only
     * govern the tmdata fields.
     */
    public void setLocation(Location loc){

        mLocation = loc;
        if (loc != null) {

            // A larger accuracy value is a wider radius. If the stored fix is narrower than the new
            // one, the new fix replaces it only when the stored one is at least 60 s old (1000 *
            // 60 ms). Either way the method returns without updating mAccuracyLocation.
            if(tmdata.mLastLocation != null && tmdata.mLastLocation.getAccuracy() < loc.getAccuracy()) {
                // Example: the stored fix is 10 m and the new one is 30 m. If the stored fix is 90
                // s old it is replaced; if it is 30 s old, tmdata keeps it.
                long locTime = tmdata.mLastLocation.getTime();
                if (System.currentTimeMillis() - locTime >= 1000 * 60) {
                    tmdata.mLastLocation = loc;
                    tmdata.mIsMockLocation = isMockTurnedOn(loc,con);
                }

                return;
            }

            // Reached when there is no stored fix or the new one is as narrow or narrower, e.g.
            // stored 30 m, new 10 m. The three branches below together cover every fix, so the new
            // one always becomes tmdata.mLastLocation.
            tmdata.mAccuracyLocation = loc.getAccuracy();

            if(loc.hasAccuracy() && loc.getAccuracy() < 50.0f){
                tmdata.mLastLocation = loc;
                tmdata.mIsMockLocation = isMockTurnedOn(loc, con);
            }else if(loc.hasAccuracy()){
                tmdata.mLastLocation = loc;
                tmdata.mIsMockLocation = isMockTurnedOn(loc, con);
            }else if(!loc.hasAccuracy()){
                tmdata.mLastLocation = loc;
                tmdata.mIsMockLocation = isMockTurnedOn(loc, con);
            }

        }
    }
    /**
     * Checks in order and stops at the first hit: the ALLOW_MOCK_LOCATION setting is anything but
     * "0", the last GPS fix came from a mock provider, or this fix did.
     */
    public Boolean isMockTurnedOn(Location l, Context con) {
        Boolean t = false;
        if (!(Settings.Secure.getString(con.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION).equals("0"))) {
            t = true;
        }
        if (!t) {
            t = isMockLocationEnabled();
        }
        if (!t) {

            try {

                // On platforms without isFromMockProvider, the NoSuchMethodError is caught and the
                // fix counts as genuine.
                if (l.isFromMockProvider()) {
                    t = true;
                }
            } catch (NoSuchMethodError noSuchMethodError) {

                noSuchMethodError.getMessage();
                t = false;
            }
        }
        return (t);
    }

    /**
     * A missing permission starts a request but does not stop the lookup. The answer rests only on
     * the last GPS_PROVIDER fix, and is false when there is none.
     */
    public boolean isMockLocationEnabled()  {
        LocationManager locationManager = (LocationManager) con.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(mAct, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mAct.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LocationRequestPermissionsCode);
        }
        Location l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if(l != null && l.isFromMockProvider()){
            return true;
        }
        return false;
    }

    /**
     * Formats as "Lat:<latitude>,Lng:<longitude>", e.g. Lat:51.5,Lng:-0.12; null when there is no
     * fix.
     */
    public String getLocationAsString() {
        if(mLocation == null)
            return(null);
        return("Lat:" + mLocation.getLatitude()+",Lng:"+mLocation.getLongitude());
    }
    public String getLocationAsJson(int user) {
        if(mLocation == null)
            return(null);
        // Gson writes tagLocation's fields by name: Lat, Lng, accuracy, Src and User.
        tagLocation tl = new tagLocation(mLocation,user,mLocation.getAccuracy());
        Gson gson = new Gson();

        String json = gson.toJson(tl);
        return(json);
    }

    /**
     * Haversine great-circle distance from the current fix to (lt, lg), returned in metres.
     */
    public double CompareLocations(Context con,double lt,double lg,double acc){
        double km = 0;
        Location l = getLocation(con);
        // If getLocation gives null (no fix or location off), the dereference throws and the catch
        // returns 0, the same value as a zero distance.
        try {
            double user_lat = l.getLatitude();
            double user_long = l.getLongitude();
            double training_day_latitude = lt;
            double training_day_longitude = lg;
            final double R = 6371.392896; // Radius of the earth in km

            double latDistance = Math.toRadians(user_lat - training_day_latitude);
            double lonDistance = Math.toRadians(user_long - training_day_longitude);
            double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                    + Math.cos(Math.toRadians(training_day_latitude)) * Math.cos(Math.toRadians(user_lat))
                    * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            // c is the central angle in radians, R*c is in km and *1000 gives metres. Example: two
            // points 1 degree of latitude apart on one meridian give c ≈ 0.017453, about 111,200
            // m.
            double distance3 = R * c * 1000;
            km = distance3;
        }catch(Exception ee){
            km = 0;
        }
        return(km);
    }

    class tagLocation{
        public double Lat = 0.0,Lng = 0.0,accuracy = 0.0;
        public String Src = "TelMe_Android";
        public int User  = 0;
        public tagLocation(Location l,int u,double ac){
            Lat = l.getLatitude();Lng = l.getLongitude();
            accuracy = ac;
            User = u;
        }
    }

    public int requestCounter = 0;
    Activity mAct = null;
    public final int MY_PERMISSION_ACCESS_FINE_LOCATION = 1;
    GoogleApiClient mGoogleApiClient    = null;


    /**
     * Replaces mFusedLocationClient on each call. Without permission it only starts a request and
     * returns, so updates begin on a later call such as onResume. The null Looper makes callbacks
     * run on the calling thread.
     */
    private void startLocationUpdates() {

        if(mAct != null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mAct);
            if (ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mAct.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LocationRequestPermissionsCode);
                return;
            }
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback,
                    null /* Looper */);
        }
    }
    private void startGetLastLoc() {
        if(mAct != null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mAct);
            GetLastLoc();
        }
    }
    /**
     * Returns the current mLocation at once; the requested fix reaches setLocation later on the
     * main thread, and failures are ignored. Relies on mFusedLocationClient being set, as
     * startGetLastLoc does.
     */
    public Location GetLastLoc(){
        if(mAct != null) {

            if (ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mAct.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LocationRequestPermissionsCode);
                return(mLocation);
            }
            // The success and failure listeners sit on two separate getLastLocation tasks, so two
            // lookups are made.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(mAct, location -> setLocation(location));
            mFusedLocationClient.getLastLocation()
                    .addOnFailureListener(mAct, e -> {

                    });
        }

        return(mLocation);
    }
    /**
     * Tells h the outcome: message 0 after a successful lookup has gone through setLocation, 1 on
     * failure. Nothing is sent when permission is missing or mAct is null.
     */
    public void GetLastLoc(Handler h){
        if(mAct != null) {
            if (ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mAct.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LocationRequestPermissionsCode);
                return;
            }
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(mAct, location -> {
                                setLocation(location);
                                // Sent even when the lookup found no fix (location null), so what
                                // = 0 only means the lookup finished.
                                h.sendEmptyMessage(0);
                            }
                    );

            mFusedLocationClient.getLastLocation()
                    .addOnFailureListener(mAct, e -> {
                        h.sendEmptyMessage(1);
                    });
        }


    }

    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create();

        // Desired (inexact) interval for active location updates.
        mLocationRequest.setInterval(25 * 1000);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);



        // Runs only when mGoogleApiClient has been set; it feeds that client's last fix through
        // setLocation.
        if(mGoogleApiClient != null) {
            if (ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mAct.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},LocationRequestPermissionsCode);

                return;
            }

            Location lla = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            setLocation(lla);
        }
    }
    /**
     * Keeps the last non-null location of each batch in mLocation. This path skips setLocation, so
     * tmdata is not updated from these updates.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if(location != null) {
                        mLocation = location;
                    }
                }
            }
        };
    }


    /**
     * True when fine or coarse permission is held. Otherwise it starts a request with code 100 and
     * returns false; the answer arrives later through the activity's permission-result callback.
     */
    public boolean isPermitted(){
        boolean flag = false;
        if(mAct != null){

            if (ContextCompat.checkSelfPermission(mAct,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mAct,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                mAct.requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LocationRequestPermissionsCode);
            }else{
                flag = true;
            }
        }
        return(flag);
    }
    /**
     * Under code 100, a grant of either requested permission counts (fine first, then coarse, as
     * requested). Under code 1 only the first grant counts: requestCounter then becomes 1, and
     * later code-1 results return false.
     */
    public boolean doPermissions(int requestCode, int[] grantResults) {
        boolean flag = false;
        if(requestCode == LocationRequestPermissionsCode) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                flag = true;
            }
        }
        if(requestCode == MY_PERMISSION_ACCESS_FINE_LOCATION && requestCounter == 0){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                flag = true;
                requestCounter++;
            }

        }
        return(flag);
    }
    public void SetUser(String userid){
        mUser = userid;
    }

    /**
     * Builds the payload twice, as JSON text and in a new calleridData. Coordinates and accuracy
     * are written as strings, and the two flags only when true. A JSONException leaves whatever
     * was put so far.
     */
    public String getLatLng(android.location.Location location,boolean locationDisabled,boolean gpDisabled){
        JSONObject j = new JSONObject();
        calleridData = new CalleridData();
        try {
            j.put("User",mUser);

            if(location != null) {
                j.put("Lat", String.valueOf(location.getLatitude()));
                j.put("Lng", String.valueOf(location.getLongitude()));
                j.put("Acc", String.valueOf(location.getAccuracy()));

                calleridData.setLat(location.getLatitude());
                calleridData.setLng(location.getLongitude());
                calleridData.setAcc(location.getAccuracy());

            }
            if(locationDisabled) {
                j.put("LocationDisabled", String.valueOf(locationDisabled));
                calleridData.setLocationDisabled(locationDisabled);
            }
            if(gpDisabled) {
                j.put("GPDisabled", String.valueOf(gpDisabled));
                calleridData.setGPDisabled(gpDisabled);
            }
        }catch (JSONException js){

        }



        return(j.toString());
    }

    /**
     * Hand-built JSON: a null mUser is written as the text "null" in quotes, and Lat and Lng
     * appear only when set.
     */
    public String getLatLng(){
        String ll = "{" +
            "\"User\":\""+mUser+"\"";
        if(mLat != null)
            ll+= ",\"Lat\":\""+mLat+"\"";
        if(mLng != null)
            ll+= ",\"Lng\":\""+mLng+"\"";
        ll+="}";
        return(ll);
    }
    /**
     * Passes the fix to handlerLocation so setLocation runs on the handler's thread rather than
     * the caller's.
     */
    @Override
    public void onLocationChanged(android.location.Location location) {
        Message msg = handlerLocation.obtainMessage();
        msg.obj = location;
        handlerLocation.sendMessage(msg);

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }


    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
