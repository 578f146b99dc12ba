// Stand-in for the app's SOAP web service (see StandInService): an employee's own records —
// holidays and balance, uniform and equipment, additional information (roles, service,
// qualifications), web links, and broadcast duties with their confirmations.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static standin.service.Xml.el;
import static standin.service.Xml.integer;
import static standin.service.Xml.raw;
import static standin.service.Xml.text;

final class StaffOps {
    static final String[] UNIFORM = {"Chest", "Waist", "InsideLeg", "Collar", "Shoes", "Coat", "Cap", "Dress", "Gloves"};
    static final String[] BDT = {"BDT_All", "BDT_AllExceptRespondedTo", "BDT_OnlyRespondedTo", "BDT_OnlyAccepted", "BDT_OnlyRejected"};

    private StaffOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        s.op("TelMeHolidayInfo", r -> holidayInfo(st, Store.employee(st.company(r.str("lcomp")), r.num("l_id"))));
        s.op("TelMeHolidayBalance", r -> {
            JsonObject q = r.json("json");
            return Xml.esc(Xml.json(holidayBalance(st, Store.employee(st.company(text(q, "lcomp")), integer(q, "l_id")))));
        });
        s.op("TelMeUniformGet", r -> {
            JsonObject e = Store.employee(st.company(r.str("lcomp")), r.num("lEmployeeId"));
            if (e == null) {
                return "null";
            }
            JsonObject u = Store.sub(e, "uniform");
            JsonObject out = new JsonObject();
            for (String k : UNIFORM) {
                out.addProperty("UD_" + k, text(u, k) == null ? "" : text(u, k));
            }
            return Xml.esc(Xml.json(out));
        });
        s.op("TelMeUniformSet", r -> {
            JsonObject e = Store.employee(st.company(r.str("lcomp")), r.num("lUD_EmployeeId"));
            if (e == null) {
                return Xml.esc(Xml.json(Xml.obj("USR_IsCreated", false, "USR_Returned", "The employee is not known.")));
            }
            boolean created = !e.has("uniform");
            JsonObject u = Store.sub(e, "uniform");
            for (String k : UNIFORM) {
                u.addProperty(k, r.str("lUD_" + k, ""));
            }
            u.addProperty("ModifiedBy", r.str("lUD_ModifiedBy"));
            return Xml.esc(Xml.json(Xml.obj("USR_IsCreated", created, "USR_Returned", null)));
        });
        s.op("TelMeEquipmentList", r -> {
            JsonObject e = Store.employee(st.company(r.str("lcomp")), r.num("lEmployeeId"));
            return Xml.esc(Xml.json(e == null ? new JsonArray() : Store.arr(e, "equipment")));
        });
        s.op("TelMeAdditionalInfo", r -> Xml.esc(Xml.json(additionalInfo(Store.employee(st.company(r.str("lcomp")), r.num("lEmployeeId"))))));
        s.op("TelMeGetWebLinks", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject l : Store.list(st.company(r.str("lcomp")), "webLinks")) {
                if (integer(l, "BranchId") <= 0 || integer(l, "BranchId") == r.num("branchID")) {
                    b.append(b.length() > 0 ? "," : "").append(Xml.json(l));
                }
            }
            return Xml.esc(b.toString());
        });
        s.op("TelMeDutyBroadcast", r -> Xml.esc(Xml.json(broadcasts(st, st.company(r.str("lcomp")), r.num("lEmployeeId"), r.str("lBDT", BDT[1])))));
        s.op("TelMeBroadcastDutyConfirmation", r -> Xml.esc(Xml.json(confirmBroadcast(st, r.json("BroadcastDutyReq")))));
    }

    // ---------------------------------------------------------------- holidays

    /** {year start, year end, taken, booked} in days for the employee's holiday year. */
    private static double[] holidayYear(Store st, JsonObject h) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now);
        int startMonth = Math.max(1, integer(h, "yearStartMonth")) - 1;
        if (c.get(Calendar.MONTH) < startMonth) {
            c.add(Calendar.YEAR, -1);
        }
        c.set(Calendar.MONTH, startMonth);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        long from = c.getTimeInMillis();
        c.add(Calendar.YEAR, 1);
        long to = c.getTimeInMillis() - Store.DAY;
        double taken = 0;
        double booked = 0;
        for (JsonObject b : Store.list(h, "bookings")) {
            long start = Store.ms(b, "startMs");
            if (start >= from && start <= to) {
                if (start < st.now) {
                    taken += integer(b, "days");
                } else {
                    booked += integer(b, "days");
                }
            }
        }
        return new double[]{from, to, taken, booked};
    }

    static String holidayInfo(Store st, JsonObject e) {
        JsonObject h = e == null ? null : e.has("holiday") ? e.getAsJsonObject("holiday") : null;
        if (h == null) {
            return el("isHours", false) + el("isDays", true) + raw("hinfoStatus", "");
        }
        boolean hours = h.has("isHours") && h.get("isHours").getAsBoolean();
        double unit = hours ? 8 : 1;
        double[] y = holidayYear(st, h);
        double entitled = h.get("entitled").getAsDouble() + h.get("carriedForward").getAsDouble();
        String kind = hours ? "Hours" : "Days";
        String status = el("hsStart", Store.iso((long) y[0])) + el("hsFinish", Store.iso((long) y[1]))
                + el("hsEntitled", num(entitled * unit)) + el("hsAccrued", num(h.get("accrued").getAsDouble() * unit))
                + el("hsBooked" + kind, num(y[3] * unit)) + el("hsRemainAfterBooked", num((entitled - y[2] - y[3]) * unit))
                + el("hsTaken" + kind, num(y[2] * unit)) + el("hsRemainingAfterTaken", num((entitled - y[2]) * unit));
        StringBuilder sched = new StringBuilder();
        List<JsonObject> bookings = Store.list(h, "bookings");
        bookings.sort(Comparator.comparingLong(b -> Store.ms(b, "startMs")));
        for (JsonObject b : bookings) {
            for (int i = 0; i < Math.max(1, integer(b, "days")); i++) {
                long day = Store.ms(b, "startMs") + i * Store.DAY;
                sched.append(raw("HolidaySchedule", el("hschedStart_Date", Store.iso(day)) + el("hschedDesc", text(b, "desc"))
                        + el("hschedStart", Store.fmt("HH:mm", day)) + el("hschedFinish", Store.fmt("HH:mm", day + 8 * Store.HOUR))));
            }
        }
        return el("isHours", hours) + el("isDays", !hours) + raw(hours ? "hInfoHoursStatus" : "hinfoStatus", status)
                + raw("hinfoSchedule", sched.toString());
    }

    private static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The balance, with the keys of the app's data class (holidays/HolidayBalance.kt). */
    static JsonObject holidayBalance(Store st, JsonObject e) {
        JsonObject h = e == null || !e.has("holiday") ? null : e.getAsJsonObject("holiday");
        JsonObject out = new JsonObject();
        double[] y = h == null ? new double[4] : holidayYear(st, h);
        double carried = h == null ? 0 : h.get("carriedForward").getAsDouble();
        double balance = h == null ? 0 : h.get("entitled").getAsDouble() + carried - y[2];
        String info = h == null ? "" : "<table><tr><td>Entitlement</td><td>" + num(h.get("entitled").getAsDouble()) + "</td></tr>"
                + "<tr><td>Carried forward</td><td>" + num(carried) + "</td></tr><tr><td>Taken</td><td>" + num(y[2]) + "</td></tr>"
                + "<tr><td>Booked</td><td>" + num(y[3]) + "</td></tr><tr><td>Balance</td><td>" + num(balance) + "</td></tr></table>";
        Object[] kv = {"code", h == null ? 0 : 1, "FirstName", e == null ? "" : text(e, "firstName"), "SurName", e == null ? "" : text(e, "lastName"),
                "holidaysYTD", y[2], "carriedForward", carried, "balance", balance, "projected", balance - y[3],
                "currentBalanceInfo", URLEncoder.encode(info, StandardCharsets.UTF_8), "success", h != null,
                "Exception", h == null ? "No holiday record for this employee." : "", "StackTrace", ""};
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            out.add(k, Xml.GSON.toJsonTree(kv[i + 1]));
        }
        return out;
    }

    // ---------------------------------------------------------------- additional information

    static JsonObject additionalInfo(JsonObject e) {
        if (e == null) {
            return Xml.obj("LsRoles", null, "LsService", null, "LsQualificationDetail", null);
        }
        JsonArray roles = new JsonArray();
        for (JsonElement role : Store.arr(e, "roles")) {
            roles.add(Xml.obj("ERRoleName", role.getAsString()));
        }
        JsonObject service = Store.sub(e, "service").deepCopy();
        service.addProperty("EmployeeId", integer(e, "id"));
        service.addProperty("PIN", integer(e, "pin"));
        JsonArray quals = new JsonArray();
        for (JsonObject q : Store.list(e, "qualifications")) {
            JsonObject c = q.deepCopy();
            c.addProperty("EmployeeId", integer(e, "id"));
            quals.add(c);
        }
        return Xml.obj("LsRoles", roles, "LsService", service, "LsQualificationDetail", quals);
    }

    // ---------------------------------------------------------------- broadcast duties

    static JsonObject broadcasts(Store st, JsonObject co, int empId, String kind) {
        JsonObject emp = Store.employee(co, empId);
        if (emp == null) {
            return Xml.obj("BDR_Success", false, "BDR_Exception", "The employee is not known.", "BDR_List", new JsonArray());
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : Store.list(co, "broadcasts")) {
            JsonObject p = Store.premises(co, integer(b, "premisesId"));
            int response = integer(Store.sub(b, "responses"), text(emp, "id"));
            long expiry = Store.ms(b, "startMs") - integer(b, "expiresHoursBefore") * Store.HOUR;
            boolean wanted = kind.equals(BDT[0]) || kind.equals(BDT[1]) && response == 0 && expiry > System.currentTimeMillis()
                    || kind.equals(BDT[2]) && response != 0 || kind.equals(BDT[3]) && response == 1 || kind.equals(BDT[4]) && response == 2;
            if (p == null || integer(p, "branchId") != integer(emp, "branchId") || !wanted) {
                continue;
            }
            long start = Store.ms(b, "startMs");
            long finish = Store.ms(b, "finishMs");
            list.add(Xml.obj("BroadcastId", integer(b, "id"), "DutyId", integer(b, "dutyId"), "EmployeeId", empId, "Response", response,
                    "DutyTypeId", 1, "DutyStateId", 1, "PostId", integer(b, "postId"), "EmployeeServiceId", integer(emp, "serviceId"),
                    "SIN", integer(p, "SIN"), "Hours", (finish - start) / (double) Store.HOUR, "CreatedAt", Store.iso(st.now - Store.DAY),
                    "DutyExpiryTime", Store.iso(expiry), "Username", text(emp, "user"), "Name", text(p, "name"),
                    "ShortName", text(p, "shortName"), "Address1", text(p, "address1"), "Address2", text(p, "address2"),
                    "City", text(p, "city"), "PostalCode", text(p, "postcode"), "Start", Store.iso(start), "Finish", Store.iso(finish)));
        }
        return Xml.obj("BDR_Success", true, "BDR_Exception", null, "BDR_List", list);
    }

    /** Records a yes (1) or no/withdraw (2) to a broadcast duty. */
    static JsonObject confirmBroadcast(Store st, JsonObject q) {
        JsonObject co = st.company(text(q, "lcomp"));
        JsonObject b = co == null ? null : Store.byId(co, "broadcasts", integer(q, "lBroadcastId"));
        JsonObject emp = Store.employee(co, integer(q, "lEmployeeId"));
        int response = integer(q, "lResponse");
        String error = b == null || integer(b, "dutyId") != integer(q, "lDutyId") ? "The broadcast duty is not known."
                : emp == null ? "The employee is not known." : response != 1 && response != 2 ? "The response is not valid."
                : Store.ms(b, "startMs") - integer(b, "expiresHoursBefore") * Store.HOUR < System.currentTimeMillis() ? "The broadcast has expired." : null;
        if (error != null) {
            return Xml.obj("BDCR_Success", false, "BDCR_Exception", error);
        }
        Store.sub(b, "responses").addProperty(text(emp, "id"), response);
        return Xml.obj("BDCR_Success", true, "BDCR_Exception", null);
    }
}
