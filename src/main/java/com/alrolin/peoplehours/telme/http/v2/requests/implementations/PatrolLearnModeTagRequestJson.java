/*
 * Builds a tag record for the "TelMeSendTagInfoJson" endpoint. It packs twelve string fields and
 * the Android call source into one Gson-encoded JSON string, which goes out as the single "json"
 * request parameter. The JSON is built once, at the end of each constructor, so it always reflects
 * the constructor arguments and is never rebuilt. When the call completes, the decoded tag info
 * from the response is stamped with the tag type that was sent. It is then posted as message 0 to
 * the inherited srHandler.
 */
package com.alrolin.peoplehours.telme.http.v2.requests.implementations;

import android.os.Handler;
import android.os.Message;

import com.alrolin.peoplehours.telme.http.v2.requests.HandlerCount;
import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.responses.implementations.PatrolLearnModeTagResponseJson;
import com.alrolin.peoplehours.telme.patrol.TagInfoResponseJson;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PatrolLearnModeTagRequestJson extends SoapRequest<PatrolLearnModeTagResponseJson> {

    private final String lcomp;
    private final String tagId;
    private final String tagType;
    private final String tagTypeParameter;
    private final String description;
    private final String isActive;
    private final String geoLocation;
    private final String tmUser;
    private final String tmModifier;
    private final String tmDTRead;
    private final String tmDTModified;
    private final String tagMedium;

    /**
     * The same for every instance and written into the payload under "callSource"; callers have no
     * way to change it.
     */
    private final tmdata.SourceId callSource = tmdata.SourceId.TelMe_Android;
    /**
     * Set by CreateJson during construction; a final field can only be assigned directly in a
     * constructor or initializer, not inside a helper method, so this one cannot be final.
     */
    private String json;

    private static final String ENDPOINT = "TelMeSendTagInfoJson";

    public PatrolLearnModeTagRequestJson(String tagMedium, String lcomp, String tagId, String tagType, String tagTypeParameter, String
            description, String isActive, String geoLocation, String tmUser, String tmModifier, String tmDTRead, String tmDTModified, Handler handler) {
        super(PatrolLearnModeTagResponseJson.class, handler, ENDPOINT);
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
        this.tagMedium = tagMedium;
        // Must stay the last step, because CreateJson reads every field; a field assigned after
        // this call would still be null when serialized and so would be missing from the JSON.
        CreateJson();
    }

    /**
     * Same as the first constructor, except that messageDTHandler is wrapped in a HandlerCount and
     * passed to the superclass as well; the fields and JSON are built identically.
     */
    public PatrolLearnModeTagRequestJson(String tagMedium, String lcomp, String tagId, String tagType, String tagTypeParameter, String
            description, String isActive, String geoLocation, String tmUser, String tmModifier, String tmDTRead, String tmDTModified, Handler
            handler,Handler messageDTHandler) {
        super(PatrolLearnModeTagResponseJson.class, handler, new HandlerCount(messageDTHandler), ENDPOINT);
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
        this.tagMedium = tagMedium;
        CreateJson();
    }

    /**
     * Collects the fields into a map under the server's key names and serializes it with a default
     * Gson, which drops map entries whose value is null, so a null argument is absent from the
     * JSON rather than sent as null. Because the map is a HashMap, the key order in the output
     * does not follow the order of these puts.
     */
    private void CreateJson() {
        Map<String, Object> jsonObj = new HashMap<>();
        jsonObj.put("lcomp", lcomp);
        jsonObj.put("tagId", tagId);
        jsonObj.put("tagType", tagType);
        jsonObj.put("tagTypeParameter", tagTypeParameter);
        jsonObj.put("description", description);
        jsonObj.put("isActive", isActive);
        jsonObj.put("geoLocation", geoLocation);
        jsonObj.put("tmUser", tmUser);
        jsonObj.put("tmModifier", tmModifier);
        jsonObj.put("tmDTRead", tmDTRead);
        jsonObj.put("tmDTModified", tmDTModified);
        jsonObj.put("tagMedium", tagMedium);
        jsonObj.put("callSource", callSource);
        Gson gson = new Gson();
        this.json = gson.toJson(jsonObj);
    }

    @Override
    public void onRequestComplete(PatrolLearnModeTagResponseJson response) {
        // The decoded object must be present here, since one of its fields is written on the next
        // line.
        TagInfoResponseJson tagInfoResponseJson = response.getResponseObject();
        // Overwrites the tag type in the decoded response with the one this request sent, so the
        // receiver of message 0 sees the requested type whatever the response carried.
        tagInfoResponseJson.TIR_TagType = tagType;
        Message msg = Message.obtain(srHandler, 0, tagInfoResponseJson);
        srHandler.sendMessage(msg);
    }

    @Override
    public Map<String, Object> getRequestParameters() {
        return new HashMap<String, Object>() {
            {
                // The whole tag travels inside this one string; the separate fields are not sent
                // as parameters of their own.
                put("json", json);
            }
        };
    }
}
