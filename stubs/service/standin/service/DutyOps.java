// Stand-in for the app's SOAP web service (see StandInService): schedule, duty, duty-call and
// duty-screen operations — schedules (v2, JSON-flavoured and kSOAP string), premises and branch
// documents, calls and their windows, control room, duty confirmation, taking calls, duress,
// employee-created duties and incidents with photos.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static standin.service.Xml.el;
import static standin.service.Xml.integer;
import static standin.service.Xml.text;

final class DutyOps {
    static final String[] CALL_NAMES = {"", "ONTaken", "CHKTaken", "OFFTaken"};

    private DutyOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        s.op("TelMeSchedule", r -> Xml.esc(schedule(st, r, r.num("month_off"), Math.max(1, r.num("month_count")), false)));
        s.op("TelMeScheduleJson", r -> Xml.esc(schedule(st, r, r.num("month_off"), Math.max(1, r.num("month_count")), true)));
        s.op("TelMeSchedule_String", r -> Xml.esc(schedule(st, r, r.num("month_off"), 1, false)));
        s.op("TelMePremisesReadForDuty", r -> Xml.esc(premisesForDuty(st.company(r.str("lcomp")), r.num("dutyID"))));
        s.op("TelMeGetBranchDocuments", r -> Xml.esc(branchDocuments(st.company(r.str("lcomp")), r.num("branchID"), r.num("premisesId"))));
        s.op("TelMeDutyCallListForDuty", r -> Xml.esc(callList(st, st.company(r.str("lcomp")), r.num("dutyID"))));
        s.op("TelMeBranchControlRoomDetails", r -> Xml.esc(controlRoom(st.company(r.str("lcomp")), r.num("branchID"))));
        s.op("TelMeDocumentForDutyReadList", r -> Xml.esc(Xml.json(confirmList(st, r.json("json"), false))));
        s.op("TelMeDocumentForDutyUpdate", r -> Xml.esc(Xml.json(confirmList(st, r.json("json"), true))));
        s.op("TelMeDutyStateUpdate", r -> Xml.esc(Xml.json(dutyStates(st, r))));
        s.op("TelMeBranchGetDocumentForPremises", r -> {
            JsonObject d = Store.byId(st.company(r.str("company")), "documents", r.num("documentId"));
            return d == null ? "" : Base64.getEncoder().encodeToString(text(d, "content").getBytes(StandardCharsets.UTF_8));
        });
        s.op("TelMeTakeCallID", r -> takeCall(st, st.company(r.str("lcomp")), r.num("dutyCallId"), r.num("PIN"), r.num("SIN"),
                r.str("callResponse", ""), r.str("CallerId"), 0));
        s.op("TelMeTakeCallJson", r -> {
            JsonObject c = r.json("lcallInfo");
            return takeCall(st, st.company(r.str("lcomp")), integer(c, "dutyCallId"), integer(c, "PIN"), integer(c, "SIN"),
                    text(c, "callResponse"), text(c, "callerId"), Store.parse(text(c, "dt")));
        });
        s.op("TelMeTakeMessageJson", r -> Xml.esc(Xml.json(duress(st, r.json("json")))));
        s.op("TelMeEmployeeCreate", r -> Xml.esc(Xml.json(employeeCreate(st, r.json("json")))));
        s.op("TelMeRegisterIncident", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            if (co == null) {
                return "false";
            }
            JsonObject i = incident(st, co, r.num("lEmployeeId"), r.str("lUserName"), r.str("lIncidentDescription"), r.num("TypeId"));
            i.addProperty("association", r.str("Association"));
            i.addProperty("dutyId", r.num("lDutyId"));
            i.addProperty("dutyCallId", r.num("lDutyCallId"));
            return el("ID_IncidentId", text(i, "id")) + el("ID_IncidentDetailId", text(i, "detailId")) + el("ID_Company", text(co, "id"));
        });
        s.op("TelMeRegisterIncidentDocumentAsString", r -> el("IDD_Success", addPhoto(st, r)));
    }

    // ---------------------------------------------------------------- schedules

    /** The escaped-XML schedule: the employee's duties (and holiday days) from the first day of month_off for month_count months. */
    static String schedule(Store st, Xml.Req r, int monthOff, int months, boolean jsonFlavour) {
        JsonObject co = st.company(r.str("lcomp"));
        JsonObject emp = Store.employee(co, r.num("l_id"));
        StringBuilder b = new StringBuilder("<root>");
        if (emp == null) {
            return b.append("</root>").toString();
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.add(Calendar.MONTH, monthOff);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, months);
        long to = c.getTimeInMillis();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject d : Store.list(co, "duties")) {
            if (integer(d, "employeeId") == integer(emp, "id")) {
                entries.add(d);
            }
        }
        JsonObject h = Store.subOrEmpty(emp, "holiday");
        for (JsonObject bk : Store.list(h, "bookings")) {
            for (int i = 0; i < Math.max(1, integer(bk, "days")); i++) {
                long start = Store.ms(bk, "startMs") + i * Store.DAY;
                entries.add(Xml.obj("id", 0, "state", 2, "type", "Holiday", "colour", "#ffcc00", "isWork", false,
                        "name", text(bk, "desc"), "startMs", start, "finishMs", start + 8 * Store.HOUR));
            }
        }
        entries.sort(Comparator.comparingLong(d -> Store.ms(d, "startMs")));
        for (JsonObject d : entries) {
            long start = Store.ms(d, "startMs");
            if (start >= from && start < to) {
                b.append(dutyXml(co, d, jsonFlavour));
            }
        }
        return b.append("</root>").toString();
    }

    private static String dutyXml(JsonObject co, JsonObject d, boolean jsonFlavour) {
        JsonObject p = Store.premises(co, integer(d, "premisesId"));
        JsonObject post = p == null ? null : Store.byId(p, "posts", integer(d, "postId"));
        boolean work = !d.has("isWork") || d.get("isWork").getAsBoolean();
        long start = Store.ms(d, "startMs");
        long finish = Store.ms(d, "finishMs");
        double hours = (finish - start) / (double) Store.HOUR;
        double rate = d.has("rate") ? d.get("rate").getAsDouble() : 0;
        String name = Xml.esc(text(d, "name") == null ? "" : text(d, "name"));
        String premises = p == null
                ? "<premises id=\"0\" SIN=\"0\"><address postcode=\"\"></address><post>" + name + "</post></premises>"
                : "<premises id=\"" + text(p, "id") + "\" SIN=\"" + text(p, "SIN") + "\"><address postcode=\"" + Xml.attr(text(p, "postcode"))
                + "\">" + Xml.esc(address(p)) + "</address><post latlng='" + Xml.json(Xml.obj("lat", text(p, "lat"), "lng", text(p, "lng"),
                "rad", text(p, "rad"))) + "'>" + Xml.esc(post == null ? text(p, "name") : text(p, "name") + " - " + text(post, "name")) + "</post></premises>";
        return "<duty dutyId=\"" + integer(d, "id") + "\" dutyStateId=\"" + integer(d, "state") + "\" defaultDutyCreateState=\""
                + integer(co, "defaultDutyCreateState") + "\" IsEmployeeCreate=\"" + d.has("isEmployeeCreate") + "\" dow=\""
                + Store.fmt("EEE", start) + "\" start=\"" + Store.iso(start) + "\" finish=\"" + Store.iso(finish) + "\">"
                + "<dutytype colour=\"" + Integer.parseInt((text(d, "colour") == null ? "#33cc33" : text(d, "colour")).substring(1), 16) + "\" iswork=\""
                + (jsonFlavour ? String.valueOf(work) : work ? "1" : "0") + "\">" + Xml.esc(text(d, "type") == null ? "Work" : text(d, "type"))
                + "</dutytype><name>" + name + "</name>" + premises
                + (work ? "<dutyrate hours=\"" + String.format(java.util.Locale.UK, "%.2f", hours) + "\" rate=\"" + String.format(java.util.Locale.UK, "%.2f", rate)
                + "\" amount=\"" + String.format(java.util.Locale.UK, "%.2f", hours * rate) + "\"/>" : "") + "</duty>";
    }

    static String address(JsonObject p) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"address1", "address2", "city"}) {
            if (text(p, k) != null && !text(p, k).isEmpty()) {
                b.append(b.length() > 0 ? ", " : "").append(text(p, k));
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- duty details

    static String premisesForDuty(JsonObject co, int dutyId) {
        JsonObject d = Store.duty(co, dutyId);
        JsonObject p = d == null ? null : Store.premises(co, integer(d, "premisesId"));
        if (p == null) {
            return "{}";
        }
        return Xml.json(Xml.obj("Start", Store.uk(Store.ms(d, "startMs")), "Finish", Store.uk(Store.ms(d, "finishMs")),
                "PremisesId", integer(p, "id"), "BranchId", integer(p, "branchId"), "SIN", text(p, "SIN"),
                "CountyId", integer(p, "countyId"), "Name", text(p, "name"), "ShortName", text(p, "shortName"),
                "Telephone", text(p, "telephone"), "Address1", text(p, "address1"), "Address2", text(p, "address2"),
                "City", text(p, "city"), "PostalCode", text(p, "postcode")));
    }

    /** The branch's documents for the premises (and branch-wide ones); "" when there are none. */
    static String branchDocuments(JsonObject co, int branchId, int premisesId) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : Store.list(co, "documents")) {
            if (integer(d, "branchId") == branchId && (integer(d, "premisesId") == 0 || integer(d, "premisesId") == premisesId)) {
                rows.add(Xml.obj("DocumentId", integer(d, "id"), "Name", text(d, "name"), "Filename", text(d, "fileName"),
                        "ReviewDate", text(d, "reviewDate"), "ModifiedAt", text(d, "modifiedAt"), "ModifiedBy", text(d, "modifiedBy"),
                        "IsEnabled", enabled(d) ? "True" : "False", "FileType", integer(d, "fileType"), "TypeName", text(d, "typeName")));
            }
        }
        return rows.size() == 0 ? "" : Xml.json(Xml.obj("TelMeDocuments", rows));
    }

    private static boolean enabled(JsonObject d) {
        return !d.has("enabled") || d.get("enabled").getAsBoolean();
    }

    static String callList(Store st, JsonObject co, int dutyId) {
        JsonArray calls = new JsonArray();
        JsonObject d = Store.duty(co, dutyId);
        for (JsonObject c : Store.list(d, "calls")) {
            long expected = Store.ms(c, "expectedMs");
            calls.add(Xml.obj("DutyId", dutyId, "DutyCallId", integer(c, "id"), "DutyCallTypeId", integer(c, "type"),
                    "ExpectedTime", Store.uk(expected), "PreTime", Store.uk(expected - st.window(co)),
                    "PostTime", Store.uk(expected + st.window(co)), "ActualTime", Store.uk(Store.ms(c, "actualMs"))));
        }
        return Xml.json(Xml.obj("tmdutycalls", calls));
    }

    /** The branch's contacts (the company's when the branch is not known) as comma-separated objects, not an array. */
    static String controlRoom(JsonObject co, int branchId) {
        if (co == null) {
            return "";
        }
        JsonObject br = Store.byId(co, "branches", branchId);
        StringBuilder b = new StringBuilder();
        for (JsonObject c : Store.list(br != null && br.has("controlRoom") ? br : co, "controlRoom")) {
            b.append(b.length() > 0 ? "," : "").append(Xml.json(c));
        }
        return b.toString();
    }

    /** Assignment instructions to confirm for the duty's premises, with this employee's confirmations; update=true records one first, if a DocumentId is given. */
    static JsonObject confirmList(Store st, JsonObject q, boolean update) {
        JsonObject co = st.company(text(q, "lcomp"));
        if (co == null) {
            return Xml.obj("Success", false, "Exception", "Unknown company", "DocumentConfirmDataList", new JsonArray());
        }
        int emp = integer(q, "lEmployeeId");
        int dutyId = integer(q, "DutyId");
        JsonArray confirmations = Store.arr(co, "documentConfirmations");
        if (update && text(q, "DocumentId") != null) {
            JsonObject doc = Store.byId(co, "documents", integer(q, "DocumentId"));
            if (doc == null) {
                return Xml.obj("Success", false, "Exception", "The document is not known", "DocumentConfirmDataList", new JsonArray());
            }
            JsonObject c = Xml.obj("id", st.newId(), "documentId", integer(doc, "id"), "employeeId", emp, "dutyId", dutyId,
                    "confirmed", Boolean.parseBoolean(text(q, "IsConfirmed")), "comment", text(q, "Comment"),
                    "at", Store.iso(System.currentTimeMillis()));
            confirmations.add(c);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject d : Store.list(co, "documents")) {
            if (!d.has("confirm") || integer(d, "premisesId") != integer(q, "lPremisesId")) {
                continue;
            }
            JsonObject last = null;
            for (JsonObject c : Store.list(co, "documentConfirmations")) {
                if (integer(c, "documentId") == integer(d, "id") && integer(c, "employeeId") == emp && integer(c, "dutyId") == dutyId) {
                    last = c;
                }
            }
            rows.add(Xml.obj("DocumentId", integer(d, "id"), "PremisesId", integer(d, "premisesId"), "EmployeeId", emp,
                    "FileType", integer(d, "fileType"), "Name", text(d, "name"), "FileName", text(d, "fileName"),
                    "FileSize", text(d, "content").length(), "GUID", "doc-" + text(d, "id"), "ReviewDate", text(d, "reviewDate"),
                    "ModifiedAt", text(d, "modifiedAt"), "ModifiedBy", text(d, "modifiedBy"), "IsEnabled", enabled(d) ? "True" : "False",
                    "ReferenceId", dutyId, "VettingId", 0, "BranchId", integer(d, "branchId"),
                    "DocumentEmployeeId", last == null ? 0 : integer(last, "id"),
                    "IsConfirmed", last != null && last.get("confirmed").getAsBoolean(),
                    "comment", last == null ? null : text(last, "comment"), "ConfirmedAt", last == null ? null : text(last, "at")));
        }
        return Xml.obj("Success", true, "Exception", null, "DocumentConfirmDataList", rows);
    }

    /** Confirms (2) or unconfirms (1) the employee's duties. */
    static JsonObject dutyStates(Store st, Xml.Req r) {
        JsonObject co = st.company(r.str("lcomp"));
        int emp = r.num("lemployeeId");
        int updated = 0;
        String error = co == null ? "Unknown company" : null;
        try {
            for (JsonElement e : JsonParser.parseString(r.str("dutyListJson", "[]")).getAsJsonArray()) {
                JsonObject d = Store.duty(co, integer(e.getAsJsonObject(), "DutyId"));
                if (d == null || integer(d, "employeeId") != emp) {
                    error = "Duty " + integer(e.getAsJsonObject(), "DutyId") + " is not one of your duties";
                } else {
                    d.addProperty("state", integer(e.getAsJsonObject(), "DutyStateId"));
                    updated++;
                }
            }
        } catch (RuntimeException e) {
            error = "The duty list could not be read";
        }
        return Xml.obj("DSUR_Exception", error, "DSUR_Updated", updated);
    }

    // ---------------------------------------------------------------- calls

    /** Takes a duty call; the reply holds crPrimary/crSecondary (CallResponse names) and, when refused or late, crMessage. */
    static String takeCall(Store st, JsonObject co, int callId, int pin, int sin, String response, String callerId, long deviceTime) {
        JsonObject[] dc = Store.call(co, callId);
        if (dc == null) {
            return reply("Invalid", "Invalid", "The call is not known.");
        }
        JsonObject duty = dc[0];
        JsonObject call = dc[1];
        JsonObject emp = Store.employee(co, integer(duty, "employeeId"));
        JsonObject p = Store.premises(co, integer(duty, "premisesId"));
        if (emp == null || integer(emp, "pin") != pin) {
            return reply("Invalid", "Invalid", "The PIN does not match the duty.");
        }
        if (p == null || integer(p, "SIN") != sin) {
            return reply("Invalid", "Invalid", "The SIN does not match the duty's site.");
        }
        long now = System.currentTimeMillis();
        if (deviceTime != 0 && Math.abs(deviceTime - now) > 10 * Store.MINUTE) {
            return reply("Invalid", "DeviceTimeInvalid", "The device time is wrong.");
        }
        if (Store.ms(call, "actualMs") != 0) {
            return reply("MultiTaken", "MultiTaken", "The call was already taken.");
        }
        String type = CALL_NAMES[integer(call, "type")];
        if (!type.equals(response) && !"CRDefault".equals(response)) {
            return reply("Invalid", "CallTypeRequired", "This is a " + type.replace("Taken", "") + " call.");
        }
        JsonObject caller = callerObject(callerId);
        long expected = Store.ms(call, "expectedMs");
        boolean supervisor = caller.has("supervisorId");
        if (!supervisor && now < expected - st.window(co)) {
            return reply("Invalid", "Invalid", "The call window opens at " + Store.fmt("HH:mm", expected - st.window(co)) + ".");
        }
        String secondary = supervisor ? type : geoFence(co, p, caller);
        if (secondary.equals("GeoFenceRejected")) {
            return reply("Invalid", secondary, "You are not at the site.");
        }
        if (secondary.equals("GeoFenceNoLatLngSupplied") && co.has("geoFenceReject")) {
            return reply("Invalid", secondary, "This site needs your location.");
        }
        call.addProperty("actualMs", now / 1000 * 1000);
        call.addProperty("takenBy", supervisor ? "supervisor " + text(caller, "supervisorId") : text(caller, "User"));
        if (supervisor && text(caller, "reason") != null) {
            call.addProperty("reason", text(caller, "reason") + " " + text(caller, "description"));
        }
        return reply(type, secondary, !supervisor && now > expected + st.window(co) ? "Late call." : null);
    }

    private static String reply(String primary, String secondary, String message) {
        return el("crPrimary", primary) + el("crSecondary", secondary) + (message == null ? "" : el("crMessage", message));
    }

    private static JsonObject callerObject(String callerId) {
        try {
            JsonElement e = JsonParser.parseString(callerId);
            if (e.isJsonPrimitive()) {
                e = JsonParser.parseString(e.getAsString());
            }
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String geoFence(JsonObject co, JsonObject p, JsonObject caller) {
        try {
            if ("true".equals(text(caller, "LocationDisabled")) || text(caller, "Lat") == null) {
                return "GeoFenceNoLatLngSupplied";
            }
            double lat = Double.parseDouble(text(caller, "Lat"));
            double lng = Double.parseDouble(text(caller, "Lng"));
            double dLat = Math.toRadians(lat - p.get("lat").getAsDouble());
            double dLng = Math.toRadians(lng - p.get("lng").getAsDouble());
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(p.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            double metres = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (metres <= p.get("rad").getAsDouble()) {
                return "GeoFenceAccepted";
            }
            return co.has("geoFenceReject") ? "GeoFenceRejected" : "GeoFenceAcceptedButFlagged";
        } catch (RuntimeException e) {
            return "GeoFenceNoLatLngSupplied";
        }
    }

    /** Duress: records an alert for the control room. */
    static JsonObject duress(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject emp = Store.employee(co, integer(q, "lEmployeeId"));
        if (emp == null || integer(emp, "pin") != integer(q, "PIN")) {
            return Xml.obj("Success", false, "Exception", "The PIN does not match the employee.");
        }
        Store.arr(co, "alerts").add(Xml.obj("id", st.newId(), "employeeId", integer(emp, "id"), "user", text(q, "Username"),
                "dutyId", integer(q, "DutyId"), "dutyCallId", integer(q, "DutyCallId"), "deviceTime", text(q, "DateTime"),
                "callerId", text(q, "CallerId"), "source", text(q, "Source"), "at", Store.iso(System.currentTimeMillis())));
        return Xml.obj("Success", true, "Exception", null);
    }

    // ---------------------------------------------------------------- employee-created duties

    static JsonObject employeeCreate(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        String type = text(q, "eCallResponseId") == null ? "CRDefault" : text(q, "eCallResponseId");
        if (co == null) {
            return created(false, 0, true, "Unknown company", null);
        }
        if (type.equals("CRDefault")) {
            JsonArray branches = new JsonArray();
            List<JsonObject> list = Store.list(co, "branches");
            list.sort(Comparator.comparing(b -> integer(b, "id") == integer(q, "BranchId") ? 0 : 1));
            for (JsonObject br : list) {
                JsonArray premises = new JsonArray();
                for (JsonObject p : Store.list(co, "premises")) {
                    JsonArray posts = new JsonArray();
                    for (JsonObject post : Store.list(p, "posts")) {
                        posts.add(Xml.obj("PostName", text(post, "name"), "PostId", integer(post, "id"),
                                "IsCallTakerCreateEnabled", post.has("callTakerCreate")));
                    }
                    if (integer(p, "branchId") == integer(br, "id")) {
                        premises.add(Xml.obj("PremisesName", text(p, "name"), "PremisesId", integer(p, "id"), "SIN", integer(p, "SIN"), "Post", posts));
                    }
                }
                branches.add(Xml.obj("BranchId", integer(br, "id"), "BranchName", text(br, "name"), "Premises", premises));
            }
            return created(true, 0, false, "", branches);
        }
        JsonObject emp = integer(q, "EmployeeId") > 0 ? Store.employee(co, integer(q, "EmployeeId")) : Store.employeeByPin(co, text(q, "PIN"));
        if (emp == null || integer(emp, "pin") != integer(q, "PIN")) {
            return created(false, 0, true, "The PIN is not known.", null);
        }
        JsonObject open = null;
        for (JsonObject d : Store.list(co, "duties")) {
            List<JsonObject> calls = Store.list(d, "calls");
            if (d.has("isEmployeeCreate") && integer(d, "employeeId") == integer(emp, "id")
                    && Store.ms(calls.get(calls.size() - 1), "actualMs") == 0) {
                open = d;
            }
        }
        long now = System.currentTimeMillis() / Store.MINUTE * Store.MINUTE;
        if (type.equals("ONTaken")) {
            JsonObject p = integer(q, "PostId") > 0 ? Store.premisesOfPost(co, integer(q, "PostId")) : Store.premisesBySin(co, integer(q, "SIN"));
            if (p == null) {
                return created(false, 0, true, "The site is not known.", null);
            }
            if (open != null) {
                return created(true, integer(open, "id"), true, "You are already booked on at "
                        + text(Store.premises(co, integer(open, "premisesId")), "name") + ".", null);
            }
            int postId = integer(q, "PostId") > 0 ? integer(q, "PostId") : integer(Store.list(p, "posts").get(0), "id");
            JsonObject d = Xml.obj("id", st.newId(), "employeeId", integer(emp, "id"), "premisesId", integer(p, "id"),
                    "postId", postId, "state", integer(co, "defaultDutyCreateState"), "type", "Work", "name", "Booked on",
                    "isEmployeeCreate", true, "startMs", now, "finishMs", now + 8 * Store.HOUR);
            st.makeCalls(co, d, false);
            Store.list(d, "calls").get(0).addProperty("actualMs", now);
            co.getAsJsonArray("duties").add(d);
            return created(true, integer(d, "id"), false, "Booked on at " + text(p, "name") + ".", null);
        }
        if (open == null) {
            return created(true, 0, true, "There is no open duty to book off.", null);
        }
        if (type.equals("OFFTaken")) {
            open.addProperty("finishMs", Math.max(now, Store.ms(open, "startMs")));
            st.makeCalls(co, open, false);
            List<JsonObject> calls = Store.list(open, "calls");
            calls.get(calls.size() - 1).addProperty("actualMs", now);
            return created(true, integer(open, "id"), false, "Booked off.", null);
        }
        JsonArray calls = open.getAsJsonArray("calls");
        calls.add(Xml.obj("id", integer(open, "id") * 100 + 50 + calls.size(), "type", 2, "expectedMs", now, "actualMs", now));
        return created(true, integer(open, "id"), false, "Check call taken.", null);
    }

    private static JsonObject created(boolean success, int dutyId, boolean isSet, String message, JsonArray posts) {
        return Xml.obj("Success", success, "Exception", success ? null : message, "StackTrace", null,
                "TCDutyCreateResponse", Xml.obj("DutyId", dutyId, "DutyMessage", Xml.obj("bIsError", !success, "sMessage", message, "bIsSet", isSet)),
                "TCPostsResponse", posts);
    }

    // ---------------------------------------------------------------- incidents

    static JsonObject incident(Store st, JsonObject co, int employeeId, String user, String description, int typeId) {
        JsonObject i = Xml.obj("id", st.newId(), "detailId", st.newId(), "employeeId", employeeId, "user", user,
                "description", description, "typeId", typeId, "at", Store.iso(System.currentTimeMillis()), "photos", new JsonArray());
        Store.arr(co, "incidents").add(i);
        return i;
    }

    /** Adds a photo to an incident by its detail id: "true", or "false" when the incident or the picture is missing. */
    static String addPhoto(Store st, Xml.Req r) {
        for (JsonObject i : Store.list(st.company(r.str("lcomp")), "incidents")) {
            if (integer(i, "detailId") == r.num("lIncidentDetailId") && !r.str("lDocumentBody", "").isBlank()) {
                i.getAsJsonArray("photos").add(Xml.obj("name", r.str("lDocumentName"), "base64Length", r.str("lDocumentBody").length()));
                return "true";
            }
        }
        return "false";
    }
}
