/*
 * Builds the manager home screen. onCreate applies the chosen app language, then builds three
 * buttons (employee lookup, location lookup, work monitor), sets up the shared screen layout and
 * info list, inflates the button panel and hands the buttons to ButOpt. Each button's icon is
 * picked from a function flag in tmdata when the screen is created. Each click handler checks the
 * same flag again at click time before starting the matching activity, with the manager role or
 * access type as an extra.
 */
package com.alrolin.peoplehours.telme.manager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alrolin.peoplehours.telme.Base;
import com.alrolin.peoplehours.telme.ButOpt;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.MsVars;

import java.util.Locale;

public class ManagerMenu extends Base {
    public ButOpt[] butlist_all;
    ListView tview = null;
    RelativeLayout topview = null;
    Context con = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent();

        // apply the selected app language to the resources
        Locale.setDefault(tmdata.appLanguage);
        // A fresh Configuration carries only the locale, so updateConfiguration makes later
        // getString calls return text in that language.
        Configuration config = new Configuration();
        config.locale = tmdata.appLanguage;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Must run before set_Buts below, which reads butlist_all. Button titles are read here,
        // after the app language is applied to the resources.
        initButs(con);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root layout from setupScreen is used below both to clear network messages and as the
        // parent passed to set_Buts.
        RelativeLayout topview = (RelativeLayout) setupScreen(this, null).getLayout();

        clearNetworkMessages(topview);

        //get fixed messages for the current state of things
        MsVars fixedList = new MsVars("managermenu");
        //get changing messages to be shown to user
        ListView tview = show_InfoScreen(topview, this);

        // The locals shadow the fields of the same names, and copying them keeps the views
        // reachable after onCreate returns.
        this.tview = tview;
        this.topview = topview;

        // The button layout is inflated without a parent and added to the frm_but frame before the
        // button list is handed to set_Buts.
        FrameLayout frameLayout = findViewById(R.id.frm_but);
        View v = inflater.inflate(R.layout.telme_buttons, null, false);
        frameLayout.addView(v);

        new ButOpt().set_Buts(butlist_all, con, topview, fixedList);

        clearDataFetch();
    }

    /**
     * As a field initializer, this listener exists at construction, before onCreate calls
     * initButs, which stores it in the button list.
     */
    View.OnClickListener workMonitorClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Unlike the two lookup handlers, a disabled work monitor shows no toast, and the
            // click is simply ignored.
            if (!tmdata.isFunctionEnabled("TelMeWMView")) return;

            Intent intent = new Intent(getApplicationContext(), WorkMonitorScreen.class);
            // This screen gets the key Role, whereas the lookup screens below get accessType.
            intent.putExtra("Role", "Manager");
            startActivity(intent);
        }
    };

    View.OnClickListener employeeLookupClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is checked at click time, so a function turned off after the icon was
            // chosen is still blocked with a toast.
            if (tmdata.isFunctionEnabled("TelMeManagerLookupEmployee")) {
                Intent intent = new Intent(getApplicationContext(), EmployeeLookupActivity.class);
                intent.putExtra("accessType", "Manager");
                startActivity(intent);
            } else {
                doFIDToast("Employee Lookup is disabled.", getApplicationContext());
            }
        }
    };

    View.OnClickListener locationLookupClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (tmdata.isFunctionEnabled("TelMeManagerLookupLocation")) {
                Intent intent = new Intent(getApplicationContext(), LocationLookupActivity.class);
                intent.putExtra("accessType", "Manager");
                startActivity(intent);
            } else {
                doFIDToast("Location Lookup is disabled.", getApplicationContext());
            }
        }
    };

    /**
     * Builds a new three-entry array (index 0 employee lookup, 1 location lookup, 2 work monitor)
     * and assigns it to butlist_all only once it is complete. The icon uses the _no drawable when
     * a function is off, and that choice is fixed when this runs, so the icons only follow later
     * flag changes if the buttons are rebuilt.
     */
    public void initButs(Context con) {
        ButOpt temp;
        ButOpt tbutlist_all[] = new ButOpt[3];

        // set the button titles, icons and click handlers

        temp = new ButOpt(con, getResources().getString(R.string.employee_lookup),
                tmdata.isFunctionEnabled("TelMeManagerLookupEmployee") ? R.drawable.logo_employee_lookup : R.drawable.logo_employee_lookup_no, true, true,
                this.employeeLookupClick, null);
        tbutlist_all[0] = temp;

        temp = new ButOpt(con, getResources().getString(R.string.location_lookup),
                tmdata.isFunctionEnabled("TelMeManagerLookupLocation") ? R.drawable.logo_location_lookup : R.drawable.logo_location_lookup_no, true, true,
                this.locationLookupClick, null);
        tbutlist_all[1] = temp;

        temp = new ButOpt(con, con.getResources().getString(R.string.work_monitor),
                tmdata.isFunctionEnabled("TelMeWMView") ? R.drawable.logo_work_monitor : R.drawable.logo_work_monitor_no, true, true,
                this.workMonitorClick, null);
        tbutlist_all[2] = temp;

        this.butlist_all = tbutlist_all;
    }

    @Override
    public boolean displayMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        return true;
    }

}
