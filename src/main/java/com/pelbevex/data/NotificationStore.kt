/*
 * Keeps each login's notification state encrypted in shared preferences, cached in memory under
 * the lowercased login. init must run first: before it, read yields a default and save throws.
 * unread merges this state with the server list.
 */
package com.pelbevex.data

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object NotificationStore {
    private var prefs: SharedPreferences? = null
    private val cache = ConcurrentHashMap<String, LocalNotifications>()

    fun init(ctx: Context) {
        prefs = ctx.getSharedPreferences("local_notifications", Context.MODE_PRIVATE)
    }

    fun read(login: String): LocalNotifications {
        val normalized = login.lowercase(Locale.ROOT)
        // getOrPut caches the fallback too, so a failed decode or pre-init read sticks until save
        // replaces it.
        return cache.getOrPut(normalized) {
            prefs?.getString(normalized, null)?.let { value ->
                runCatching {
                    Api.plain.decodeFromString(
                        LocalNotifications.serializer(),
                        Crypto.decrypt(value)
                    )
                }.onFailure {
                    AppLog.warn("notifications", "本机通知状态读取失败")
                }.getOrNull()
            } ?: LocalNotifications()
        }
    }

    fun save(login: String, value: LocalNotifications) {
        val normalized = login.lowercase(Locale.ROOT)
        // An equal value returns early, with no write and no widget invalidation.
        if (cache[normalized] == value) return
        val encrypted = Crypto.encrypt(
            Api.plain.encodeToString(LocalNotifications.serializer(), value)
        )
        val persisted = prefs
            ?.edit()
            ?.putString(normalized, encrypted)
            ?.commit() ?: false
        if (!persisted) error("无法保存本机通知状态")
        // Set only after commit succeeds, so the cache never runs ahead of storage.
        cache[normalized] = value
        WidgetStore.invalidateInbox(login)
    }

    /**
     * Example: server A unread and B read, local read holds A, local unread holds known C; only C
     * returns, marked unread.
     */
    fun unread(login: String, server: List<Notification>): List<Notification> {
        val local = read(login)
        val done = local.done.mapTo(HashSet()) { it.id }
        val read = local.read.toSet()
        val unread = local.unread.toSet()
        // Locally marked unread notifications may no longer be in the server list
        val fullHistory = local.known.filter { it.id in unread }
        // Server entries come first, so distinctBy keeps the server copy of a duplicate id.
        return (server + fullHistory)
            .distinctBy { it.id }
            .filter {
                it.id !in done &&
                    (it.id in unread || (it.unread && it.id !in read))
            }
            .map { it.copy(unread = true) }
    }
}
