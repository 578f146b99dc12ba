package com.alrolin.peoplehours.telme.patrol;

/**
 * A tag read by TelMeGetTagInfo (tmdata.fetchTagInfo): the same record as TagGeneric.
 */
public class TagInfo extends TagGeneric
	{
	public TagInfo(String tagId, String tagUid, String tagTypeId, String tagParameter, String isActive, String isAllocated,
			String modifiedBy, String modifiedDate, String employeeServiceId, String entityId)
		{
		super(tagId, tagUid, tagTypeId, tagParameter, isActive, isAllocated, modifiedBy, modifiedDate, employeeServiceId, entityId);
		}
	}
