// Stand-in for the app's ASMX-style SOAP web service (and the small pages around it), which can't be
// had here. A JDK HTTP server on 127.0.0.1 serves:
//   GET  <base>/epm/webservices/mobile.asmx?wsdl  the WSDL; its first wsdl:binding lists every operation served
//   POST <base>/epm/webservices/mobile.asmx?wsdl  the operation named by the SOAPAction suffix (or the
//        Body's first child), parameters read by local name, reply soap:Envelope/soap:Body, always HTTP 200
//        (both also under a company's relocation path, <base><reloc>/epm/..., as the server list gives it)
//   GET  <base>/singlelogin/serverlocations.xml    the server-location list (the app's fallback)
//   GET  <base>/telme-message/telme-lite           the page the Lite screen reads
// Every reply is computed from data.json (see Store) and the request; writes change later reads.
// Start: java standin.service.StandInService [port]   (tests: StandInService.start(0), baseUrl(), stop())
package standin.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;

public final class StandInService {
    static final String NS = "http://timeclock.example/webservices/mobile/";
    static final String ASMX = "/epm/webservices/mobile.asmx";

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String base;
    final Store store;
    /** Operation name → handler giving the inner XML of the result element. */
    private final Map<String, Function<Xml.Req, String>> ops = new LinkedHashMap<>();
    /** Result element names that differ from operation + "Result" (the app reads these names). */
    private final Map<String, String> resultNames = new LinkedHashMap<>();

    private StandInService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(base);
        LogonOps.register(this);
        DutyOps.register(this);
        MessageOps.register(this);
        StaffOps.register(this);
        ManagerOps.register(this);
        PatrolOps.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the service on 127.0.0.1; port 0 picks a free port. */
    public static StandInService start(int port) {
        try {
            return new StandInService(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in service could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** e.g. http://127.0.0.1:8080 — the value for the app's telme.server property. */
    public String baseUrl() {
        return base;
    }

    public static void main(String[] args) {
        StandInService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in service at " + s.baseUrl() + " (run the app with -Dtelme.server=" + s.baseUrl() + ")");
    }

    void op(String name, Function<Xml.Req, String> handler) {
        ops.put(name, handler);
    }

    void op(String name, String resultName, Function<Xml.Req, String> handler) {
        ops.put(name, handler);
        resultNames.put(name, resultName);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.toLowerCase().endsWith(ASMX) && method.equals("POST")) {
                byte[] in = ex.getRequestBody().readAllBytes();
                send(ex, 200, "text/xml; charset=utf-8", call(ex.getRequestHeaders().getFirst("SOAPAction"), in));
            } else if (path.toLowerCase().endsWith(ASMX)) {
                // Any request to the .asmx path that is not a POST gets the WSDL here, with or
                // without the ?wsdl query, whereas an ASMX service gives the WSDL only for ?wsdl
                // and a help page otherwise.
                send(ex, 200, "text/xml; charset=utf-8", wsdl());
            } else if (path.equalsIgnoreCase("/singlelogin/serverlocations.xml")) {
                send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + LogonOps.locations(this));
            } else if (path.equalsIgnoreCase("/telme-message/telme-lite")) {
                send(ex, 200, "text/html; charset=utf-8", litePage());
            } else if (path.equals("/")) {
                send(ex, 200, "text/plain; charset=utf-8", "Stand-in SOAP service: " + base + ASMX + "?wsdl\n");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found\n");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Faults go back with HTTP 200 here, while SOAP 1.1 over HTTP, as ASMX services send
            // it, reports a fault with status 500.
            send(ex, 200, "text/xml; charset=utf-8", fault("soap:Server", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs one SOAP call and returns the whole reply envelope. */
    String call(String soapAction, byte[] body) {
        Element opElement;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            Element bodyElement = firstChild(doc.getDocumentElement(), "Body");
            opElement = bodyElement == null ? null : firstChild(bodyElement, null);
        } catch (Exception e) {
            return fault("soap:Client", "Unreadable request: " + e.getMessage());
        }
        String op = soapAction == null ? "" : soapAction.replace("\"", "").trim();
        // Only the text after the last slash of SOAPAction picks the operation, so the namespace
        // before it is never checked, unlike ASMX, which matches the whole SOAPAction URI.
        op = op.substring(op.lastIndexOf('/') + 1);
        if (op.isEmpty() && opElement != null) {
            op = local(opElement);
        }
        Function<Xml.Req, String> handler = ops.get(op);
        if (handler == null) {
            return fault("soap:Client", "Unknown operation " + op);
        }
        Xml.Req req = new Xml.Req(op);
        for (Node n = opElement == null ? null : opElement.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                req.params.put(local((Element) n), n.getTextContent());
            }
        }
        String inner;
        synchronized (store) {
            inner = handler.apply(req);
        }
        String result = resultNames.getOrDefault(op, op + "Result");
        return envelope("<" + op + "Response xmlns=\"" + NS + "\">" + Xml.raw(result, inner) + "</" + op + "Response>");
    }

    private static String local(Element e) {
        String n = e.getTagName();
        return n.substring(n.indexOf(':') + 1);
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || local((Element) n).equals(localName))) {
                return (Element) n;
            }
        }
        return null;
    }

    static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String text) {
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + Xml.esc(text) + "</faultstring></soap:Fault>");
    }

    private String wsdl() {
        StringBuilder port = new StringBuilder();
        StringBuilder binding = new StringBuilder();
        for (String op : ops.keySet()) {
            port.append("<wsdl:operation name=\"").append(op).append("\"><wsdl:input message=\"tns:").append(op)
                    .append("SoapIn\"/><wsdl:output message=\"tns:").append(op).append("SoapOut\"/></wsdl:operation>");
            binding.append("<wsdl:operation name=\"").append(op).append("\"><soap:operation soapAction=\"").append(NS).append(op)
                    .append("\" style=\"document\"/><wsdl:input><soap:body use=\"literal\"/></wsdl:input>")
                    .append("<wsdl:output><soap:body use=\"literal\"/></wsdl:output></wsdl:operation>");
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\""
                + " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:tns=\"" + NS + "\" targetNamespace=\"" + NS + "\">\n"
                + "<wsdl:portType name=\"MobileSoap\">" + port + "</wsdl:portType>\n"
                + "<wsdl:binding name=\"MobileSoap\" type=\"tns:MobileSoap\"><soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
                + binding + "</wsdl:binding>\n<wsdl:service name=\"Mobile\"><wsdl:port name=\"MobileSoap\" binding=\"tns:MobileSoap\">"
                + "<soap:address location=\"" + base + ASMX + "\"/></wsdl:port></wsdl:service>\n</wsdl:definitions>\n";
    }

    /** The Lite page: a site header and footer (the app removes both) around the data's paragraphs. */
    private String litePage() {
        JsonObject lite = store.root.getAsJsonObject("lite");
        StringBuilder p = new StringBuilder();
        for (JsonElement e : lite.getAsJsonArray("paragraphs")) {
            p.append("<p>").append(Xml.esc(e.getAsString())).append("</p>\n");
        }
        return "<!DOCTYPE html>\n<html><head><title>" + Xml.esc(Xml.text(lite, "title")) + "</title></head><body>\n"
                + "<div id=\"SITE_HEADER\"><p>" + Xml.esc(Xml.text(lite, "header")) + "</p></div>\n<main>" + p + "</main>\n"
                + "<div id=\"SITE_FOOTER\"><p>" + Xml.esc(Xml.text(lite, "footer")) + "</p></div>\n</body></html>\n";
    }
}
