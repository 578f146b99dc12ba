// Stand-in for ksoap2-android, which no registry here serves: the last HTTP connection of a transport,
// giving the reply's headers.
package org.ksoap2.transport;

import org.ksoap2.HeaderProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceConnection {
    private final List<HeaderProperty> responseProperties = new ArrayList<>();

    ServiceConnection(Map<String, List<String>> headers) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                for (String value : e.getValue()) {
                    responseProperties.add(new HeaderProperty(e.getKey(), value));
                }
            }
        }
    }

    public List<HeaderProperty> getResponseProperties() {
        return responseProperties;
    }
}
