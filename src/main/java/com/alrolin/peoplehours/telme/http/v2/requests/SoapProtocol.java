package com.alrolin.peoplehours.telme.http.v2.requests;

import java.util.Set;

public class SoapProtocol {

    /*
    All of the services available from the server are listed in this class. All requests can do
    a quick check during runtime to see if the request is available from the webservice.
    */

    private final Set<String> availableServices;

    public SoapProtocol(Set<String> availableServices) {
        // The set is kept as given, not copied.
        this.availableServices = availableServices;
    }

    public boolean isWebServiceAvailable(String webServiceName) {
        // Exact, case-sensitive match against the names read from the WSDL binding.
        return availableServices.contains(webServiceName);
    }

}
