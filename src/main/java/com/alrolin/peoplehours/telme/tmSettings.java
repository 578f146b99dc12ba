/*
 * Settings screen built on Base: onCreate builds the screen with setupScreen, then calls
 * clearNetworkMessages and setupAppMute on its layout, then clearDataFetch. displayMenu returns
 * true.
 */
package com.alrolin.peoplehours.telme;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.alrolin.peoplehours.telme.ui.Screen;

public class tmSettings extends Base {
    public Screen sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sc = setupScreen(this,null);
        clearNetworkMessages((RelativeLayout)sc.getLayout());
        setupAppMute(sc.getLayout());
        clearDataFetch();
    }

    @Override
    public boolean displayMenu() {
        return true;
    }

}   // tmSettings class
