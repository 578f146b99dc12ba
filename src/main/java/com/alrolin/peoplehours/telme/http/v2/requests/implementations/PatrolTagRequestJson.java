/*
 * Sends the same tag details as the log-info variant, plus a tag medium, to the
 * "TelMeSendTagInfoJson" endpoint. All twelve values are packed into one JSON object string. The
 * constructor stores the values and then calls CreateJson, which serialises them with Gson into
 * the json field. getRequestParameters sends only that string, under the key "json".
 * onRequestComplete forwards the server's JSON string to the caller's handler as message what 0,
 * like the non-JSON variant.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolTagResponseJson;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The request carries a single parameter, so the server receives one JSON document instead of
 * separate fields.
 */
public class PatrolTagRequestJson extends SoapRequest<PatrolTagResponseJson> {
    private final static String ENDPOINT = "TelMeSendTagInfoJson";
    private final String lcomp;
    private final String tagId;
    private final String tagType;
    private final String tagTypeParameter;
    private final String tagMedium;
    private final String description;
    private final String isActive;
    private final String geoLocation;
    private final String tmUser;
    private final String tmModifier;
    private final String tmDTRead;
    private final String tmDTModified;
    private final Handler handler;
    /**
     * Not final because it is assigned inside CreateJson rather than directly in the constructor.
     * It holds the serialised snapshot of the other fields.
     */
    private String json;

    /**
     * tagMedium comes first here, unlike the other fields' order, so callers switching from
     * PatrolTagRequest must reorder their arguments.
     */
    public PatrolTagRequestJson(final String tagMedium, final String lcomp, final String tagId, final String tagType, final String tagTypeParameter,
                            final String description, final String isActive, final String geoLocation, final String tmUser,
                            final String tmModifier, final String tmDTRead, final String tmDTModified, final Handler handler) {
        super(PatrolTagResponseJson.class, handler, ENDPOINT);
        this.lcomp = lcomp;
        this.tagId = tagId;
        this.tagType = tagType;
        this.tagTypeParameter = tagTypeParameter;
        this.description = description;
        this.isActive = isActive;
        this.geoLocation = geoLocation;
        this.tmUser = tmUser;
        this.tmModifier = tmModifier;
        this.tmDTRead = tmDTRead;
        this.tmDTModified = tmDTModified;
        this.handler = handler;
        this.tagMedium = tagMedium;
        // Must stay after every field assignment: CreateJson reads the fields, so moving it
        // earlier would serialise unassigned nulls.
        CreateJson();
    }

    /**
     * Builds a String-to-String map of all twelve values and turns it into a JSON object text with
     * Gson. For example, lcomp "A" and tagId "7" appear as "lcomp":"A" and "tagId":"7" inside one
     * object.
     */
    private void CreateJson()
    {
        // HashMap iteration order is unspecified, so the key order in the resulting JSON text is
        // not fixed. The receiving side must look values up by name.
        Map<String, String> ld = new HashMap<String, String>();
        ld.put("lcomp", lcomp);
        ld.put("tagId", tagId);
        ld.put("tagType", tagType);
        ld.put("tagTypeParameter", tagTypeParameter);
        ld.put("description", description);
        ld.put("isActive", isActive);
        ld.put("geoLocation", geoLocation);
        ld.put("tmUser", tmUser);
        ld.put("tmModifier", tmModifier);
        ld.put("tmDTRead", tmDTRead);
        ld.put("tmDTModified", tmDTModified);
        ld.put("tagMedium", tagMedium);

        Gson gson = new Gson();
        // Computed once per instance; the fields are final, so the JSON cannot drift from them
        // afterwards.
        json=gson.toJson(ld);
    }

    /**
     * If the request was successful, send the resulting JSON string to the handler it was given.
     * @param response The response returned from the server
     */
    @Override
    public void onRequestComplete(final PatrolTagResponseJson response) {
        // The reply's JSON string is forwarded as is, with what 0 and the handler as the target.
        final String jsonString = response.getJsonString();
        final Message message = Message.obtain(handler, 0, jsonString);
        handler.sendMessage(message);
    }

    /**
     * @return sets the arguments for the SOAP request.
     */
    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {{
            // Only the prebuilt JSON text is sent; none of the individual fields are sent as
            // separate parameters.
            put("json", json);
        }};
    }
}
