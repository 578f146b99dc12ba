/*
 * Turns a work monitor views reply into WorkMonitorViewData items, each holding a name plus entity
 * and view ids. The constructor passes the document to SoapResponse and parses at once, so
 * getViews is ready when construction ends.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorViewData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class WorkMonitorViewsResponse extends SoapResponse {

    private final List<WorkMonitorViewData> views;

    public WorkMonitorViewsResponse(SoapDocument document) {
        super(document);
        // Created before parseResponseBody, which appends to it.
        this.views = new ArrayList<>();

        parseResponseBody();
    }

    @Override
    public String getNameSpace() {
        return "TelMeGetWorkMonitorViewsResponse";
    }

    /**
     * Each child element of the result element becomes one view. A missing or non-numeric entity or
     * view id gives 0.
     */
    private void parseResponseBody() {
        // This tag must be in the reply, since getElement returns null when it is not and the loop
        // uses the result directly.
        Element rootElement = getSoapDocument().getElement("TelMeGetWorkMonitorViewsResult");

        for (int i = 0; i < rootElement.getChildNodes().getLength(); i++) {
            if (!(rootElement.getChildNodes().item(i) instanceof Element)) {
                continue;
            }
            Element childElement = (Element) rootElement.getChildNodes().item(i);
            SoapDocumentObject object = getSoapDocument().getObjectFromElement(childElement);
            // The name comes through as null when the WmvName field is absent.
            WorkMonitorViewData view = new WorkMonitorViewData(object.getString("WmvName"),
                    object.getInteger("WmvEntityId"),
                    object.getInteger("WmvViewId"));
            views.add(view);
        }
    }

    public List<WorkMonitorViewData> getViews() {
        // Returns the live list rather than a copy.
        return views;
    }
}
