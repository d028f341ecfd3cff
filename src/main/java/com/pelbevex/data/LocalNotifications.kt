package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The notification state kept on the device for one account ([NotificationStore]): ids marked
 * read or unread here, notifications marked done, the notifications seen before (so a local
 * unread mark survives the server dropping the thread), and ignored thread ids.
 */
@Serializable
data class LocalNotifications(
    val read: List<String> = emptyList(),
    val unread: List<String> = emptyList(),
    val done: List<Notification> = emptyList(),
    val known: List<Notification> = emptyList(),
    val ignored: List<String> = emptyList(),
)
