/*
 * Closeable database exposing its raw handle and a write-ahead logging switch.
 */
package app.storage;

import java.io.Closeable;

import sqlite.SqliteDatabaseHandle;

public interface SqliteDatabase extends Closeable {
    public abstract SqliteDatabaseHandle getDatabase();

    public abstract void setWriteAheadLoggingEnabled(boolean enabled);
}
