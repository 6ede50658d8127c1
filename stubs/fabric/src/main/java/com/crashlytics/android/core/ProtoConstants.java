// Stand-in for Crashlytics' protobuf constants (not served): the shared empty child list.
package com.crashlytics.android.core;

final class ProtoConstants {

    static final ProtoMessage[] EMPTY_MESSAGES = new ProtoMessage[0];

    private ProtoConstants() {
    }
}
