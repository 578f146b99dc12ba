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
	 * Filled by the constructor. It reaches tmdata only when getJsonString is called.
	 */
	private final List<EmployeeInfo> employeeInfoList = new ArrayList<>();

	public PatrolEmployeeSearchResponse(SoapDocument soapDocument) {

		super(soapDocument);

		Element childElement = getSoapDocument().getElement("TelMeEmployeeSearchResult");

		NodeList employeeInfoNodes = childElement.getChildNodes();
		int length = childElement.getChildNodes().getLength();

		EmployeeInfo employee;
		// If none of these four functions is available, entries are built without a service id. If
		// any one is available, EI_EmployeeServiceId is read as well.
		if (!tmdata.isFunctionAvailable("TelMeEELUManager")
				&& !tmdata.isFunctionAvailable("TelMeEELUSupervisor")
				&& !tmdata.isFunctionAvailable("TelMeELLUManager")
				&& !tmdata.isFunctionAvailable("TelMeELLUSupervisor")) {

			for (int i = 0; i < length; i++) {
				// These are reset once per ELR_List node, not per EmployeeInfo. Within one list,
				// an entry missing a field keeps the value from the entry before it.
				String first = "", last = "", shortName = "", employeeId = "";

				Node node = employeeInfoNodes.item(i);

				if (node.getNodeName().equalsIgnoreCase("ELR_List")) {
					NodeList employeeInfoDetails = node.getChildNodes();

					for (int j = 0; j < employeeInfoDetails.getLength(); j++) {
						Node employeeInfoNode = employeeInfoDetails.item(j);

						if (employeeInfoNode.getNodeName().equalsIgnoreCase("EmployeeInfo")) {

							NodeList employee_info = employeeInfoNode.getChildNodes();

							for (int k = 0; k < employee_info.getLength(); k++) {
								Node employeeInfoDetail = employee_info.item(k);

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_FirstName")) {

									// An empty element has no child node, so item(0) returns null
									// and getNodeValue throws.
									first = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_LastName")) {

									last = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_ShortName")) {

									shortName = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeId")) {

									employeeId = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

							}

						}
						// This runs for every child of ELR_List, not just EmployeeInfo elements.
						// Any other child node, such as whitespace text, adds an entry holding the
						// current values.
						employee = new EmployeeInfo(first, last, shortName, employeeId);
						employeeInfoList.add(employee);
					}

				}
			}

		} else {

			for (int i = 0; i < length; i++) {
				String first = "", last = "", shortName = "", employeeId = "";
				// Stays -1 when EI_EmployeeServiceId is absent.
				int employeeServiceId = -1;

				Node node = employeeInfoNodes.item(i);

				if (node.getNodeName().equalsIgnoreCase("ELR_List")) {
					NodeList employeeInfoDetails = node.getChildNodes();

					for (int j = 0; j < employeeInfoDetails.getLength(); j++) {
						Node employeeInfoNode = employeeInfoDetails.item(j);

						if (employeeInfoNode.getNodeName().equalsIgnoreCase("EmployeeInfo")) {

							NodeList employee_info = employeeInfoNode.getChildNodes();

							for (int k = 0; k < employee_info.getLength(); k++) {
								Node employeeInfoDetail = employee_info.item(k);

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_FirstName")) {

									first = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_LastName")) {

									last = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_ShortName")) {

									shortName = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeId")) {

									employeeId = employeeInfoDetail.getChildNodes().item(0).getNodeValue();

								}

								if (employeeInfoDetail.getNodeName().equalsIgnoreCase("EI_EmployeeServiceId")) {

									// Non-numeric text throws NumberFormatException and aborts the
									// constructor.
									employeeServiceId = Integer.parseInt(employeeInfoDetail.getChildNodes().item(0).getNodeValue());

								}
							}

						}
						employee = new EmployeeInfo(first, last, shortName, employeeId, employeeServiceId);
						employeeInfoList.add(employee);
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
	 * Every call publishes this same list reference to tmdata.empInfoList, then returns its
	 * toString.
	 */
	public String getJsonString() {
		tmdata.empInfoList = employeeInfoList;

		return employeeInfoList.toString();
	}

}
