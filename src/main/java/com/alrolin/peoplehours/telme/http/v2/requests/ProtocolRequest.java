/*
 * Fetches the service WSDL with a GET and records the operation names it lists. The body is
 * decoded as UTF-8 and parsed to a DOM with the per-thread DocumentBuilder shared with
 * SoapRequest. The name attribute of each element child of the first wsdl:binding is collected
 * into a set. That set goes to the SoapRequestService singleton as a new SoapProtocol. Failures
 * are only printed, leaving any earlier protocol in place.
 */
package com.alrolin.peoplehours.telme.http.v2.requests;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.google.common.collect.Sets;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ProtocolRequest extends Request<String> {

    /*
    The ProtocolRequest requests the WSDL file from the server. By doing this all of the available
    modules are listed and can be added to the soap request service instance. All requests can then
    be checked to see if the service is available.
    */

    public ProtocolRequest(String url) {
        // Errors are only printed; no protocol is set, so getSoapProtocol returns null after a
        // first fetch that fails.
        super(Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        setShouldCache(false);
    }

    /**
     * Decodes the body as UTF-8 whatever charset the headers name; the empty cache entry has no
     * effect because caching is off.
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new String(response.data, StandardCharsets.UTF_8), new Cache.Entry());
    }

    /**
     * Runs on Volley's delivery thread after parsing succeeds.
     */
    @Override
    protected void deliverResponse(String response) {
        try {
            String responeString = response;
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(responeString));
            Document doc = SoapRequest.getDocumentBuilder().parse(is);

            // Tag names are matched with their prefix, so a WSDL that uses a prefix other than
            // wsdl: gives a null element, and the NullPointerException is printed by the catch
            // below.
            Element definitionsTag = (Element) doc.getElementsByTagName("wsdl:definitions").item(0);
            Element bindingTag = (Element) definitionsTag.getElementsByTagName("wsdl:binding").item(0);

            Set<String> webServiceList = Sets.newHashSet();
            // Text and whitespace nodes are skipped, and an element without a name attribute gives
            // an empty string, which is also skipped.
            for(int i = 0; i < bindingTag.getChildNodes().getLength(); i++) {
                Node node = bindingTag.getChildNodes().item(i);
                if (node instanceof Element) {
                    Element element = (Element) node;
                    String webServiceName = element.getAttribute("name");
                    if (webServiceName != null && !webServiceName.isEmpty()) {
                        webServiceList.add(webServiceName);
                    }
                }
            }
            // Replaces any earlier protocol, so the most recently parsed WSDL wins.
            SoapRequestService.getInstance().setProtocol(new SoapProtocol(webServiceList));
        } catch (Exception e) {
            System.out.println("Error while parsing web service protocol");
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<String, String>() {
            {
                put("Accept-Encoding", "gzip");
            }
        };
    }

    @Override
    public String getBodyContentType() {
        return "text/xml; charset=utf-8";
    }

}
