package io.fabric.sdk.android;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Implements setup for a Context to store all of a <code>Kit</code>'s data by uniquely naming
 * files and preferences. Having an isolated context prevents collisions between kits.
 */
class KitContext extends ContextWrapper {
    private final String identifier;
    private final String path;

    public KitContext(final Context base, final String identifier, final String path) {
        super(base);
        this.identifier = identifier;
        this.path = path;
    }

    /**
     * Append additional directories to the path the File will be created in.
     * <p/>
     * The kit's path is placed under the parent directory of the base database path, and the
     * directories are created.
     *
     * @param name The information for the File system to know where to place the File on disk.
     * @return A File object with a full qualified path and unique name to store data for a kit.
     */
    @Override
    public File getDatabasePath(final String name) {
        // Only the parent directory of the default database file is kept, and name is then
        // re-appended under the kit path; for example "app.db" ends up as
        // <databases>/.Fabric/<identifier>/app.db.
        final File originalBase = super.getDatabasePath(name).getParentFile();
        final File newBase = new File(originalBase, path);
        // The kit subdirectory may not exist yet, and opening the database needs its parent
        // directory; the result of mkdirs is ignored.
        newBase.mkdirs();
        return new File(newBase, name);
    }

    /**
     * Opens or creates a database in a Fabric directory.
     * <p/>
     * Relies on {@link #getDatabasePath(String)} to construct the full path to the DB.
     *
     * @param name represents the database name.
     * @param mode ignored.
     * @param factory passed on to the opened database.
     * @return Returns an SQLiteDatabase at the specified location.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode,
            final SQLiteDatabase.CursorFactory factory) {
        // The mode argument is dropped, and the database is opened at the kit path instead of the
        // default location.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    /**
     * Version of openOrCreateDatabase which handles DatabaseErrorHandler (API 11+).
     *
     * @param name represents the database name.
     * @param mode ignored.
     * @param factory passed on to the opened database.
     * @param errorHandler passed on to the opened database.
     * @return Returns a SQLiteDatabase at the location given by {@link #getDatabasePath(String)}.
     */
    @Override
    @TargetApi(11)
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode,
            final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
        // As with the overload above, mode is not used, and the kit-scoped path is passed as a
        // string so the error handler can be supplied.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory,
                errorHandler);
    }

    @Override
    public File getFilesDir() {
        // Unlike getDatabasePath, this does not create the kit subdirectory, so callers must
        // create it before writing into it.
        final File originalFiles = super.getFilesDir();
        return new File(originalFiles, path);
    }

    @Override
    @TargetApi(8)
    public File getExternalFilesDir(final String type) {
        // If external storage is unavailable the base can be null; new File(null, path) then
        // yields a relative path instead of failing.
        final File originalExternal = super.getExternalFilesDir(type);
        return new File(originalExternal, path);
    }

    @Override
    public File getCacheDir() {
        final File originalCache = super.getCacheDir();
        return new File(originalCache, path);
    }

    @Override
    @TargetApi(8)
    public File getExternalCacheDir() {
        // The same null-base behaviour as getExternalFilesDir applies when there is no external
        // cache.
        final File originalCache = super.getExternalCacheDir();
        return new File(originalCache, path);
    }

  /**
   * Prefix shared preference file names with the kit identifier in order to prevent collisions.
   *
   * @param name The original name for the requested file.
   * @param mode One of the values {@link #MODE_PRIVATE}, {@link #MODE_WORLD_READABLE}, or {@link #MODE_WORLD_WRITEABLE}.
   * @return A SharedPreferences with a unique name for a given kit.
   */
  @Override
  public SharedPreferences getSharedPreferences(final String name, final int mode) {
    // Preferences form one flat namespace per app, so for example name "settings" is stored as
    // "<identifier>:settings", which keeps kits apart.
    final String newName = identifier + ":" + name;
    return super.getSharedPreferences(newName, mode);
  }

}
