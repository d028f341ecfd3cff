/*
 * Adapts one SharedPreferences file to LocalRecordStorage; an absent key reads as null.
 */
package com.pelbevex.data

import android.content.SharedPreferences

/** A [LocalRecordStorage] over one SharedPreferences file. */
internal fun SharedPreferences.recordStorage(): LocalRecordStorage = object : LocalRecordStorage {
    override fun read(key: String): String? = getString(key, null)
    // apply() updates memory at once but writes to disk asynchronously, so a crash may lose it.
    override fun write(key: String, value: String) = edit().putString(key, value).apply()
    override fun remove(key: String) = edit().remove(key).apply()
}
