package com.alrolin.peoplehours.telme.patrol;

import com.alrolin.peoplehours.telme.util.JsonUtil;

import java.util.Map;

/**
 * One NFC/QR tag as the service describes it (a TagGeneric element: TagId, TagUID, TagTypeId,
 * TagParameter, IsActive, IsAllocated, ModifiedBy, ModifiedDate, EmployeeServiceId, EntityId),
 * every value kept as its text. TagInfo is the same record under the name TelMeGetTagInfo's
 * callers use.
 */
public class TagGeneric
	{
	public String TagId;
	public String TagUID;
	/**
	 * The tag's type, e.g. "Employee"; lower-case like the lookup screen reads it.
	 */
	public String tagTypeId;
	public String TagParameter;
	public String IsActive;
	public String IsAllocated;
	public String ModifiedBy;
	public String ModifiedDate;
	public String EmployeeServiceId;
	public String EntityId;

	public TagGeneric(String tagId, String tagUid, String tagTypeId, String tagParameter, String isActive, String isAllocated,
			String modifiedBy, String modifiedDate, String employeeServiceId, String entityId)
		{
		this.TagId = tagId;
		this.TagUID = tagUid;
		this.tagTypeId = tagTypeId;
		this.TagParameter = tagParameter;
		this.IsActive = isActive;
		this.IsAllocated = isAllocated;
		this.ModifiedBy = modifiedBy;
		this.ModifiedDate = modifiedDate;
		this.EmployeeServiceId = employeeServiceId;
		this.EntityId = entityId;
		}

	/**
	 * From one record's child-name to text map (XmlUtil.ReadXmlArray); a missing key leaves that
	 * field null.
	 */
	public TagGeneric(Map<String, String> map)
		{
		this(map.get("TagId"), map.get("TagUID"), map.get("TagTypeId"), map.get("TagParameter"), map.get("IsActive"),
				map.get("IsAllocated"), map.get("ModifiedBy"), map.get("ModifiedDate"), map.get("EmployeeServiceId"),
				map.get("EntityId"));
		}

	/**
	 * The record as a JSON object, so a list of tags prints as a JSON array.
	 */
	@Override
	public String toString()
		{
		return JsonUtil.getGsonInstance().toJson(this);
		}
	}
