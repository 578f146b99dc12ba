// Stand-in for the app's SOAP web service (see StandInService): NFC/QR tags, patrols and learn mode —
// tag look-ups and allocation checks, registering tags (one, JSON, or many sent offline), patrol
// search, schedule states, point status, tag reads, and patrol incidents with photos.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static standin.service.Xml.el;
import static standin.service.Xml.integer;
import static standin.service.Xml.raw;
import static standin.service.Xml.text;

final class PatrolOps {
    private PatrolOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        s.op("TelMeCheckTagByUID", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject t = tag(co, r.str("tagUID"));
            return status(t != null, t == null ? "The tag is not known." : "") + raw("TIR_Tags", t == null ? "" : tagXml(co, t));
        });
        s.op("TelMeTagCheckEntityAllocation", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            StringBuilder b = new StringBuilder();
            for (JsonObject t : Store.list(co, "tags")) {
                if (integer(t, "entityId") == r.num("lEntityId") && sameType(t, r.str("lTagType")) && allocated(t)) {
                    b.append(tagXml(co, t));
                }
            }
            return status(true, "") + el("TIR_TagType", r.str("lTagType", "")) + raw("TIR_Tags", b.toString());
        });
        s.op("TelMeGetTagNameList", "TelMeGetListOfTagNamesResult", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            String name = r.str("tagName", "").toLowerCase();
            StringBuilder b = new StringBuilder();
            for (JsonObject t : Store.list(co, "tags")) {
                if (sameType(t, r.str("tagType")) && String.valueOf(text(t, "description")).toLowerCase().contains(name)) {
                    // A list of tag names: TagGeneric has no name field, so each tag's name is its TagParameter.
                    b.append(tagXml(co, t).replaceFirst("<TagParameter>[^<]*</TagParameter>", java.util.regex.Matcher.quoteReplacement("<TagParameter>" + Xml.esc(text(t, "description")) + "</TagParameter>")));
                }
            }
            return status(true, "") + raw("TIR_Tags", b.toString());
        });
        s.op("TelMeSendTagInfoWithType", r -> learn(st, r.str("lcomp"), Xml.obj("tagID", r.str("tagId"), "tagType", r.str("tagType"),
                "tagTypeParameter", r.str("tagTypeParameter"), "tagDescription", r.str("description"), "tagActive", r.str("isActive"),
                "latLng", r.str("geoLocation"), "userName", r.str("tmUser"))));
        s.op("TelMeSendTagLogInfo", "TelMeSendTagInfoResult", r -> learn(st, r.str("lcomp"), Xml.obj("tagID", r.str("tagId"),
                "tagType", r.str("tagType"), "tagTypeParameter", r.str("tagTypeParameter"), "tagDescription", r.str("description"),
                "tagActive", r.str("isActive"), "latLng", r.str("geoLocation"), "userName", r.str("tmUser"))));
        s.op("TelMeSendTagInfoJson", r -> {
            JsonObject q = r.json("json");
            String reply = learn(st, text(q, "lcomp"), Xml.obj("tagID", text(q, "tagId"), "tagType", text(q, "tagType"),
                    "tagTypeParameter", text(q, "tagTypeParameter"), "tagDescription", text(q, "description"), "tagActive", text(q, "isActive"),
                    "latLng", text(q, "geoLocation"), "userName", text(q, "tmUser"), "tagMedium", text(q, "tagMedium")));
            // The app reads this result two ways: as a TIR_Success child, and as JSON text. The
            // element sits inside the JSON text, so both readings find the same outcome.
            boolean ok = reply.contains("<TIR_Success>true</TIR_Success>");
            String error = ok ? null : reply.replaceAll(".*<TIR_Exception>(.*)</TIR_Exception>.*", "$1");
            return Xml.esc("{\"TIR_Success\":\"") + el("TIR_Success", ok) + Xml.esc("\",\"TIR_Exception\":" + Xml.json(Xml.GSON.toJsonTree(error))
                    + ",\"TIR_TagType\":" + Xml.json(Xml.GSON.toJsonTree(text(q, "tagType"))) + "}");
        });
        s.op("TelMeSendTagInfoMultiple", r -> {
            int known = 0;
            int added = 0;
            try {
                for (JsonElement e : JsonParser.parseString(r.str("tagInfoList", "[]")).getAsJsonArray()) {
                    if (learn(st, r.str("lcomp"), e.getAsJsonObject()).contains("already exists")) {
                        known++;
                    } else {
                        added++;
                    }
                }
            } catch (RuntimeException e) {
                return el("TIR_Success", false) + el("TIR_Exception", "The tag list could not be read.");
            }
            return el("TIR_Success", added > 0 || known == 0) + (known == 0 ? "" : el("TIR_Exception", known + " tag(s) already exists"));
        });
        s.op("TelMeTagActivityReadMultiple", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            try {
                JsonElement list = JsonParser.parseString(r.str("tagInfoList", ""));
                if (co == null || !list.isJsonArray() && !list.isJsonObject()) {
                    return el("TIR_Exception", co == null ? "Unknown company." : "The tag reads could not be read.");
                }
                JsonArray entries = new JsonArray();
                if (list.isJsonArray()) {
                    entries.addAll(list.getAsJsonArray());
                } else {
                    entries.add(list);
                }
                for (JsonElement e : entries) {
                    // the app's offline slots hold tag reads (lTagUId ...) and patrol state changes (lStateId ...)
                    if (e.getAsJsonObject().has("lStateId")) {
                        changeState(co, e.getAsJsonObject());
                    } else {
                        Store.arr(co, "tagReads").add(e);
                    }
                }
                return el("TIR_Success", true);
            } catch (RuntimeException e) {
                return el("TIR_Exception", "The tag reads could not be read.");
            }
        });
        s.op("TelMeLocationSearch", r -> {
            StringBuilder b = new StringBuilder();
            String part = r.str("lSearchPart", "").replace("%", "").toLowerCase();
            for (JsonObject p : Store.list(st.company(r.str("lcomp")), "premises")) {
                if ((text(p, "name") + " " + text(p, "shortName")).toLowerCase().contains(part)) {
                    b.append(raw("LocationInfo", el("LI_LocationShortName", text(p, "shortName")) + el("LI_LocationName", text(p, "name"))
                            + el("LI_LocationId", text(p, "id"))));
                }
            }
            return el("LLR_Exception", "") + raw("LLR_List", b.toString());
        });
        s.op("TelMePatrolSearch", r -> {
            StringBuilder b = new StringBuilder();
            String part = r.str("lSearchPart", "").replace("%", "").toLowerCase();
            for (JsonObject p : Store.list(st.company(r.str("lcomp")), "patrols")) {
                if (integer(p, "locationId") != r.num("lLocationId") || !text(p, "name").toLowerCase().contains(part)) {
                    continue;
                }
                for (JsonObject sc : Store.list(p, "schedules")) {
                    b.append(raw("PatrolInfo", raw("PI_PatrolData", el("PD_PatrolId", text(p, "id")) + el("PD_PatrolName", text(p, "name"))
                            + el("PD_AdditionalInfo", text(p, "info")) + el("PD_FinishDate", "") + el("PD_LocationId", text(p, "locationId"))
                            + el("PD_ModifiedDate", Store.iso(st.now - 30 * Store.DAY)) + el("PD_ModifiedBy", text(p, "modifiedBy")))
                            + raw("PI_PatrolSchedule", el("PSC_ScheduleId", text(sc, "id")) + el("PSC_StartTime", Store.iso(Store.ms(sc, "startMs")))
                            + el("PSC_FinishTime", Store.iso(Store.ms(sc, "finishMs"))) + el("PSC_ModifiedDate", Store.iso(st.now))
                            + el("PSC_ModifiedBy", text(p, "modifiedBy")) + el("PSC_StateId", text(sc, "stateId")) + el("PSC_State", text(sc, "state")))));
                }
            }
            return raw("PLR_List", b.toString());
        });
        s.op("TelMePatrolScheduleStateUpdate", r -> el("TIR_Success", changeState(st.company(r.str("lcomp")), Xml.obj("lScheduleId", r.str("lScheduleId"),
                "lPatrolId", r.str("lPatrolId"), "lStateId", r.str("lStateId"), "lModifiedBy", r.str("lModifiedBy"), "lComment", r.str("lComment")))));
        s.op("TelMeTagGetStatusList", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject p = Store.byId(co, "patrols", r.num("lPatrolId"));
            JsonObject sc = p == null ? null : Store.byId(p, "schedules", r.num("lScheduleId"));
            StringBuilder b = new StringBuilder();
            List<String> pointUids = new ArrayList<>();
            for (JsonObject pt : sc == null ? new ArrayList<JsonObject>() : Store.list(p, "points")) {
                JsonObject t = Store.byId(co, "tags", integer(pt, "tagId"));
                pointUids.add(text(t, "uid").toLowerCase());
                b.append(point(p, sc, text(t, "uid"), text(t, "id"), text(pt, "description"), text(pt, "description"), text(pt, "text"),
                        text(pt, "url"), lastRead(co, text(t, "uid"), text(sc, "id"))));
            }
            for (JsonObject read : sc == null ? new ArrayList<JsonObject>() : Store.list(co, "tagReads")) {
                String uid = String.valueOf(text(read, "lTagUId"));
                if (text(sc, "id").equals(text(read, "lScheduleId")) && !pointUids.contains(uid.toLowerCase())) {
                    pointUids.add(uid.toLowerCase());
                    b.append(point(p, sc, uid, "0", "Unexpected Tag", "Unexpected tag", "", "", lastRead(co, uid, text(sc, "id"))));
                }
            }
            return status(sc != null, sc == null ? "The patrol schedule is not known." : "") + raw("TIR_PPTI", b.toString());
        });
        s.op("TelMeTagActivityReadWithCallerId", r -> String.valueOf(read(st, r.str("lcomp"), Xml.obj("lPatrolId", r.str("lPatrolId"),
                "lCallerId", r.str("lCallerId"), "lScheduleId", r.str("lScheduleId"), "lTagUId", r.str("lTagUId"),
                "lReadBy", r.str("lReadBy"), "lReadAt", r.str("lReadAt")))));
        s.op("TelMeTagActivityReadWithCallerIdJson", r -> {
            JsonObject q = r.json("json");
            return String.valueOf(q != null && read(st, text(q, "lcomp"), q));
        });
        s.op("TelMePatrolRegisterIncident", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            if (co == null) {
                return "false";
            }
            JsonObject i = DutyOps.incident(st, co, r.num("lEmployeeId"), r.str("lUserName"), r.str("lIncidentDescription"), r.num("TypeId"));
            i.addProperty("scheduleId", r.str("lScheduleId"));
            return el("PID_IncidentId", text(i, "id")) + el("PID_IncidentDetailId", text(i, "detailId")) + el("PID_Company", text(co, "id"));
        });
        s.op("TelMePatrolRegisterIncidentDocumentAsString", r -> el("PIDD_Success", DutyOps.addPhoto(st, r)));
    }

    /** One TIR_PPTI record; TA_ReadAt and TA_ReadBy only once the tag was read (the app counts a point read when TA_ReadAt exists). */
    private static String point(JsonObject p, JsonObject sc, String uid, String tagId, String name, String description, String text,
                                String url, JsonObject read) {
        return raw("PatrolPointTagInfo", el("TA_TagUID", uid) + el("TA_TagId", tagId)
                + el("PSC_StartTime", Store.iso(Store.ms(sc, "startMs"))) + el("PSC_FinishTime", Store.iso(Store.ms(sc, "finishMs")))
                + (read == null ? "" : el("TA_ReadAt", text(read, "lReadAt")) + el("TA_ReadBy", text(read, "lReadBy")))
                + el("PD_Name", name) + el("PPP_Description", description) + el("PD_PatrolId", text(p, "id"))
                + el("PSC_ScheduleId", text(sc, "id")) + el("AT_Text", text == null ? "" : text) + el("AT_URL", url == null ? "" : url)
                + el("AT_IsActive", text != null && !text.isEmpty()));
    }

    private static String status(boolean ok, String error) {
        return el("TIR_Success", ok) + el("TIR_Exception", error) + el("TIR_ExceptionDisplay", ok ? 0 : 1);
    }

    /** A tag by its UID (NFC "0x..." or QR text), ignoring case. */
    static JsonObject tag(JsonObject co, String uid) {
        for (JsonObject t : Store.list(co, "tags")) {
            if (uid != null && uid.trim().equalsIgnoreCase(text(t, "uid"))) {
                return t;
            }
        }
        return null;
    }

    private static boolean allocated(JsonObject t) {
        return t.has("allocated") && t.get("allocated").getAsBoolean();
    }

    /** Learn mode sends Employee/Premises/PatrolPoint (offline: ltEmployee/ltLocation/ltPatrolPoint); the tags store Employee/Location/PatrolPoint. */
    private static boolean sameType(JsonObject t, String type) {
        return type == null || type.isEmpty() || type(type).equalsIgnoreCase(text(t, "type"));
    }

    /** The stored tag type for a type the app sends: "ltLocation"/"Premises" → "Location", "ltEmployee" → "Employee", ... */
    private static String type(String sent) {
        String t = sent.replaceFirst("^lt", "");
        return t.equalsIgnoreCase("Premises") ? "Location" : t;
    }

    /** A TagGeneric element; every value non-empty, as the app reads each one's first child. */
    static String tagXml(JsonObject co, JsonObject t) {
        JsonObject emp = "Employee".equals(text(t, "type")) ? Store.employee(co, integer(t, "entityId")) : null;
        String param = text(t, "parameter");
        return raw("TagGeneric", el("TagId", text(t, "id")) + el("TagUID", text(t, "uid")) + el("TagTypeId", text(t, "type"))
                + el("TagParameter", param == null || param.isEmpty() ? "none" : param) + el("IsActive", !t.has("active") || t.get("active").getAsBoolean())
                + el("IsAllocated", allocated(t)) + el("ModifiedBy", text(t, "modifiedBy") == null ? "system" : text(t, "modifiedBy"))
                + el("ModifiedDate", text(t, "modifiedDate"))
                + el("EmployeeServiceId", emp == null ? "0" : text(emp, "serviceId")) + el("EntityId", text(t, "entityId")));
    }

    /** Registers (learns) one tag: {tagID, tagType, tagTypeParameter, tagDescription, tagActive, latLng, userName}. */
    private static String learn(Store st, String lcomp, JsonObject in) {
        JsonObject co = st.company(lcomp);
        String uid = text(in, "tagID");
        if (co == null || uid == null || uid.isBlank()) {
            return status(false, co == null ? "Unknown company." : "No tag id.");
        }
        if (tag(co, uid) != null) {
            return status(false, "Tag " + uid + " already exists.");
        }
        String type = text(in, "tagType") == null ? "Default" : type(text(in, "tagType"));
        String param = text(in, "tagTypeParameter");
        JsonObject t = Xml.obj("id", st.newId(), "uid", uid, "type", type, "parameter", param, "description", text(in, "tagDescription"),
                "entityId", Xml.toInt(param, 0), "active", !"false".equalsIgnoreCase(text(in, "tagActive")),
                "allocated", Xml.toInt(param, 0) > 0, "modifiedBy", text(in, "userName") == null ? "learn mode" : text(in, "userName"), "modifiedDate", Store.iso(System.currentTimeMillis()),
                "latLng", text(in, "latLng"));
        Store.arr(co, "tags").add(t);
        return status(true, "") + el("TIR_TagType", type) + raw("TIR_Tags", tagXml(co, t));
    }

    /** Sets a patrol schedule's state (0 Scheduled, 1 Started, 2 Suspended, 3 Finished); false when it is not known. */
    private static boolean changeState(JsonObject co, JsonObject q) {
        JsonObject p = Store.byId(co, "patrols", integer(q, "lPatrolId"));
        JsonObject sc = p == null ? null : Store.byId(p, "schedules", integer(q, "lScheduleId"));
        if (sc != null) {
            String[] names = {"Scheduled", "Started", "Suspended", "Finished"};
            int state = integer(q, "lStateId");
            sc.addProperty("stateId", state);
            sc.addProperty("state", state >= 0 && state < names.length ? names[state] : "State " + state);
            Store.arr(sc, "history").add(Xml.obj("stateId", state, "by", text(q, "lModifiedBy"), "comment", text(q, "lComment"),
                    "at", Store.iso(System.currentTimeMillis())));
        }
        return sc != null;
    }

    /** Records a tag read on a patrol (any tag: unknown ones show as unexpected); false when the company is not known. */
    private static boolean read(Store st, String lcomp, JsonObject readInfo) {
        JsonObject co = st.company(lcomp);
        if (co != null) {
            Store.arr(co, "tagReads").add(readInfo);
        }
        return co != null;
    }

    private static JsonObject lastRead(JsonObject co, String uid, String scheduleId) {
        JsonObject last = null;
        for (JsonObject r : Store.list(co, "tagReads")) {
            if (uid != null && uid.equalsIgnoreCase(text(r, "lTagUId")) && String.valueOf(scheduleId).equals(text(r, "lScheduleId"))) {
                last = r;
            }
        }
        return last;
    }
}
