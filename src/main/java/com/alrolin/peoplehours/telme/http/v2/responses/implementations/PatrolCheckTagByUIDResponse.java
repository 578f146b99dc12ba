/*
 * Builds a TagInfoResponse from the TelMeCheckTagByUIDResult fields and attaches the TIR_Tags
 * entries as TagGeneric objects; XmlUtil reads each one into a string map.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.TagGeneric;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolCheckTagByUIDResponse extends SoapResponse {

	private TagInfoResponse tir = null;

	public PatrolCheckTagByUIDResponse(SoapDocument soapDocument) {
		super(soapDocument);

        HashMap<String, String> tirXml = new XmlUtil().ReadXml(getSoapDocument(), "TelMeCheckTagByUIDResult");
        List<HashMap<String, String>> tagListXML = new XmlUtil().ReadXmlArray(getSoapDocument(), "TIR_Tags");
        // Stays null, not empty, when XmlUtil returns null or no tag maps, so readers of
        // TIR_TagList must handle null.
        List<TagGeneric> tagList = null;

        tir = new TagInfoResponse(tirXml);
        if (tagListXML != null && tagListXML.size() > 0) {
            tagList = new ArrayList<>();
            for (Map<String, String> tag : tagListXML) {
                tagList.add(new TagGeneric(tag));
            }
        }

        tir.TIR_TagList = tagList;
	}

	@Override
	public String getNameSpace() {
		return "TelMeCheckTagByUIDResponse";
	}

	/**
	 * Returns the object built in the constructor, which is non-null once construction completes.
	 */
	public TagInfoResponse getResponseObject() {
		return tir;
	}
	
}
