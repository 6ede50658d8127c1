/*
 * Maps each API method constant to the exact name sent as the method value in request query
 * strings, and parse turns such a name back into its constant.
 */
package com.cydanix.api;

public enum Method {
    DETAILS("getDetails"),
    TOP("getTop"),
    LIST("getList"),
    PAGE("getPage"),
    GET_VIDEO_LIST("getVideoList"),
    RESOURCES("getResourcesUrl"),
    INDEX("index");

    private String mMethod;

    Method(final String method) {
        mMethod = method;
    }

    @Override
    public String toString() {
        return mMethod;
    }

    /**
     * Exact, case-sensitive match against each wire name: null or any unlisted name such as
     * "GetList" throws IllegalArgumentException, while "getList" yields LIST.
     */
    public static Method parse(final String name) {
        final Method method;

        if (DETAILS.toString().equals(name)) {
            method = DETAILS;
        } else if (TOP.toString().equals(name)) {
            method = TOP;
        } else if (LIST.toString().equals(name)) {
            method = LIST;
        } else if (PAGE.toString().equals(name)) {
            method = PAGE;
        } else if (RESOURCES.toString().equals(name)) {
            method = RESOURCES;
        } else if (INDEX.toString().equals(name)) {
            method = INDEX;
        } else if (GET_VIDEO_LIST.toString().equals(name)) {
            method = GET_VIDEO_LIST;
        } else {
            throw new IllegalArgumentException("Unkown api method");
        }

        return method;
    }
}
