package com.alrolin.peoplehours.telme.util;

import com.alrolin.peoplehours.telme.http.v2.requests.SoapRequest;
import com.alrolin.peoplehours.telme.http.v2.soap.SoapDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Flattens parts of a SOAP reply into tag-to-text maps for the patrol replies, and hands out the
 * shared document builder.
 */
public class XmlUtil {

    /**
     * The same lazily made builder the v2 requests parse their replies with.
     */
    public static DocumentBuilder getDocumentBuilder() {
        return SoapRequest.getDocumentBuilder();
    }

    /**
     * Maps each direct child element of the first element named element (anywhere under the body)
     * to its text. A missing element gives an empty map.
     */
    public HashMap<String, String> ReadXml(SoapDocument soapDocument, String element) {
        Element found = soapDocument.getElement(element);
        return found == null ? new HashMap<String, String>() : childMap(found);
    }

    /**
     * One map per record named element, in document order. When an element of that name wraps the
     * records (TIR_Tags holding TagGeneric children), each wrapped record gives one map; when it is
     * the record itself, its own children give the map. No match gives an empty list.
     */
    public List<HashMap<String, String>> ReadXmlArray(SoapDocument soapDocument, String element) {
        List<HashMap<String, String>> records = new ArrayList<>();
        NodeList matches = soapDocument.getDocument().getElementsByTagName(element);
        for (int i = 0; i < matches.getLength(); i++) {
            Element match = (Element) matches.item(i);
            List<Element> children = childElements(match);
            boolean wrapper = !children.isEmpty();
            for (Element child : children) {
                if (childElements(child).isEmpty()) {
                    wrapper = false;
                    break;
                }
            }
            if (wrapper) {
                for (Element child : children) {
                    records.add(childMap(child));
                }
            } else if (!children.isEmpty()) {
                records.add(childMap(match));
            }
        }
        return records;
    }

    private static HashMap<String, String> childMap(Element parent) {
        HashMap<String, String> map = new HashMap<>();
        for (Element child : childElements(parent)) {
            map.put(child.getTagName(), child.getTextContent());
        }
        return map;
    }

    private static List<Element> childElements(Element parent) {
        List<Element> elements = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element) {
                elements.add((Element) node);
            }
        }
        return elements;
    }
}
