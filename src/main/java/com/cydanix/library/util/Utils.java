/*
 * Static helpers with no state beyond constants, covering several areas. They format numbers and
 * dates for display and build feedback email, app launch and store intents. They also read theme,
 * display and system settings and provide small null-safe checks. Several catch checked exceptions
 * and, after logging under TAG, return a fallback of an empty string, null or 0, so callers must
 * treat those values as failure markers.
 */
package com.cydanix.library.util;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.cydanix.library.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import static android.provider.Settings.System.SCREEN_BRIGHTNESS;

public class Utils {

    private static final String TAG = Utils.class.getCanonicalName();
    /**
     * Puts several blank lines and a dashed rule between the user's message area and the debug
     * block in the feedback body.
     */
    private static final String EMAIL_SEPARATOR = "\n\n\n\n------------\n";
    /**
     * Filled with app name, version, device model and OS release; the leading colon follows the
     * localized debug label.
     */
    private static final String EMAIL_DEBUG_DETAILS = ":\n%s %s, %s, %s";

    private static final String DATE_FORMAT_REGISTRATION = "yyyy-MM-dd";
    private static final String DATE_FORMAT_SERVER = "yyyy-MM-dd HH:mm:ss";
    private static final String DOUBLE_QUOTES = "\"";
    private static final String QUOTE_ENTITY = "&quot;";
    /**
     * Exact ABI strings that isRenderScriptSupported compares against both the primary and
     * secondary ABI.
     */
    private static final List<String> RENDERSCRIPT_SUPPORTED_ABIS =
            Arrays.asList("armeabi-v7a", "mips", "x86");

    private Utils() {
    }

    public static boolean isDeviceSupportsWebIntent(@NonNull Context context) {
        // A probe intent for an ordinary browsable http link; the host only serves as a sample
        // link for finding handlers.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("http://site.example"));

        List filteredUrlIntents = PackageManagerUtils.getFilteredIntentList(context, browserIntent);
        // True when another app is left to handle a browsable http link.
        return !filteredUrlIntents.isEmpty();
    }

    /**
     * Values from a thousand upward are shortened: 1_500 becomes "1k" because integer division
     * truncates, 999_999 becomes "999k", and 1_234_567 becomes "1.2m" with one rounded decimal.
     * Anything below 1_000, negatives included, comes back as plain digits.
     */
    public static String humanizeNumber(int value) {
        String result = value + "";
        if (value >= 1_000_000) {
            // Locale.US keeps the decimal point a dot whatever the device locale is.
            result = String.format(Locale.US, "%.1fm", value / 1_000_000d);
        } else if (value >= 1_000) {
            result = value / 1_000 + "k";
        }
        return result;
    }

    public static String getHumanReadableDateFrom(String date) {
        return getHumanReadableDateFrom(date, DATE_FORMAT_SERVER);
    }

    /**
     * Parses with the given pattern in the default locale, then reformats with the default-style
     * date instance, so any time of day in the input is dropped. Unparseable input is logged and
     * yields an empty string instead of an exception.
     */
    public static String getHumanReadableDateFrom(String date, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String humanReadableDate;

        try {
            humanReadableDate = SimpleDateFormat.getDateInstance().format(simpleDateFormat.parse(date));
        } catch (ParseException ex) {
            Log.e(TAG, "ParseException trying to convert date: ", ex);
            humanReadableDate = "";
        }

        return humanReadableDate;
    }

    /**
     * The chooser title is the give_feedback text with ": " appended; the subject is the
     * feedback_subject template filled with the app name.
     */
    public static Intent getFeedbackIntent(Context context) {
        final String APP_NAME = context.getResources().getString(R.string.app_name);
        String subject = context.getResources().getString(R.string.feedback_subject,
                APP_NAME);
        String title = context.getResources().getText(R.string.give_feedback) + ": ";

        return getEmailIntent(context, subject, getFeedbackContent(context), title);
    }

    /**
     * Body layout: feedback_content text, the separator, then the debug label followed by ":\n"
     * and app name, version, device model and OS release.
     */
    public static String getFeedbackContent(Context context) {
        String version = PackageManagerUtils.getAppVersion(context);
        String appName = context.getResources().getString(R.string.app_name);
        String debug = context.getResources().getString(R.string.feedback_debug);

        String debugDetails = String.format(EMAIL_DEBUG_DETAILS, appName, version, Build.MODEL,
                Build.VERSION.RELEASE);

        return context.getResources().getString(R.string.feedback_content) + EMAIL_SEPARATOR
                + debug + debugDetails;
    }

    public static String getLibraryVersionName() {
        return "unspecified";
    }

    /**
     * Wraps an ACTION_SEND intent addressed to the support_email resource in a chooser, so the
     * user picks the sending app each time; EXTRA_EMAIL takes an array even for one recipient.
     */
    private static Intent getEmailIntent(Context context, String subject,
                                         String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{context.getString(R.string.support_email)});
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        intent.setType("plain/text");
        return Intent.createChooser(intent, title);
    }

    public static void openApp(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage can return null when the package has no launcher activity, and
        // nothing is launched in that case.
        if (launchIntent == null) {
            Log.e(TAG, "No launch intent for package: " + packageName);
            return;
        }
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(launchIntent);
    }

    /**
     * Builds both a market: URI and a Play Store web URL for the same package id and lets
     * openPlayIntent choose between them.
     */
    public static void openGooglePlayApp(Context context, String startDocument) {
        Uri marketUri = Uri.parse("market://details?id=" + startDocument);
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + startDocument);
        openPlayIntent(context, marketUri, webUri);
    }

    /**
     * Starts the market intent only when queryIntentActivities finds an activity for it; otherwise
     * opens the web URL instead.
     */
    private static void openPlayIntent(Context context, Uri marketUri, Uri webUri) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
        // NEW_DOCUMENT opens it as its own entry in recents.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        List appIntentList = context.getPackageManager()
                .queryIntentActivities(marketIntent, 0);

        if (!appIntentList.isEmpty()) {
            context.startActivity(marketIntent);
        } else {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            context.startActivity(webIntent);
        }
    }

    /**
     * Null-safe: a null list counts as empty.
     */
    public static <E> boolean isEmpty(List<E> data) {
        return data == null || data.isEmpty();
    }

    /**
     * Returns null when the string is not a valid JSON array, so callers must check for null.
     */
    public static JSONArray toJsonArray(String stringArray) {
        JSONArray array = null;
        try {
            array = new JSONArray(stringArray);
        } catch (JSONException ex) {
            Log.e(TAG, "failed to create JSONArray", ex);
        }
        return array;
    }

    /**
     * Resolves the theme's actionBarSize attribute to pixels, or 0 if the theme does not define
     * it; the int cast drops any fractional pixel.
     */
    public static int getToolbarHeight(Context context) {
        final int[] attrs = new int[]{R.attr.actionBarSize};
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        final int toolbarHeight = (int) ta.getDimension(0, 0);
        // Recycling hands the TypedArray back for reuse, so it is read before this and not touched
        // after.
        ta.recycle();
        return toolbarHeight;
    }

    /**
     * A device counts as supported when either its primary or secondary ABI string exactly equals
     * one of the three listed entries.
     */
    public static boolean isRenderScriptSupported() {
        return RENDERSCRIPT_SUPPORTED_ABIS.contains(Build.CPU_ABI) || RENDERSCRIPT_SUPPORTED_ABIS.contains(Build.CPU_ABI2);
    }

    /**
     * Only &quot; is decoded; other entities are left as they are.
     */
    public static String replaceEntitiesWithQuotes(String text) {
        return text.replace(QUOTE_ENTITY, DOUBLE_QUOTES);
    }

    public static String getHumanReadableDateFrom(Calendar calendar) {
        // LONG style in the default locale, so the month is written out in words.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        return dateFormat.format(calendar.getTime());
    }

    public static String getRegistrationFormattedDateFrom(Calendar calendar) {
        // Pattern yyyy-MM-dd with zero-padded month and day, formatted in the default locale.
        return new SimpleDateFormat(DATE_FORMAT_REGISTRATION).format(calendar.getTime());
    }

    /**
     * @return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE or ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
     */
    public static int getOrientationIgnoreRotation(Activity activity) {
        // Compares only the current display width and height, so a square display counts as
        // portrait and reverse orientations are never reported.
        final Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x > size.y ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * @return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT or ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
     */
    public static int getOrientation(Activity activity) {
        final Display display = activity.getWindowManager().getDefaultDisplay();
        final int rotation = display.getRotation();
        final Point size = new Point();
        display.getSize(size);
        return getOrientation(size, rotation);
    }

    /**
     * The display size already reflects the current rotation; rotations 0 and 180 keep the natural
     * axes while 90 and 270 swap them, so each pair is resolved by its own helper.
     */
    private static int getOrientation(Point rotatedDisplaySize, int rotation) {
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
            return getOrientationFromVerticalRotation(rotatedDisplaySize, rotation);
        else return getOrientationFromHorizontalRotation(rotatedDisplaySize, rotation);
    }

    /**
     * At ROTATION_0 or ROTATION_180 a wider-than-tall size means the natural orientation is
     * landscape: 0 maps to LANDSCAPE and 180 to REVERSE_LANDSCAPE, and likewise for portrait.
     */
    private static int getOrientationFromVerticalRotation(Point rotatedDisplaySize, int rotation) {
        return rotatedDisplaySize.x > rotatedDisplaySize.y
                ?
                (rotation == Surface.ROTATION_0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                :
                (rotation == Surface.ROTATION_0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
    }

    /**
     * Example: a natural-portrait device at ROTATION_90 reports width greater than height and gets
     * LANDSCAPE, at ROTATION_270 REVERSE_LANDSCAPE. A natural-landscape device at ROTATION_90
     * reports height greater than width and gets REVERSE_PORTRAIT, at ROTATION_270 PORTRAIT.
     */
    private static int getOrientationFromHorizontalRotation(Point rotatedDisplaySize, int rotation) {
        return rotatedDisplaySize.x > rotatedDisplaySize.y
                ?
                (rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
                :
                (rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap, four bytes per pixel;
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be measured
     * and laid out.
     */
    public static Bitmap getBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Re-applies the view's current bounds so its layout is settled before drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    @RequiresPermission(permission.WRITE_SETTINGS)
    public static void setSystemBrightness(Context context, @IntRange(from = 0, to = 255) int brightness) {
        // The 0 to 255 range is only an annotation and is not checked here; the caller must hold
        // WRITE_SETTINGS for the write to succeed.
        Settings.System.putInt(context.getContentResolver(), SCREEN_BRIGHTNESS, brightness);
    }

    @IntRange(from = 0, to = 255)
    public static int getSystemBrightness(Context context) {
        // Stays 0 when the setting is missing, so a failed read looks the same as minimum
        // brightness.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "SettingNotFoundException while getting system brightness", e);
        }
        return brightness;
    }

    public static boolean isFragmentAdded(Fragment fragment) {
        // True only for a fragment that is added and neither being removed nor detached.
        return fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached();
    }
}
