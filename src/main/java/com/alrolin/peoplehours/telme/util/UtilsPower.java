/*
 * Reports which App Standby bucket the system has put this app in, as a number and as a readable
 * name. The constructor fetches UsageStatsManager once, and each getPowerBucket call returns a new
 * cPower snapshot.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

public class UtilsPower {

     UtilsOS mOS = null;

    UsageStatsManager mUSM = null;
    cPower mPower = null;

    Context mCon;
    /**
     * Result record. Below Android P its defaults (RARE, "Not set", cp_active false) come back
     * unchanged, so cp_active tells whether the other fields were read.
     */
    public class cPower{
        public int cp_app_standby = UsageStatsManager.STANDBY_BUCKET_RARE;
        public String cp_app_standby_str = "Not set";
        public boolean cp_active = false;

    }
    public UtilsPower(Context con){
        mCon = con;
        mUSM = (UsageStatsManager)mCon.getSystemService(Context.USAGE_STATS_SERVICE);
        }

        public cPower getPowerBucket(){
            cPower p = new cPower();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {

                    p.cp_active = true;
                    p.cp_app_standby = mUSM.getAppStandbyBucket();
                    switch (p.cp_app_standby) {
                        case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                            p.cp_app_standby_str = "STANDBY_BUCKET_ACTIVE";
                            break;
                        case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                            p.cp_app_standby_str = "STANDBY_BUCKET_FREQUENT";
                            break;
                        case UsageStatsManager.STANDBY_BUCKET_RARE:
                            p.cp_app_standby_str = "STANDBY_BUCKET_RARE";
                            break;
                        case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                            p.cp_app_standby_str = "STANDBY_BUCKET_WORKING_SET";
                            break;
                        // A bucket value not listed above is shown as its number.
                        default:
                            p.cp_app_standby_str = Integer.toString(p.cp_app_standby);
                            break;
                    }
                }catch (Exception ee){
                    // Any failure sets cp_active back to false and replaces the name with a
                    // reason, while cp_app_standby keeps its default.
                    p.cp_app_standby_str = "Below min api";   p.cp_active = false;  }
                catch (NoClassDefFoundError ed){  p.cp_app_standby_str = "No Class Def found";  p.cp_active = false;}
                catch (NoSuchMethodError nsme){  p.cp_app_standby_str = "Below min api";   p.cp_active = false; }
            }
            return(p);
        }
}
