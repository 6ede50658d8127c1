/*
 * A plain mutable holder filled through setters; a new instance does not track and has namespace 0
 * with a null domain and title until they are set.
 */
package com.cydanix.singlewikia.deeplink;

/**
 * What a resolved deep link reports to tracking: whether to track at all, and the page's
 * namespace, domain and title.
 */
public class TrackingData {
    private boolean shouldTrack;
    private int namespace;
    private String domain;
    private String pageTitle;

    public boolean shouldTrack() {
        return shouldTrack;
    }

    public void setShouldTrack(boolean shouldTrack) {
        this.shouldTrack = shouldTrack;
    }

    public int getNamespace() {
        return namespace;
    }

    public void setNamespace(int namespace) {
        this.namespace = namespace;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
