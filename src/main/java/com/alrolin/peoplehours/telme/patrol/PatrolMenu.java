/*
 * Shows a menu screen with two buttons, one opening the patrol screen and one opening the
 * learn-mode screen. onCreate builds the button list first, then lays out the screen and binds the
 * buttons into it. Each button checks a feature flag twice: once to pick its normal or "_no" icon,
 * and again on click, where a disabled feature makes the click do nothing.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.content.Context;
import android.content.Intent;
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
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.MsVars;

public class PatrolMenu extends Base
	{
	public ButOpt[] butlist_all;

	ListView tview = null;

	RelativeLayout topview = null;

	/**
	 * Field initializers run before onCreate, so con already refers to this activity when
	 * initButtons uses it.
	 */
	Context con = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);

		// Must run before set_Buts below, which reads butlist_all.
		initButtons(con);
		LayoutInflater layi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RelativeLayout newtop = (RelativeLayout)setupScreen(this, null).getLayout();

		clearNetworkMessages(newtop);
		
		// setup the option input areas
		MsVars spf = new MsVars("patrolmenu");

		tview = show_InfoScreen(newtop, this);

		// copy the (new parent) to remember it
		topview = newtop;
		// setup buttons
		((FrameLayout)findViewById(R.id.frm_but)).addView(layi.inflate(R.layout.telme_buttons,null,false));
		// Binds the buttons only after the telme_buttons layout has been added to frm_but and
		// topview has been set.
		new ButOpt().set_Buts(butlist_all, con, topview, spf);

		clearDataFetch();
		}

	public void initButtons(Context ctx)
		{
		// setup button options
		// @formatter:off
		ButOpt[] butlist_full =
		{
				new ButOpt(ctx, ctx.getResources().getString(R.string.patrol), tmdata.isFunctionEnabled("TelMePatrolEnabled") ? R.drawable.logo_patrol : R.drawable.logo_patrol_no, true, true, patrolClick, null),
				new ButOpt(ctx, ctx.getResources().getString(R.string.patrol_learn_mode), tmdata.isFunctionEnabled("TelMePatrolLearnModeEnabled") ? R.drawable.logo_patrol_learn_mode : R.drawable.logo_patrol_learn_mode_no, true, true, patrolLearnModeClick, null)
		};
		// @formatter:on
		butlist_all = butlist_full;
		}

	// handlers for each button
	View.OnClickListener patrolClick = new View.OnClickListener()
		{
		public void onClick(View v)
			{
			// The flag is checked again on click, because a button for a disabled feature is still
			// shown, only with the "_no" icon.
			if (!tmdata.isFunctionEnabled("TelMePatrolEnabled"))
				return;

			/* Create a new Intent to start an Activity */
			Intent transIntent = new Intent(getApplicationContext(), PatrolActivity.class);
			// The learn-mode button follows the same pattern, using its own flag and
			// LearnModeActivity.
			startActivity(transIntent);
			}

		};

	View.OnClickListener patrolLearnModeClick = new View.OnClickListener()
		{
		public void onClick(View v)
			{
			if (!tmdata.isFunctionEnabled("TelMePatrolLearnModeEnabled"))
				return;
						
			Intent transIntent = new Intent(getApplicationContext(), LearnModeActivity.class);
			startActivity(transIntent);
			}

		};

	// -------------------------------------------------------------------------------------
	// Default Menu functions.

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		getMenuInflater().inflate(R.menu.activity_categories, menu);
		return true;
		}

	@Override
	public boolean displayMenu()
		{
		return true;
		}

	}
