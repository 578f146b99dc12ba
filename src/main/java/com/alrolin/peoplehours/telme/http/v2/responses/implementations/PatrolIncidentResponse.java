/*
 * Turns the result of registering a patrol incident into an Incident_Detail. The constructor fills
 * a fresh detail from the children of TelMePatrolRegisterIncidentResult and keeps it in the
 * instance field that getJsonString returns. As its last step it also publishes the detail through
 * the static patrolIncidentDet.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.incident.Incident_Detail;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolIncidentResponse extends SoapResponse {

    /**
     * This field holds the detail from the most recently parsed response. Each instance fills
     * its own object, starting from empty values, and getJsonString returns that object.
     */
    public static Incident_Detail patrolIncidentDet = new Incident_Detail();
    private final Incident_Detail incidentDetail;
    public PatrolIncidentResponse(SoapDocument soapDocument) {
        super(soapDocument);
        // This local shadows the static field of the same name, so every write below goes to the
        // new object.
        Incident_Detail patrolIncidentDet = new Incident_Detail();
        Element root = soapDocument.getElement("TelMePatrolRegisterIncidentResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        // The branch depends on the child count: one child is a single node read by its value,
        // more than one means structured fields, and zero is reported through id_error.
        if (rootNodeCount == 1) {
            Node node = rootNodes.item(0);
            String theValue = node.getNodeValue();
            if (theValue.equalsIgnoreCase("true")) {
            }
        } else if (rootNodeCount > 1) {
            // we have a success
            for (int i = 0; i < rootNodeCount; i++) {
                Node node = rootNodes.item(i);

                if (node.getNodeName().equalsIgnoreCase("PID_IncidentId")) {
                    try {
                        // A non-numeric or empty PID_IncidentId is caught and its message kept in
                        // id_error, and parsing goes on with the other fields. A later failure
                        // overwrites an earlier message.
                        patrolIncidentDet.id_incidentid = Integer.parseInt(node.getFirstChild().getNodeValue());
                    } catch (Exception ex) {
                        patrolIncidentDet.id_error = ex.getMessage();
                    }
                } else if (node.getNodeName().equalsIgnoreCase("PID_IncidentDetailId")) {
                    try {
                        // The detail id follows the same rule: for example, "42" gives 42, and
                        // anything parseInt rejects leaves the field unchanged and sets id_error.
                        patrolIncidentDet.id_incidentdetailid = Integer.parseInt(node.getFirstChild().getNodeValue());
                    } catch (Exception ex) {
                        patrolIncidentDet.id_error = ex.getMessage();
                    }
                } else if (node.getNodeName().equalsIgnoreCase("PID_Company")) {
                    try {
                        // An empty PID_Company has no first child. The call fails, the failure is
                        // caught, and id_company keeps its previous value.
                        patrolIncidentDet.id_company = node.getFirstChild().getNodeValue();
                    } catch (Exception ex){
                        patrolIncidentDet.id_error = ex.getMessage();
                    }
                }

            }

            if ((patrolIncidentDet.id_incidentid != 0) && (patrolIncidentDet.id_company != null)) {
                int x = patrolIncidentDet.id_incidentid;
            }
        } else {
            patrolIncidentDet.id_error = "Something has gone wrong";
        }
        incidentDetail = patrolIncidentDet;
        // The static field is written only after parsing finishes, so an exception earlier in the
        // constructor leaves it holding the previous response's detail.
        PatrolIncidentResponse.patrolIncidentDet = patrolIncidentDet;
    }

    @Override
    public String getNameSpace() {
        return "TelMePatrolRegisterIncidentResponse";
    }

    public Incident_Detail getJsonString() {
        return incidentDetail;
    }
}
