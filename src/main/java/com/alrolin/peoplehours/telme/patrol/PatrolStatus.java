package com.alrolin.peoplehours.telme.patrol;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The patrol schedule states (as PatrolInfo.getScheduleState names them) and the state ids sent
 * as lStateId when a patrol is started, suspended or finished. Init() sets the table up again at
 * each log-on.
 */
public class PatrolStatus
	{
	public static final Map<String, Integer> statuses = new LinkedHashMap<>();

	public static void Init()
		{
		statuses.clear();
		statuses.put("Scheduled", 0);
		statuses.put("Started", 1);
		statuses.put("Suspended", 2);
		statuses.put("Finished", 3);
		}
	}
