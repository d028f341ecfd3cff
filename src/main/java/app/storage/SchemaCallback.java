/*
 * Named callback that migrates a schema on a raw database handle.
 */
package app.storage;

import sqlite.SqliteDatabaseHandle;

public interface SchemaCallback {
    public String getName();

    public void migrate(SqliteDatabaseHandle db);
}
