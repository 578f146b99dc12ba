/*
 * Keeps the raw id-card details result string and parses it with Gson when asked. Two getters read
 * the same text into two different classes, IdCard and DecodedData. Each class picks up the JSON
 * fields it declares.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations;

import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.idcard.DecodedData;
import com.alrolin.peoplehours.telme.idcard.IdCard;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class IdCardDetailsReadResponse
     extends SoapResponse
{
    private final String jsonString;

    public IdCardDetailsReadResponse(SoapDocument doc)
    {
        super(doc);

        jsonString = getObject().getString("TelMeIdCardDetailsReadResult");
    }

    @Override
    public String getNameSpace()
    {
        return "TelMeIdCardDetailsReadResponse";
    }
    /**
     * Parses anew on every call, so each call returns a new IdCard. Malformed JSON prints a stack
     * trace and returns null rather than throwing.
     */
    public IdCard getIdCard()
    {
        IdCard idCard = null;
        try
        {
            Gson gson = new Gson();
            idCard = gson.fromJson( jsonString, IdCard.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        return idCard;
    }

    /**
     * Reads the same string as getIdCard, mapped onto DecodedData this time. A JsonSyntaxException
     * is caught the same way and yields null.
     */
    public DecodedData getDecodedData()
    {
        DecodedData decodedData = null;
        try
        {
            Gson gson = new Gson();
            decodedData = gson.fromJson( jsonString, DecodedData.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        return decodedData;
    }
}
