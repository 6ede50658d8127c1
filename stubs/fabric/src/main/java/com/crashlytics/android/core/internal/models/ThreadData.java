// Stand-in for Crashlytics' thread model (not served): a thread's name and importance, and the
// stack frame model.
package com.crashlytics.android.core.internal.models;

public class ThreadData {
    public final String name;
    public final int importance;

    public ThreadData(String name, int importance) {
        this.name = name;
        this.importance = importance;
    }

    public static class FrameData {
        public final long address;
        public final String symbol;
        public final String file;
        public final long offset;
        public final int importance;

        public FrameData(long address, String symbol, String file, long offset, int importance) {
            this.address = address;
            this.symbol = symbol;
            this.file = file;
            this.offset = offset;
            this.importance = importance;
        }
    }
}
