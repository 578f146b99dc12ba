/*
 * Holds a SOAP method name and two endpoint addresses, each built by appending a fixed WSDL path
 * to the server address.
 */
package com.alrolin.peoplehours.telme.http;

public class SoapClass {
	public String scUrl;
	public String scUrl2;
	public String scMethod;

    public SoapClass(String address, String method) {
        scUrl = address + "/epm/webservices/mobile.asmx?wsdl";
        scUrl2 = address + "/webservices/mobile.asmx?wsdl";
        scMethod = method;
    }
}
