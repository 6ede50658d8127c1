// Stand-in for the support library's RenderScript context (not served): the scripts of this
// package run in plain Java, so the context only tracks whether it was destroyed.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private boolean destroyed;

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    void checkAlive() {
        if (destroyed) {
            // IllegalStateException here, where the support library throws its own
            // RSInvalidStateException for a destroyed context.
            throw new IllegalStateException("RenderScript context was destroyed");
        }
    }
}
