/*
 * Immutable link entry pairing a display name and URL with a branch id; the adapter shows the name
 * and opens the URL on tap.
 */
package com.alrolin.peoplehours.telme.links;

public class WebLinkItem {

    private final String name;
    private final String url;
    private final int branchId;

    public WebLinkItem(String name, String url, int branchId) {
        this.name = name;
        this.url = url;
        this.branchId = branchId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getBranchId() {
        return branchId;
    }

}
