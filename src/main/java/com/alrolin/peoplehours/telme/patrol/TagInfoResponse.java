package com.alrolin.peoplehours.telme.patrol;

import java.util.List;
import java.util.Map;

/**
 * The TIR_ result of the tag operations (check by UID, allocation check, tag name list, learn a
 * tag): success and exception texts, the tag type sent, and the tags (TIR_Tags) the reply lists.
 */
public class TagInfoResponse
	{
	public String TIR_Success;
	public String TIR_Exception;
	public String TIR_ExceptionDisplay;
	public String TIR_TagType;
	public List<TagGeneric> TIR_TagList;

	public TagInfoResponse()
		{
		}

	/**
	 * From the result element's child-name to text map (XmlUtil.ReadXml); TIR_TagList is set by
	 * the caller from the TIR_Tags records.
	 */
	public TagInfoResponse(Map<String, String> map)
		{
		TIR_Success = map.get("TIR_Success");
		TIR_Exception = map.get("TIR_Exception");
		TIR_ExceptionDisplay = map.get("TIR_ExceptionDisplay");
		TIR_TagType = map.get("TIR_TagType");
		}

	public boolean isSuccess()
		{
		return "true".equalsIgnoreCase(TIR_Success);
		}

	/**
	 * True when the reply lists at least one tag.
	 */
	public boolean hasTags()
		{
		return TIR_TagList != null && TIR_TagList.size() > 0;
		}
	}
