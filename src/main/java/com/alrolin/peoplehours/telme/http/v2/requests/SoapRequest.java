/*
 * Base for Volley requests that POST a SOAP envelope to the configured service and turn the reply
 * into a typed SoapResponse. A subclass supplies the parameters and a completion callback. getBody
 * builds the envelope from them, and getHeaders adds the SOAPAction. On reply,
 * parseNetworkResponse un-gzips and parses the body, then builds T by reflection before
 * deliverResponse hands it to onRequestComplete. The URL is read from SoapRequestService at
 * construction, so configure must run before any request is built.
 */
package com.alrolin.peoplehours.telme.http.v2.requests;

import android.os.Debug;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.alrolin.peoplehours.telme.http.v2.SoapRequestService;
import com.alrolin.peoplehours.telme.http.v2.responses.SoapResponse;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocumentBuilder;
import com.google.common.collect.Maps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public abstract class SoapRequest<T extends SoapResponse> extends Request<T> {

    public final Handler srHandler;
    /**
     * Null for the three-argument constructor; when set, connection failures are reported to its
     * handler once.
     */
    public final HandlerCount srOfflineHandler ;

    /**
     * T needs a public constructor taking a SoapDocument, which buildObject calls by reflection.
     */
    private final Class<T> clazz;
    /**
     * Operation name: suffix of the SOAPAction, input to the envelope builder and to SoapDocument,
     * and checked by submitRequest for server locations.
     */
    private final String endpoint;

    private static final ThreadLocal<DocumentBuilder> documentBuilder = new ThreadLocal<>();

    private boolean bGoOffline = false;

    public SoapRequest(Class<T> clazz, Handler srHandler, final String endpoint) {
        // The service URL is read now, so a request built before configure keeps a null URL even
        // after configure runs.
        super(Method.POST, SoapRequestService.getInstance().getServiceUrl(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("Error while performing request (" + endpoint + ")");
                error.printStackTrace();
            }
        });
        this.srHandler = srHandler;
        srOfflineHandler = null;
        this.clazz = clazz;
        this.endpoint = endpoint;
        // One 5000 ms attempt with no retries; submitRequest replaces this and the debugger policy
        // below with its own before queueing.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0,  //5 s  1 minute is 60000
                0.0F));
        if (android.os.Debug.isDebuggerConnected()){
            //10 minutes for debugging

            setRetryPolicy(new DefaultRetryPolicy(600000, 0,
                    0.0F));
        }
    }

    /**
     * Same as the three-argument constructor, but the error listener also forwards connection
     * failures to the offline handler.
     */
    public SoapRequest(Class<T> clazz, Handler srHandler, final HandlerCount srOfflineHandler, final String endpoint) {
        super(Method.POST, SoapRequestService.getInstance().getServiceUrl(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Sends one message with what 0 and the error text as obj; parseNetworkError runs
                // first for the same failure and does the same check, so only one of the two
                // sends.
                if (isNetworkAvailable(error) && srOfflineHandler != null) {
                    String errPadMsg = error.getMessage();

                    if (!srOfflineHandler.isAlreadyDone()) {
                        srOfflineHandler.bump();
                        srOfflineHandler.getHandler().sendMessage(Message.obtain(srOfflineHandler.getHandler(), 0,  errPadMsg));
                    }
                }
                System.out.println("Error while performing request (" + endpoint + ")");
                error.printStackTrace();
            }
        });
        this.srHandler = srHandler;
        this.srOfflineHandler = srOfflineHandler;
        this.clazz = clazz;
        this.endpoint = endpoint;
        setRetryPolicy(new DefaultRetryPolicy(5000, 0,  //5 s  1 minute is 60000
                0.0F));
        if (android.os.Debug.isDebuggerConnected()){
            //10 minutes for debugging

            setRetryPolicy(new DefaultRetryPolicy(600000, 0,
                    0.0F));
        }
    }
    /**
     * True only when the error is a NoConnectionError, meaning no connection could be made;
     * timeouts and server errors give false.
     */
    public static boolean isNetworkAvailable(VolleyError error) {
        boolean bNetworkOff = (error instanceof NoConnectionError);
        try {
            String msg = error.getMessage().toLowerCase();
        }
        catch (Exception e) {
        }
        return bNetworkOff;
    }
    /**
     * Keys are parameter names and values their contents; called again on each getBody call.
     */
    public abstract Map<String, Object> getRequestParameters();

    /**
     * Created lazily, one per thread (a DocumentBuilder must not parse on two threads at once, and
     * Volley parses replies on several), shared by all requests and by ProtocolRequest. If the
     * factory fails it stays null, and the next call tries again.
     */
    public static DocumentBuilder getDocumentBuilder() {
        if (documentBuilder.get() == null) {
            try {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                try {
                    // Reject DOCTYPE declarations so external entities are never resolved
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // Feature not supported by this parser
                }
                documentBuilder.set(documentBuilderFactory.newDocumentBuilder());
            } catch(ParserConfigurationException e) {
                System.out.println("Failed to initialize XML document builder");
                e.printStackTrace();
            }
        }
        return documentBuilder.get();
    }

    /**
     * Runs on Volley's delivery thread, the main thread by default; the response may be null when
     * parsing failed, and exceptions thrown here are caught by deliverResponse.
     */
    public abstract void onRequestComplete(T  response);

    public String GetEndpoint() {
        return endpoint;
    }

    /**
     * Always returns true after setting the offline flag; submitRequest calls it when the service
     * has no address or queue.
     */
    public boolean SetGoOffline() {
        boolean bCanGoOffLine = true;
        bGoOffline = bCanGoOffLine;
        return bCanGoOffLine;
    }
    /**
     * Called by submitRequest just before queueing; with caching off, each send goes to the
     * server.
     */
    public void prepareRequest() {
        setShouldCache(false);
    }

    /**
     * Bytes are un-gzipped first, then decoded with the Content-Type charset, which
     * HttpHeaderParser treats as ISO-8859-1 when none is given.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String rawData = new String(decodeBody(response), HttpHeaderParser.parseCharset(response.headers));
            System.out.println(rawData);
            System.out.println("This response is:" + response.statusCode);

            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(rawData));

            // buildObject catches its own errors, so a bad reply gives null here rather than an
            // exception.
            T object = buildObject(is);

            if(object == null) {
                System.out.println("Object was null, failed to process response");
            }

            // A null object is still delivered as a success, so onRequestComplete must cope with
            // null.
            return Response.success(object, new Cache.Entry());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when decoding fails, for example on a corrupt gzip stream or an unsupported
        // charset; the error carries no detail.
        return Response.error(new VolleyError());
    }

    /**
     * Runs before the error listener for the same failure; when there is no connection and an
     * offline handler exists, it sends the first signal, so the listener's check then finds the
     * signal already sent.
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        System.out.println("Volley error caught");
        if ((isNetworkAvailable(volleyError)) && srOfflineHandler != null)
        {
            String errMsg = volleyError.getMessage();

            if (!srOfflineHandler.isAlreadyDone()) {
                srOfflineHandler.bump();
                srOfflineHandler.getHandler().sendMessage(Message.obtain(srOfflineHandler.getHandler(), 0, errMsg));
            }
         }
        // Prints the server's error body, such as a SOAP fault on a 500 reply, using the platform
        // charset.
        if(volleyError.networkResponse != null) {
            System.out.println(
                    new String(volleyError.networkResponse.data, Charset.defaultCharset()));
        }
        volleyError.printStackTrace();

        // Returned unchanged, so Volley passes the same error to the listener.
        return volleyError;
    }

    /**
     * Returns the gunzipped bytes when any Content-Encoding header, matched case-insensitively,
     * mentions gzip; otherwise, and for missing headers or empty or missing data, it returns the
     * raw bytes. Example: 120 compressed bytes with content-encoding gzip are read 4096 bytes at a
     * time into the expanded body.
     */
    private static byte[] decodeBody(NetworkResponse response) throws IOException {
        if (response.headers != null && response.data != null && response.data.length > 0) {
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                if ("Content-Encoding".equalsIgnoreCase(header.getKey()) && header.getValue() != null
                        && header.getValue().toLowerCase(Locale.ROOT).contains("gzip")) {
                    GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(response.data));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    return out.toByteArray();
                }
            }
        }
        return response.data;
    }

    /**
     * Any parse error, missing constructor or constructor failure is printed and gives null.
     */
    private T buildObject(InputSource is) throws Exception {
        T response = null;
        try {
            Document document = getDocumentBuilder().parse(is);
            response = clazz.getConstructor(SoapDocument.class).newInstance(new SoapDocument(endpoint, document));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Catches exceptions from the subclass callback so they do not reach Volley's delivery thread.
     */
    @Override
    protected void deliverResponse(T response) {
        try {
             onRequestComplete(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by Volley when sending; if building the envelope fails, null is returned and the POST
     * goes without a body.
     */
    @Override
    public byte[] getBody() {
        String data;
        try {
            Map<String, Object> requestParameters = getRequestParameters();
            data = SoapDocumentBuilder.getInstance().buildDocument(endpoint, requestParameters);
            System.out.println(data);
        } catch (Exception e) {
            System.out.println("Failed to get request body string");
            e.printStackTrace();
            return null;
        }
        // Android's default charset is UTF-8, matching the declared content type.
        return data.getBytes(Charset.defaultCharset());
    }

    /**
     * An ASMX service picks the operation from the SOAPAction, namespace plus endpoint; gzip
     * replies are expanded by decodeBody.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = Maps.newHashMap();
        headers.put("SOAPAction", SoapRequestService.NAMESPACE + endpoint);
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "text/xml; charset=utf-8";
    }

}
