/*
 * Parses a schedule reply into a list of ScheduleData; the TelMeScheduleJsonResult string is
 * itself an XML document. Each element child of root is one duty, built from its attributes, its
 * dutytype child and its premises child (address, post and a JSON latlng attribute). A duty is
 * kept only when its premises carry a site number. convertJSONF and convertJSOND pull single
 * numbers out of the latlng JSON. All parsing happens in the constructor, and getScheduleData
 * returns the list that was built.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.scheduling.ScheduleData;
import com.alrolin.peoplehours.telme.util.DateUtil;
import com.alrolin.peoplehours.telme.util.XmlUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ScheduleJsonResponse extends SoapResponse
{
    private final List<ScheduleData> scheduleData;

    public ScheduleJsonResponse(final SoapDocument soapDocument)
    {
        super(soapDocument);

        String soapBeforeParse = getSoapDocument().getString("TelMeScheduleJsonResult");
        scheduleData = new ArrayList<ScheduleData>();

        InputSource source = new InputSource();
        source.setCharacterStream(new StringReader(soapBeforeParse));
        try
        {
            Document doc = XmlUtil.getDocumentBuilder().parse(source);
            Node rootNode = doc.getElementsByTagName("root").item(0);
            NodeList itemsNodeList = rootNode.getChildNodes();

            for(int i = 0; i < rootNode.getChildNodes().getLength(); i++)
            {
                Node nItem = itemsNodeList.item(i);

                // Text nodes, such as whitespace between duties, are skipped, and only elements
                // become duties.
                if(nItem instanceof Element)
                {
                    Element e = ((Element) nItem);
                    // A missing attribute reads as an empty string, which parseInt rejects. The
                    // exception then reaches the outer catch and ends parsing for this duty and
                    // every later one.
                    int id = Integer.parseInt(e.getAttribute("dutyId"));
                    boolean isEmployeeCreate = Boolean.parseBoolean(e.getAttribute("IsEmployeeCreate"));
                    String dow = e.getAttribute("dow");
                    Date startDate = DateUtil.parseDateAlternative(e.getAttribute("start"));
                    Date endDate = DateUtil.parseDateAlternative(e.getAttribute("finish"));
                    int dutyStateId = Integer.parseInt(e.getAttribute("dutyStateId"));
                    int defaultDutyCreateState = Integer.parseInt(e.getAttribute("defaultDutyCreateState"));

                    // The first dutytype descendant gives the duty's type name as its text
                    // content.
                    Element dutyTypeElement = ((Element) e.getElementsByTagName("dutytype").item(0));
                    String dutyType = dutyTypeElement.getTextContent();

                    String color = "";
                    try
                    {
                        if(dutyTypeElement.hasAttribute("colour"))
                        {
                            color = dutyTypeElement.getAttribute("colour");
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    // DutyOffPost is optional: when it is absent or cannot be parsed, the date
                    // stays null and the duty is still kept.
                    Date DutyOffPostDate = null;
                    try
                    {
                        if(e.hasAttribute("DutyOffPost"))
                            DutyOffPostDate = DateUtil.parseDateAlternative(e.getAttribute("DutyOffPost"));
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }

                    // iswork is true only for the text "true" in any case, so a missing attribute
                    // or "1" leaves it false. ScheduleResponse instead reads this attribute as an
                    // integer.
                    boolean iswork = false;
                    try {
                        iswork = Boolean.parseBoolean(dutyTypeElement.getAttribute("iswork"));
                    }catch (Exception exe){
                        exe.printStackTrace();
                    }

                    Element premisesElement = (Element)e.getElementsByTagName("premises").item(0);

                    String premisesName = "";
                    String postcode = "";
                    String address = "";
                    // siteId keeps "0" unless the premises has an id, and the check further down
                    // drops duties whose siteId is "0".
                    String siteId = "0";
                    float latitude = 0;
                    float longitude = 0;
                    double radius = 0;
                    int premisesId = 0;

                    // Without an id attribute the premises counts as empty, and every location
                    // field keeps its default.
                    if(premisesElement.hasAttribute("id"))
                    {
                        premisesId = Integer.parseInt(premisesElement.getAttribute("id"));
                        // If id is present but SIN is missing, getAttribute gives "", which is not
                        // "0", so the duty is still kept.
                        siteId = premisesElement.getAttribute("SIN");

                        Element addressElement = (Element)premisesElement.getElementsByTagName("address").item(0);
                        postcode = addressElement.getAttribute("postcode");
                        address = addressElement.getTextContent();

                        Element postElement = (Element)premisesElement.getElementsByTagName("post").item(0);
                        premisesName = postElement.getTextContent();

                        String latlng = postElement.getAttribute("latlng");

                        // Coordinates stay 0 when latlng is empty; otherwise each value is looked
                        // up by its key in that JSON.
                        if(!latlng.equals(""))
                        {
                            latitude = convertJSONF(latlng,"lat");
                            longitude = convertJSONF(latlng,"lng");
                            radius = convertJSOND(latlng,"rad");
                        }
                    }

                    // Duties without a site are skipped
                    if (!siteId.equals("0"))
                    {
                        // The fourth argument is always an empty string, and each duty gets its
                        // own new empty list.
                        ScheduleData scheduleItem = new ScheduleData(dutyType, color, iswork, "",
                                address, dow, startDate, endDate, premisesName, postcode,
                                new ArrayList<>(), id, isEmployeeCreate, dutyStateId,
                                defaultDutyCreateState, premisesId, siteId,
                                latitude, longitude, radius, DutyOffPostDate);
                        scheduleData.add(scheduleItem);
                    }
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("Failed to parse schedule data");
            e.printStackTrace();
        }

    }

    /**
     * Reads one key of the latlng JSON as a float: {"lat":"51.5","lng":"-0.12","rad":"100"} with
     * "lat" gives 51.5f. Bad JSON, a missing key or non-numeric text prints the trace and gives 0.
     */
    public float convertJSONF(String jsonLatlng, String element)
    {
        float latlng = 0;
        try {
            JSONObject json = new JSONObject(jsonLatlng);
            latlng = Float.parseFloat(json.getString(element));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return latlng;
    }

    /**
     * Does the same lookup as convertJSONF but returns a double, so "rad":"100" gives 100.0 for
     * the radius.
     */
    public double convertJSOND(String jsonLatlng, String element)
    {
        double latlng = 0;
        try {
            JSONObject json = new JSONObject(jsonLatlng);
            latlng = Double.parseDouble(json.getString(element));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return latlng;
    }

    public List<ScheduleData> getScheduleData()
    {
        return scheduleData;
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeScheduleResponse";
    }
}
