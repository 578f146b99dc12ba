// Stand-in for the app's SOAP web service (see StandInService): NFC/QR tags, patrols and learn mode —
// tag look-ups and allocation checks, registering tags (one, JSON, or many sent offline), patrol
// search, schedule states, point status, tag reads, and patrol incidents with photos.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
                    b.append(tagXml(co, t));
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
                JsonArray reads = Store.arr(co, "tagReads");
                if (list.isJsonArray()) {
                    reads.addAll(list.getAsJsonArray());
                } else {
                    reads.add(list);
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
        s.op("TelMePatrolScheduleStateUpdate", r -> {
            JsonObject p = Store.byId(st.company(r.str("lcomp")), "patrols", r.num("lPatrolId"));
            JsonObject sc = p == null ? null : Store.byId(p, "schedules", r.num("lScheduleId"));
            if (sc != null) {
                String[] names = {"Scheduled", "Started", "Paused", "Finished"};
                int state = r.num("lStateId");
                sc.addProperty("stateId", state);
                sc.addProperty("state", state >= 0 && state < names.length ? names[state] : "State " + state);
                Store.arr(sc, "history").add(Xml.obj("stateId", state, "by", r.str("lModifiedBy"), "comment", r.str("lComment"),
                        "at", Store.iso(System.currentTimeMillis())));
            }
            return el("TIR_Success", sc != null);
        });
        s.op("TelMeTagGetStatusList", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            JsonObject p = Store.byId(co, "patrols", r.num("lPatrolId"));
            JsonObject sc = p == null ? null : Store.byId(p, "schedules", r.num("lScheduleId"));
            StringBuilder b = new StringBuilder();
            for (JsonObject pt : sc == null ? new java.util.ArrayList<JsonObject>() : Store.list(p, "points")) {
                JsonObject t = Store.byId(co, "tags", integer(pt, "tagId"));
                JsonObject read = lastRead(co, text(t, "uid"), text(sc, "id"));
                b.append(raw("PatrolPointTagInfo", el("TA_TagUID", text(t, "uid")) + el("TA_TagId", text(t, "id"))
                        + el("PSC_StartTime", Store.iso(Store.ms(sc, "startMs"))) + el("PSC_FinishTime", Store.iso(Store.ms(sc, "finishMs")))
                        + el("TA_ReadAt", read == null ? "" : text(read, "lReadAt")) + el("TA_ReadBy", read == null ? "" : text(read, "lReadBy"))
                        + el("PD_Name", text(p, "name")) + el("PPP_Description", text(pt, "description")) + el("PD_PatrolId", text(p, "id"))
                        + el("PSC_ScheduleId", text(sc, "id")) + el("AT_Text", text(pt, "text")) + el("AT_URL", text(pt, "url") == null ? "" : text(pt, "url"))
                        + el("AT_IsActive", true)));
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

    /** Learn-mode types are sent as ltEmployee/ltLocation/ltPatrolPoint, the tags store Employee/Location/PatrolPoint. */
    private static boolean sameType(JsonObject t, String type) {
        return type == null || type.isEmpty() || type.replaceFirst("^lt", "").equalsIgnoreCase(text(t, "type"));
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
        String type = text(in, "tagType") == null ? "Default" : text(in, "tagType").replaceFirst("^lt", "");
        String param = text(in, "tagTypeParameter");
        JsonObject t = Xml.obj("id", st.newId(), "uid", uid, "type", type, "parameter", param, "description", text(in, "tagDescription"),
                "entityId", Xml.toInt(param, 0), "active", !"false".equalsIgnoreCase(text(in, "tagActive")),
                "allocated", Xml.toInt(param, 0) > 0, "modifiedBy", text(in, "userName") == null ? "learn mode" : text(in, "userName"), "modifiedDate", Store.iso(System.currentTimeMillis()),
                "latLng", text(in, "latLng"));
        Store.arr(co, "tags").add(t);
        return status(true, "") + el("TIR_TagType", type) + raw("TIR_Tags", tagXml(co, t));
    }

    /** Records a tag read on a patrol; false when the company or tag is not known. */
    private static boolean read(Store st, String lcomp, JsonObject readInfo) {
        JsonObject co = st.company(lcomp);
        if (co == null || tag(co, text(readInfo, "lTagUId")) == null) {
            return false;
        }
        Store.arr(co, "tagReads").add(readInfo);
        return true;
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
