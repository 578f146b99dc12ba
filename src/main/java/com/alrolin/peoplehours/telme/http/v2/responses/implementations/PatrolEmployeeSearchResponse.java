/*
 * Collects the EmployeeInfo entries of a TelMeEmployeeSearchResult into a list, which
 * getJsonString publishes to tmdata.empInfoList. Entries come from the EmployeeInfo children of
 * each ELR_List child, with element names matched ignoring case. Which EmployeeInfo constructor is
 * used depends on four manager and supervisor capabilities: when none of them is available, the
 * service id is not read.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.patrol.EmployeeInfo;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Response handled for the SOAP method TelMeEmployeeSearch.
 */
public class PatrolEmployeeSearchResponse extends SoapResponse {

	/**
	 * Filled once in the constructor; getJsonString hands this same list object to tmdata.
	 */
	private final List<EmployeeInfo> employeeInfoList = new ArrayList<>();

	public PatrolEmployeeSearchResponse(SoapDocument soapDocument) {

		super(soapDocument);

		Element childElement = getSoapDocument().getElement("TelMeEmployeeSearchResult");

		NodeList employeeInfoNodes = childElement.getChildNodes();
		int length = childElement.getChildNodes().getLength();

		EmployeeInfo employee;
		// When none of the four capabilities is available, the four-field EmployeeInfo is built;
		// if any one of them is available, the second branch also reads EI_EmployeeServiceId.
		if (!tmdata.isFunctionAvailable("TelMeEELUManager")
				&& !tmdata.isFunctionAvailable("TelMeEELUSupervisor")
				&& !tmdata.isFunctionAvailable("TelMeELLUManager")
				&& !tmdata.isFunctionAvailable("TelMeELLUSupervisor")) {

			for (int i = 0; i < length; i++) {
				Node node = employeeInfoNodes.item(i);

				// Only ELR_List children are searched; other children of the result, such as
				// whitespace text nodes, are skipped by name.
				if (node.getNodeName().equalsIgnoreCase("ELR_List")) {
					NodeList employeeInfoDetails = node.getChildNodes();

					for (int j = 0; j < employeeInfoDetails.getLength(); j++) {
						Node employeeInfoNode = employeeInfoDetails.item(j);

						// Several EmployeeInfo elements in one ELR_List give one entry each, in
						// document order; a field that appears twice keeps its last value.
						if (employeeInfoNode.getNodeName().equalsIgnoreCase("EmployeeInfo")) {
							// Declared per entry, so an entry missing a field keeps the empty default.
							String first = "", last = "", shortName = "", employeeId = "";

							NodeList employee_info = employeeInfoNode.getChildNodes();

							for (int k = 0; k < employee_info.getLength(); k++) {
								Node employeeInfoDetail = employee_info.item(k);

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_FirstName")) {

									// An empty element has no child node, so its text content is
									// read as an empty string.
									first = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_LastName")) {

									last = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_ShortName")) {

									shortName = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeId")) {

									employeeId = employeeInfoDetail.getTextContent();

								}

							}

							// This runs only for EmployeeInfo children of ELR_List.
							employee = new EmployeeInfo(first, last, shortName, employeeId);
							employeeInfoList.add(employee);
						}
					}

				}
			}

		} else {

			for (int i = 0; i < length; i++) {
				Node node = employeeInfoNodes.item(i);

				if (node.getNodeName().equalsIgnoreCase("ELR_List")) {
					NodeList employeeInfoDetails = node.getChildNodes();

					for (int j = 0; j < employeeInfoDetails.getLength(); j++) {
						Node employeeInfoNode = employeeInfoDetails.item(j);

						if (employeeInfoNode.getNodeName().equalsIgnoreCase("EmployeeInfo")) {
							String first = "", last = "", shortName = "", employeeId = "";
							// Stays -1 when the entry has no EI_EmployeeServiceId element.
							int employeeServiceId = -1;

							NodeList employee_info = employeeInfoNode.getChildNodes();

							for (int k = 0; k < employee_info.getLength(); k++) {
								Node employeeInfoDetail = employee_info.item(k);

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_FirstName")) {

									first = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_LastName")) {

									last = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_ShortName")) {

									shortName = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeId")) {

									employeeId = employeeInfoDetail.getTextContent();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeServiceId")) {

									// Parses the element's first child as an int, so the text must
									// be a plain integer such as 42; surrounding whitespace or
									// other text makes parseInt throw NumberFormatException, which
									// aborts the whole response.
									employeeServiceId = Integer.parseInt(employeeInfoDetail.getChildNodes().item(0).getNodeValue());

								}
							}

							employee = new EmployeeInfo(first, last, shortName, employeeId, employeeServiceId);
							employeeInfoList.add(employee);
						}
					}

				}
			}

		}

	}

	@Override
	public String getNameSpace() {
		return "TelMeEmployeeSearchResponse";
	}

	/**
	 * Publishes the list to tmdata on each call and returns ArrayList.toString, for example [a,
	 * b], where each part is the entry's own toString.
	 */
	public String getJsonString() {
		tmdata.empInfoList = employeeInfoList;

		return employeeInfoList.toString();
	}

}
