/*
 * Persists the app's login parameters and a few settings in the private SharedPreferences file
 * "TMPrefs". The single shared instance needs a Context from doInit or initializationCheck before
 * the no-argument getPrefs, and so every getter and setter, can work. Each setter commits at once,
 * and each getter falls back to null, 0 or false when its key is absent.
 */
package com.alrolin.peoplehours.telme.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsStorage {



    /**
     * Shared instance; its mCon starts null, so initialization must come first.
     */
    public static UtilsStorage mUtilsStorage    = new UtilsStorage();



    Context mCon    = null;
    /**
     * Holds the four strings that setParms writes and getParms reads back.
     */
    public class iParms{
        public String ip_company                = null;
        public String ip_uname                  = null;
        public String ip_pin                    = null;
        public String ip_pwd                    = null;
        public boolean ip_ignore_serverlocations= false;

        public iParms(){}
        public iParms(String _ip_company,String _ip_uname,String _ip_pin,String _ip_pwd){
            ip_company = _ip_company;ip_uname = _ip_uname;ip_pin = _ip_pin;ip_pwd = _ip_pwd;
        }
    }

    /**
     * Returns false on the call that performs setup and true once a Context is held. The first
     * Context stays in use and later ones are ignored.
     */
    public boolean initializationCheck(Context con){
        boolean check = true;
        if(mCon == null) {
            doInit(con);
            check = false;
        }
        return(check);
    }

    /**
     * Unlike initializationCheck, this always replaces the stored Context.
     */
    public void doInit(Context con){
        mCon = con;
    }
    public SharedPreferences getPrefs(){
        return(mCon.getSharedPreferences("TMPrefs",Context.MODE_PRIVATE));
    }

    /**
     * Opens the same file through the given Context, with no need for initialization.
     */
    public SharedPreferences getPrefs(Context con){
        return(con.getSharedPreferences("TMPrefs",Context.MODE_PRIVATE));
    }

    /**
     * Null only if getPrefs gave null; every getter and setter below checks for that.
     */
    public SharedPreferences.Editor getEditor(){
        SharedPreferences sp = getPrefs();
        SharedPreferences.Editor ed = null;
        if(sp != null)
            ed = sp.edit();
        return(ed);
    }

    /**
     * Writes the four strings with commit, which saves synchronously before returning; true means
     * they were handed to commit.
     */
    public boolean setParms(iParms parms){
        SharedPreferences.Editor ed = getEditor();
        boolean check = false;
        if(ed != null){
            ed.putString("ip_company",parms.ip_company);
            ed.putString("ip_uname",parms.ip_uname);
            ed.putString("ip_pin",parms.ip_pin);
            ed.putString("ip_pwd",parms.ip_pwd);
            ed.commit();
            check = true;
        }
        return(check);
    }

    /**
     * Absent keys come back as null, so before any setParms call all four strings are null.
     */
    public iParms getParms(){

        iParms parms = new iParms();
        SharedPreferences sp = getPrefs();
        if(sp != null){
            parms.ip_company = sp.getString("ip_company",null);
            parms.ip_uname   = sp.getString("ip_uname",null);
            parms.ip_pin     = sp.getString("ip_pin",null);
            parms.ip_pwd     = sp.getString("ip_pwd",null);
        }
        return(parms);
    }

    /**
     * Stored under ip_ecdutyid; 0 when none has been saved.
     */
    public int getEmployeeCreateDutyId(){
        SharedPreferences sp = getPrefs();
        int duty = 0;
        if(sp != null)
            duty = sp.getInt("ip_ecdutyid",0);
        return(duty);
    }

    public void setEmployeeCreateDutyId(int duty){
        SharedPreferences.Editor ed = getEditor();

        if(ed != null){
            ed.putInt("ip_ecdutyid",duty);
            ed.commit();
        }

    }

    /**
     * Three independent mute flags follow (broadcast push, app and push), each under its own key
     * and false until set.
     */
    public boolean getBroadcastPushMute(){
        SharedPreferences sp = getPrefs();
        boolean mute = false;
        if(sp != null)
            mute = sp.getBoolean("ip_broadcastpushmute",false);
        return(mute);
    }

    public void setBroadcastPushMute(boolean mute){
        SharedPreferences.Editor ed = getEditor();

        if(ed != null){
            ed.putBoolean("ip_broadcastpushmute",mute);
            ed.commit();
        }

    }

    public boolean getAppMute(){
        SharedPreferences sp = getPrefs();
        boolean mute = false;
        if(sp != null)
            mute = sp.getBoolean("ip_appmute",false);
        return(mute);
    }

    public void setAppMute(boolean mute){
        SharedPreferences.Editor ed = getEditor();

        if(ed != null){
            ed.putBoolean("ip_appmute",mute);
            ed.commit();
        }

    }

    public boolean getPushMute(){
        SharedPreferences sp = getPrefs();
        boolean mute = false;
        if(sp != null)
            mute = sp.getBoolean("ip_pushmute",false);
        return(mute);
    }

    public void setPushMute(boolean mute){
        SharedPreferences.Editor ed = getEditor();

        if(ed != null){
            ed.putBoolean("ip_pushmute",mute);
            ed.commit();
        }

    }
}
