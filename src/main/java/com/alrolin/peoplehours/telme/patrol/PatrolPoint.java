package com.alrolin.peoplehours.telme.patrol;

import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * This is not used for storing the patrol points but a convenient way to represent each record when drawing the list-views Each list-item has attributes that are used for drawing the location and performing
 * the action tag activity
 */
public class PatrolPoint implements Comparable<PatrolPoint>
{

	private final String tagUID;
	private final String patrolStartTime;
	private final String patrolFinishTime;
	private String tagReadAt;
	private final String patrolPointName;
	private final String patrolPointDescription;
	private final String tagId;
	private final String tagReadBy;
	private final String patrolId;
	private final String scheduleId;
	private boolean at_enabled;
	private String at_text;
	private String at_url;

    /**
     * One message per lookup result. TagAlreadyExistsString returns null for any enum value that
     * has no row here.
     */
    private static final Pair[] tarPairs =
            new Pair[] {
                    new Pair(PatrolPointTagAlreadyExists.UNEXPECTED, "Unexpected tag scanned"),
                    new Pair(PatrolPointTagAlreadyExists.NOT_READ, "Patrol point tag scanned"),
                    new Pair(PatrolPointTagAlreadyExists.ALREADY_READ, "Patrol point tag has already been scanned")
            };
	
	public PatrolPoint(String tagUID, String patrolStartTime, String patrolFinishTime, String tagReadAt, String patrolPointName, String patrolPointDescription, String tagId, String tagReadBy,
			String patrolId, String scheduleId)
	{
		this.tagUID = tagUID;
		this.patrolStartTime = patrolStartTime;
		this.patrolFinishTime = patrolFinishTime;
		this.tagReadAt = tagReadAt;
		this.patrolPointName = patrolPointName;
		this.patrolPointDescription = patrolPointDescription;
		this.tagId = tagId;
		this.tagReadBy = tagReadBy;
		this.patrolId = patrolId;
		this.scheduleId = scheduleId;

	}
	
	/**
	 * Builds a point from one row of named values; a missing key leaves that field null. The
	 * action tag is enabled only when AT_IsActive is "true" in any case, so null counts as
	 * disabled.
	 */
	public PatrolPoint(Map<String, String> map)
	{
		tagUID = map.get("TA_TagUID");
		patrolStartTime = map.get("PSC_StartTime");
		patrolFinishTime = map.get("PSC_FinishTime");
		tagReadAt = map.get("TA_ReadAt");
		patrolPointName = map.get("PD_Name");
		patrolPointDescription = map.get("PPP_Description");
		tagId = map.get("TA_TagId");
		tagReadBy = map.get("TA_ReadBy");
		patrolId = map.get("PD_PatrolId");
		scheduleId = map.get("PSC_ScheduleId");
        at_text = map.get("AT_Text");
        at_url = map.get("AT_URL");
        at_enabled = "true".equalsIgnoreCase(map.get("AT_IsActive"));
	}

	/**
	 * Checks whether the tag exists in the list and whether it has already been read
	 * 
	 * @param tagUid
	 * @param patrolPoints
	 */
	static public Pair checkTagAlreadyScanned(String tagUid, List<PatrolPoint> patrolPoints)
	{
		// With no list the tag counts as NOT_READ. With a list but no matching point it counts as
		// UNEXPECTED. The first matching point decides the result.
		if (patrolPoints != null)
		{
			for (PatrolPoint patrolPoint : patrolPoints)
			{
				// A TagId of "0" marks an unexpected-tag entry. A real point counts as
				// ALREADY_READ once it has a read time. A null tag UID or TagId throws here.
				if (patrolPoint.getTagUID().equals(tagUid) && !patrolPoint.getTagId().equalsIgnoreCase("0"))
				{
					if (patrolPoint.getTagReadAt() != null)
						return TagAlreadyExistsString(PatrolPointTagAlreadyExists.ALREADY_READ);
					else
						return TagAlreadyExistsString(PatrolPointTagAlreadyExists.NOT_READ);
				}
                else if (patrolPoint.getTagUID().equals(tagUid) && patrolPoint.getName().equals("Unexpected tag"))
                    return TagAlreadyExistsString(PatrolPointTagAlreadyExists.ALREADY_READ);
            }

			// we got to the end of the list and haven't found the tag
			return TagAlreadyExistsString(PatrolPointTagAlreadyExists.UNEXPECTED);
		}

		// no list
		return TagAlreadyExistsString(PatrolPointTagAlreadyExists.NOT_READ);
	}

    public static Pair TagAlreadyExistsString(PatrolPointTagAlreadyExists exists)
    {
        Pair p = null;
        for(Pair pair : tarPairs)
        {
            if (pair.first == exists)
            {
                p = pair;
                break;
            }
        }

        return p;
    }

	/**
	 * Unread points sort before read ones, and each group sorts by name. Example: read "A", unread
	 * "C", unread "B" sorts as B, C, A.
	 */
	@Override
	public int compareTo(PatrolPoint another)
	{
		int compare = 0;
		// make sure patrol points with a get tag read time are listed after those points that don't
		if ((getTagReadAt() == null) && (another.getTagReadAt() != null))
			compare = -1;
		else if ((getTagReadAt() != null) && (another.getTagReadAt() == null))
			compare = 1;
		else
		{
			// if two tags are read then sort alphabetically by name instead
			if ((getTagReadAt() != null) && (another.getTagReadAt() != null))
				compare = getName().compareTo(another.getName());
			else
				compare = getName().compareTo(another.getName());
		}

		return compare;
	}

	// Getters and setters
	public String getTagUID()
	{
		return tagUID;
	}

	public String getPatrolStartTime()
	{
		return patrolStartTime;
	}

	public String getPatrolFinishTime()
	{
		return patrolFinishTime;
	}

	public String getTagReadAt()
	{
		return tagReadAt;
	}
    public void setTagReadAt(String tagReadAt)
    {
        this.tagReadAt = tagReadAt;
    }

	/**
	 * A TagId of "0" replaces the stored name with "Unexpected tag", and a null name becomes "",
	 * so compareTo never gets null. A null tagId throws.
	 */
	public String getName()
	{
		String name = patrolPointName;
		if (tagId.equalsIgnoreCase("0"))
			name = "Unexpected tag";
		if (name == null)
			name = "";
		return name;
	}

	public String getPatrolPointDescription()
	{
		return patrolPointDescription;
	}

	public String getTagId()
	{
		return tagId;
	}

	public String getTagReadBy()
	{
		return tagReadBy;
	}

	public String getPatrolId()
	{
		return patrolId;
	}

	public String getScheduleId()
	{
		return scheduleId;
	}

    public boolean getActionTagEnabled()
    {
		return at_enabled;
	}

	public String getActionTagText()
    {
		return at_text;
	}

	public String getActionTagUrl()
    {
		return at_url;
	}

	/**
	 * Needs more than two characters: "ok" gives false, "Hi!" gives true.
	 */
	public boolean existsActionTagText()
    {
		return ((at_text != null) && (at_text.length() > 2));		
	}

	public boolean existsActionTagUrl()
    {
		String url = at_url;
		if (url == null)
			return false;
		// ignore the protocol prefix when checking the length
		if (url.indexOf("http://") > -1)
			url = url.substring(7);
		else if (url.indexOf("https://") > -1)
			url = url.substring(8);
		return url.length() > 2;
	}

	enum PatrolPointTagAlreadyExists
	{
		UNEXPECTED, NOT_READ, ALREADY_READ
	}
}
