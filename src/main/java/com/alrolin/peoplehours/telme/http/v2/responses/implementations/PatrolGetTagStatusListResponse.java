/*
 * Parses a tag status list response into PatrolPoint objects and keeps only the points that belong
 * to the patrol currently selected in the shared tmdata state, which is the entry of
 * patrolInfoList at patrolInfoIndex. The constructor does all the parsing. getJsonString then
 * stores the filtered list in tmdata.patrolPointsArray and returns the success text, so the shared
 * list changes only when getJsonString is called.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.PatrolPoint;
import com.alrolin.peoplehours.telme.tmdata;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatrolGetTagStatusListResponse extends SoapResponse{

    private final String successOrFail;
    private final ArrayList<PatrolPoint> patrolPointList = new ArrayList<>();
    private boolean exceptionThrown = false;

    public PatrolGetTagStatusListResponse(SoapDocument soapDocument) {
        super(soapDocument);
        
        HashMap<String, String> xmlMap = new XmlUtil().ReadXml(getSoapDocument(), "TelMeTagGetStatusListResult");
        List<HashMap<String, String>> listOfHashMaps = new XmlUtil().ReadXmlArray(getSoapDocument(), "TIR_PPTI");

        String patrolId = null;
        String patrolScheduleId = null;

        // When patrolInfoIndex is negative, both ids stay null, equalsIgnoreCase is false for
        // every point, and the list ends up empty.
        if (tmdata.patrolInfoIndex >= 0) {
            patrolId = tmdata.patrolInfoList.get(tmdata.patrolInfoIndex).PD_PatrolId;
            patrolScheduleId = tmdata.patrolInfoList.get(tmdata.patrolInfoIndex).PSC_ScheduleId;
        }

        successOrFail = xmlMap.get("TIR_Success");
        // Any TIR_ExceptionDisplay above zero counts as an exception. If the element is missing,
        // get returns null and parseInt throws out of the constructor.
        exceptionThrown = Integer.parseInt(xmlMap.get("TIR_ExceptionDisplay")) > 0;

        if (listOfHashMaps != null && listOfHashMaps.size() > 0) {
            for (Map map : listOfHashMaps) {
                PatrolPoint patrolPoint = new PatrolPoint(map);
                // Both ids must match, ignoring case, so "ab12" matches "AB12".
                if (patrolPoint.getPatrolId().equalsIgnoreCase(patrolId)
                        && patrolPoint.getScheduleId().equalsIgnoreCase(patrolScheduleId)) {
                    patrolPointList.add(patrolPoint);
                }
            }


        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeTagGetStatusListResponse";
    }

    public String getJsonString() {
        // This assigns this response's own list object, not a copy.
        tmdata.patrolPointsArray = patrolPointList;
        return successOrFail;
    }
}
