/*
 * Serializable holder for one ad id, which stays null until setAdId is called.
 */
package com.cydanix.library.model;

import java.io.Serializable;

/**
 * Ad slot in a list. It holds the id of the native ad shown in it, so a rebind shows the same ad.
 */
public class Ad implements Serializable {

    private String adId;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
