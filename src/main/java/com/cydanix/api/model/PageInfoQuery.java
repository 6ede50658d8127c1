/*
 * Gson target for the query part of an answer, and Serializable so it can be passed between
 * components.
 */
package com.cydanix.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The "query" part of an api.php prop=info answer: pages keyed by page id (negative for missing
 * titles).
 */
public class PageInfoQuery implements Serializable {

    /**
     * Keys stay the strings the server sends; a caller that needs numeric ids must parse them
     * itself.
     */
    private Map<String, PageInfo> pages;

    public Map<String, PageInfo> getPages() {
        return pages;
    }

    public static class PageInfo implements Serializable {
        private String title;
        /**
         * The JSON key "ns" maps to this field; if the key is missing, the value stays 0.
         */
        @SerializedName("ns")
        private int namespace;

        public String getTitle() {
            return title;
        }

        public int getNamespace() {
            return namespace;
        }
    }
}
