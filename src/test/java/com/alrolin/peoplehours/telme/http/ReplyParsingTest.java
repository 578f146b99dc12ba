/*
 * Builds SOAP envelopes in memory and parses them with SoapRequest's own DocumentBuilder.
 * LoginResponse and PatrolGetTagInfoResponse then read them, so reply parsing is checked without
 * any network. The responses write into shared static state, EmployeeData's singleton and
 * tmdata.fetchTagInfo, which the tests read afterwards. clear sets the EmployeeData singleton to
 * null after each test, so one test's log-on does not carry into the next.
 */
package com.alrolin.peoplehours.telme.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrolin.peoplehours.telme.employee.EmployeeData;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.LoginResponse;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolGetTagInfoResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.tmdata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.Arrays;

/** Replies parsed as the app's SoapRequest parses them: a log-on after another one, and replies laid out over lines. */
@RunWith(RobolectricTestRunner.class)
public class ReplyParsingTest {

    @After
    public void clear() {
        EmployeeData.setInstance(null);
    }

    private static SoapDocument reply(String endpoint, String body) throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
        // Wraps the parsed DOM together with the endpoint name that each response type is built
        // for.
        return new SoapDocument(endpoint, SoapRequest.getDocumentBuilder().parse(new InputSource(new StringReader(xml))));
    }

    /**
     * Only the user, the service body, the roles and the qualifications vary. State 1, employee
     * 101, user id 9101 and PIN 1234 are fixed. The LoginResponse is built only for its effect on
     * EmployeeData and is then dropped.
     */
    private static void logOn(String user, String service, String roles, String qualifications) throws Exception {
        new LoginResponse(reply("TelMeLogon", "<TelMeLogonResponse><TelMeLogonResult><LsState>1</LsState>"
                + "<LsEmployee>101</LsEmployee><LsUser>" + user + "</LsUser><LsUserId>9101</LsUserId>"
                + "<LsService>" + service + "<PIN>1234</PIN></LsService><LsRoles>" + roles + "</LsRoles>"
                + "<LsQualificationDetail>" + qualifications + "</LsQualificationDetail>"
                + "</TelMeLogonResult></TelMeLogonResponse>"));
    }

    private static String role(String name) {
        return "<EmployeeRole><ERRoleName>" + name + "</ERRoleName></EmployeeRole>";
    }

    @Test
    public void aLogOnWhoseServiceDoesNotParseKeepsNoEarlierRoles() throws Exception {
        // max first gets the Manager role, so the second log-on has an earlier role it could
        // wrongly keep.
        logOn("max", "<MinHours>0</MinHours>", role("Manager"), "");
        assertTrue(EmployeeData.getInstance().IsRole("Manager"));
        // bob's minimum hours are empty, so his service part does not parse
        logOn("bob", "<MinHours></MinHours>", role("Guard"), "");
        // Passes both when the second log-on left no EmployeeData at all and when it left one
        // without Manager.
        assertFalse(EmployeeData.getInstance() != null && EmployeeData.getInstance().IsRole("Manager"));
    }

    @Test
    public void listsLaidOutOverLinesGiveOneEntryEach() throws Exception {
        // Newlines and spaces between the role elements must not become extra entries: two roles
        // in, exactly two out, and one qualification.
        logOn("sue", "<MinHours>0</MinHours>", "\n  " + role("Guard") + "\n  " + role("Supervisor") + "\n",
                "\n  <EmployeeQualification><QualificationId>1</QualificationId><Description>SIA</Description></EmployeeQualification>\n");
        assertEquals(Arrays.asList("Guard", "Supervisor"), EmployeeData.getInstance().getRoles());
        assertEquals(1, EmployeeData.getInstance().EmployeeQualificationDataCount());

        // Each format call fills all four slots with the same n; n=1 gives TagId 1, TagUID 0x01,
        // TagParameter 101 and EntityId 101.
        String tag = "\n   <TagGeneric><TagId>%d</TagId><TagUID>0x0%d</TagUID><TagTypeId>Employee</TagTypeId>"
                + "<TagParameter>10%d</TagParameter><EntityId>10%d</EntityId></TagGeneric>";
        // The string returned by getJsonString is ignored; the check is on tmdata.fetchTagInfo
        // afterwards.
        new PatrolGetTagInfoResponse(reply("TelMeGetTagInfo", "<TelMeGetTagInfoResponse><TelMeGetTagInfoResult>\n"
                + "  <TIR_Success>true</TIR_Success>\n  <TIR_Tags>" + String.format(tag, 1, 1, 1, 1) + String.format(tag, 2, 2, 2, 2)
                + "\n  </TIR_Tags>\n</TelMeGetTagInfoResult></TelMeGetTagInfoResponse>")).getJsonString();
        assertEquals(2, tmdata.fetchTagInfo.size());
        // EntityIds 101 then 102 show that both tags were read and kept in reply order.
        assertEquals("101", tmdata.fetchTagInfo.get(0).EntityId);
        assertEquals("102", tmdata.fetchTagInfo.get(1).EntityId);
    }
}
