package app.nav2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** The unread notification count the app shows (Notifications tab, inbox widget); never below zero. */
object UnreadBadge {
    @JvmField val unread: MutableIntState = mutableIntStateOf(0)

    @JvmStatic fun update(count: Int) {
        unread.intValue = count.coerceAtLeast(0)
    }

    @JvmStatic fun setCount(count: Int) = update(count)

    /** Moves the count by [delta] (a failed mark-read gives its one back), never below zero. */
    @JvmStatic fun add(delta: Int) = update(unread.intValue + delta)
}
