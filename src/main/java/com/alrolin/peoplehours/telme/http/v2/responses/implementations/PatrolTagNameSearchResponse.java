/*
 * Turns a tag-name search reply into one TagInfoResponse. The TelMeGetListOfTagNamesResult chunk
 * is read into a map that builds the TagInfoResponse, and each TIR_Tags entry becomes a TagGeneric
 * in its TIR_TagList. getJsonString also writes that list into the shared
 * tmdata.patrolTagSearchList field, so each call updates state held outside this object.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.TagGeneric;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponse;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatrolTagNameSearchResponse extends SoapResponse
{
	private TagInfoResponse tir = null;
	
    public PatrolTagNameSearchResponse(SoapDocument soapDocument)
    {
        super(soapDocument);

        List<HashMap<String, String>> xmlNodeTags = null;
        List<TagGeneric> tagList = null;

        HashMap<String, String> xmlNodeTirChunk = new XmlUtil().ReadXml(getSoapDocument(), "TelMeGetListOfTagNamesResult");
        xmlNodeTags = new XmlUtil().ReadXmlArray(getSoapDocument(), "TIR_Tags");
        
        this.tir = new TagInfoResponse(xmlNodeTirChunk);

        // With no TIR_Tags entries tagList stays null, so TIR_TagList is set to null rather than
        // to an empty list.
        if (xmlNodeTags != null && xmlNodeTags.size() > 0)
        {
        	tagList = new ArrayList<TagGeneric>();
            for (HashMap<String, String> xmlNode : xmlNodeTags)
            {
                tagList.add(new TagGeneric(xmlNode));
            }
        }

        this.tir.TIR_TagList = tagList;
    }

    public String getNameSpace()
    {
        return "TelMeGetListOfTagNamesResponse";
    }

    public TagInfoResponse getResponseObject()
    {
        return this.tir;
    }

    public String getJsonString()
    {
        tmdata.patrolTagSearchList = this.tir.TIR_TagList;
        // String.valueOf gives the text "null" when the list is null, and the list's own toString
        // text otherwise.
        return String.valueOf(this.tir.TIR_TagList);
    }
}
