// Stand-in for the app's SOAP web service (see StandInService): small XML and JSON helpers shared by
// the operation classes, and Req, the parameters of one SOAP call read by local name.
package standin.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

final class Xml {
    /** Keeps JSON nulls: several app parsers need keys such as DSUR_Exception present as null. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Xml() {
    }

    /** Escapes element text (quotes stay, so escaped XML read back by a plain text replace keeps its attributes). */
    static String esc(Object value) {
        String s = String.valueOf(value);
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    static String attr(Object value) {
        return esc(value).replace("\"", "&quot;");
    }

    /** An element with escaped text; no whitespace, since several parsers cast every child to Element. */
    static String el(String name, Object text) {
        return "<" + name + ">" + esc(text == null ? "" : text) + "</" + name + ">";
    }

    /** An element around already built XML. */
    static String raw(String name, String inner) {
        return "<" + name + ">" + inner + "</" + name + ">";
    }

    static String json(JsonElement e) {
        return GSON.toJson(e);
    }

    /** Builds a JSON object from name/value pairs (values: String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** The parameters of one call, by local name. */
    static final class Req {
        final String op;
        final Map<String, String> params = new LinkedHashMap<>();

        Req(String op) {
            this.op = op;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null || v.equals("null") ? null : v;
        }

        String str(String name, String dflt) {
            String v = str(name);
            return v == null ? dflt : v;
        }

        int num(String name) {
            return toInt(str(name), 0);
        }

        /** A parameter that holds a JSON object (or null when it is missing or not an object). */
        JsonObject json(String name) {
            try {
                JsonElement e = JsonParser.parseString(str(name, ""));
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    static int toInt(String s, int dflt) {
        if (s == null) {
            return dflt;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** A member of a JSON object as text, or null (JSON null or missing). */
    static String text(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(name);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String name) {
        return toInt(text(o, name), 0);
    }
}
