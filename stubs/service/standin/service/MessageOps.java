// Stand-in for the app's SOAP web service (see StandInService): employee messages (list, read,
// answer/save/delete/first-viewed) and the messenger's groups, users and chat messages.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.service.Xml.el;
import static standin.service.Xml.integer;
import static standin.service.Xml.raw;
import static standin.service.Xml.text;

/**
 * Registers handlers that answer each operation from the shared Store, replying with XML fragments
 * or, for messenger calls, short text or escaped JSON. Employee messages are looked up by id
 * across every employee of the company named by lcomp; each counts as answered, saved or live by
 * whether when() finds a millisecond time or a day offset from the store's now. Processing edits
 * the found message in place or removes it, and its error text or null becomes mats_exception and
 * mats_return. Messenger calls change the groups array under the messenger node, copying sent chat
 * messages in as RECEIVED; an unknown group request type lists groups holding any given user.
 */
final class MessageOps {
    private MessageOps() {
    }

    static void register(StandInService s) {
        Store st = s.store;
        s.op("TelMeGetMessageList", r -> {
            StringBuilder b = new StringBuilder();
            for (JsonObject m : Store.list(Store.employee(st.company(r.str("lcomp")), r.num("l_id")), "messages")) {
                b.append(raw("Message_Item", el("MIid", text(m, "id")) + el("MItype", type(st, m))
                        + el("MItitle", text(m, "title")) + el("MImessage", text(m, "text"))));
            }
            return b.toString();
        });
        s.op("TelMeGetMessage", r -> {
            JsonObject m = message(st, r.str("lcomp"), r.params.containsKey("msg_id") ? r.num("msg_id") : r.num("messageId"));
            if (m == null) {
                return "";
            }
            return raw("Message_Detail", el("MDMessageEmployeeId", text(m, "id")) + el("MDMessageTitle", text(m, "title")) + el("MDMessage", text(m, "text"))
                    + el("MDIsYesNo", m.has("yesNo") && m.get("yesNo").getAsBoolean()) + el("MDStoredDate", Store.iso(when(st, m, "stored")))
                    + el("MDAnswerDate", Store.iso(when(st, m, "answered"))) + el("MDAnswer", text(m, "answer") == null ? "" : text(m, "answer")));
        });
        s.op("TelMeMessageProcess", r -> {
            String error = process(st, r);
            return el("mats_return", error == null) + el("mats_exception", error == null ? "" : error);
        });
        s.op("MTM_UserReadList", r -> {
            JsonObject q = r.json("json");
            int me = integer(q, "userID");
            JsonObject co = st.companyOfEmployee(me);
            if (co == null) {
                return "null";
            }
            JsonArray users = new JsonArray();
            for (JsonObject e : Store.list(co, "employees")) {
                if (integer(e, "id") != me) {
                    users.add(user(e));
                }
            }
            return Xml.esc(Xml.json(Xml.obj("userID", String.valueOf(me), "usersList", users)));
        });
        s.op("MTM_GroupRequest", r -> Xml.esc(groups(st, r.json("json"))));
        s.op("MTM_GroupMessageSend", r -> {
            JsonObject q = r.json("json");
            JsonObject g = group(st, text(q, "groupID"));
            if (g == null || q == null || !q.has("chatMessage")) {
                return "null";
            }
            for (JsonElement m : q.getAsJsonArray("chatMessage")) {
                JsonObject c = m.getAsJsonObject().deepCopy();
                c.addProperty("messageStatus", "RECEIVED");
                g.getAsJsonArray("messageList").add(c);
            }
            return "true";
        });
    }

    /** A time kept as "<name>Ms", or given in the data as "<name>Day" (days from the loading day); 0 when not set. */
    static long when(Store st, JsonObject m, String name) {
        if (m.has(name + "Ms")) {
            return Store.ms(m, name + "Ms");
        }
        return m.has(name + "Day") ? st.now + integer(m, name + "Day") * Store.DAY : 0;
    }

    static String type(Store st, JsonObject m) {
        return when(st, m, "answered") != 0 ? "answered" : when(st, m, "stored") != 0 ? "saved" : "live";
    }

    static JsonObject message(Store st, String lcomp, int id) {
        for (JsonObject e : Store.list(st.company(lcomp), "employees")) {
            for (JsonObject m : Store.list(e, "messages")) {
                if (integer(m, "id") == id) {
                    return m;
                }
            }
        }
        return null;
    }

    /** Answer (mval true/false), Store, Delete or FirstViewed; null on success, else the reason. */
    private static String process(Store st, Xml.Req r) {
        int id = r.num("messageId");
        long now = System.currentTimeMillis();
        for (JsonObject e : Store.list(st.company(r.str("lcomp")), "employees")) {
            JsonArray messages = Store.arr(e, "messages");
            for (int i = 0; i < messages.size(); i++) {
                JsonObject m = messages.get(i).getAsJsonObject();
                if (integer(m, "id") != id) {
                    continue;
                }
                switch (r.str("action", "")) {
                    case "Answer":
                        if (when(st, m, "answered") != 0) {
                            return "The message was already answered.";
                        }
                        m.addProperty("answer", Boolean.parseBoolean(r.str("mval")));
                        m.addProperty("answeredMs", now);
                        return null;
                    case "Store":
                        m.addProperty("storedMs", now);
                        return null;
                    case "Delete":
                        messages.remove(i);
                        return null;
                    case "FirstViewed":
                        if (when(st, m, "viewed") == 0) {
                            m.addProperty("viewedMs", now);
                        }
                        return null;
                    default:
                        return "Unknown action " + r.str("action");
                }
            }
        }
        return "The message is not known.";
    }

    // ---------------------------------------------------------------- messenger

    private static JsonObject user(JsonObject e) {
        return Xml.obj("Name", Store.fullName(e), "Email", text(e, "email"), "Image", "", "UserId", text(e, "id"), "UnreadMessages", 0);
    }

    private static JsonObject group(Store st, String id) {
        for (JsonObject g : Store.list(Store.sub(st.root, "messenger"), "groups")) {
            if (text(g, "groupID").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** Create, delete, list, add users to or remove users from groups; replies with the groups concerned. */
    private static String groups(Store st, JsonObject q) {
        JsonArray all = Store.arr(Store.sub(st.root, "messenger"), "groups");
        JsonArray out = new JsonArray();
        String type = text(q, "grouprequestType");
        if (q == null || type == null) {
            return "null";
        }
        for (JsonObject g : Store.list(q, "group")) {
            JsonObject known = group(st, text(g, "groupID") == null ? "" : text(g, "groupID"));
            switch (type) {
                case "EMTM_GroupCreate":
                    JsonObject made = g.deepCopy();
                    made.addProperty("groupID", "G" + st.newId());
                    made.addProperty("unreadMessages", 0);
                    Store.arr(made, "users");
                    Store.arr(made, "messageList");
                    all.add(made);
                    out.add(made);
                    break;
                case "EMTM_GroupDelete":
                    if (known != null) {
                        all.remove(known);
                        out.add(known);
                    }
                    break;
                case "EMTM_GroupUserAdd":
                case "EMTM_GroupUserDelete":
                    if (known != null) {
                        for (JsonObject u : Store.list(g, "users")) {
                            JsonArray users = known.getAsJsonArray("users");
                            for (int i = users.size() - 1; i >= 0; i--) {
                                if (text(users.get(i).getAsJsonObject(), "UserId").equals(text(u, "UserId"))) {
                                    users.remove(i);
                                }
                            }
                            if (type.equals("EMTM_GroupUserAdd")) {
                                users.add(u);
                            }
                        }
                        out.add(known);
                    }
                    break;
                default:
                    for (JsonObject a : Store.list(Store.sub(st.root, "messenger"), "groups")) {
                        for (JsonObject u : Store.list(g, "users")) {
                            if (a.getAsJsonArray("users").toString().contains("\"UserId\":\"" + text(u, "UserId") + "\"") && !out.contains(a)) {
                                out.add(a);
                            }
                        }
                    }
            }
        }
        return Xml.json(Xml.obj("grouprequestType", type, "group", out));
    }
}
