/*
 * Turns web URLs in a TextView into links that show a wiki page title and carry a
 * WikiaClickableSpan; when not clickable, it keeps the spans WebLinkify added and removes the
 * movement method.
 */
package com.cydanix.commons.utils;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

public class WikiaLinkifyHelper {

    private static final String HAIR_SPACE = "\u200A";

    private WikiaLinkifyHelper() {
        // hiding constructor
    }

    public static void addWikiaLinks(TextView textView, boolean openInApp) {
        // Defaults to clickable links.
        addWikiaLinks(textView, true, openInApp);
    }

    public static void addWikiaLinks(TextView textView, boolean clickable, boolean openInApp) {
        WebLinkify.addLinks(textView, Linkify.WEB_URLS);

        SpannableStringBuilder spannable = new SpannableStringBuilder(textView.getText());
        URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        boolean linksFound = urlSpans.length > 0;

        for (URLSpan urlSpan : urlSpans) {
            String url = urlSpan.getURL();
            if (clickable) {
                // Start and end are read from the builder on each pass because earlier
                // replacements shift the text after them.
                int start = spannable.getSpanStart(urlSpan);
                int end = spannable.getSpanEnd(urlSpan);
                String wikiaPageTitle = WikiaUrlHelper.getWikiaPageTitle(url);

                spannable.replace(start, end, wikiaPageTitle)
                         .removeSpan(urlSpan);

                int clickableEnd = start + wikiaPageTitle.length();
                spannable.setSpan(new WikiaClickableSpan(url, openInApp), start, clickableEnd, 0);
                if (spannable.length() == clickableEnd
                    || (spannable.length() > clickableEnd && spannable.charAt(clickableEnd) == '\n')) {
                    // A link that ends the text or a line gets a hair space after it, e.g. a title
                    // "Foo" at the very end of the text is followed by one extra hair space.
                    spannable.insert(clickableEnd, HAIR_SPACE);
                }
            }
        }

        if (!clickable) {
            textView.setMovementMethod(null);
        }

        // When no URLs were found, the text view keeps its existing text.
        if (linksFound) {
            textView.setText(spannable);
        }
    }
}
