/*
 * Builds a list of WebLinkItem from TelMeGetWebLinksResult, which holds link objects without
 * enclosing brackets. Each object's Name, address and BranchId become one item, in reply order.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.links.WebLinkItem;
import com.alrolin.peoplehours.telme.util.JsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WebLinksResponse extends SoapResponse
{
	private final List<WebLinkItem> webLinks;

    public WebLinksResponse(SoapDocument soapDocument)
    {
        super(soapDocument);
        
        webLinks = new ArrayList<WebLinkItem>();

        String webServiceResponse = getSoapDocument().getString("TelMeGetWebLinksResult");
        String stringToWrap = "webLinks";

        // Wrapping turns the bare objects into a JSON array:
        // {"Name":"A","address":"x","BranchId":3} becomes {webLinks:[{"Name":"A",...}]}. An empty
        // result gives an empty array and so no links.
        String toDecode = "{"+stringToWrap+":["+webServiceResponse+"]}";

        JsonObject jsonObject = JsonUtil.getGsonInstance().fromJson(toDecode,JsonObject.class);
        JsonArray allWebLinks = jsonObject.getAsJsonArray(stringToWrap);

        for(int i = 0; i < allWebLinks.size(); i++)
        {
        	JsonObject webLinkEntry = allWebLinks.get(i).getAsJsonObject();

        	// Each entry needs all three keys, and BranchId is read as an int through getAsInt.
        	String name = webLinkEntry.get("Name").getAsString();
        	String web = webLinkEntry.get("address").getAsString();
        	int branchId = webLinkEntry.get("BranchId").getAsInt();

        	WebLinkItem webLinkItem = new WebLinkItem(name,web,branchId);
        	webLinks.add(webLinkItem);

        }
        
    }

    public String getNameSpace()
    {
        return "TelMeGetWebLinksResponse";
    }

    public List<WebLinkItem> getWebLinks()
    {
    	return webLinks;
    }
}
