// Stand-in for ksoap2-android, which no registry here serves: posts a SOAP envelope over HTTP with
// the SOAPAction header, keeps the request and the reply text (requestDump, responseDump) and gives
// the reply's headers.
package org.ksoap2.transport;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpTransportSE {
    public boolean debug;
    public String requestDump;
    public String responseDump;

    private final Proxy proxy;
    private final String url;
    private final int timeout;
    private String xmlVersionTag = "";

    public HttpTransportSE(Proxy proxy, String url, int timeout) {
        this.proxy = proxy;
        this.url = url;
        this.timeout = timeout;
    }

    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag == null ? "" : tag;
    }

    /**
     * Posts the envelope and gives the reply's headers; an HTTP error status or no reply throws
     * IOException. The request headers argument is not used.
     */
    public List<HeaderProperty> call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers)
            throws IOException {
        // Both dumps are filled on every call whatever debug holds, unlike ksoap2-android, which
        // keeps them only when debug is set.
        requestDump = xmlVersionTag + envelope.toXml();
        byte[] body = requestDump.getBytes(StandardCharsets.UTF_8);
        HttpURLConnection http = (HttpURLConnection) (proxy == null ? new URL(url).openConnection()
                : new URL(url).openConnection(proxy));
        try {
            http.setConnectTimeout(timeout);
            http.setReadTimeout(timeout);
            http.setDoOutput(true);
            http.setRequestMethod("POST");
            http.setRequestProperty("User-Agent", "ksoap2-standin");
            http.setRequestProperty("SOAPAction", soapAction);
            http.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            http.setRequestProperty("Connection", "close");
            http.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body);
            }
            int status = http.getResponseCode();
            List<HeaderProperty> replyHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : http.getHeaderFields().entrySet()) {
                for (String value : e.getValue()) {
                    replyHeaders.add(new HeaderProperty(e.getKey(), value));
                }
            }
            InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream();
            responseDump = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            // The reply is kept only as text in responseDump and is never parsed into the
            // envelope, unlike ksoap2-android, which fills the envelope's incoming body from it.
            return replyHeaders;
        } finally {
            http.disconnect();
        }
    }
}
