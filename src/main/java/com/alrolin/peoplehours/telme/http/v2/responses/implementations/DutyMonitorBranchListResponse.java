/*
 * Builds a list of BranchData from the work monitor branch list reply by walking the DOM directly.
 * Under the result element, each BL_List child holds BranchItem nodes, and the BI_Id and BI_Name
 * children of each item give one branch. Node names are compared ignoring case, and any other
 * nodes, such as whitespace text, are passed over.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.BranchData;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DutyMonitorBranchListResponse extends SoapResponse {

    private final ArrayList<BranchData> BData = new ArrayList<>();

    public DutyMonitorBranchListResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element elem = getSoapDocument().getElement("TelMeWorkMonitorBranchListResult");
        NodeList children = elem.getChildNodes();
        int nrOfChildren = elem.getChildNodes().getLength();
        // These hold the current item's values and are reset after each add. An item missing BI_Id
        // therefore gets 0, and one missing BI_Name gets an empty name, never the previous item's
        // values.
        int BranchId = 0;
        String BranchName = "";

        for(int x = 0; x < nrOfChildren; x++) {
            Node c = children.item(x);

            if(c.getNodeName().equalsIgnoreCase("BL_List")) {
               NodeList BranchItemData = c.getChildNodes();

               for(int y = 0; y < BranchItemData.getLength(); y++){
                    Node d = BranchItemData.item(y);


                    if(d.getNodeName().equalsIgnoreCase("BranchItem")) {
                        NodeList dataList = d.getChildNodes();

                        for(int z = 0; z < dataList.getLength(); z++) {
                            Node dataitem = dataList.item(z);

                            if(dataitem.getNodeName().equalsIgnoreCase("BI_Id")) {
                                // The id is the text of the first child node. parseInt throws on
                                // non-numeric or space-padded text such as " 12", and an empty
                                // element leaves item(0) null; either case ends construction.
                                BranchId = Integer.parseInt(dataitem.getChildNodes().item(0).getNodeValue());

                            }
                            if(dataitem.getNodeName().equalsIgnoreCase("BI_Name")) {
                                BranchName = dataitem.getChildNodes().item(0).getNodeValue();

                            }


                        }
                        // Exactly one entry is added per BranchItem, even if it had neither field.
                        // If BI_Id appears twice, the later value wins.
                        this.BData.add(new BranchData(BranchId, BranchName));
                        BranchId = 0;
                        BranchName = "";    

                    }
                }

            }
                           
        }

    }
    
    @Override
    public String getNameSpace() {
        return "TelMeWorkMonitorBranchListResponse";
    }
    
    /**
     * Returns the list built in the constructor, not a copy.
     */
    public ArrayList<BranchData> getBranchList() {
        return BData;
    }
    
}
