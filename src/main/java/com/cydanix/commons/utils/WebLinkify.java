/*
 * Turns web URLs matched by Patterns.WEB_URL into clickable URLSpans on a TextView. The public
 * addLinks either edits the view's existing Spannable in place or wraps plain text in a
 * SpannableString and sets that back. The private addLinks strips old URLSpans and adds one per
 * match, makeUrl supplies a scheme, and addLinkMovementMethod makes the links respond to touch.
 */
package com.cydanix.commons.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.EditText;
import android.widget.TextView;

import com.cydanix.api.Patterns;

import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Like Linkify for web URLs, but with the app's own URL pattern. Text being edited gets its spans
 * in place, without a new text or movement method.
 */
public class WebLinkify {

    private WebLinkify() {
    }

    /**
     * Returns whether any link was found.
     */
    public static boolean addLinks(TextView textView, int mask) {
        if ((mask & Linkify.WEB_URLS) == 0) {
            return false;
        }
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            boolean found = addLinks((Spannable) text);
            // EditText is skipped so its movement method stays as it is.
            if (found && !(textView instanceof EditText)) {
                addLinkMovementMethod(textView);
            }
            return found;
        }
        // Plain text is copied and set back only when a link was found, so text without URLs is
        // left untouched.
        SpannableString spannable = SpannableString.valueOf(text);
        if (addLinks(spannable)) {
            textView.setText(spannable);
            addLinkMovementMethod(textView);
            return true;
        }
        return false;
    }

    private static boolean addLinks(Spannable text) {
        // Clearing earlier URLSpans first keeps repeated calls from stacking duplicate spans and
        // drops links whose text is no longer a URL.
        for (URLSpan old : text.getSpans(0, text.length(), URLSpan.class)) {
            text.removeSpan(old);
        }
        boolean found = false;
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            // Exclusive-exclusive spans do not grow when text is typed at either edge of a link.
            text.setSpan(new URLSpan(makeUrl(matcher.group())), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    private static String makeUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://") ? url : "http://" + url;
    }

    private static void addLinkMovementMethod(TextView textView) {
        MovementMethod method = textView.getMovementMethod();
        // Clicks are enabled only when the view allows clickable links, and an existing
        // LinkMovementMethod is not replaced.
        if (!(method instanceof LinkMovementMethod) && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
