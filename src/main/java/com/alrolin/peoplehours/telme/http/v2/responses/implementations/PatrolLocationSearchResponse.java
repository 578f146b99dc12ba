/*
 * Builds a list of LocationInfo entries from a location search response. The constructor walks the
 * children of TelMeLocationSearchResult, descends into each LLR_List and each LocationInfo inside
 * it, and collects the short name, long name and id. getJsonString puts the list itself into the
 * shared tmdata.patrolLocationList and returns its text form, so the shared list is set only when
 * that method runs.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.LocationInfo;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolLocationSearchResponse extends SoapResponse{

    private final List<LocationInfo> locationInfoList = new ArrayList<>();

    public PatrolLocationSearchResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element root = getSoapDocument().getElement("TelMeLocationSearchResult");

        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            if (node.getNodeName().equalsIgnoreCase("LLR_Exception")) {
                node.getNodeValue();
            }

            // Every LLR_List is read, and its entries are appended in document order.
            if (node.getNodeName().equalsIgnoreCase("LLR_List")) {
                NodeList llr_list = node.getChildNodes();

                for (int j = 0; j < llr_list.getLength(); j++) {
                    Node node_llrlist = llr_list.item(j);

                    // Children with other names are skipped by this test, including whitespace
                    // text nodes between elements, which are named "#text".
                    if (node_llrlist.getNodeName().equalsIgnoreCase("LocationInfo")) {
                        NodeList locInfo = node_llrlist.getChildNodes();
                        // Declared per entry, so an entry lacking an element reads it as empty.
                        String ShortLocationName = "";
                        String LongLocationName = "";
                        String LocationId = "";

                        for (int k = 0; k < locInfo.getLength(); k++) {
                            Node node_info = locInfo.item(k);

                            // An empty name or id element reads as an empty string.
                            if (node_info.getNodeName().equalsIgnoreCase("LI_LocationShortName")) {
                                // If a name or id element repeats inside one entry, the last
                                // occurrence wins.
                                ShortLocationName = node_info.getTextContent();
                            }

                            if (node_info.getNodeName().equalsIgnoreCase("LI_LocationName")) {
                                LongLocationName = node_info.getTextContent();
                            }

                            if (node_info.getNodeName().equalsIgnoreCase("LI_LocationId")) {
                                LocationId = node_info.getTextContent();
                            }
                        }

                        // Each LocationInfo element yields exactly one entry, even when all three
                        // values are empty. The arguments go in the order short name, long name,
                        // id.
                        locationInfoList.add(new LocationInfo(ShortLocationName, LongLocationName, LocationId));
                    }
                }

            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeLocationSearchResponse";
    }

    public String getJsonString() {
        tmdata.patrolLocationList = locationInfoList;
        // ArrayList.toString wraps each element's own toString in brackets, separated by commas:
        // two entries give "[a, b]", and no entries give "[]".
        return locationInfoList.toString();
    }
}
