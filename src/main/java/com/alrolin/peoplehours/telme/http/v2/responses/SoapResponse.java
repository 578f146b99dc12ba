/*
 * Base class for typed SOAP replies. A subclass passes the parsed SoapDocument to this
 * constructor. Unless told otherwise, the constructor looks up the object stored under the
 * subclass's namespace, and the subclass constructor then reads its fields from it through
 * getObject.
 */
package com.alrolin.peoplehours.telme.http.v2.responses;

import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;

public abstract class SoapResponse {
    private final SoapDocument soapDocument;
    private final SoapDocumentObject object;

    public SoapResponse(SoapDocument soapDocument){
        this(soapDocument, true);
    }

    /**
     * This calls getNameSpace before any subclass field is set, so every override must return a
     * constant. When getDataObject is false, getObject returns null.
     */
    public SoapResponse(SoapDocument soapDocument, boolean getDataObject) {
        this.soapDocument = soapDocument;

        if(getDataObject) {
            this.object = soapDocument.getObject(getNameSpace());
        } else {
            this.object = null;
        }
    }

    public SoapDocumentObject getObject() {
        return object;
    }

    public SoapDocument getSoapDocument() {
        return soapDocument;
    }

    public abstract String getNameSpace();
}
