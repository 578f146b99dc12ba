/*
 * Reads the TelMeGetTagInfoResult element: TIR_Success gives a status string, and each TagGeneric
 * inside TIR_Tags gives one TagInfo with ten string fields. getJsonString publishes the tag list
 * to tmdata.fetchTagInfo and returns the status.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.TagInfo;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Response handled for the SOAP method TelMeGetTagInfo.
 */
public class PatrolGetTagInfoResponse extends SoapResponse {

	/**
	 * Stays null when the result has no TIR_Success child; otherwise it holds the text of that
	 * element's first child node.
	 */
	private String successOrFail;
	private final List<TagInfo> gti = new ArrayList<>();

	public PatrolGetTagInfoResponse(SoapDocument soapDocument) {

		super(soapDocument);

		Element childElement = getSoapDocument().getElement("TelMeGetTagInfoResult");

		NodeList tagInfoNodes = childElement.getChildNodes();

		int length = childElement.getChildNodes().getLength();

		TagInfo ti;
		for (int i = 0; i < length; i++) {
			// The ten fields are reset once per child of the result, not per TagGeneric. So inside
			// one TIR_Tags, a TagGeneric that lacks a field keeps the value read for the previous
			// tag, and only the first tag defaults missing fields to the empty string.
			String tagId = "",tagUid = "",tagTypeId = "",tagParameter = "",isActive = "",isAllocated = "",
					modifiedBy = "",modifiedDate = "",employeeServiceId = "",entityId = "";

			Node node = tagInfoNodes.item(i);

			// Names are matched ignoring case; a repeated TIR_Success keeps the last value.
			if (node.getNodeName().equalsIgnoreCase("TIR_Success")) {

				successOrFail = node.getChildNodes().item(0).getNodeValue();
			}

			if (node.getNodeName().equalsIgnoreCase("TIR_Tags")) {
				
				NodeList tagDetails = node.getChildNodes();
								
				

				for (int j = 0; j < tagDetails.getLength(); j++) {
					Node tagDetail = tagDetails.item(j);

					// Only TagGeneric children produce a TagInfo; other nodes, such as whitespace
					// text, are passed over.
					if (tagDetail.getNodeName().equalsIgnoreCase(
							"TagGeneric")) {

						NodeList tagInfos = tagDetail.getChildNodes();

						for (int k = 0; k < tagInfos.getLength(); k++) {
							Node tagInfo = tagInfos.item(k);

							if (tagInfo.getNodeName()
									.equalsIgnoreCase("TagId")) {

								// Each field below takes the node value of the element's first
								// child, which is its text when the element holds plain text.
								tagId = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"TagUID")) {

								tagUid = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"TagTypeId")) {

								tagTypeId = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"TagParameter")) {

								tagParameter = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"IsActive")) {

								isActive = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"IsAllocated")) {

								isAllocated = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"ModifiedBy")) {

								modifiedBy = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"ModifiedDate")) {

								modifiedDate = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"EmployeeServiceId")) {

								employeeServiceId = tagInfo.getChildNodes().item(0).getNodeValue();

							}

							if (tagInfo.getNodeName().equalsIgnoreCase(
									"EntityId")) {

								entityId = tagInfo.getChildNodes().item(0).getNodeValue();

							}

						}

						// Built after all of the tag's children are read, so the order of fields
						// inside TagGeneric does not matter.
						ti = new TagInfo(tagId, tagUid, tagTypeId, tagParameter, isActive, isAllocated, modifiedBy, modifiedDate, employeeServiceId, entityId);
						gti.add(ti);
					}
				}
				

			}

		}

	}

	@Override
	public String getNameSpace() {
		return "TelMeGetTagInfoResponse";
	}

	/**
	 * Each call overwrites tmdata.fetchTagInfo with this response's list; the return value is the
	 * TIR_Success text, not JSON, and may be null.
	 */
	public String getJsonString() {
		tmdata.fetchTagInfo = gti;

		return successOrFail;
	}

}
