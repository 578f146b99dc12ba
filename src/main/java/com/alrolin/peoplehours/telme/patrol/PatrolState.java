/*
 * Tracks the scan flow of a patrol: the last scanned tag, the tag that identified the premises,
 * and an Offline helper. The premises step runs when doHandleIdentifyPremises is true, and
 * doPremisesTagRegister copies the current tag into the premises slot. setTagData stores each scan
 * and may raise alerts for action tags on loaded patrol points. An alert's result reaches
 * actionTagTextHandler. OfflineInit must run before doOfflineMode, because offline starts out
 * null.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.UtilAlert;

class PatrolState
	{

	private String initialTagToIdentifyPremises;
	/**
	 * Static, so it is shared by every instance; each new PatrolState clears it.
	 */
	private static String tagData;

	public Offline offline;
	Context mCon = null;

	public PatrolState(Context context)
		{
		this.mCon = context;
        initialTagToIdentifyPremises = "";
		tagData = null;
		offline = null;
		// Building a new state also resets the shared patrol info list.
		tmdata.patrolInfoList = null;
		}

	public void setTagData(String tagId, PatrolState patrolState)
		{
		this.tagData = tagId;
		if (patrolState != null)
			{
			if (patrolState.offline != null)
				{
				// Action alerts need modeActive set, a premises tag registered and a non-empty
				// list of loaded points.
				if (patrolState.offline.modeActive == true && !initialTagToIdentifyPremises.equals("") && tmdata.patrolPointsArray != null && tmdata.patrolPointsArray.size() > 0)
					{
						// The loop does not stop at the first match, so each enabled point with
						// this UID raises its own alert.
						for (PatrolPoint point : tmdata.patrolPointsArray)
							{
							if (point.getActionTagEnabled())
								{
								if (point.getTagUID().equals(tagId))
									{
									String message = point.getActionTagText();
									String buttonLeft = null;
									String buttonCenter = null;
									String buttonRight = null;

									String messageTitle = null;

									if ((!point.existsActionTagText()) && point.existsActionTagUrl())
										{
										message = "Action: Web link";
										buttonLeft = "Cancel";
										}
									else if (point.existsActionTagText() && point.existsActionTagUrl())
										{
										message = "Action: Message / Web link";
										buttonLeft = "Cancel";
										}
									else
										message = "Action: Message";

									if (point.existsActionTagUrl())
										buttonRight = "Open web link";
									else
										buttonRight = "Okay";						

									messageTitle = "Tag: " + point.getName() + "\n" + message;

									UtilAlert ua = new UtilAlert(mCon);

									// actionTagTextHandler casts msg.obj to PatrolPoint, so the
									// point passed here is the object it expects to receive.
									ua.doAlert(messageTitle, point.getActionTagText(), buttonRight, buttonCenter, buttonLeft, actionTagTextHandler, point);
									}
								}
							}
					}
				}
			}
		}

	public boolean doHandleIdentifyPremises()
		{
		return initialTagToIdentifyPremises.equals("") && tagData != null;
		}

	public boolean doOfflineMode()
		{
		// Throws a NullPointerException if OfflineInit has not run yet.
		return offline.modeActive && tagData != null;
		}

	public void OfflineInit(Context context, TextView screenstatus, boolean status, ImageButton refreshTagListBtn)
		{
		offline = new Offline(context, screenstatus, status, refreshTagListBtn);
		// Starts the patrol checker loop, which replaces any checker loop already running on this
		// helper.
		offline.initPatrolModeNetworkChecker();
		}

	public boolean isPremisesFound()
		{
		return !initialTagToIdentifyPremises.equals("");
		}

	public void doPremisesTagRegister()
		{
		// Makes the current tag the premises tag, so isPremisesFound returns true as long as a tag
		// was held.
		initialTagToIdentifyPremises = tagData;
		}

	public void doPremisesTagClear()
		{
		initialTagToIdentifyPremises = "";
		}
		
	public String getTagData()
		{
		return tagData;
		}
	

	/**
	 * Only message code 1 does anything: it opens the point's URL in a viewer. Any other code is
	 * ignored.
	 */
	public Handler actionTagTextHandler = new Handler(new Handler.Callback() 
		{

		@Override
		public boolean handleMessage(Message msg)
			{
			int nAction = msg.what;
			PatrolPoint b = (PatrolPoint) msg.obj;

			switch (nAction)
				{
				case 1:
					// Uses the same length check as the alert, so a URL that is just a prefix is
					// not opened.
					if (b.existsActionTagUrl())
						{
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(b.getActionTagUrl()));

						mCon.startActivity(browserIntent);
						}
					break;

				}

			return false;
			}
		});

	}
