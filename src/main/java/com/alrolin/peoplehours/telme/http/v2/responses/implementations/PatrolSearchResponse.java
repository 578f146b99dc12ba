/*
 * Builds the list of patrols that are not finished from a patrol search response. The constructor
 * walks TelMePatrolSearchResult. For each PatrolInfo inside a PLR_List it reads the patrol fields
 * from PI_PatrolData and the schedule fields from PI_PatrolSchedule, then builds a PatrolInfo. It
 * keeps the PatrolInfo only when its schedule state does not contain "finished". getRequestObject
 * returns the resulting list.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.PatrolInfo;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PatrolSearchResponse extends SoapResponse {

    private final List<PatrolInfo> patrolInfoList = new ArrayList<>();

    public PatrolSearchResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element root = getSoapDocument().getElement("TelMePatrolSearchResult");
        // The map this call returns is not kept. All fields below are read by walking the DOM
        // directly.
        new XmlUtil().ReadXml(getSoapDocument(), "TelMePatrolSearchResult");
        NodeList rootNodes = root.getChildNodes();
        int rootNodeCount = root.getChildNodes().getLength();

        for (int i = 0; i < rootNodeCount; i++) {
            Node node = rootNodes.item(i);

            // Each PLR_List starts a fresh set of field values, so values carry across PatrolInfo
            // entries within one list but not between lists.
            if (node.getNodeName().equalsIgnoreCase("PLR_List")) {
                NodeList llr_list = node.getChildNodes();

                // These locals are declared once per PLR_List and carry across PatrolInfo entries.
                // A patrol missing an element other than PD_AdditionalInfo therefore reuses the
                // value read for the previous patrol.
                String PD_PatrolId = "";
                String PD_PatrolName = "";
                String PD_AdditionalInfo = "";
                String PD_FinishDate = "";
                String PD_LocationId = "";
                String PD_ModifiedDate = "";
                String PD_ModifiedBy = "";

                String PSC_StartTime = "";
                String PSC_FinishTime = "";
                String PSC_ScheduleId = "";
                String PSC_ModifiedDate = "";
                String PSC_ModifiedBy = "";
                String PSC_StateId = "";
                String PSC_State = "";

                // Every child of the list is visited, but only children named PatrolInfo are
                // parsed and turned into items.
                for (int j = 0; j < llr_list.getLength(); j++) {
                    Node node_llrlist = llr_list.item(j);

                    if (node_llrlist.getNodeName().equalsIgnoreCase("PatrolInfo")) {
                        NodeList locInfo = node_llrlist.getChildNodes();
                        // Resetting here is what limits PD_AdditionalInfo to its own patrol; the
                        // other fields have no such reset.
                        PD_AdditionalInfo = "";

                        for (int k = 0; k < locInfo.getLength(); k++) {
                            Node node_info = locInfo.item(k);

                            // PI_PatrolData and PI_PatrolSchedule can come in either order inside
                            // a PatrolInfo, because the item is built only after all of its
                            // children are read.
                            if (node_info.getNodeName().equalsIgnoreCase("PI_PatrolData")) {
                                NodeList patrolData = node_info.getChildNodes();


                                for (int p = 0; p < patrolData.getLength(); p++) {
                                    Node node_pd = patrolData.item(p);

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_PatrolId")) {
                                        // item(0) is the element's text child. An empty
                                        // PD_PatrolId has none, so getNodeValue is called on null
                                        // here, unlike the guarded PD_AdditionalInfo and
                                        // PD_FinishDate.
                                        PD_PatrolId = node_pd.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_PatrolName")) {
                                        PD_PatrolName = node_pd.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_AdditionalInfo")) {
                                        // With this null check, an empty PD_AdditionalInfo keeps
                                        // the empty string set at the start of the entry.
                                        if (node_pd.getChildNodes().item(0) != null) {
                                            PD_AdditionalInfo = node_pd.getChildNodes().item(0).getNodeValue();
                                        }
                                    }

                                    // An empty PD_FinishDate resets the value to an empty string.
                                    // PD_AdditionalInfo is reset at the start of each PatrolInfo,
                                    // so an empty or missing one also reads as an empty string.
                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_FinishDate")) {
                                        if (node_pd.getChildNodes().item(0) != null) {
                                            PD_FinishDate = node_pd.getChildNodes().item(0).getNodeValue();
                                        } else {
                                            PD_FinishDate = "";
                                        }
                                    }

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_LocationId")) {
                                        // PD_LocationId, PD_ModifiedDate and PD_ModifiedBy follow
                                        // the unguarded rule and need text to be read.
                                        PD_LocationId = node_pd.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_ModifiedDate")) {
                                        PD_ModifiedDate = node_pd.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_pd.getNodeName().equalsIgnoreCase("PD_ModifiedBy")) {
                                        PD_ModifiedBy = node_pd.getChildNodes().item(0).getNodeValue();
                                    }
                                }
                            }

                            if (node_info.getNodeName().equalsIgnoreCase("PI_PatrolSchedule")) {
                                NodeList schedule = node_info.getChildNodes();

                                for (int g = 0; g < schedule.getLength(); g++) {
                                    Node node_ps = schedule.item(g);

                                    // Schedule fields use the same first-child read with no empty
                                    // check. For example, <PSC_StateId>3</PSC_StateId> gives "3".
                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_ScheduleId")) {
                                        PSC_ScheduleId = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_StartTime")) {
                                        PSC_StartTime = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_FinishTime")) {
                                        PSC_FinishTime = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_ModifiedDate")) {
                                        PSC_ModifiedDate = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_ModifiedBy")) {
                                        PSC_ModifiedBy = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_StateId")) {
                                        PSC_StateId = node_ps.getChildNodes().item(0).getNodeValue();
                                    }

                                    if (node_ps.getNodeName().equalsIgnoreCase("PSC_State")) {
                                        // PSC_State is the schedule state text that the filter
                                        // below is expected to test.
                                        PSC_State = node_ps.getChildNodes().item(0).getNodeValue();
                                    }
                                }

                            }
                        }
                    }

                    // This check comes after the parsing block so that children other than
                    // PatrolInfo, such as whitespace text between elements, create no item.
                    // Without it, each such child would add a PatrolInfo built from the
                    // carried-over values.
                    if (!node_llrlist.getNodeName().equalsIgnoreCase("PatrolInfo")) {
                        continue;
                    }

                    // Arguments are positional and must match the PatrolInfo constructor: patrol
                    // data fields first, then schedule fields starting with start and finish time.
                    // Swapping two of them still compiles but mislabels the data.
                    PatrolInfo item = new PatrolInfo(
                            PD_PatrolId,
                            PD_PatrolName,
                            PD_AdditionalInfo,
                            PD_FinishDate,
                            PD_LocationId,
                            PD_ModifiedDate,
                            PD_ModifiedBy,
                            PSC_StartTime,
                            PSC_FinishTime,
                            PSC_ScheduleId,
                            PSC_ModifiedDate,
                            PSC_ModifiedBy,
                            PSC_StateId,
                            PSC_State

                    );
                    // The lowercased state is checked for the substring "finished", so "Finished"
                    // and "FINISHED_LATE" are both dropped, while an empty state is kept.
                    if (!item.getScheduleState().toLowerCase().contains("finished")) {
                        patrolInfoList.add(item);
                    }
                }
            }
        }
    }

    @Override
    public String getNameSpace() {
        return "TelMeLocationSearchResponse";
    }


    /**
     * Returns the list itself rather than a copy, so changes made by a caller alter this
     * response's result.
     */
    public List<PatrolInfo> getRequestObject() {
        return patrolInfoList;
    }
}
