/*
 * The reason is the only field and has no getter, so it is read only through serialization.
 */
package com.cydanix.api.model.discussion;

/**
 * Body of a post report.
 */
public class Report {

    private final String reason;

    public Report(String reason) {
        this.reason = reason;
    }
}
