// Stand-in for Fabric's id manager (not served): handed to every kit at setup; no kit here asks it
// for ids.
package io.fabric.sdk.android.services.common;

import android.content.Context;

public class IdManager {

    public IdManager(Context context) {
    }
}
