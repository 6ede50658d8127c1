// Stand-in for Crashlytics' custom attribute model (not served): one key and its value.
package com.crashlytics.android.core.internal.models;

public class CustomAttributeData {
    public final String key;
    public final String value;

    public CustomAttributeData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
