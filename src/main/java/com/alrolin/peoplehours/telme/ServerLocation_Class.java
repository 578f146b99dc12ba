/*
 * Holds a company name, URL, slc_companyreloc value and name list, each null until set.
 */
package com.alrolin.peoplehours.telme;

import java.util.List;

class ServerLocation_Class {

    String slc_companyname = null;
    String slc_companyurl = null;
    String slc_companyreloc = null;
    List<String> slc_names = null;

    ServerLocation_Class()
    {}
}
