/*
 * Finds a web URL just completed in edited text. UrlFinder lists each URLSpan already on the text
 * with its end offset. Each find method returns the first URL whose end fits the edit and whose
 * text fully matches Patterns.WEB_URL, or null if none does. The pasted variant compares the end
 * with one position; the entered variant uses the start, before and count of the change.
 */
package com.cydanix.discussions.utils;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import com.cydanix.api.Patterns;

import java.util.ArrayList;
import java.util.List;

public class OgUrlFinder {
    private final UrlFinder urlFinder;

    public OgUrlFinder() {
        this.urlFinder = new UrlFinder();
    }

    @VisibleForTesting
    OgUrlFinder(UrlFinder urlFinder) {
        this.urlFinder = urlFinder;
    }

    @Nullable
    public String findUrlForPastedText(CharSequence charSequence, int position) {
        List<Url> urls = urlFinder.findUrls(charSequence);
        for (Url url : urls) {
            if (url.getUrlEnd() == position && Patterns.WEB_URL.matcher(url.getUrl()).matches()) {
                return url.getUrl();
            }
        }
        return null;
    }

    @Nullable
    public String findUrlForEnteredText(CharSequence charSequence, int start, int before, int count) {
        List<Url> urls = urlFinder.findUrls(charSequence);
        for (Url url : urls) {
            boolean isFromText;

            // Exactly one character more than was replaced means a single typed character; it
            // counts only if it is whitespace at the URL's end, e.g. start 10, count 1 needs
            // whitespace at index 10 and a URL ending at 10.
            if (count - before == 1) {
                int wordLastCharPosition = start + count - 1;
                boolean isTextEndsWithUrl = url.getUrlEnd() == wordLastCharPosition;
                boolean isInputCharWhitespace = Character.isWhitespace(charSequence.charAt(wordLastCharPosition));
                isFromText = isTextEndsWithUrl && isInputCharWhitespace;
            } else {
                // Larger edits count when the URL ends strictly inside the changed range: start 5,
                // count 20 and end 15 give 10, accepted; end 5 gives 0, rejected.
                int urlEndWithoutWhitespacesTrimmed = url.getUrlEnd() - start;
                isFromText = (urlEndWithoutWhitespacesTrimmed > 0 && urlEndWithoutWhitespacesTrimmed < count);
            }

            if (isFromText && Patterns.WEB_URL.matcher(url.getUrl()).matches()) {
                return url.getUrl();
            }
        }
        return null;
    }

    @VisibleForTesting
    static class Url {
        private final String url;
        private final int urlEnd;

        public Url(String url, int urlEnd) {
            this.url = url;
            this.urlEnd = urlEnd;
        }

        public String getUrl() {
            return url;
        }

        public int getUrlEnd() {
            return urlEnd;
        }
    }

    @VisibleForTesting
    static class UrlFinder {
        public List<Url> findUrls(CharSequence charSequence) {
            // Only spans already on the text are read, so plain text without URLSpans yields an
            // empty list.
            Spannable spannable = new SpannableStringBuilder(charSequence);
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            List<Url> urls = new ArrayList<>();

            for (URLSpan spanReturned : urlSpans) {
                int end = spannable.getSpanEnd(spanReturned);

                urls.add(new Url(spanReturned.getURL(), end));
            }

            return urls;
        }

    }
}
