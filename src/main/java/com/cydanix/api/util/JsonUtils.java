package com.cydanix.api.util;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns the string value associated with the key
     * If json has no value for key or value is json 'null' it returns Java null instead
     *
     * @param object JSON object to look for key in
     * @param key    the key to look for
     * @return Java null or the key value
     */
    public static String optNullString(JSONObject object, String key) {
        // isNull is true both for a missing key and for JSONObject.NULL, so both cases come out as
        // Java null here.
        if (object.isNull(key)) {
            return null;
        } else {
            // Non-string values such as numbers or booleans are turned into their string form, for
            // example 42 becomes "42".
            return object.optString(key, null);
        }
    }

    /**
     * Returns the string value associated with the key
     * If json has no value for key or value is json 'null' it returns empty string instead
     *
     * @param object JSON object to look for key in
     * @param key    the key to look for
     * @return String; either empty string or the key value
     */
    public static String optEmptyString(JSONObject object, String key) {
        // Checked first because optString would turn a JSON null into a string rather than
        // applying the fallback.
        if (object.isNull(key)) {
            return "";
        } else {
            return object.optString(key, "");
        }
    }

    /**
     * Returns the string value associated with the key
     * If json has no value for key or value is json 'null' it returns defaultValue instead
     *
     * @param object       JSON object to look for key in
     * @param key          the key to look for
     * @param defaultValue the default value
     * @return String; either default value or the key value
     */
    public static String optDefaultString(JSONObject object, String key, String defaultValue) {
        // Both a missing key and a JSON null give defaultValue, which may itself be null.
        if (object.isNull(key)) {
            return defaultValue;
        }
        return object.optString(key, defaultValue);
    }
}
