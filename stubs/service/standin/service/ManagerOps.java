// Stand-in for the app's SOAP web service (see StandInService): supervisor and manager operations —
// the work monitor (views, live call rows, reasons, branches, employees, changing or allocating a
// duty), employee and location search/read/update, tag look-up, documents by id and ID cards.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.service.Xml.el;
import static standin.service.Xml.integer;
import static standin.service.Xml.raw;
import static standin.service.Xml.text;

final class ManagerOps {
    /** lPage → key prefix of the employee pages (0 is the basic record). */
    static final String[] PAGES = {"ED_", "ES_", "EHR_", "ESKN_", "ELOC_", "EDOC_"};
    /** lPage → the employee's member holding that page's fields (pages 4 and 5 are computed). */
    static final String[] PAGE_DATA = {null, "service", "hr", "sickness", null, null};

    private ManagerOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        copyDuties(st);
        s.op("TelMeGetWorkMonitorViews", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject e = Store.employee(co, r.num("lemployeeid"));
            StringBuilder b = new StringBuilder();
            if (e != null && (Store.hasRole(e, "Supervisor") || Store.hasRole(e, "Manager"))) {
                for (JsonObject v : Store.list(Store.sub(co, "workMonitor"), "views")) {
                    b.append(raw("WorkMonitorView", el("WmvName", text(v, "name")) + el("WmvEntityId", integer(v, "entityId"))
                            + el("WmvViewId", integer(v, "id"))));
                }
            }
            return b.toString();
        });
        s.op("TelMeGetWorkMonitorListDetail", r -> monitorRows(st, st.company(r.str("lcomp")), r.num("lwmview"), r.num("lstart"), r.num("lcount")));
        s.op("TelMeGetWorkMonitorCallReasons", r -> reasons(Store.list(Store.sub(st.company(r.str("lcomp")), "workMonitor"), "callReasons")));
        s.op("TelMeGetWorkMonitorCallReasonsById", r -> reasons(Store.list(Store.sub(Store.sub(st.company(r.str("lcomp")), "workMonitor"),
                "reasonsByAction"), r.str("lActionTypeId", ""))));
        s.op("TelMeWorkMonitorBranchList", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject d = Store.duty(co, r.num("lDutyId"));
            int first = d == null ? 0 : integer(Store.premises(co, integer(d, "premisesId")), "branchId");
            List<JsonObject> branches = Store.list(co, "branches");
            branches.sort(Comparator.comparing(b -> integer(b, "id") == first ? 0 : 1));
            StringBuilder b = new StringBuilder();
            for (JsonObject br : branches) {
                b.append(raw("BranchItem", el("BI_Id", integer(br, "id")) + el("BI_Name", text(br, "name"))));
            }
            return raw("BL_List", b.toString());
        });
        s.op("TelMeWorkMonitorEmployeeSearch", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject e : search(st.company(r.str("lcomp")), r.num("lBranchId"), r.str("lSearchPart", ""))) {
                b.append(raw("EmployeeInfoWithPin", el("EI_FirstName", text(e, "firstName")) + el("EI_LastName", text(e, "lastName"))
                        + el("EI_ShortName", text(e, "shortName")) + el("EI_EmployeeId", text(e, "id")) + el("EI_PIN", text(e, "pin"))));
            }
            return raw("ELR_ListWithPin", b.toString());
        });
        s.op("TelMeUpdateDuty", r -> updateDuty(st, r.json("parmsUpdateDuty")));
        s.op("TelMeEmployeeSearch", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject e : search(st.company(r.str("lcomp")), r.num("lBranchId"), r.str("lSearchPart", ""))) {
                b.append(raw("EmployeeInfo", el("EI_FirstName", text(e, "firstName")) + el("EI_LastName", text(e, "lastName"))
                        + el("EI_ShortName", text(e, "shortName")) + el("EI_EmployeeId", text(e, "id"))
                        + el("EI_EmployeeServiceId", text(e, "serviceId"))));
            }
            return raw("ELR_List", b.toString());
        });
        s.op("TelMeGetTagInfo", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject tag = PatrolOps.tag(co, r.str("tagId"));
            boolean known = tag != null && tag.has("allocated") && tag.get("allocated").getAsBoolean();
            return el("TIR_Success", known) + raw("TIR_Tags", known ? PatrolOps.tagXml(co, tag) : "");
        });
        s.op("TelMeEmployeeDetailsRead", r -> Xml.esc(employeeRead(st, r.json("json"))));
        s.op("TelMeEmployeeDetailsUpdate", r -> Xml.esc(Xml.json(employeeUpdate(st, r.json("json")))));
        s.op("TelMeLocationDetailsRead", r -> {
            JsonObject q = r.json("json");
            JsonObject co = st.company(text(q, "lcomp"));
            JsonObject p = Store.premises(co, locationId(q));
            return Xml.esc(p == null ? "null" : Xml.json(locationRead(co, p)));
        });
        s.op("TelMeLocationDetailsUpdate", r -> Xml.esc(Xml.json(locationUpdate(st, r.json("json")))));
        s.op("TelMeGetDocumentById", r -> {
            JsonObject doc = null;
            for (JsonObject e : Store.list(st.company(r.str("company")), "employees")) {
                doc = doc != null ? doc : Store.byId(e, "documents", r.num("documentId"));
            }
            return el("DR_Exception", doc == null ? "The document is not known." : "") + el("DR_Success", doc != null)
                    + el("DR_Data", doc == null ? "" : Base64.getEncoder().encodeToString(text(doc, "content").getBytes(StandardCharsets.UTF_8)));
        });
        s.op("TelMeIdCardDetailsRead", r -> Xml.esc(idCard(st, r.json("json"))));
    }

    // ---------------------------------------------------------------- work monitor

    /** A duty with "copies": n stands for n duties (ids id, id+1, ...), each "copyEveryMinutes" later than the one before. */
    static void copyDuties(Store st) {
        for (JsonObject co : Store.list(st.root, "companies")) {
            for (JsonObject d : Store.list(co, "duties")) {
                for (int i = 1; i < integer(d, "copies"); i++) {
                    JsonObject c = d.deepCopy();
                    long shift = i * integer(d, "copyEveryMinutes") * Store.MINUTE;
                    c.addProperty("id", integer(d, "id") + i);
                    c.addProperty("startMs", Store.ms(d, "startMs") + shift);
                    c.addProperty("finishMs", Store.ms(d, "finishMs") + shift);
                    st.makeCalls(co, c, true);
                    Store.arr(co, "duties").add(c);
                }
            }
        }
    }

    /** One row per duty of today in the view's branch (0 = all): its current call, coloured by the call's state. */
    static String monitorRows(Store st, JsonObject co, int viewId, int start, int count) {
        JsonObject view = Store.byId(Store.sub(co, "workMonitor"), "views", viewId);
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        long dayStart = c.getTimeInMillis();
        List<JsonObject[]> rows = new ArrayList<>();
        for (JsonObject d : Store.list(co, "duties")) {
            JsonObject p = Store.premises(co, integer(d, "premisesId"));
            boolean today = Store.ms(d, "startMs") < dayStart + Store.DAY && Store.ms(d, "finishMs") > dayStart;
            if (view == null || p == null || !today || integer(view, "entityId") != 0 && integer(view, "entityId") != integer(p, "branchId")) {
                continue;
            }
            JsonObject current = null;
            for (JsonObject call : Store.list(d, "calls")) {
                boolean open = Store.ms(call, "actualMs") == 0;
                if (current == null && open && Store.ms(call, "expectedMs") - st.window(co) <= now) {
                    current = call;
                }
            }
            for (JsonObject call : Store.list(d, "calls")) {
                if (current == null && (Store.ms(call, "actualMs") == 0 || call == Store.list(d, "calls").get(Store.list(d, "calls").size() - 1))) {
                    current = call;
                }
            }
            rows.add(new JsonObject[]{d, p, current});
        }
        rows.sort(Comparator.comparingLong(x -> Store.ms(x[2], "expectedMs")));
        StringBuilder b = new StringBuilder();
        for (JsonObject[] x : rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + Math.max(count, 1)))) {
            JsonObject d = x[0];
            JsonObject p = x[1];
            JsonObject call = x[2];
            JsonObject e = Store.employee(co, integer(d, "employeeId"));
            JsonObject post = Store.byId(p, "posts", integer(d, "postId"));
            long expected = Store.ms(call, "expectedMs");
            long actual = Store.ms(call, "actualMs");
            int state = actual != 0 ? actual > expected + st.window(co) ? 4 : 1
                    : now > expected + st.window(co) ? 3 : now >= expected - st.window(co) ? 2 : 5;
            b.append(raw("WorkMonitorRow", el("WMR_EmployeeName", Store.fullName(e))
                    + el("WMR_BranchName", text(Store.byId(co, "branches", integer(p, "branchId")), "name"))
                    + el("WMR_PremisesName", text(p, "name")) + el("WMR_PostName", post == null ? "" : text(post, "name"))
                    + el("WMR_DutyType", text(d, "type") == null ? "Work" : text(d, "type")) + el("WMR_ContractReference", text(p, "contractRef"))
                    + el("WMR_Post_Telephone1", text(p, "telephone")) + el("WMR_Post_Telephone2", "") + el("WMR_Post_Telephone3", "")
                    + el("WMR_Employee_Mobile", e == null ? "" : text(e, "mobile")) + el("WMR_Employee_Telephone1", e == null ? "" : text(e, "telephone"))
                    + el("WMR_Employee_Telephone2", e == null ? "" : text(e, "telephone2"))
                    + el("WMR_DutyStart", Store.iso(Store.ms(d, "startMs"))) + el("WMR_DutyFinish", Store.iso(Store.ms(d, "finishMs")))
                    + el("WMR_PreTime", Store.iso(expected - st.window(co))) + el("WMR_PostTime", Store.iso(expected + st.window(co)))
                    + el("WMR_ExpectedDate", Store.iso(expected)) + el("WMR_ExpectedTime", Store.iso(expected))
                    + (actual == 0 ? "" : el("WMR_ActualTime", Store.iso(actual)))
                    + el("WMR_DutyCallType", DutyOps.CALL_NAMES[integer(call, "type")].replace("Taken", ""))
                    + el("WMR_DutyCallId", integer(call, "id")) + el("WMR_DutyId", integer(d, "id"))
                    + el("WMR_PIN", e == null ? 0 : integer(e, "pin")) + el("WMR_SIN", integer(p, "SIN")) + el("WMR_DisplayState", state)));
        }
        return el("WMD_RowCount", rows.size()) + raw("WMD_Rows", b.toString());
    }

    private static String reasons(List<JsonObject> list) {
        StringBuilder b = new StringBuilder();
        for (JsonObject x : list) {
            b.append(raw("WMCallReason", el("WMCR_Description", text(x, "text")) + el("WMCR_AuditTypeId", integer(x, "id"))));
        }
        return b.toString();
    }

    /** Active employees of a branch (0 = every branch) whose names contain the text ("%" or "" = all). */
    static List<JsonObject> search(JsonObject co, int branchId, String part) {
        String p = part.replace("%", "").trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.list(co, "employees")) {
            String name = (text(e, "firstName") + " " + text(e, "lastName") + " " + text(e, "shortName")).toLowerCase();
            if ((branchId <= 0 || integer(e, "branchId") == branchId) && name.contains(p) && !"disabled".equals(text(e, "state"))) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing(e -> text(e, "lastName")));
        return out;
    }

    /** ChangeTime (new start and finish) or Allocate (another employee); the reply gives the new employee's PIN. */
    static String updateDuty(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject d = Store.duty(co, integer(q, "lDutyId"));
        String action = text(q, "lActionTypeId");
        String error = null;
        if (d == null) {
            error = "The duty is not known.";
        } else if ("ChangeTime".equals(action)) {
            long start = Store.parse(text(q, "lDutyStartDT"));
            long finish = Store.parse(text(q, "lDutyFinishDT"));
            if (start == 0 || finish <= start) {
                error = "The new times are not valid.";
            } else {
                d.addProperty("startMs", start);
                d.addProperty("finishMs", finish);
                st.makeCalls(co, d, false);
            }
        } else if ("Allocate".equals(action)) {
            JsonObject e = Store.employee(co, integer(q, "lEmployeeId"));
            if (e == null) {
                error = "The employee is not known.";
            } else {
                d.addProperty("employeeId", integer(e, "id"));
            }
        } else {
            error = "Unknown action " + action + ".";
        }
        if (error == null) {
            Store.arr(d, "audit").add(Xml.obj("action", action, "user", text(q, "lUser"), "comment", text(q, "lComment"),
                    "auditTypeId", integer(q, "lAuditTypeId"), "at", Store.iso(System.currentTimeMillis())));
        }
        JsonObject e = d == null ? null : Store.employee(co, integer(d, "employeeId"));
        String message = error != null ? error : "Allocate".equals(action) ? "The duty is now allocated to " + Store.fullName(e) + "."
                : "The duty now runs " + Store.fmt("HH:mm", Store.ms(d, "startMs")) + " to " + Store.fmt("HH:mm", Store.ms(d, "finishMs")) + ".";
        return el("UD_Success", error == null) + el("UD_Exception", error == null ? "" : error)
                + raw("UD_DutyMessage", el("bIsError", error != null) + el("sMessage", message) + el("bIsSet", true))
                + el("UD_DutyInfo", e == null ? 0 : integer(e, "pin"));
    }

    // ---------------------------------------------------------------- employee records

    /** lPage 0: the basic ED_ record; 1–5: the prefixed page (service, HR, sickness, locations, documents) with its drop-downs. */
    static String employeeRead(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject e = Store.employee(co, integer(q, "lEmployeeId"));
        int page = integer(q, "lPage");
        if (e == null || page < 0 || page >= PAGES.length) {
            return "null";
        }
        String px = PAGES[page];
        JsonObject out = new JsonObject();
        if (page == 0) {
            String[][] keys = {{"EmployeeId", "id"}, {"FirstName", "firstName"}, {"LastName", "lastName"}, {"ShortName", "shortName"},
                    {"Email", "email"}, {"Photo", "photo"}, {"Mobile", "mobile"}, {"Telephone", "telephone"}, {"Telephone2", "telephone2"},
                    {"Address1", "address1"}, {"Address2", "address2"}, {"City", "city"}, {"County", "county"},
                    {"PostalCode", "postcode"}, {"Notes", "notes"}, {"PIN", "pin"}};
            for (String[] k : keys) {
                out.addProperty(px + k[0], text(e, k[1]) == null ? "" : text(e, k[1]));
            }
            // No photo is sent as null (the profile then shows its placeholder).
            if (text(e, "photo") == null || text(e, "photo").isEmpty()) {
                out.add(px + "Photo", JsonNull.INSTANCE);
            }
            return Xml.json(out);
        }
        out.addProperty(px + "EmployeeId", integer(e, "id"));
        if (page == 1) {
            out.addProperty(px + "EmployeeServiceId", integer(e, "serviceId"));
            out.addProperty(px + "PIN", text(e, "pin"));
        }
        if (PAGE_DATA[page] != null) {
            for (Map.Entry<String, JsonElement> m : Store.sub(e, PAGE_DATA[page]).entrySet()) {
                out.add(px + m.getKey(), m.getValue());
            }
        } else if (page == 4) {
            locationPage(co, e, out);
        } else {
            JsonArray docs = new JsonArray();
            for (JsonObject d : Store.list(e, "documents")) {
                docs.add(Xml.obj("EDOC_Id", text(d, "id"), "EDOC_Name", text(d, "name"), "EDOC_FileName", text(d, "fileName"),
                        "EDOC_ReviewDate", text(d, "reviewDate"), "EDOC_ModifiedByName", text(d, "modifiedBy"),
                        "EDOC_ModifiedAtDate", text(d, "modifiedAt"), "EDOC_FileType", text(d, "fileType"), "EDOC_FileTypeName", text(d, "typeName")));
            }
            out.add("EDOC_DocumentsData", docs);
        }
        JsonArray controls = controls(Store.list(Store.sub(co, "controls"), String.valueOf(page)), out);
        if (controls.size() > 0) {
            out.add(px + "Controls", Xml.obj("SEL_Elements", controls));
        }
        return Xml.json(out);
    }

    /** Drop-downs: each control's current value (SE_Value) is read from the page's own field. */
    private static JsonArray controls(List<JsonObject> defs, JsonObject page) {
        JsonArray out = new JsonArray();
        for (JsonObject c : defs) {
            JsonObject x = c.deepCopy();
            x.addProperty("SE_Value", text(page, text(c, "SE_Name")) == null ? "" : text(page, text(c, "SE_Name")));
            out.add(x);
        }
        return out;
    }

    /** Page 4: work history per premises from past duties, plus the employee's bans, trainings and usual locations. */
    private static void locationPage(JsonObject co, JsonObject e, JsonObject out) {
        Map<Integer, double[]> byPremises = new java.util.LinkedHashMap<>();
        for (JsonObject d : Store.list(co, "duties")) {
            if (integer(d, "employeeId") == integer(e, "id") && Store.ms(d, "finishMs") < System.currentTimeMillis()) {
                double[] v = byPremises.computeIfAbsent(integer(d, "premisesId"), k -> new double[]{Long.MAX_VALUE, 0, 0, 0});
                v[0] = Math.min(v[0], Store.ms(d, "startMs"));
                v[1] = Math.max(v[1], Store.ms(d, "finishMs"));
                v[2] += (Store.ms(d, "finishMs") - Store.ms(d, "startMs")) / (double) Store.HOUR;
                v[3]++;
            }
        }
        JsonArray names = new JsonArray();
        JsonArray starts = new JsonArray();
        JsonArray finishes = new JsonArray();
        JsonArray hours = new JsonArray();
        JsonArray shifts = new JsonArray();
        double totalHours = 0;
        int totalShifts = 0;
        for (Map.Entry<Integer, double[]> m : byPremises.entrySet()) {
            names.add(text(Store.premises(co, m.getKey()), "shortName"));
            starts.add(Store.iso((long) m.getValue()[0]));
            finishes.add(Store.iso((long) m.getValue()[1]));
            hours.add(m.getValue()[2]);
            shifts.add((int) m.getValue()[3]);
            totalHours += m.getValue()[2];
            totalShifts += (int) m.getValue()[3];
        }
        out.add("ELOC_PreWorkHistory", Xml.obj("ELOC_PremisesShortName", names, "ELOC_PeriodStart", starts, "ELOC_PeriodFinish", finishes,
                "ELOC_Hours", hours, "ELOC_Shifts", shifts, "ELOC_TotalHours", totalHours, "ELOC_TotalShifts", totalShifts));
        JsonObject loc = Store.sub(e, "locations");
        out.add("ELOC_Bans", columns(co, Store.list(loc, "bans"), "SIN", "Name", "EmployeePremisesRef", "Start", "Finish"));
        out.add("ELOC_Trainings", columns(co, Store.list(loc, "trainings"), "SIN", "Name"));
        out.add("ELOC_UsualWorkLocns", columns(co, Store.list(loc, "usual"), "SIN", "Name"));
    }

    /** Parallel arrays (ELOC_SIN[], ELOC_Name[], ...) from rows that name a premises by id. */
    private static JsonObject columns(JsonObject co, List<JsonObject> rows, String... cols) {
        JsonObject out = new JsonObject();
        for (String c : cols) {
            JsonArray a = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject p = Store.premises(co, integer(r, "premisesId"));
                a.add(c.equals("SIN") ? text(p, "SIN") : c.equals("Name") ? text(p, "name") : text(r, c));
            }
            out.add("ELOC_" + c, a);
        }
        return out;
    }

    /** The basic record (EmployeeDetailsUpdate keys) or a page's prefixed fields (lPage with e.g. EHR_ keys). */
    static JsonObject employeeUpdate(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        int page = q == null || !q.has("lPage") ? 0 : integer(q, "lPage");
        String px = page > 0 && page < PAGES.length ? PAGES[page] : "";
        JsonObject e = Store.employee(co, page == 0 ? integer(q, "lEmployeeId") : integer(q, px + "EmployeeId"));
        if (e == null) {
            return Xml.obj("status", "Fail", "exception", "The employee is not known.");
        }
        if (page == 0) {
            String[][] keys = {{"FirstName", "firstName"}, {"LastName", "lastName"}, {"ShortName", "shortName"}, {"Address1", "address1"},
                    {"Address2", "address2"}, {"City", "city"}, {"PostalCode", "postcode"}, {"Mobile", "mobile"}, {"Email", "email"},
                    {"Telephone", "telephone"}, {"Photo", "photo"}, {"PIN", "pin"}};
            for (String[] k : keys) {
                if (text(q, k[0]) != null) {
                    e.addProperty(k[1], text(q, k[0]));
                }
            }
        } else if (PAGE_DATA[page] == null) {
            return Xml.obj("status", "Fail", "exception", "This page can't be changed.");
        } else {
            JsonObject data = Store.sub(e, PAGE_DATA[page]);
            for (Map.Entry<String, JsonElement> m : q.entrySet()) {
                String k = m.getKey();
                if (k.startsWith(px) && !k.equals(px + "EmployeeId") && !k.equals(px + "ModifiedBy")) {
                    // Dates are stored as date-times, as the pages read them ("yyyy-MM-ddT00:00:00").
                    boolean date = m.getValue().isJsonPrimitive() && m.getValue().getAsString().matches("\\d{4}-\\d{2}-\\d{2}");
                    data.add(k.substring(px.length()), date ? new JsonPrimitive(m.getValue().getAsString() + "T00:00:00") : m.getValue());
                }
            }
            data.addProperty("ModifiedBy", text(q, px + "ModifiedBy"));
            data.addProperty("ModifiedAt", Store.iso(System.currentTimeMillis()));
        }
        return Xml.obj("status", "Success", "exception", "");
    }

    // ---------------------------------------------------------------- locations

    /** The location id of a LocationDetailsRead/Update object: its first numeric member other than the company. */
    private static int locationId(JsonObject q) {
        for (String k : new String[]{"lLocationId", "locationId", "LocationId", "lPremisesId", "LD_PremisesId"}) {
            if (q != null && q.has(k)) {
                return integer(q, k);
            }
        }
        for (Map.Entry<String, JsonElement> m : q == null ? new JsonObject().entrySet() : q.entrySet()) {
            if (!m.getKey().equals("lcomp") && m.getValue().isJsonPrimitive() && m.getValue().getAsJsonPrimitive().isNumber()) {
                return m.getValue().getAsInt();
            }
        }
        return 0;
    }

    static JsonObject locationRead(JsonObject co, JsonObject p) {
        JsonObject out = Xml.obj("LD_PremisesId", integer(p, "id"), "LD_Name", text(p, "name"), "LD_ShortName", text(p, "shortName"),
                "LD_SIN", text(p, "SIN"), "LD_Telephone", text(p, "telephone"), "LD_Address1", text(p, "address1"),
                "LD_Address2", text(p, "address2"), "LD_City", text(p, "city"), "LD_PostalCode", text(p, "postcode"),
                "LD_BranchId", text(p, "branchId"), "LD_Photo", text(p, "photo") == null ? "" : text(p, "photo"));
        JsonArray branches = new JsonArray();
        for (JsonObject br : Store.list(co, "branches")) {
            branches.add(Xml.obj("SO_Name", text(br, "name"), "SO_Value", text(br, "id")));
        }
        JsonArray methods = new JsonArray();
        for (JsonElement m : Store.arr(co, "contactMethods")) {
            methods.add(Xml.obj("SO_Name", m.getAsString(), "SO_Value", m.getAsString()));
        }
        out.add("LD_Controls", Xml.obj("SEL_Elements", controls(List.of(Xml.obj("SE_Name", "LD_BranchId", "SE_Options", branches),
                Xml.obj("SE_Name", "cd_Method", "SE_Options", methods)), out)));
        out.addProperty("LD_ContactDetailsMax", co.has("maxLocationContacts") ? co.get("maxLocationContacts").getAsInt() : 5);
        JsonArray contacts = new JsonArray();
        for (JsonObject c : Store.list(p, "contacts")) {
            contacts.add(c);
        }
        out.add("LD_ContactDetails", contacts);
        return out;
    }

    static JsonObject locationUpdate(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject p = Store.premises(co, locationId(q));
        if (p == null) {
            return Xml.obj("status", "Fail", "exception", "The location is not known.");
        }
        String[][] keys = {{"LD_Name", "name"}, {"LD_ShortName", "shortName"}, {"LD_Telephone", "telephone"}, {"LD_Address1", "address1"},
                {"LD_Address2", "address2"}, {"LD_City", "city"}, {"LD_PostalCode", "postcode"}, {"LD_BranchId", "branchId"}};
        for (String[] k : keys) {
            if (text(q, k[0]) != null) {
                p.addProperty(k[1], text(q, k[0]));
            }
        }
        if (text(q, "LD_Photo") != null && !text(q, "LD_Photo").isEmpty()) {
            p.addProperty("photo", text(q, "LD_Photo"));
        }
        if (q.has("LD_ContactDetails") && q.get("LD_ContactDetails").isJsonArray()) {
            JsonArray contacts = q.getAsJsonArray("LD_ContactDetails").deepCopy();
            for (JsonElement c : contacts) {
                if (integer(c.getAsJsonObject(), "cd_ContactId") == 0) {
                    c.getAsJsonObject().addProperty("cd_ContactId", st.newId());
                }
            }
            p.add("contacts", contacts);
        }
        return Xml.obj("status", "Success", "exception", "");
    }

    /** The ID card of an employee (IdCard and DecodedData read the same JSON). */
    static String idCard(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject e = Store.employee(co, integer(q, "lEmployeeId"));
        if (e == null) {
            return "null";
        }
        JsonObject br = Store.byId(co, "branches", integer(e, "branchId"));
        JsonObject duty = null;
        long now = System.currentTimeMillis();
        for (JsonObject d : Store.list(co, "duties")) {
            if (integer(d, "employeeId") == integer(e, "id") && Store.ms(d, "startMs") <= now && Store.ms(d, "finishMs") > now) {
                duty = d;
            }
        }
        JsonObject p = duty == null ? null : Store.premises(co, integer(duty, "premisesId"));
        return Xml.json(Xml.obj("Name", Store.fullName(e), "PIN", text(e, "pin"), "Site", p == null ? "" : text(p, "SIN"),
                "SiteName", p == null ? "" : text(p, "name"), "SiteAddress", p == null ? "" : DutyOps.address(p),
                "BranchName", text(br, "name"), "BranchAddress", text(br, "address"), "BranchTelephone", text(br, "telephone"),
                "Expiry", text(Store.sub(e, "service"), "Finish"), "OnDuty", String.valueOf(duty != null),
                "Photo", text(e, "photo") == null ? "" : text(e, "photo"), "Signature", "", "BranchLogo", ""));
    }
}
