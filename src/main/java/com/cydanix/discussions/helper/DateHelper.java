/*
 * Formats a timestamp given in seconds as a short age string relative to now, or as a locale date
 * once it is more than six days old.
 */
package com.cydanix.discussions.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.cydanix.discussions.R;

import java.util.Date;

public class DateHelper {

    public static String getRelativeTime(final Context context, final long timestampSec) {
        final long timestamp = timestampSec * 1000L;
        long diff = System.currentTimeMillis() - timestamp;
        String relativeTime;
        // Timestamps in the future give a negative diff and also land here. Example: a diff of
        // 150000 ms gives "2m", and exactly six days still gives "6d" because that bound is
        // inclusive.
        if (diff < 60 * 1000) {
            relativeTime = context.getString(R.string.date_just_now);
        } else if (diff < 60 * 60 * 1000) {
            relativeTime = String.format("%dm", (int) (diff / (60 * 1000)));
        } else if (diff < 24 * 60 * 60 * 1000) {
            relativeTime = String.format("%dh", (int) (diff / (60 * 60 * 1000)));
        } else if (diff <= 6 * 24 * 60 * 60 * 1000) {
            relativeTime = String.format("%dd", (int) (diff / (24 * 60 * 60 * 1000)));
        } else {
            java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
            relativeTime = dateFormat.format(new Date(timestamp));
        }
        return relativeTime;
    }
}
