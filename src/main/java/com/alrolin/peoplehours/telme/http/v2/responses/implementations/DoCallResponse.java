/*
 * Decodes a take-call reply into primary and secondary CallResponse values plus a message. It
 * first tries a structured result element, whose name depends on the document's namespace. On any
 * failure it falls back to a single plain result that fills both values.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.duties.calls.CallResponse;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;

public class DoCallResponse extends SoapResponse {
    private CallResponse primaryResult;
    private CallResponse secondaryResult;
    private String message;

    public DoCallResponse(SoapDocument soapDocument) {
        super(soapDocument);

        try {
            String nameSpace = "TelMeTakeCallIDResult";

            // Replies in the JSON variant carry their result under a different element name.
            // Because the comparison ignores case, "telmetakecalljson" also matches.
            if(getSoapDocument().getNamespace().compareToIgnoreCase("TelMeTakeCallJson") == 0) {
                nameSpace = "TelMeTakeCallJsonResult";
            }

            SoapDocumentObject jsonResult = soapDocument.getObjectFromElement(
                    soapDocument.getElement(nameSpace)
            );

            // CallResponse.valueOf needs an exact constant name. An unknown value, or null from a
            // missing key, throws and sends control to the fallback.
            primaryResult = CallResponse.valueOf(jsonResult.getString("crPrimary"));
            secondaryResult = CallResponse.valueOf(jsonResult.getString("crSecondary"));
            message = jsonResult.getString("crMessage");
        } catch (Exception e) {
            // In the fallback, one plain result text names the constant used for both results, and
            // the message is set to empty. If this valueOf also fails, its exception leaves the
            // constructor.
            secondaryResult = primaryResult = CallResponse.valueOf(getObject().getString("TelMeTakeCallIDResult"));
            message = "";
        }

    }

    @Override
    public String getNameSpace() {
        return "TelMeTakeCallIDResponse";
    }

    /**
     * Returns the primary result of the take call.
     * @return CallResponse
     */
    public CallResponse getPrimaryResult() {
        return primaryResult;
    }

    /**
     * Returns the secondary result of the take call. When the response carries no separate secondary result,
     * this is the same as the primary result.
     * @return CallResponse
     */
    public CallResponse getSecondaryResult() {
        return secondaryResult;
    }

    public String getMessage() {
        return message;
    }
}
