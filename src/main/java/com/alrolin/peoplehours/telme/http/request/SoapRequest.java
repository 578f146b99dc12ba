/*
 * Makes one blocking SOAP call with ksoap2 and wraps the raw reply text in a SoapResponse.
 * getWebserviceConversion builds a SoapObject from the key/value pairs and wraps it in a
 * .NET-style SOAP 1.1 envelope. It then posts the envelope over an HttpTransportSE aimed at the
 * SoapClass's first address. A set-cookie reply header is kept in a static field shared by all
 * instances. Any exception during the call becomes a FAIL response with an empty body, so callers
 * check the status rather than catching anything.
 */
package com.alrolin.peoplehours.telme.http.request;

import android.util.Log;

import com.alrolin.peoplehours.telme.http.KeyValuePair;
import com.alrolin.peoplehours.telme.http.SoapClass;
import com.alrolin.peoplehours.telme.http.response.SoapResponse;
import com.alrolin.peoplehours.telme.http.response.SoapResponseStatus;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SoapRequest {

	private static final boolean DEBUG_SOAP_REQUEST_RESPONSE = true;
	
	static final String logKey = "Robin";
	/**
	 * Static, so the last reply that carried a set-cookie header sets the value for every
	 * instance; getHeader reads it back.
	 */
	private static String SESSION_ID;

	/**
	 * Logs the request and response XML that the transport captured; with the constant set to true
	 * this runs after every call, and the dumps are filled because getHttpTransportSE turned debug
	 * on before the call.
	 */
	private final void testHttpResponse(HttpTransportSE httpTransport){
		if(DEBUG_SOAP_REQUEST_RESPONSE){
			 //dump the request XML
 		    httpTransport.debug = true;
             Log.i(logKey,"Request XML:\n"+httpTransport.requestDump);

                // then the actual response XML
           Log.i(logKey,"\n\n\nResponse XML:\n"+httpTransport.responseDump);
		}
	}

    /**
     * Pairs are added in list order, so the elements appear in the envelope body in that order;
     * the method name is the operation, under the same namespace used for the SOAPAction below.
     */
    public SoapResponse getWebserviceConversion(SoapClass soapClass,
                                                List<KeyValuePair> keyValuePairs) {
        SoapObject request = new SoapObject("http://timeclock.example/webservices/mobile/", soapClass.scMethod);
        for (int i = 0; i < keyValuePairs.size(); i++) {
            KeyValuePair keyValuePair = keyValuePairs.get(i);
            request.addProperty(keyValuePair.getKey(), keyValuePair.getValue());
        }

        //Now use the request to create the request envelope
        SoapSerializationEnvelope envelope = getSoapSerializationEnvelope(request);

        Log.d("SoapRequest:",soapClass.scMethod+", "+soapClass.scUrl);
        HttpTransportSE httpTransport = getHttpTransportSE(soapClass.scUrl);

        {
            if (soapClass.scMethod.contains("TelMeSchedule")) {
            }
        }
        String getMethod;
        try {
              // The SOAPAction is the namespace followed by the method name; the null header
              // argument sends no extra request headers, and the list the call returns holds the
              // reply headers.
              getMethod = "http://timeclock.example/webservices/mobile/"+soapClass.scMethod;
            
            // do SOAP request
            List<HeaderProperty> headerProperties = httpTransport.call(getMethod, envelope, null);
            testHttpResponse(httpTransport);

            //process response
            String responseBodyStr = httpTransport.responseDump;
            // The raw response dump, not the parsed envelope, becomes the body, so callers get the
            // whole SOAP XML text; only the first set-cookie header is kept, trimmed but with its
            // attributes, and a null value throws and turns the call into FAIL.
            for (int i = 0; i < headerProperties.size(); i++) {
                String key = headerProperties.get(i).getKey();
                String value = headerProperties.get(i).getValue();
                if (key != null && key.equalsIgnoreCase("set-cookie")) {
                    SESSION_ID = value.trim();
                    break;
                }
            }
            SoapResponse soapResponse = new SoapResponse(responseBodyStr, SoapResponseStatus.OK);
            return soapResponse;
        } catch (Exception e) {
            e.printStackTrace();
            SoapResponse soapResponse = new SoapResponse(
                    "", SoapResponseStatus.FAIL);
            return soapResponse;
        }
    }



    /**
     * Envelope for a .NET ASMX service: SOAP 1.1, dotNet mode, implicit types so no xsi:type
     * attributes, no id/root adornments, and the request as the body.
     */
    private final SoapSerializationEnvelope getSoapSerializationEnvelope(SoapObject request){
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.implicitTypes = true;
        envelope.setAddAdornments(false);
        envelope.setOutputSoapObject(request);

        return envelope;
    }

    private final HttpTransportSE getHttpTransportSE(String url) {
        // No proxy and a 60000 ms (60 s) timeout; debug is on so requestDump and responseDump are
        // filled for the caller and for logging.
        HttpTransportSE httpTransport = new HttpTransportSE(Proxy.NO_PROXY, url, 60000);
        httpTransport.debug = true;
        httpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>");
        return httpTransport;
    }

    /**
     * One-entry header list sending the stored cookie; SESSION_ID stays null until some reply has
     * carried set-cookie.
     */
    private final List<HeaderProperty> getHeader() {
        List<HeaderProperty> headerPropertyArrayList = new ArrayList<HeaderProperty>();
        headerPropertyArrayList.add(new HeaderProperty("cookie", SESSION_ID));

        return headerPropertyArrayList;
    }
}
