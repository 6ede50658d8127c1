/*
 * Puts plain text on the system clipboard in one call.
 */
package com.cydanix.commons.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {

    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is also used as the clip's label, which is the user-visible description of the
        // clip.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
