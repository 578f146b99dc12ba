// Stand-in for the app's SOAP web service (see StandInService): start-up and log-on operations —
// server locations, log-on (with states 1, 4, 12, 13, 14, 15, 21, 23, 30), passwords, push
// registration, caps and error reports.
package standin.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.service.Xml.el;
import static standin.service.Xml.raw;
import static standin.service.Xml.text;

final class LogonOps {
    /** Wrong PINs in a row before an account is blocked. */
    static final int MAX_ATTEMPTS = 3;

    private LogonOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        s.op("TelMeServerLocations", r -> locations(s));
        s.op("TelMeLogon", r -> logon(st, r));
        s.op("TelMeLogonWithPassword", r -> logon(st, r));
        s.op("TelMeRegisterGCM", r -> {
            JsonObject e = Store.employee(st.company(r.str("lcomp")), r.num("l_id"));
            if (e != null) {
                e.addProperty("pushToken", r.str("regGCM", ""));
            }
            return String.valueOf(e != null);
        });
        s.op("TelMeGetCaps", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            return co == null ? "" : Xml.esc(Xml.json(Store.caps(co, Store.employee(co, r.num("l_id")))));
        });
        s.op("TelMeSavePassword", r -> {
            JsonObject e = Store.employeeByUser(st.company(r.str("lcomp")), r.str("luser"));
            String pwd = r.str("lpwd", "");
            boolean ok = e != null && Xml.integer(e, "id") == r.num("lemployeeId") && Xml.integer(e, "pin") == r.num("lpin")
                    && Xml.integer(e, "userId") == r.num("luserId") && !pwd.isBlank();
            if (ok) {
                e.addProperty("password", pwd);
            }
            return String.valueOf(ok);
        });
        s.op("TelMeRecoverPassword", r -> {
            JsonObject e = Store.employeeByUser(st.company(r.str("lcomp")), r.str("luser"));
            JsonObject out;
            if (e == null || Xml.integer(e, "pin") != r.num("lpin") || !"recover".equals(text(e, "state"))) {
                out = Xml.obj("PRR_Status", 0, "PRR_StatusString", "NotFound",
                        "PRR_Message", "No account needing recovery matches these details.");
            } else {
                if (!e.has("resetCode")) {
                    e.addProperty("resetCode", "RC" + text(e, "userId"));
                }
                out = Xml.obj("PRR_Status", 1, "PRR_StatusString", "EmailSent",
                        "PRR_Message", "A link to reset your password has been sent to " + masked(text(e, "email")) + ".");
            }
            return Xml.esc(Xml.json(out));
        });
        s.op("TelMeCheckResetCode", r -> String.valueOf(byResetCode(st, r.str("ResetCode")) != null));
        s.op("TelMeResetPassword", r -> {
            JsonObject e = byResetCode(st, r.str("PasswordResetCodeId"));
            String pwd = r.str("pwd", "");
            boolean ok = e != null && Xml.integer(e, "userId") == r.num("EPUserNameId") && !pwd.isBlank();
            String code = e == null ? "" : text(e, "resetCode");
            if (ok) {
                e.addProperty("password", pwd);
                e.addProperty("passwordRequired", true);
                e.addProperty("state", "active");
                e.remove("resetCode");
            }
            JsonObject out = Xml.obj(
                    "RAR_EPPasswordResetCode", Xml.obj("EPPRC_IsEnabled", e != null, "EPPRC_Code", code),
                    "RAR_EPUserDetails", Xml.obj("EPUD_LoginTypeString", "PinAndPassword",
                            "EPUD_EPStatusString", ok ? "Enabled" : e == null ? "Unknown" : "Recovery"));
            return Xml.esc(Xml.json(out));
        });
        s.op("TelMeErrorSend", r -> {
            JsonObject co = st.company(r.str("lcomp"));
            if (co != null) {
                Store.arr(co, "errorReports").add(Xml.obj("employeeId", r.num("lEmployeeId"), "parms", r.str("lParms"),
                        "stackTrace", r.str("lStackTrace"), "at", Store.iso(System.currentTimeMillis())));
            }
            return String.valueOf(co != null);
        });
    }

    /** The company list, read by the app's pull parser: companyname (the lcomp), url or reloc (a path on the chosen server), and lower-case log-on names. */
    static String locations(StandInService s) {
        StringBuilder b = new StringBuilder("<ServerLocations>");
        for (JsonObject co : Store.list(s.store.root, "companies")) {
            b.append("<company companyname=\"").append(Xml.attr(text(co, "id"))).append("\" url=\"")
                    .append(Xml.attr(text(co, "url"))).append(co.has("reloc") ? "\" reloc=\"" + Xml.attr(text(co, "reloc")) : "").append("\">");
            for (JsonElement n : co.getAsJsonArray("names")) {
                b.append(el("name", n.getAsString().toLowerCase()));
            }
            b.append("</company>");
        }
        return b.append("</ServerLocations>").toString();
    }

    /** TelMeLogon and TelMeLogonWithPassword (the latter sends lpwd). */
    static String logon(Store st, Xml.Req r) {
        JsonObject co = st.company(r.str("lcomp"));
        String user = r.str("luser", "");
        JsonObject e = Store.employeeByUser(co, user);
        if (co == null) {
            return state(4, "UnknownCompany", "The company is not known.", user);
        }
        if (e == null) {
            return state(4, "WrongUserOrPin", "The user name or PIN is wrong.", user);
        }
        String accountState = text(e, "state") == null ? "active" : text(e, "state");
        if (accountState.equals("disabled")) {
            return state(14, "AccountDisabled", "This account is disabled.", user);
        }
        if (accountState.equals("locked")) {
            return state(23, "Blocked", "Too many attempts: this account is blocked for now.", user);
        }
        if (!r.str("lpin", "").trim().equals(text(e, "pin"))) {
            int fails = Xml.integer(e, "failedAttempts") + 1;
            e.addProperty("failedAttempts", fails);
            if (fails >= MAX_ATTEMPTS) {
                e.addProperty("state", "locked");
                return state(21, "TooManyAttempts", "Too many attempts: this account is now blocked.", user);
            }
            return state(4, "WrongUserOrPin", "The user name or PIN is wrong.", user);
        }
        e.addProperty("failedAttempts", 0);
        String caps = "";
        int code = 1;
        String name = "LoggedOn";
        String detail = "Logged on.";
        if (accountState.equals("recover")) {
            code = 15;
            name = "AccountRecovery";
            detail = text(e, "recoveryText");
        } else if (accountState.equals("lite")) {
            code = 30;
            name = "Lite";
            detail = "Logged on to the Lite service.";
            caps = el("LsCaps", Xml.json(Store.caps(co, e)));
        } else if (e.has("passwordRequired") && e.get("passwordRequired").getAsBoolean()) {
            String pwd = r.str("lpwd");
            String stored = text(e, "password");
            if (pwd == null || stored == null) {
                code = 12;
                name = "PasswordState";
                detail = stored == null ? "Please create a password." : "Please enter your password.";
            } else if (!pwd.equals(stored)) {
                code = 13;
                name = "WrongPassword";
                detail = "The password is wrong.";
            }
        }
        return el("LsState", code) + el("LsStateName", name) + el("LsStateDetailed", detail)
                + el("LsEmployee", text(e, "id")) + el("LsPIN", text(e, "pin"))
                + el("LsMessage", "Welcome " + text(e, "firstName")) + el("LsAssembly", "StandIn.Mobile 1.0")
                + el("LsPasswordEntered", text(e, "password") != null) + el("LsPasswordRequired", e.has("passwordRequired") && e.get("passwordRequired").getAsBoolean())
                + el("LsUser", text(e, "user")) + el("LsUserId", text(e, "userId")) + el("LsBranch", text(e, "branchId"))
                + caps + raw("LsService", service(e)) + raw("LsRoles", roles(e)) + raw("LsQualificationDetail", qualifications(e));
    }

    private static String state(int code, String name, String detail, String user) {
        return el("LsState", code) + el("LsStateName", name) + el("LsStateDetailed", detail) + el("LsEmployee", 0)
                + el("LsPIN", 0) + el("LsMessage", detail) + el("LsPasswordEntered", false) + el("LsPasswordRequired", false)
                + el("LsUser", user) + el("LsUserId", 0);
    }

    private static String service(JsonObject e) {
        JsonObject sv = Store.sub(e, "service");
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"Start", "Finish", "StaffNumber", "EmployeeServiceRef", "ModifiedBy", "ModifiedAt",
                "MinHours", "MaxHours", "MinEvents", "MaxEvents", "AveragedOverWeeks", "PayGroupId"}) {
            if (text(sv, k) != null) {
                b.append(el(k, text(sv, k)));
            }
        }
        return b.append(el("PIN", text(e, "pin"))).toString();
    }

    private static String roles(JsonObject e) {
        StringBuilder b = new StringBuilder();
        for (JsonElement role : Store.arr(e, "roles")) {
            b.append(raw("EmployeeRole", el("ERRoleName", role.getAsString())));
        }
        return b.toString();
    }

    private static String qualifications(JsonObject e) {
        StringBuilder b = new StringBuilder();
        for (JsonObject q : Store.list(e, "qualifications")) {
            b.append(raw("EmployeeQualification", el("QualificationId", text(q, "QualificationId"))
                    + el("Description", text(q, "Description")) + el("StartDate", text(q, "StartDate"))
                    + el("EndDate", text(q, "EndDate")) + el("LevelAttained", text(q, "LevelAttained"))));
        }
        return b.toString();
    }

    /** The employee holding a reset code ("company!code" or just "code"). */
    private static JsonObject byResetCode(Store st, String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split("!");
        String code = parts[parts.length > 1 ? 1 : 0];
        for (JsonObject co : Store.list(st.root, "companies")) {
            if (parts.length > 1 && co != st.company(parts[0])) {
                continue;
            }
            for (JsonObject e : Store.list(co, "employees")) {
                if (code.equals(text(e, "resetCode"))) {
                    return e;
                }
            }
        }
        return null;
    }

    private static String masked(String email) {
        if (email == null || email.indexOf('@') < 1) {
            return "your e-mail address";
        }
        return email.charAt(0) + "***" + email.substring(email.indexOf('@'));
    }
}
