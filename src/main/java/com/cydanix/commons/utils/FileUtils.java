/*
 * Static helpers that move text, asset bytes and bitmaps between memory and files in private
 * storage, external storage, the assets folder and the cache directories. Each read or write opens
 * a stream, does one transfer and releases it in a finally block, most of them through close,
 * which skips null and only logs a failing close so the original exception still propagates.
 * getResizedImageFile builds on storeBitmap to write a scaled-down JPEG copy into the cache
 * directory.
 */
package com.cydanix.commons.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.cydanix.tracker.logger.CrashlyticsLogger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils() {
    }

    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public static void saveExternalFile(File file, String data) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(data.getBytes());
        } finally {
            fileOutputStream.close();
        }
    }

    @Nullable
    @RequiresPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public static String loadExternalFile(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }

        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            fileInputStream.read(bytes);
            return new String(bytes);
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Any failure surfaces as IOException, so the method returns true whenever it returns
     * normally.
     */
    public static boolean saveInternalFile(Context context, String filename, String data) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
            fileOutputStream.write(data.getBytes());
        } finally {
            close(fileOutputStream);
        }

        return true;
    }

    /**
     * The existence check uses the same files directory that openFileInput reads, so a missing
     * name yields null instead of a FileNotFoundException.
     */
    public static String loadInternalFile(Context context, String filename) throws IOException {
        File internalFile = new File(context.getFilesDir(), filename);
        if (!internalFile.exists()) {
            return null;
        }
        StringBuilder contents = new StringBuilder();


        BufferedReader input = null;
        FileInputStream file = null;
        try {
            file = context.openFileInput(filename);
            InputStreamReader isr = new InputStreamReader(file);
            input = new BufferedReader(isr);
            char[] buf = new char[1024];
            int len;
            // Reads raw characters so line terminators are kept exactly as saved.
            while ((len = input.read(buf)) != -1) {
                contents.append(buf, 0, len);
            }
        } finally {
            close(file);
            close(input);
        }

        return contents.toString();
    }

    public static boolean isInternalFileExists(Context context, String filename) {
        File internalFile = new File(context.getFilesDir(), filename);
        return internalFile.exists();
    }

    /**
     * An unknown asset name throws IOException from open; the bytes are decoded as UTF-8.
     */
    public static String loadAsset(Context context, String filename) throws IOException {
        InputStream input = null;
        try {
            input = context.getAssets().open(filename);

            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);

            return new String(buffer, "UTF-8");
        } finally {
            close(input);
        }
    }

    /**
     * Copies in 1 KB chunks and overwrites any existing file, e.g. a 2,500-byte asset takes reads
     * of 1024, 1024 and 452 bytes.
     */
    public static void copyAssetsToInternalFile(Context context, String assetsFilename, String internalFilename) throws IOException {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = context.getAssets().open(assetsFilename);
            File internalFile = new File(context.getFilesDir(), internalFilename);
            output = new FileOutputStream(internalFile);

            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
        } finally {
            close(input);
            close(output);
        }
    }

    /**
     * Compresses the whole bitmap into memory, then writes it in one call; an IOException is
     * logged with the path instead of reaching the caller.
     */
    public static void storeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, outStream);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            fOut.write(outStream.toByteArray());
        } catch (IOException e) {
            CrashlyticsLogger.log(TAG, "Failed to store file: " + file.getAbsolutePath(), e);
        } finally {
            close(outStream);
            close(fOut);
        }
    }

    public static void storeBitmapAsPng(Bitmap bitmap, File file) {
        FileUtils.storeBitmap(
            bitmap,
            Bitmap.CompressFormat.PNG,
            100,
            file
        );
    }

    public static void scanPngFile(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        // Tells the media scanner about the new file so that it is immediately available to the user.
        MediaScannerConnection.scanFile(context,
            new String[]{file.getAbsolutePath()},
            new String[]{"image/png"},
            listener);
    }

    /**
     * getExternalCacheDir() can return null when external storage is unavailable, and the File
     * constructor then treats the name as a relative path.
     */
    public static File getPublicCacheFile(Context context, String filename) {
        return new File(context.getExternalCacheDir(), filename);
    }

    public static void close(Closeable resource) {
        try {
            if (resource != null) {
                resource.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "failed to close resource", e);
        }
    }

    /**
     * Only the bounds are decoded first, so pixels are loaded only when either limit is exceeded;
     * e.g. 4000x3000 with limits 1024x1024 becomes 1024x768 through centerInside and is saved as a
     * JPEG named by the current time. Smaller images, unreadable files (bounds of -1) and failed
     * loads return the input path. Picasso's get() blocks, so call this off the main thread.
     */
    public static String getResizedImageFile(Context context, String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bitmapOptions);
        int imageWidth = bitmapOptions.outWidth;
        int imageHeight = bitmapOptions.outHeight;
        if (imageWidth > maxWidth || imageHeight > maxHeight) {
            try {
                Bitmap resizedBitmap = Picasso.with(context).load(new File(filePath)).centerInside().resize(maxWidth, maxHeight).get();
                File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
                FileUtils.storeBitmap(resizedBitmap, Bitmap.CompressFormat.JPEG, 100, file);
                // The pixels are already in the file, so recycling frees the bitmap's memory at
                // once.
                resizedBitmap.recycle();
                filePath = file.getAbsolutePath();
            } catch (IOException e) {
                CrashlyticsLogger.log(TAG, "Can't get bitmap to scale", e);
            }
        }
        return filePath;
    }
}
