package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.Serializable
import app.widget.Heatmap

/** One inbox line shown by the widget. */
@Serializable
data class InboxItem(
    val id: String = "",
    val repo: String = "",
    val title: String = "",
    val type: String = "",
    val unread: Boolean = false,
    val updatedAt: String? = null,
    /** The thread's page on github.com, which the widget row opens; null when the subject has none. */
    val url: String? = null,
)

/** What the inbox widget shows: the newest notifications of [login]; [more] when there were more. */
@Serializable
data class InboxSnapshot(
    val login: String = "",
    val items: List<InboxItem> = emptyList(),
    val unread: Int = 0,
    val more: Boolean = false,
    val savedAt: Long = 0L,
)

/**
 * Data for the home-screen widgets, kept in the SharedPreferences file `widget_store`. Whenever it
 * changes, [onChange] (set by the application) is told which widget kind to redraw.
 */
object WidgetStore {
    enum class Kind { Contributions, Inbox }

    private const val PREFS = "widget_store"
    private const val KEY_INBOX = "inbox"
    private const val KEY_HIDE = "hide_inbox_details"
    private const val MAX_ITEMS = 30

    private var prefs: SharedPreferences? = null
    private var hideState by mutableStateOf(false)

    /** Told which widget to redraw after its data changed. */
    var onChange: ((Kind) -> Unit)? = null

    /** Loads the settings; runs once at start-up. */
    fun init(context: Context) {
        val p = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = p
        hideState = p.getBoolean(KEY_HIDE, false)
    }

    /** When true the inbox widget shows counts only, not titles (privacy on the home screen). */
    var hideInboxDetails: Boolean
        get() = hideState
        set(value) {
            hideState = value
            prefs?.edit()?.putBoolean(KEY_HIDE, value)?.apply()
            notifyChanged(Kind.Inbox)
        }

    /** The github.com page of an API url (`.../repos/{owner}/{name}/issues/1` to `https://github.com/{owner}/{name}/issues/1`). */
    private fun webUrlOf(apiUrl: String?): String? {
        val path = apiUrl?.substringAfter("/repos/", "")?.takeIf { it.isNotEmpty() } ?: return null
        return "https://github.com/" + path.replace("/pulls/", "/pull/")
    }

    private fun notifyChanged(kind: Kind) {
        runCatching { onChange?.invoke(kind) }
    }

    /** Stores the newest notifications of [login] for the inbox widget. */
    fun saveInbox(login: String, server: List<Notification>, more: Boolean) {
        // The threads still unread here: the ones marked read on this device drop out, as in the Notifications tab.
        val notifications = NotificationStore.unread(login, server)
        val items = notifications.take(MAX_ITEMS).map {
            InboxItem(it.id, it.repository.fullName, it.subject.title, it.subject.type, it.unread, it.updatedAt, webUrlOf(it.subject.url))
        }
        val snapshot = InboxSnapshot(login, items, notifications.count { it.unread }, more || notifications.size > MAX_ITEMS, System.currentTimeMillis())
        prefs?.edit()?.putString(KEY_INBOX, Api.plain.encodeToString(InboxSnapshot.serializer(), snapshot))?.apply()
        notifyChanged(Kind.Inbox)
    }

    /** The contribution widget's data: the signed-in user's calendar, or null when nobody is signed in. */
    suspend fun loadContributions(): ContribSnapshot? = Heatmap.get()

    /** The stored inbox of the current account, or null when there is none (or it is another account's). */
    fun loadInbox(): InboxSnapshot? {
        val login = Session.login ?: return null
        val text = prefs?.getString(KEY_INBOX, null) ?: return null
        val snapshot = runCatching { Api.plain.decodeFromString(InboxSnapshot.serializer(), text) }.getOrNull() ?: return null
        return snapshot.takeIf { it.login.equals(login, ignoreCase = true) }
    }

    /** Drops the stored inbox of [login] (its local read state changed) and redraws the widget. */
    fun invalidateInbox(login: String) {
        val stored = prefs?.getString(KEY_INBOX, null)?.let {
            runCatching { Api.plain.decodeFromString(InboxSnapshot.serializer(), it) }.getOrNull()
        }
        if (stored != null && stored.login.equals(login, ignoreCase = true)) {
            prefs?.edit()?.remove(KEY_INBOX)?.apply()
        }
        notifyChanged(Kind.Inbox)
    }
}
