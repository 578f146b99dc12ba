/*
 * Holds a company name, a company URL, a companyReloc value and a list of names, all set once in
 * the constructor. The list is kept and returned as passed in, so changes made through it by any
 * holder show up here.
 */
package com.alrolin.peoplehours.telme.http.v2.responses.implementations.objects;

import java.util.List;

public class ServerLocation {

    private final String companyName;
    private final String companyUrl;
    private final String companyReloc;
    private final List<String> names;

    public ServerLocation(String companyName, String companyUrl, String companyReloc, List<String> names) {
        this.companyName = companyName;
        this.companyUrl = companyUrl;
        this.companyReloc = companyReloc;
        this.names = names;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUrl() {
        return companyUrl;
    }

    public String getCompanyReloc() {
        return companyReloc;
    }

    public List<String> getNames() {
        return names;
    }
}
