/*
 * Parses the reply to a TelMe logon into login fields and, along the way, updates shared state:
 * the tmdata state names and lite flag, the employee cache, the static capability string and the
 * EmployeeData singleton. All the work happens in the constructor, in this order: state and
 * capabilities, login fields, a cache update or cache fallback, branch, then service, roles and
 * qualifications. isFunctionEnabled reads the capability string saved by the last response whose
 * state was 30.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.employee.EmployeeLoginData;
import com.alrolin.peoplehours.telme.employee.EmployeeQualificationData;
import com.alrolin.peoplehours.telme.employee.EmployeeServiceData;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LoginResponse extends SoapResponse {

    private int state;
    private int employeeId;
    private int pin;
    private String message;
    private String assembly;
    private boolean passwordEntered;
    private boolean passwordRequired;
    private String user;
    private int userId;
    /**
     * Stays 0 when the response has no LsBranch key.
     */
    private int branchId = 0;
    /**
     * Not read from the response; it is filled only through setCompany.
     */
    private String company;
    /**
     * Set only when the result element is missing or has no children; every other field then keeps
     * its default.
     */
    private boolean failedLogin = false;
    /**
     * Raw capability JSON, static so that every instance and isFunctionEnabled share it; it stays
     * null until a response with state 30 arrives.
     */
    private static String tmCaps;
    private String stateName, stateDetailed;

    public LoginResponse(SoapDocument soapDocument) {
        super(soapDocument);

        Element dataElement = (Element) getSoapDocument().getElementWithFallback("TelMeLogonResult", "TelMeLogonWithPasswordResult");

        if (dataElement != null && dataElement.getChildNodes().getLength() != 0) {
            SoapDocumentObject object = this.getSoapDocument().getObjectFromElement(dataElement);
            state = object.getInteger("LsState");
            if (state == 30) {
                //capable state, save caps
                Element caps = (Element) dataElement.getElementsByTagName("LsCaps").item(0);
                // Takes the text of the first LsCaps element's first child as the capability
                // string; it has to be stored before isFunctionEnabled runs on the next line.
                tmCaps = caps.getFirstChild().getNodeValue();
                tmdata.isTelMeLiteEnable = isFunctionEnabled("TelMeLiteEnabled");
            } else {
                // Any other state turns the lite flag off, but tmCaps keeps the value from an
                // earlier capable response.
                tmdata.isTelMeLiteEnable = false;
            }
            tmdata.stateName = stateName = object.getString("LsStateName");
            // LsStateDetailed may be absent. Any failure here leaves stateDetailed null and clears
            // tmdata.stateDetailed.
            try {
                tmdata.stateDetailed = stateDetailed = object.getString("LsStateDetailed");
            } catch (Exception e) {
                tmdata.stateDetailed = null;
            }
            employeeId = object.getInteger("LsEmployee");
            pin = object.getInteger("LsPIN");
            message = object.getString("LsMessage");
            assembly = object.getString("LsAssembly");
            passwordEntered = object.getBoolean("LsPasswordEntered");
            passwordRequired = object.getBoolean("LsPasswordRequired");

            user = object.getString("LsUser");
            userId = object.getInteger("LsUserId");


            // When userId is not -1, the cache entry for this name is replaced with the fresh ids.
            // With -1, employeeId and userId are taken from the cache entry keyed by the LsUser
            // string, and stay as parsed when there is no such entry.
            if (userId != -1) {
                EmployeeLoginData newUser = new EmployeeLoginData(user, employeeId, userId);
                tmdata.employeeCache.remove(newUser.getEmployeeName());
                tmdata.employeeCache.put(newUser.getEmployeeName(), newUser);
            } else {
                EmployeeLoginData employee = tmdata.employeeCache.get(user);
                if (employee != null) {
                    employeeId = employee.getEmployeeId();
                    userId = employee.getUserId();
                }
            }
            if (object.containsKey("LsBranch"))
                branchId = object.getInteger("LsBranch");

            // Any exception while reading service, roles or qualifications clears the shared
            // EmployeeData, so an earlier log-on's roles do not carry over. Login fields set above
            // are kept.
            try {
                Element serviceElement = (Element) dataElement.getElementsByTagName("LsService").item(0);
                SoapDocumentObject serviceObject = this.getSoapDocument().getObjectFromElement(serviceElement);
                Element roleListElement = (Element) dataElement.getElementsByTagName("LsRoles").item(0);
                Element qualificationListElement = (Element) dataElement.getElementsByTagName("LsQualificationDetail").item(0);
                Node roleListNode;
                Node qualificationListNode;

                List<String> roleNames = new ArrayList<>();
                List<EmployeeQualificationData> qualifications = new ArrayList<>();

                // Uses employeeId after the cache fallback above, so the service and qualification
                // records carry the restored id when userId was -1.
                EmployeeServiceData serviceData = new EmployeeServiceData(employeeId, serviceObject.getString("Start"), serviceObject.getString("Finish"), serviceObject.getInteger("PIN"), serviceObject.getString("StaffNumber"), serviceObject.getString("EmployeeServiceRef"), serviceObject.getString("ModifiedBy"), serviceObject.getString("ModifiedAt"), serviceObject.getDouble("MinHours"), serviceObject.getDouble("MaxHours"), serviceObject.getInteger("MinEvents"), serviceObject.getInteger("MaxEvents"), serviceObject.getInteger("AveragedOverWeeks"), serviceObject.getInteger("PayGroupId"));

                if (roleListElement != null) {
                    // Element children of LsRoles are read; other nodes are skipped. Role names
                    // keep document order.
                    for (int i = 0; i < roleListElement.getChildNodes().getLength(); i++) {
                        roleListNode = roleListElement.getChildNodes().item(i);
                        if (!(roleListNode instanceof Element)) {
                            continue;
                        }

                        SoapDocumentObject roleNode = this.getSoapDocument().getObjectFromElement((Element) roleListNode);

                        String roleName = roleNode.getString("ERRoleName");

                        roleNames.add(roleName);
                    }
                }
                // Qualifications follow the same rule as roles: element children only, in document
                // order, each tagged with employeeId.
                if (qualificationListElement != null) {
                    for (int i = 0; i < qualificationListElement.getChildNodes().getLength(); i++) {
                        qualificationListNode = qualificationListElement.getChildNodes().item(i);
                        if (!(qualificationListNode instanceof Element)) {
                            continue;
                        }

                        SoapDocumentObject qualificationObject = this.getSoapDocument().getObjectFromElement((Element) qualificationListNode);

                        EmployeeQualificationData qualification = new EmployeeQualificationData(employeeId, qualificationObject.getInteger("QualificationId"), qualificationObject.getString("Description"), qualificationObject.getString("StartDate"), qualificationObject.getString("EndDate"), qualificationObject.getInteger("LevelAttained"));

                        qualifications.add(qualification);
                    }
                }

                // The singleton is replaced only after the service record and both lists are
                // built; with no LsRoles or LsQualificationDetail element, the matching list is
                // simply empty.
                EmployeeData.setInstance(new EmployeeData(roleNames, serviceData, qualifications));

            } catch (Exception ex) {
                ex.printStackTrace();
                EmployeeData.setInstance(null);
            }
        } else failedLogin = true;


    }

    /**
     * Parses tmCaps afresh on each call and returns the boolean stored under funkey. It returns
     * false when no capability string was saved, when the string is not valid JSON, or when the
     * key is missing or cannot be read as a boolean, since org.json reports the last two with
     * JSONException. For example, with tmCaps {"TelMeLiteEnabled":true}, funkey TelMeLiteEnabled
     * gives true and any other key gives false.
     */
    public static boolean isFunctionEnabled(String funkey) {
        if (tmCaps != null)
            try {
                JSONObject json = new JSONObject(tmCaps);
                return json.getBoolean(funkey);
            } catch (JSONException e) {
                e.getMessage();
            }
        return false;
    }

    @Override
    public String getNameSpace() {
        // Namespace for the plain logon reply; the password variant overrides it.
        return "TelMeLogonResponse";
    }

    public int getState() {
        return state;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public int getPin() {
        return pin;
    }

    public String getMessage() {
        return message;
    }

    public String getAssembly() {
        return assembly;
    }

    public boolean isPasswordEntered() {
        return passwordEntered;
    }

    public boolean isPasswordRequired() {
        return passwordRequired;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isFailedLogin() {
        return failedLogin;
    }

    public int getBranchId() {
        return branchId;
    }
}
