/*
 * Builds the home menu once, in onCreate. The app language is applied first. buttonsInit then
 * turns tmdata's function flags and the employee's Manager role into an ordered ButOpt list.
 * setupScreen from Base supplies the layout, and set_Buts places the list into the telme_buttons
 * slots added to frm_but. Each click listener reads its area's flag again and either starts that
 * area's activity or shows the tm_fn_disabled toast. The Messages button opens MainMenu and
 * Settings opens SettingsActivity, neither with any check.
 */
package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alrolin.peoplehours.telme.broadcastDuties.BroadcastedDuties;
import com.alrolin.peoplehours.telme.duties.Duty;
import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.manager.ManagerMenu;
import com.alrolin.peoplehours.telme.messenger.MessengerActivity;
import com.alrolin.peoplehours.telme.patrol.PatrolMenu;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;
import com.alrolin.peoplehours.telme.util.MsVars;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The home screen. Log-on opens it, and every screen's main-menu button comes back to it. It holds
 * one button for each area, built like MainMenu's: a button whose function the caps turn off shows
 * its "_no" icon and only says so when pressed; a button whose function the company does not have
 * at all is left out.
 */
public class Landing extends Base {

	/**
	 * Null until buttonsInit runs; onCreate then hands it to set_Buts, and entry order is slot
	 * order.
	 */
	ButOpt butlist_all[] = null;

	/**
	 * The activity itself, used as the context for the toasts and for each ButOpt.
	 */
	Context con = this;

	/**
	 * Landing is the main menu itself, so it has no main-menu button; Base still shows the user line
	 * and sends a screen without an employee back to log-on.
	 */
	@Override
	public boolean displayMenu() {
		return false;
	}

	/**
	 * Used by the Messages button, which leads to MainMenu rather than to a separate messages
	 * screen.
	 */
	View.OnClickListener mainMenuClick = new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), MainMenu.class));
		}
	};

	View.OnClickListener dutyClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The same flag picks the duty icon in buttonsInit, so a duty button showing its "_no"
			// icon lands in the else branch.
			if (tmdata.isDutyEnabled()) {
				startActivity(new Intent(getApplicationContext(), Duty.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	View.OnClickListener broadcastClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Being shown needs only isBroadcastEnabled, but opening needs isBroadcastAvailable,
			// so a listed button can still refuse.
			if (tmdata.isBroadcastAvailable()) {
				startActivity(new Intent(getApplicationContext(), BroadcastedDuties.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	View.OnClickListener patrolClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Either patrol function is enough; PatrolMenu is opened in both cases.
			if (tmdata.isFunctionEnabled("TelMePatrolEnabled") || tmdata.isFunctionEnabled("TelMePatrolLearnModeEnabled")) {
				startActivity(new Intent(getApplicationContext(), PatrolMenu.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	View.OnClickListener supervisorClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (tmdata.isSupervisorEnabled()) {
				startActivity(new Intent(getApplicationContext(), SupervisorMenu.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	View.OnClickListener managerClick = new View.OnClickListener() {
		public void onClick(View v) {
			// Uses the same static check that picked the manager icon.
			if (isManagerEnabled()) {
				startActivity(new Intent(getApplicationContext(), ManagerMenu.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	/**
	 * The Manager role with either of the functions ManagerMenu's lookup buttons check.
	 */
	static boolean isManagerEnabled() {
		// A null EmployeeData gives false before IsRole is reached, so no role is assumed.
		return EmployeeData.getInstance() != null && EmployeeData.getInstance().IsRole("Manager")
				&& (tmdata.isFunctionEnabled("TelMeManagerLookupEmployee") || tmdata.isFunctionEnabled("TelMeManagerLookupLocation"));
	}

	View.OnClickListener messengerClick = new View.OnClickListener() {
		public void onClick(View v) {
			if (tmdata.isMessagingAvailable()) {
				startActivity(new Intent(getApplicationContext(), MessengerActivity.class));
			} else {
				doFIDToast(getString(R.string.tm_fn_disabled), con);
			}
		}
	};

	View.OnClickListener settingsClick = new View.OnClickListener() {
		public void onClick(View v) {
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Base's onCreate runs first, before the language and the buttons are set up.
		super.onCreate(savedInstanceState);

		// As in MainMenu: the language first, since buttonsInit reads the labels.
		Locale.setDefault(tmdata.appLanguage);
		// The new configuration carries only the locale, and it is applied to this activity's
		// resources.
		Configuration config = new Configuration();
		config.locale = tmdata.appLanguage;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		// Must run before set_Buts, which reads butlist_all; it is built again on every onCreate.
		buttonsInit();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// set_Buts later searches this RelativeLayout for the but_N and buttxt_N ids.
		RelativeLayout rlayout = (RelativeLayout) setupScreen(this, null).getLayout();

		clearNetworkMessages(rlayout);
		show_InfoScreen(rlayout, this);

		FrameLayout frm_but = (FrameLayout) findViewById(R.id.frm_but);
		// The slots must be inflated and attached before set_Buts runs, because a slot id it
		// cannot find is skipped instead of filled.
		frm_but.addView(inflater.inflate(R.layout.telme_buttons, null, false));
		// The list has at most eight entries for ten slots, and the slots after it are hidden.
		// With no optional area it holds Messages, Duty and Settings, so slots 3 to 9 are hidden.
		// Every proc is null, so MsVars("landing") is never consulted, and the returned y position
		// is not used.
		new ButOpt().set_Buts(butlist_all, con, rlayout, new MsVars("landing"));

		clearDataFetch();
	}

	/**
	 * Icons follow the caps as they were at log-on; the clicks check them again.
	 */
	public void buttonsInit() {
		// Messages and Duty come first, then the optional areas in a fixed order, and Settings
		// always comes last.
		List<ButOpt> buts = new ArrayList<ButOpt>();
		buts.add(new ButOpt(con, getString(R.string.messages), R.drawable.logo_envelope1, true, true, mainMenuClick, null));
		// Duty is always listed; only its icon depends on the flag.
		buts.add(new ButOpt(con, getString(R.string.duty), tmdata.isDutyEnabled() ? R.drawable.logo_power_button2 : R.drawable.logo_power_button2_no, true, true, dutyClick, null));
		// Broadcast is listed only when enabled; whether it is available chooses between its two
		// icons.
		if (tmdata.isBroadcastEnabled()) {
			buts.add(new ButOpt(con, getString(R.string.broadcast_duties), tmdata.isBroadcastAvailable() ? R.drawable.logo_broadcast : R.drawable.logo_broadcast_no, true, true, broadcastClick, null));
		}
		// Listed when either patrol function is available; the normal icon needs either one
		// enabled.
		if (tmdata.isFunctionAvailable("TelMePatrolEnabled") || tmdata.isFunctionAvailable("TelMePatrolLearnModeEnabled")) {
			boolean patrolOn = tmdata.isFunctionEnabled("TelMePatrolEnabled") || tmdata.isFunctionEnabled("TelMePatrolLearnModeEnabled");
			buts.add(new ButOpt(con, getString(R.string.patrol), patrolOn ? R.drawable.logo_patrol : R.drawable.logo_patrol_no, true, true, patrolClick, null));
		}
		if (tmdata.isFunctionAvailable("TelMeSupervisor")) {
			buts.add(new ButOpt(con, getString(R.string.supervisor), tmdata.isSupervisorEnabled() ? R.drawable.logo_work_monitor : R.drawable.logo_work_monitor_no, true, true, supervisorClick, null));
		}
		// Listed for the Manager role alone; the icon also needs one of the lookup functions.
		if (EmployeeData.getInstance() != null && EmployeeData.getInstance().IsRole("Manager")) {
			buts.add(new ButOpt(con, getString(R.string.manager), isManagerEnabled() ? R.drawable.logo_employee_lookup : R.drawable.logo_employee_lookup_no, true, true, managerClick, null));
		}
		if (tmdata.isMessagingEnabled()) {
			buts.add(new ButOpt(con, getString(R.string.messenger), tmdata.isMessagingAvailable() ? R.drawable.logo_messenger : R.drawable.logo_messenger_no, true, true, messengerClick, null));
		}
		buts.add(new ButOpt(con, getString(R.string.settings), R.drawable.logo_settings, true, true, settingsClick, null));
		// Fixes the order here, which is the order set_Buts fills the slots.
		butlist_all = buts.toArray(new ButOpt[0]);
	}
}
