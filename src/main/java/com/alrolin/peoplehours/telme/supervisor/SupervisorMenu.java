/*
 * Shows the supervisor menu screen with three buttons: employee lookup, location lookup and work
 * monitor. Each button depends on a named function flag from tmdata, which is read twice. initbuts
 * reads it to pick the normal icon or the "_no" icon. The click listener reads it again and
 * returns without starting anything if the flag is off at tap time. onCreate must run initbuts
 * before it passes butlist_all to set_Buts, and it inflates the button layout into its frame
 * before that call.
 */
package com.alrolin.peoplehours.telme.supervisor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.alrolin.peoplehours.telme.manager.EmployeeLookupActivity;
import com.alrolin.peoplehours.telme.manager.LocationLookupActivity;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.MsVars;

public class SupervisorMenu extends Base {
    @SuppressWarnings("CanBeFinal")
    ListView tview = null;
    @SuppressWarnings("CanBeFinal")
    RelativeLayout topview = null;
    /**
     * Filled by initbuts with exactly three buttons; null until then.
     */
    public ButOpt[] butlist_all;
    /**
     * The field initializer captures the activity itself, so con is usable as soon as the object
     * exists.
     */
    Context con = this;

    @Override
    public boolean displayMenu() {
        return true;
    }

    @SuppressWarnings("CanBeFinal")
    View.OnClickListener workMonitorClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Checked again on tap, so a function disabled after the menu was built still opens
            // nothing.
            if(!tmdata.isFunctionEnabled("TelMeWMView")) return;
            Intent intent = new Intent(getApplicationContext(), WorkMonitorScreen.class);
            // Work monitor gets the caller kind under the key "Role", while both lookups use
            // "accessType".
            intent.putExtra("Role", "Supervisor");
            startActivity(intent);
        }
    };

    View.OnClickListener employeeLookupClick = new View.OnClickListener() {
        public void onClick(View v) {
            if(!tmdata.isFunctionEnabled("TelMeSupervisorLookupEmployee")) return;
            Intent intent = new Intent(getApplicationContext(), EmployeeLookupActivity.class);
            intent.putExtra("accessType", "Supervisor");
            startActivity(intent);
        }
    };

    View.OnClickListener locationLookupClick = new View.OnClickListener() {
        public void onClick(View v) {
            if(!tmdata.isFunctionEnabled("TelMeSupervisorLookupLocation")) return;
            Intent intent = new Intent(getApplicationContext(), LocationLookupActivity.class);
            intent.putExtra("accessType", "Supervisor");
            startActivity(intent);
        }
    };

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before set_Buts below, which reads butlist_all; reversing the order would pass
        // null.
        initbuts(con);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The screen layout from setupScreen is cast to RelativeLayout and becomes the top view
        // passed to the buttons.
        RelativeLayout panelview = (RelativeLayout) setupScreen(this, null).getLayout();

        clearNetworkMessages(panelview);

        MsVars ms = new MsVars("mainmenu");
        tview = show_InfoScreen(panelview, this);
        topview = panelview;
        clearNetworkMessages(panelview);

        FrameLayout sl = findViewById(R.id.frm_but);
        // The button layout is inflated without a parent, then added to the frm_but frame in code
        // before set_Buts runs.
        sl.addView(inflater.inflate(R.layout.telme_buttons, null, false));

        ButOpt bs = new ButOpt();
        bs.set_Buts(butlist_all, con, topview, ms);
        clearDataFetch();

    }

    public void initbuts(Context wcon) {
        Resources res = wcon.getResources();
        boolean enabled;
        enabled = tmdata.isFunctionEnabled("TelMeSupervisorLookupEmployee");
        // Size 3 matches the three buttons stored at indexes 0 to 2 below.
        butlist_all = new ButOpt[3];

        // Picks the "_no" icon when the flag is off; the same listener is attached either way, and
        // it checks the flag again on tap.
        ButOpt bo = new ButOpt(wcon, wcon.getResources().getString(R.string.employee_lookup),
                (enabled ? R.drawable.logo_employee_lookup: R.drawable.logo_employee_lookup_no),
                true, true, employeeLookupClick, null);
        butlist_all[0] = bo;

        enabled = tmdata.isFunctionEnabled("TelMeSupervisorLookupLocation");
        bo = new ButOpt(wcon, res.getString(R.string.location_lookup),
                (enabled ? R.drawable.logo_location_lookup: R.drawable.logo_location_lookup_no),
                true, true, locationLookupClick, null);
        butlist_all[1] = bo;

        enabled = tmdata.isFunctionEnabled("TelMeWMView");
        bo = new ButOpt(wcon, res.getString(R.string.work_monitor),
                (enabled ? R.drawable.logo_work_monitor: R.drawable.logo_work_monitor_no),
                true, true, workMonitorClick, null);
        butlist_all[2] = bo;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_categories, menu);
        // Returning true lets the inflated menu show.
        return true;
    }
}
