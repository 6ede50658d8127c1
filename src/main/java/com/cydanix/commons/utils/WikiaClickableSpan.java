/*
 * Holds a URL and a flag. On tap, it uses the tapped view's context to pass the URL to
 * IntentUtils.startUrlActivity or to a generic ACTION_VIEW intent.
 */
package com.cydanix.commons.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link in post text: opens the URL in this app (or a fan app) when asked to, else in a browser.
 */
public class WikiaClickableSpan extends ClickableSpan {

    private final String url;
    private final boolean openInApp;

    public WikiaClickableSpan(String url, boolean openInApp) {
        this.url = url;
        this.openInApp = openInApp;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        if (openInApp) {
            IntentUtils.startUrlActivity(context, url, true);
        } else {
            // Whichever app handles the URL's scheme opens it. If none does, startActivity throws
            // ActivityNotFoundException, which is not caught here.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
