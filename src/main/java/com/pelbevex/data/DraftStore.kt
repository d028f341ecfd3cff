package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Drafts on disk, one entry per account and editor ([login] and the editor's context key), in a
 * preferences file of their own. Errors reach the caller ([DraftController] reports them).
 */
class DraftStore(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun keyOf(login: String?, context: String) = "$login\u0000$context"

    /** The stored draft, or null when there is none. */
    fun load(login: String?, context: String): DraftValue? =
        prefs.getString(keyOf(login, context), null)?.let { json.decodeFromString(DraftValue.serializer(), it) }

    fun save(login: String, context: String, value: DraftValue) {
        check(prefs.edit().putString(keyOf(login, context), json.encodeToString(DraftValue.serializer(), value)).commit()) {
            "SharedPreferences commit failed"
        }
    }

    fun clear(login: String?, context: String) {
        check(prefs.edit().remove(keyOf(login, context)).commit()) { "SharedPreferences commit failed" }
    }

    companion object {
        private const val PREFS = "drafts"

        private val json = Json { load(this) }

        /** Settings of the drafts' JSON: tolerant of fields an older or newer build wrote. */
        @JvmStatic
        fun load(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
