package com.cydanix.singlewikia.util;

public class PackageUtil {
    private PackageUtil() {
    }

    /**
     * Drops the ".debug" and ".preview" suffixes, then keeps the text after the last dot, e.g.
     * "com.cydanix.singlewikia.lego.debug" gives "lego". A string without dots comes back whole.
     */
    public static String getAppTag(String appId) {
        String strippedAppId = appId.replace(".debug", "");
        strippedAppId = strippedAppId.replace(".preview", "");
        return strippedAppId.substring(strippedAppId.lastIndexOf(".") + 1);
    }
}
