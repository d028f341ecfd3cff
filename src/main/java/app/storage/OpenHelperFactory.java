/*
 * Opens a SqliteDatabase from an OpenHelperConfig.
 */
package app.storage;

import runtime.OpenHelperConfig;

public interface OpenHelperFactory {
    public abstract SqliteDatabase openDatabase(OpenHelperConfig conf);
}
