/*
 * Wraps a parsed SOAP reply and offers tag-name lookups inside its body. The constructor stores
 * the DOM Document and at once looks for the soap:Body element under the first soap:Envelope,
 * keeping it as responseData. Every lookup searches only below that element and returns the first
 * match as text, as an Element, or as a SoapDocumentObject built from an element's direct
 * children.
 */
package com.alrolin.peoplehours.telme.http.v2.soap;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SoapDocument {

    public static final String V_BODY = "v:Envelope";
    public static final String V_HEADER = "v:Header";
    public static final String V_ELEMENT = "v:Body";

    public static final String SOAP_BODY = "soap:Envelope";
    public static final String SOAP_ELEMENT = "soap:Body";

    private final String namespace;

    private final Document document;
    /**
     * Stays null when no envelope or body is found. The lookup methods use it without a check, so
     * they need a body to have been found.
     */
    private Element responseData;

    public SoapDocument(String namespace, Document document) {
        this.namespace = namespace;
        this.document = document;

        parseData();
    }

    private void parseData() {
        try {
            // Matching is on the literal tag name, so only an envelope written with the soap
            // prefix is found. If there is none, body is null, the next line throws, and the catch
            // below leaves responseData null.
            Element body = (Element) document.getElementsByTagName(SOAP_BODY).item(0);
            Element soapElement = (Element) body.getElementsByTagName(SOAP_ELEMENT).item(0);

            if (soapElement == null) {
                return;
            }

            responseData = soapElement;
        } catch (Exception e) {
            System.out.println("Failed to parse SOAP response");
            e.printStackTrace();
        }
    }

    public SoapDocumentObject getObjectWithFallback(String tagName, String fallbackTagName) {
        Element element = getElementWithFallback(tagName, fallbackTagName);

        SoapDocumentObject object = getObjectFromElement(element);
        return object;
    }

    /**
     * The fallback tag is searched only when the first tag has no match at all. If neither tag
     * exists, the result is null.
     */
    public Element getElementWithFallback(String tagName, String fallbackTagName) {
        NodeList list = responseData.getElementsByTagName(tagName);

        if (list.getLength() == 0) {
            list = responseData.getElementsByTagName(fallbackTagName);
        }
        return (Element) list.item(0);
    }

    public SoapDocumentObject getObject(String tagName) {
        Element element = (Element) responseData.getElementsByTagName(tagName).item(0);
        SoapDocumentObject object = getObjectFromElement(element);
        return object;
    }

    /**
     * Maps each direct child element's tag name to its whole text content, nested text included,
     * and a repeated tag keeps its last value. For children a=1, b holding c=x and d=y, and a
     * second a=2, this gives a=2 and b=xy. A null or childless element gives an empty object.
     */
    public SoapDocumentObject getObjectFromElement(Element element) {
        Map<String, String> objectMap = new HashMap<>();
        if (element == null || element.getChildNodes().getLength() == 0) {
            return new SoapDocumentObject(objectMap);
        }

        for (int i = 0; i < element.getChildNodes().getLength(); i++) {
            Node nNode = element.getChildNodes().item(i);

            if (nNode instanceof Element) {
                Element childElement = (Element) nNode;
                objectMap.put(childElement.getTagName(), childElement.getTextContent());
            }
        }
        SoapDocumentObject object = new SoapDocumentObject(objectMap);
        return object;
    }

    public String getString(String tagName) {
        NodeList nodeList = responseData.getElementsByTagName(tagName);

        if (nodeList == null || nodeList.getLength() < 1) {
            return null;
        }

        // getTextContent joins the text of all descendants of the first match.
        return nodeList.item(0).getTextContent();
    }

    public Element getElement(String tagName) {
        NodeList nodeList = responseData.getElementsByTagName(tagName);

        if (nodeList == null || nodeList.getLength() < 1) {
            return null;
        }

        if (!(nodeList.item(0) instanceof Element)) {
            return null;
        }

        return (Element) nodeList.item(0);
    }

    public Document getDocument() {
        return document;
    }

    public String getNamespace() {
        return namespace;
    }
}
