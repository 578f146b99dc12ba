/*
 * Reads a work monitor list detail reply into call records and a total, all inside the
 * constructor. The total comes from the first WMD_RowCount element. Each child element of the
 * first WMD_Rows element becomes a WorkMonitorCallData, except rows whose employee name is
 * "Unallocated". Rows with a duty start field keep all their fields, while rows without one get
 * blank strings and null duty times. getCalls and getTotalCalls read the results.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorCallData;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class WorkMonitorListResponse extends SoapResponse {

    private final List<WorkMonitorCallData> calls;
    /**
     * Taken from WMD_RowCount as sent, so it can differ from the size of calls once rows are
     * skipped. For example, a row for an employee, an "Unallocated" row and a row without a duty
     * start give two calls whatever the row count says.
     */
    private final int totalCalls;

    public WorkMonitorListResponse(SoapDocument soapDocument) {
        super(soapDocument);
        this.calls = new ArrayList<>();
        
        Element rootNode = getSoapDocument().getElement("TelMeGetWorkMonitorListDetailResult");

        rootNode.getElementsByTagName("WMD_RowCount").item(0);

        // The first child of WMD_RowCount must be the text node holding the count.
        // Integer.parseInt throws NumberFormatException if that text is not a plain integer.
        this.totalCalls = Integer.parseInt(rootNode.getElementsByTagName("WMD_RowCount").item(0).getFirstChild().getNodeValue());

        // getElementsByTagName searches all descendants, so the first WMD_Rows anywhere below the
        // result is used.
        Element rowsNode = (Element) rootNode.getElementsByTagName("WMD_Rows").item(0);

        // Every child element of WMD_Rows is read as one row.
        for (int i = 0; i < rowsNode.getChildNodes().getLength(); i++) {
            // Skips whitespace text and other non-element nodes.
            if (!(rowsNode.getChildNodes().item(i) instanceof Element)) {
                continue;
            }
            Element childElement = (Element) rowsNode.getChildNodes().item(i);
            
            SoapDocumentObject object = getSoapDocument().getObjectFromElement(childElement);

            // getString gives null for a missing WMR_EmployeeName, so each row needs that field
            // for this comparison.
            if (!object.getString("WMR_EmployeeName").equals("Unallocated")) {
                // getString is null only when the field is absent. An empty WMR_DutyStart element
                // gives an empty string and still takes this branch.
                if (object.getString("WMR_DutyStart") != null) {
                    // Numeric fields read through getInteger become 0 when they are missing or not
                    // all digits.
                    WorkMonitorCallData data = new WorkMonitorCallData(object.getString("WMR_EmployeeName"),
                            object.getString("WMR_BranchName"),
                            object.getString("WMR_PremisesName"),
                            object.getString("WMR_PostName"),
                            object.getString("WMR_DutyType"),
                            object.getString("WMR_ContractReference"),
                            object.getString("WMR_Post_Telephone1"),
                            object.getString("WMR_Post_Telephone2"),
                            object.getString("WMR_Post_Telephone3"),
                            object.getString("WMR_Employee_Mobile"),
                            object.getString("WMR_Employee_Telephone1"),
                            object.getString("WMR_Employee_Telephone2"),
                            object.getDate("WMR_DutyStart"),
                            object.getDate("WMR_DutyFinish"),
                            object.getDate("WMR_PreTime"),
                            object.getDate("WMR_PostTime"),
                            object.getDate("WMR_ExpectedDate"),
                            object.getDate("WMR_ExpectedTime"),
                            object.getDate("WMR_ActualTime"),
                            object.getString("WMR_DutyCallType"),
                            object.getInteger("WMR_DutyCallId"),
                            object.getInteger("WMR_DutyId"),
                            object.getInteger("WMR_PIN"),
                            object.getInteger("WMR_SIN"),
                            object.getInteger("WMR_DisplayState"));

                    this.calls.add(data);
                } else {
                    // With no duty start, the duty type, the contract reference and the six phone
                    // fields are blanked, and duty start and finish are null. The times, the call
                    // type and the ids are still read from the row.
                    WorkMonitorCallData data = new WorkMonitorCallData(object.getString("WMR_EmployeeName"),
                            object.getString("WMR_BranchName"),
                            object.getString("WMR_PremisesName"),
                            object.getString("WMR_PostName"),
                            "",//No Duty type
                            "",//ContRef
                            "",//P1
                            "",//P2
                            "",//P3
                            "",//M
                            "",//t1
                            "",//t2
                            null,//Duty Start
                            null,//Duty Finish
                            object.getDate("WMR_PreTime"),
                            object.getDate("WMR_PostTime"),
                            object.getDate("WMR_ExpectedDate"),
                            object.getDate("WMR_ExpectedTime"),
                            object.getDate("WMR_ActualTime"),
                            object.getString("WMR_DutyCallType"),
                            object.getInteger("WMR_DutyCallId"),
                            object.getInteger("WMR_DutyId"),
                            object.getInteger("WMR_PIN"),
                            object.getInteger("WMR_SIN"),
                            object.getInteger("WMR_DisplayState"));

                    this.calls.add(data);
                }
            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeGetWorkMonitorListDetailResponse";
    }

    public List<WorkMonitorCallData> getCalls() {
        // Returns the list itself, not a copy.
        return calls;
    }

    public int getTotalCalls() {
        return totalCalls;
    }
}
