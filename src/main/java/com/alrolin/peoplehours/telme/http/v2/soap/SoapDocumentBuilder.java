/*
 * Builds outgoing SOAP request text from a namespace name and a map of values. One shared instance
 * is made on the first getInstance call and keeps a DocumentBuilder that is created on first use.
 * buildDocument creates a v:Envelope carrying the i, d, c and v namespace declarations, then an
 * empty v:Header followed by v:Body. Inside the body sits one element named after the namespace
 * argument, with its own default namespace, and the map entries become its child elements. The
 * document is then written out as UTF-8 text with an XML declaration.
 */
package com.alrolin.peoplehours.telme.http.v2.soap;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SoapDocumentBuilder {

    private static final String XMLNS = "xmlns";
    private static final String XMLNS_XSI = "xmlns:i";
    private static final String XMLNS_XSI_URL = "http://www.w3.org/2001/XMLSchema-instance";
    private static final String XMLNS_D = "xmlns:d";
    private static final String XMLNS_D_URL = "http://www.w3.org/2001/XMLSchema";
    private static final String XMLNS_C = "xmlns:c";
    private static final String XMLNS_C_URL = "http://schemas.xmlsoap.org/soap/encoding/";
    private static final String XMLNS_V = "xmlns:v";
    private static final String XMLNS_V_URL = "http://schemas.xmlsoap.org/soap/envelope/";

    private static SoapDocumentBuilder soapDocumentBuilder;

    private DocumentBuilder documentBuilder;

    public static SoapDocumentBuilder getInstance() {
        if (soapDocumentBuilder == null) {
            soapDocumentBuilder = new SoapDocumentBuilder();
        }
        return soapDocumentBuilder;
    }

    public String buildDocument(String namespace, Map<String, Object> data) throws Exception {
        Document doc = getDocumentBuilder().newDocument();
        Element bodyElement = doc.createElement(SoapDocument.V_BODY);
        Element vBodyElement = doc.createElement(SoapDocument.V_ELEMENT);
        Element valueElement = doc.createElement(namespace);
        Element headerElement = doc.createElement(SoapDocument.V_HEADER);

        bodyElement.setAttribute(XMLNS_XSI, XMLNS_XSI_URL);
        bodyElement.setAttribute(XMLNS_D, XMLNS_D_URL);
        bodyElement.setAttribute(XMLNS_C, XMLNS_C_URL);
        bodyElement.setAttribute(XMLNS_V, XMLNS_V_URL);
        valueElement.setAttribute(XMLNS, "http://service.example/webservices/mobile/");

        // Children appear in the map's iteration order, so a LinkedHashMap keeps the order in
        // which the caller put them.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            appendData(doc, valueElement, entry.getKey(), entry.getValue());
        }

        vBodyElement.appendChild(valueElement);
        // The header is appended before the body so that it comes first in the envelope.
        bodyElement.appendChild(headerElement);
        bodyElement.appendChild(vBodyElement);

        doc.appendChild(bodyElement);
        return documentToString(doc);
    }

    /**
     * Adds one element named key under parent. A Map value becomes nested elements, one per entry,
     * by recursion. Any other value becomes text through String.valueOf, so null is written as the
     * text null. For example, Id=5 and Filter={From=a} give an Id element holding 5 and a Filter
     * element holding a From element that holds a.
     */
    private static void appendData(Document document, Element parent, String key, Object objectValue) {
        Element elementValue = document.createElement(key);
        if (objectValue instanceof Map<?, ?>) {
            Map<?, ?> mapValue = (Map<?, ?>) objectValue;
            for (Map.Entry<?, ?> entry : mapValue.entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    // The key is only reported here, and the String cast on the next line then
                    // throws ClassCastException for it.
                    System.out.println("Element keys must be of type: String, currently: " + entry.getKey().getClass().getSimpleName());
                }
                appendData(document, elementValue, (String) entry.getKey(), entry.getValue());
            }

        } else {
            elementValue.setTextContent(String.valueOf(objectValue));
        }

        parent.appendChild(elementValue);
    }

    private String documentToString(Document doc) throws Exception {
        StringWriter stringWriter = new StringWriter();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The value no keeps the XML declaration at the top of the output.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(doc), new StreamResult(stringWriter));
        return stringWriter.toString();
    }

    /**
     * If the factory fails, the error is printed and null is returned, so the newDocument call in
     * buildDocument then throws. A later call tries again, because the field is still null.
     */
    private DocumentBuilder getDocumentBuilder() {
        if (documentBuilder == null) {
            try {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                documentBuilder = builderFactory.newDocumentBuilder();
            } catch (Exception e) {
                System.out.println("Failed to initialize document builder");
                e.printStackTrace();
            }
        }

        return documentBuilder;
    }
}
