/*
 * Keeps one beacon id in two copies, tracking preferences and a hidden file in shared external
 * storage, each stamped with the time it was stored. storeBeaconId writes both copies and hands
 * the id to EventTracker. On read, getAndSynchronizeStoredBeaconId compares the two timestamps,
 * copies the newer value over the older store and returns its id. The file holds the text
 * "beaconId:timestamp", which BeaconValue writes and parses. External reads and writes only happen
 * when the matching storage permission is granted.
 */
package com.cydanix.singlewikia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;

import com.cydanix.api.util.StringUtils;
import com.cydanix.commons.utils.FileUtils;
import com.cydanix.commons.utils.PermissionUtils;
import com.cydanix.tracker.EventTracker;
import com.cydanix.tracker.TrackingPreferences;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.File;
import java.io.IOException;

public class BeaconIdUtils {

    public static final String FILE_NAME = ".beacon";
    public static final String MAIN_DIRECTORY = "Applications";
    public static final String TAG = "BeaconIdUtils";

    private BeaconIdUtils() {

    }

    /**
     * This method stores beaconId on external storage and into preferences.
     *
     * @param context  current context
     * @param beaconId value that will be stored
     */
    public static void storeBeaconId(Context context, String beaconId) {
        // An empty id leaves both stores and the tracker untouched.
        if (!StringUtils.isEmpty(beaconId)) {
            // The current time becomes the version stamp used later to choose between the local
            // and external copies.
            BeaconValue beaconValue = new BeaconValue(beaconId, System.currentTimeMillis());
            storeBeaconIdLocally(context, beaconValue);
            storeBeaconIdExternally(context, beaconValue);
            EventTracker.get().setBeaconId(beaconId);
        }
    }

    private static void storeBeaconIdLocally(Context context, BeaconValue beaconValue) {
        new TrackingPreferences(context).setBeaconValue(beaconValue.getBeaconId(), beaconValue.getTimestamp());
    }

    @SuppressLint("MissingPermission")
    private static void storeBeaconIdExternally(Context context, BeaconValue beaconValue) {
        // Without write permission the external copy is skipped silently, so only preferences hold
        // the new value.
        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File storageFile = getStorageFile();
            try {
                FileUtils.saveExternalFile(storageFile, beaconValue.toString());
            } catch (IOException e) {
                CrashlyticsLogger.log(TAG, new IOException("Can't store Beacon ID", e));
            }
        }
    }

    private static File getStorageFile() {
        File applicationDir = new File(Environment.getExternalStorageDirectory(), MAIN_DIRECTORY);
        // A failed directory creation is only logged; the file path is still returned, and the
        // later save or load fails and is logged there.
        if (!applicationDir.exists() && !applicationDir.mkdirs()) {
            CrashlyticsLogger.log(TAG, new IOException("Can't create Directory for " + FILE_NAME + " file"));
        }
        return new File(applicationDir, FILE_NAME);
    }

    @SuppressLint("MissingPermission")
    public static String getAndSynchronizeStoredBeaconId(Context context) {
        BeaconValue localValue = loadBeaconIdFromLocalStorage(context);
        // Starts with an empty value with timestamp 0, so when read permission is missing any
        // local value with a positive timestamp wins.
        BeaconValue externalValue = new BeaconValue();
        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            externalValue = loadBeaconIdFromExternalStorage();
        }

        String result;
        // Newer copy wins and overwrites the older: local 2000 against external 1000 rewrites the
        // file with the local value and returns the local id.
        if (localValue.getTimestamp() > externalValue.getTimestamp()) {
            storeBeaconIdExternally(context, localValue);
            result = localValue.getBeaconId();
        } else if(localValue.getTimestamp() < externalValue.getTimestamp()) {
            storeBeaconIdLocally(context, externalValue);
            result = externalValue.getBeaconId();
        } else {
            // Equal timestamps, including both 0 when nothing is stored, return the local id
            // without writing anything.
            result = localValue.getBeaconId();
        }
        return result;
    }

    private static BeaconValue loadBeaconIdFromLocalStorage(Context context) {
        TrackingPreferences prefs = new TrackingPreferences(context);
        return new BeaconValue(prefs.getBeaconId(), prefs.getBeaconTimestamp());
    }

    @SuppressLint("MissingPermission")
    private static BeaconValue loadBeaconIdFromExternalStorage() {
        File fileToLoadFrom = getStorageFile();
        BeaconValue value;
        try {
            String stringValue = FileUtils.loadExternalFile(fileToLoadFrom);
            value = new BeaconValue(stringValue);
        } catch (IOException | NumberFormatException e) {
            CrashlyticsLogger.log(TAG, new IOException("Can't load Beacon ID from file", e));
            value = new BeaconValue();
        }
        return value;
    }

    public static void setBeaconIdIfExists(Context context) {
        String beaconId = getAndSynchronizeStoredBeaconId(context);
        // The tracker is only updated when an id was found.
        if (beaconId != null) {
            EventTracker.get().setBeaconId(beaconId);
        }
    }

    /**
     * One stored id with the time it was saved; toString and the single-string constructor use the
     * same "id:timestamp" form.
     */
    static class BeaconValue {

        private String beaconId;
        private long timestamp;

        /**
         * An empty value with timestamp 0, which loses to any value stored with a real time.
         */
        public BeaconValue() {
            this.beaconId = "";
            this.timestamp = 0;
        }

        public BeaconValue(String beaconId, long timestamp) {
            this.beaconId = beaconId;
            this.timestamp = timestamp;
        }

        // Parses the "beaconId:timestamp" form written by toString()
        public BeaconValue(@Nullable String beaconValue) {
            if (!StringUtils.isEmpty(beaconValue)) {
                String[] keyValues = beaconValue.split(":");
                // Input not made of exactly two parts, such as "a:b:1", leaves beaconId null and
                // timestamp 0; "abc:1500" gives id "abc" and timestamp 1500.
                if (keyValues.length == 2) {
                    this.beaconId = keyValues[0];
                    this.timestamp = Long.valueOf(keyValues[1]);
                }
            }
        }

        public String getBeaconId() {
            return beaconId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return beaconId + ":" + timestamp;
        }
    }
}
