// Stand-in for Crashlytics' binary image model (not served): a loaded library's address range, path and id.
package com.crashlytics.android.core.internal.models;

public class BinaryImageData {
    public final long baseAddress;
    public final long size;
    public final String path;
    public final String id;

    public BinaryImageData(long baseAddress, long size, String path, String id) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.path = path;
        this.id = id;
    }
}
