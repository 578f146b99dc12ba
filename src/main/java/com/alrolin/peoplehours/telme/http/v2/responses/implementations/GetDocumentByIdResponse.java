/*
 * Reads a document-by-id SOAP result into three values: an exception text, a success flag and the
 * document data. The constructor turns the TelMeGetDocumentByIdResult element into a
 * SoapDocumentObject. It then copies DR_Exception, DR_Success and DR_Data into fields, and the
 * getters return them unchanged.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentObject;

import org.w3c.dom.Element;

public class GetDocumentByIdResponse
    extends SoapResponse
{
    /**
     * Package-private and not final, so other classes in this package can read or overwrite them
     * after construction.
     */
    String Exception;
    Boolean Success;
    String Document;

    public GetDocumentByIdResponse(SoapDocument doc)
    {
        super(doc);

        Element element = doc.getElement("TelMeGetDocumentByIdResult");
        // Uses the doc parameter directly, which is the same document passed to super. All three
        // values come from this one object.
        SoapDocumentObject soapDocumentObject = doc.getObjectFromElement(element);
        Exception = soapDocumentObject.getString("DR_Exception");
        // Stored as a Boolean object, so whatever getBoolean returns for a missing DR_Success
        // passes straight to getSuccess.
        Success = soapDocumentObject.getBoolean("DR_Success");
        Document =soapDocumentObject.getString("DR_Data");

    }

    @Override
    public String getNameSpace()
    {
        return "TelMeGetDocumentByIdResponse";
    }

    public String getException()
    {
        return Exception;
    }
    public Boolean getSuccess(){return Success;}
    public String getDocument(){return Document;}
}
