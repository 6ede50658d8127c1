// Stand-in for Crashlytics' immutable byte string (not served): the UTF-8 bytes of a string, for
// ProtoWriter's bytes fields.
package com.crashlytics.android.core;

import java.nio.charset.Charset;

final class ProtoBytes {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final byte[] bytes;

    private ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    static ProtoBytes copyFromUtf8(String text) {
        return new ProtoBytes(text.getBytes(UTF_8));
    }

    int size() {
        return bytes.length;
    }

    byte[] bytes() {
        return bytes;
    }
}
