/*
 * Keeps the newest entries in Compose state, mirrors each new one to Logcat, and stores the whole
 * list as JSON in SharedPreferences from a single background thread. Each call to append replaces
 * the in-memory list under a lock and queues a write of that exact list. Until init has run,
 * entries still reach memory, but nothing is stored because prefs is null.
 */
package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** One line of the in-app log. */
@Serializable
data class AppLogEntry(
    val id: String,
    val time: Long,
    val level: String,
    val tag: String,
    val message: String,
    val detail: String? = null,
)

/**
 * The in-app log shown under Settings (network, auth, download events and warnings). The newest
 * [LIMIT] entries are kept in the SharedPreferences file `app_log`, written on a background thread.
 */
object AppLog {
    private const val PREFS = "app_log"
    private const val KEY = "entries"
    private const val LIMIT = 500

    /**
     * Unknown keys are ignored, so stored entries carrying fields this class lacks still decode.
     */
    private val format: Json = Json { parse(this) }
    /**
     * A single thread runs writes in the order they were queued, so the last snapshot queued is
     * the one that ends up stored. Daemon status keeps it from holding the process open.
     */
    private val writer = Executors.newSingleThreadExecutor { r -> Thread(r, "app-log").apply { isDaemon = true } }
    private var prefs: SharedPreferences? = null
    private val state = mutableStateOf<List<AppLogEntry>>(emptyList())

    /** Loads the stored entries; runs once at start-up. */
    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        val stored = p.getString(KEY, null)?.let {
            // An unreadable stored string gives an empty list rather than an error.
            runCatching { format.decodeFromString(ListSerializer(AppLogEntry.serializer()), it) }.getOrNull()
        }.orEmpty()
        // Stored entries go ahead of any logged before init, then the oldest are trimmed. For
        // example, 480 stored plus 30 in memory makes 510, so the 10 oldest stored entries are
        // dropped.
        synchronized(this) { state.value = (stored + state.value).takeLast(LIMIT) }
    }

    @JvmStatic
    fun parse(builder: JsonBuilder): Any {
        builder.ignoreUnknownKeys = true
        return Unit
    }

    /** The entries, oldest first. */
    val entries: List<AppLogEntry> get() = state.value

    fun info(tag: String, message: String) = log("INFO", tag, message, null)

    fun warn(tag: String, message: String, error: Throwable? = null) = log("WARN", tag, message, error)

    private fun log(level: String, tag: String, message: String, error: Throwable?) {
        val entry = AppLogEntry(
            id = UUID.randomUUID().toString(),
            time = System.currentTimeMillis(),
            level = level,
            tag = tag,
            message = message,
            detail = error?.let { it.stackTraceToString().take(4000) },
        )
        // A Logcat failure is swallowed, so the entry is still appended.
        runCatching { if (level == "WARN") Log.w("PelbeVex/$tag", message, error) else Log.i("PelbeVex/$tag", message) }
        append(entry)
    }

    /** Adds [entry] and schedules a write of the whole list. */
    @JvmStatic
    fun append(entry: AppLogEntry): Any {
        // The snapshot is taken inside the lock, so the queued write gets the list as it stood
        // right after this entry.
        val snapshot = synchronized(this) {
            state.value = (state.value + entry).takeLast(LIMIT)
            state.value
        }
        writer.execute { flushAll(snapshot) }
        return Unit
    }

    /** Writes [list] as the stored log. */
    @JvmStatic
    fun flushAll(list: List<AppLogEntry>): Any {
        // commit() writes synchronously, which blocks only the writer thread.
        prefs?.edit()?.putString(KEY, format.encodeToString(ListSerializer(AppLogEntry.serializer()), list))?.commit()
        return Unit
    }

    fun clear() {
        synchronized(this) { state.value = emptyList() }
        // The empty write is queued behind any pending snapshots, so an earlier write cannot bring
        // back the cleared entries.
        writer.execute { flushAll(emptyList()) }
    }

    /** Plain text of [list] for sharing, one entry a line. */
    fun export(list: List<AppLogEntry>): String {
        // A new formatter is made on each call. Times use the device's default time zone.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return list.joinToString("\n") { e ->
            buildString {
                append(time.format(Date(e.time))).append(' ').append(e.level).append(" [").append(e.tag).append("] ").append(e.message)
                e.detail?.let { append('\n').append(it) }
            }
        }
    }

    @JvmStatic
    fun serializer(): KSerializer<*> = AppLogEntry.serializer()

    @JvmStatic
    fun serializer2(): KSerializer<*> = ListSerializer(AppLogEntry.serializer())
}
