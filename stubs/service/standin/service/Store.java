// Stand-in for the app's SOAP web service (see StandInService): the in-memory data, loaded once from
// data.json. Times in the file are relative to the moment of loading ("day" offsets and "HH:mm" or
// "now+N"/"now-N" minutes), so every run has a duty today with reachable call windows. Writes by
// the operations change this tree, so later reads return them during the run.
package standin.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Store {
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    final JsonObject root;
    /** The moment the data were loaded, to the minute; every relative time counts from here. */
    final long now;
    private int nextId = 700000;

    Store(String baseUrl) {
        now = System.currentTimeMillis() / MINUTE * MINUTE;
        root = JsonParser.parseString(read().replace("${base}", baseUrl)).getAsJsonObject();
        for (JsonObject co : list(root, "companies")) {
            for (JsonObject d : list(co, "duties")) {
                place(d);
                makeCalls(co, d, !d.has("missed"));
            }
            for (JsonObject b : list(co, "broadcasts")) {
                place(b);
            }
            for (JsonObject p : list(co, "patrols")) {
                for (JsonObject s : list(p, "schedules")) {
                    place(s);
                }
            }
            for (JsonObject e : list(co, "employees")) {
                JsonObject h = subOrEmpty(e, "holiday");
                for (JsonObject b : list(h, "bookings")) {
                    place(b);
                }
            }
        }
    }

    /** data.json from the class path (the build copies it there), else from stubs/service under the working folder. */
    private static String read() {
        try {
            String file = System.getProperty("standin.data");
            if (file == null) {
                try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
                    if (in != null) {
                        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                            StringBuilder b = new StringBuilder();
                            char[] buf = new char[8192];
                            for (int n; (n = r.read(buf)) > 0; ) {
                                b.append(buf, 0, n);
                            }
                            return b.toString();
                        }
                    }
                }
                file = "stubs/service/data.json";
            }
            for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
                if (Files.exists(dir.resolve(file))) {
                    return Files.readString(dir.resolve(file));
                }
            }
            throw new IOException(file + " not found");
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data could not be read", e);
        }
    }

    // ---------------------------------------------------------------- times

    /** Sets startMs/finishMs from "day", "start" ("HH:mm" or "now+N" minutes) and "hours" (or "days"). */
    void place(JsonObject o) {
        String start = Xml.text(o, "start");
        long t;
        if (start == null || start.startsWith("now")) {
            t = now + (start == null || start.length() <= 3 ? 0 : Long.parseLong(start.substring(3).replace("+", "")) * MINUTE);
            t += Xml.integer(o, "day") * DAY;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(now);
            c.add(Calendar.DAY_OF_MONTH, Xml.integer(o, "day"));
            String[] hm = start.split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            t = c.getTimeInMillis();
        }
        double hours = o.has("hours") ? o.get("hours").getAsDouble() : 24 * Math.max(1, Xml.integer(o, "days")) - 24 + 8;
        o.addProperty("startMs", t);
        o.addProperty("finishMs", t + (long) (hours * HOUR));
    }

    static long ms(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0;
    }

    static String iso(long t) {
        return t == 0 ? "0001-01-01T00:00:00" : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(new Date(t));
    }

    static String uk(long t) {
        return t == 0 ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK).format(new Date(t));
    }

    static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern, Locale.UK).format(new Date(t));
    }

    /** Reads the date formats the app sends: ISO ("yyyy-MM-ddTHH:mm[:ss]"), UK, Gson's default; 0 if none fits. */
    static long parse(String s) {
        if (s == null) {
            return 0;
        }
        String t = s.replace('\u202f', ' ').replace('\u00a0', ' ').trim();
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (java.text.ParseException e) {
                // try the next format
            }
        }
        return 0;
    }

    int newId() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- duties and calls

    /** Makes the duty's calls: ON at the start, CHK every checkEveryHours, OFF at the finish. Past ones count as taken unless missed. */
    void makeCalls(JsonObject co, JsonObject d, boolean takePast) {
        JsonArray old = d.has("calls") ? d.getAsJsonArray("calls") : new JsonArray();
        JsonArray calls = new JsonArray();
        long start = ms(d, "startMs");
        long finish = ms(d, "finishMs");
        List<long[]> plan = new ArrayList<>();
        plan.add(new long[]{1, start});
        double every = d.has("checkEveryHours") ? d.get("checkEveryHours").getAsDouble() : 0;
        for (long t = start + (long) (every * HOUR); every > 0 && t < finish - HOUR / 2; t += (long) (every * HOUR)) {
            plan.add(new long[]{2, t});
        }
        plan.add(new long[]{3, finish});
        long window = window(co);
        for (int i = 0; i < plan.size(); i++) {
            long expected = plan.get(i)[1];
            long actual = i < old.size() ? ms(old.get(i).getAsJsonObject(), "actualMs") : 0;
            if (actual == 0 && takePast && expected + window < now) {
                actual = expected;
            }
            calls.add(Xml.obj("id", Xml.integer(d, "id") * 100 + i + 1, "type", (int) plan.get(i)[0],
                    "expectedMs", expected, "actualMs", actual));
        }
        d.add("calls", calls);
    }

    long window(JsonObject co) {
        return (co.has("callWindowMinutes") ? co.get("callWindowMinutes").getAsInt() : 15) * MINUTE;
    }

    // ---------------------------------------------------------------- look-ups

    static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(name) && o.get(name).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(name)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    static JsonObject byId(JsonObject o, String listName, int id) {
        for (JsonObject x : list(o, listName)) {
            if (Xml.integer(x, "id") == id) {
                return x;
            }
        }
        return null;
    }

    /** The named object, or an empty one that, unlike sub's, is not added to o. */
    static JsonObject subOrEmpty(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonObject(name) : new JsonObject();
    }

    static JsonObject sub(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonObject()) {
            o.add(name, new JsonObject());
        }
        return o.getAsJsonObject(name);
    }

    static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) {
            o.add(name, new JsonArray());
        }
        return o.getAsJsonArray(name);
    }

    /** A company by its id or any of its log-on names, ignoring case; a "company!code" value counts by its first part. */
    JsonObject company(String lcomp) {
        if (lcomp == null) {
            return null;
        }
        String key = lcomp.split("!")[0].trim();
        for (JsonObject co : list(root, "companies")) {
            if (key.equalsIgnoreCase(Xml.text(co, "id")) || key.equalsIgnoreCase(Xml.text(co, "companyName"))) {
                return co;
            }
            for (JsonElement n : co.getAsJsonArray("names")) {
                if (key.equalsIgnoreCase(n.getAsString())) {
                    return co;
                }
            }
        }
        return null;
    }

    /** The company of an employee id, for requests that carry no company. */
    JsonObject companyOfEmployee(int id) {
        for (JsonObject co : list(root, "companies")) {
            if (byId(co, "employees", id) != null) {
                return co;
            }
        }
        return null;
    }

    static JsonObject employee(JsonObject co, int id) {
        return co == null ? null : byId(co, "employees", id);
    }

    static JsonObject employeeByUser(JsonObject co, String user) {
        for (JsonObject e : list(co, "employees")) {
            if (user != null && user.trim().equalsIgnoreCase(Xml.text(e, "user"))) {
                return e;
            }
        }
        return null;
    }

    static JsonObject employeeByPin(JsonObject co, String pin) {
        for (JsonObject e : list(co, "employees")) {
            if (pin != null && pin.trim().equals(Xml.text(e, "pin"))) {
                return e;
            }
        }
        return null;
    }

    static JsonObject premises(JsonObject co, int id) {
        return co == null ? null : byId(co, "premises", id);
    }

    static JsonObject premisesBySin(JsonObject co, int sin) {
        for (JsonObject p : list(co, "premises")) {
            if (Xml.integer(p, "SIN") == sin) {
                return p;
            }
        }
        return null;
    }

    /** The premises holding a post, or null. */
    static JsonObject premisesOfPost(JsonObject co, int postId) {
        for (JsonObject p : list(co, "premises")) {
            if (byId(p, "posts", postId) != null) {
                return p;
            }
        }
        return null;
    }

    static JsonObject duty(JsonObject co, int id) {
        return co == null ? null : byId(co, "duties", id);
    }

    /** {duty, call} for a duty call id, or null. */
    static JsonObject[] call(JsonObject co, int callId) {
        for (JsonObject d : list(co, "duties")) {
            for (JsonObject c : list(d, "calls")) {
                if (Xml.integer(c, "id") == callId) {
                    return new JsonObject[]{d, c};
                }
            }
        }
        return null;
    }

    /** The company's caps with the employee's own caps laid over them. */
    static JsonObject caps(JsonObject co, JsonObject emp) {
        JsonObject caps = co.getAsJsonObject("caps").deepCopy();
        if (emp != null && emp.has("caps")) {
            for (String k : emp.getAsJsonObject("caps").keySet()) {
                caps.add(k, emp.getAsJsonObject("caps").get(k));
            }
        }
        return caps;
    }

    static boolean hasRole(JsonObject emp, String role) {
        for (JsonElement r : arr(emp, "roles")) {
            if (r.getAsString().equalsIgnoreCase(role)) {
                return true;
            }
        }
        return false;
    }

    static String fullName(JsonObject e) {
        return e == null ? "Unallocated" : Xml.text(e, "firstName") + " " + Xml.text(e, "lastName");
    }
}
