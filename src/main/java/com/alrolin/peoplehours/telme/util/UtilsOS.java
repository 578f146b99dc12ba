/*
 * Reports the device's Android API level through getSDK, read from Build.VERSION.SDK_INT.
 */
package com.alrolin.peoplehours.telme.util;

import android.os.Build;

public class UtilsOS {

    Build.VERSION mBV = null;
    public UtilsOS(){
        mBV = new Build.VERSION();
    }

    public int getSDK(){
        return(Build.VERSION.SDK_INT);
    }



}
