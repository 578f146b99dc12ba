/*
 * Parses an entity allocation check for tags. The constructor flattens
 * TelMeTagCheckEntityAllocationResult into a map for TagInfoResponse, reads each TIR_Tags entry
 * into a TagGeneric, and attaches that list as TIR_TagList. getResponseObject returns the finished
 * TagInfoResponse.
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

public class PatrolTagCheckEntityAllocationResponse extends SoapResponse {

    private String successOrFail;
    private final String tagAlreadyExists = null;
    private TagInfoResponse tagInfoResponse = null;

    public PatrolTagCheckEntityAllocationResponse(SoapDocument soapDocument) {
        super(soapDocument);
        HashMap<String, String> xmlMap = new XmlUtil().ReadXml(getSoapDocument(), "TelMeTagCheckEntityAllocationResult");
        // Each map in the returned list holds one tag's element names and values, and TagGeneric
        // is built from it.
        List<HashMap<String, String>> listOfHashMaps = new XmlUtil().ReadXmlArray(getSoapDocument(), "TIR_Tags");
        tagInfoResponse = new TagInfoResponse(xmlMap);

        // This stays null when ReadXmlArray returns null or an empty list, so TIR_TagList is then
        // null rather than empty and callers must check for null.
        List<TagGeneric> myTagArrayList = null;
        if (listOfHashMaps != null && listOfHashMaps.size() > 0) {
            myTagArrayList = new ArrayList<>();
            for (Map map : listOfHashMaps) {
                TagGeneric tagGen = new TagGeneric(map);
                myTagArrayList.add(tagGen);
            }
        }
        // This runs after the TagInfoResponse constructor, so it replaces any TIR_TagList value
        // that constructor set.
        tagInfoResponse.TIR_TagList = myTagArrayList;
    }

    @Override
    public String getNameSpace() {
        return "TelMeTagCheckEntityAllocationResponse";
    }

    public TagInfoResponse getResponseObject() {
        return tagInfoResponse;
    }
}
