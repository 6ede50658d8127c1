/*
 * Holds paging links from a response and reduces each one to a plain href string, returning null
 * wherever a link is absent.
 */
package com.cydanix.api.model.discussion;

import java.io.Serializable;
import java.util.List;

public class LinksWrapper implements Serializable {
    private List<Link> previous;
    private List<Link> next;
    private Link self;

    /**
     * Has only a private constructor, so instances come from reflection-based parsing rather than
     * from calling code.
     */
    static class Link implements Serializable {
        private String href;

        private Link() { }

        public String getHref() {
            return href;
        }
    }

    public String getNext() {
        return getLink(next);
    }

    public String getPrevious() {
        return getLink(previous);
    }

    public String getSelf() {
        return getHref(self);
    }

    private String getLink(List<Link> links) {
        // Takes only the first entry, and a null or empty list gives null; e.g. with two next
        // links, the first href is returned.
        return getHref(links != null && !links.isEmpty() ? links.get(0) : null);
    }

    private String getHref(Link link) {
        return link != null ? link.getHref() : null;
    }
}
