/*
 * Builds the exception raised when an HTTP response carries a status code outside an accepted set.
 * The constructors store the received code, copy the accepted codes into a list and optionally
 * keep the request URL; getMessage joins them into one readable text on demand.
 */
package com.cydanix.api.exception;

import com.cydanix.api.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * In case of receiving wrong HTTP response code.
 *
 */
public class WrongResponseException extends Exception {

    /**
     * Status code actually received from the server.
     */
    private final int code;
    /**
     * Accepted codes, stored as a boxed list so StringUtils.join can format them in getMessage.
     */
    private final List<Integer> expectedCodes;
    /**
     * Set only by the URL-taking constructor; when null, the message ends without a URL.
     */
    private String url;

    public WrongResponseException(int code, int... expectedCodes) {
        super();
        this.code = code;
        // The varargs array may be empty, which gives an empty list and an empty expected part in
        // the message.
        this.expectedCodes = asList(expectedCodes);
    }

    public WrongResponseException(String url, int code, int... expectedCodes) {
        this(code, expectedCodes);
        this.url = url;
    }

    private List<Integer> asList(int[] expectedCodes) {
        List<Integer> list = new ArrayList<>();
        for (int i : expectedCodes) {
            list.add(i);
        }
        return list;
    }

    @Override
    public String getMessage() {
        String expected = StringUtils.join(", ", expectedCodes);
        // With no URL the text ends right after "for request", with no trailing space.
        return "Wrong response code: " + code + " where expected codes are " + expected + " for request" + (url == null ? "" : " " + url);
    }
}
