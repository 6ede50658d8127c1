/*
 * Builds share intents for email, SMS, a generic chooser and specific messaging apps, and checks
 * through PackageManagerUtils.isInstalled whether those apps are present. The app-specific
 * builders start from one plain-text ACTION_SEND intent and pin it to a package with setPackage.
 * Facebook falls back to an unpinned intent when the app is missing, while Messenger and WhatsApp
 * are always pinned.
 */
package com.cydanix.library.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ShareAppsUtils {

    /**
     * These package names serve both for the install checks and as setPackage targets.
     */
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String FACEBOOK_MESSENGER = "com.facebook.orca";
    private static final String WHATS_APP = "com.whatsapp";
    private static final String LINE = "jp.naver.line.android";
    private static final String LINE_LITE = "com.linecorp.linelite";

    private ShareAppsUtils() {
    }

    public static boolean isFacebookInstalled(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return PackageManagerUtils.isInstalled(FACEBOOK, packageManager);
    }

    public static boolean isFacebookMessengerInstalled(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return PackageManagerUtils.isInstalled(FACEBOOK_MESSENGER, packageManager);
    }

    public static boolean isWhatsUpInstalled(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return PackageManagerUtils.isInstalled(WHATS_APP, packageManager);
    }

    public static boolean isLineInstalled(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return PackageManagerUtils.isInstalled(LINE, packageManager);
    }

    public static boolean isLineLiteInstalled(@NonNull final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return PackageManagerUtils.isInstalled(LINE_LITE, packageManager);
    }

    public static Intent shareViaEmail(String subject, String text) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps and leaves the
        // recipient empty.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        return emailIntent;
    }

    public static Intent shareViaSms(String text) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setData(Uri.parse("smsto:"));
        // The text goes in the sms_body extra rather than EXTRA_TEXT.
        smsIntent.putExtra("sms_body", text);
        return smsIntent;
    }

    public static Intent shareViaAnotherApp(String text, @Nullable String subject) {
        Intent intent = getShareTextMessageIntent(text);

        // A null subject leaves EXTRA_SUBJECT unset instead of storing null.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        return intent;
    }

    public static Intent shareViaFacebook(@NonNull Context context, String text) {
        Intent intent = getShareTextMessageIntent(text);

        // Without Facebook installed, the intent stays unpinned, so any text-sharing app can take
        // it.
        if (isFacebookInstalled(context)) {
            intent.setPackage(FACEBOOK);
        }

        return intent;
    }

    /**
     * The url is encoded before it is appended, so its query characters stay within the u
     * parameter.
     */
    public static Intent shareViaFacebookWeb(String url) {
        String facebookWebShareUrl = "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(url);
        return  new Intent(Intent.ACTION_VIEW, Uri.parse(facebookWebShareUrl));
    }

    public static Intent shareViaFacebookMessenger(String text) {
        Intent intent = getShareTextMessageIntent(text);
        // Pinned unconditionally; starting it without Messenger installed throws
        // ActivityNotFoundException.
        intent.setPackage(FACEBOOK_MESSENGER);
        return intent;
    }

    public static Intent shareViaWhatsApp(String text) {
        Intent intent = getShareTextMessageIntent(text);
        intent.setPackage(WHATS_APP);
        return intent;
    }


    public static Intent shareViaLine(@NonNull Context context, String text) {
        Intent intent = getShareTextMessageIntent(text);

        // Line is preferred; otherwise the intent is pinned to Line Lite without checking that
        // Line Lite is installed.
        if (isLineInstalled(context)) {
            intent.setPackage(LINE);
        } else {
            intent.setPackage(LINE_LITE);
        }
        return intent;
    }

    private static Intent getShareTextMessageIntent(String text) {
        // Shared base for the app-specific builders: ACTION_SEND, text/plain type, and the text in
        // EXTRA_TEXT.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        return shareIntent;
    }
}
