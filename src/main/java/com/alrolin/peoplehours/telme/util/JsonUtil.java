package com.alrolin.peoplehours.telme.util;

import com.google.gson.Gson;

/**
 * One Gson shared by the parsers. Gson is thread-safe, so the replies parsed on Volley's and the
 * task threads can use the same instance.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    public static Gson getGsonInstance() {
        return gson;
    }
}
