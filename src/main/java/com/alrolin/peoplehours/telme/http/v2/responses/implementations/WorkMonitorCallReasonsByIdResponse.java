/*
 * Reads a work monitor call reasons by id reply into a list of WMReasonData. Parsing happens in
 * the constructor, right after the document reaches SoapResponse: each child element of the result
 * element yields one reason from its description and audit type id fields. getReasons returns what
 * was collected.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WMReasonData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class WorkMonitorCallReasonsByIdResponse extends SoapResponse {

    private final List<WMReasonData> reasons;

    public WorkMonitorCallReasonsByIdResponse(SoapDocument document) {
        super(document);
        // Created before parseResponseBody, which appends to it.
        this.reasons = new ArrayList<>();

        parseResponseBody();
    }

    @Override
    public String getNameSpace() {
        return "TelMeGetWorkMonitorCallReasonsByIdResponse";
    }

    /**
     * Each child element of the result element is read as one reason. Missing description or
     * audit type fields come through as null.
     */
    private void parseResponseBody() {
        // getElement returns null when this tag is missing, and the loop uses the result directly,
        // so the reply must contain it.
        Element rootElement = getSoapDocument().getElement("TelMeGetWorkMonitorCallReasonsByIdResult");

        for (int i = 0; i < rootElement.getChildNodes().getLength(); i++) {
            // Text nodes such as whitespace between entries are not reasons and are passed over.
            if (!(rootElement.getChildNodes().item(i) instanceof Element)) {
                continue;
            }
            Element childElement = (Element) rootElement.getChildNodes().item(i);
            SoapDocumentObject object = getSoapDocument().getObjectFromElement(childElement);

            WMReasonData wmReasonData = new WMReasonData(
                    object.getString("WMCR_Description"),
                    object.getString("WMCR_AuditTypeId"));
            reasons.add(wmReasonData);
        }
    }

    public List<WMReasonData> getReasons() {
        // Hands back the same list the parser filled, not a copy.
        return reasons;
    }
}
