package app.ui4

import androidx.compose.runtime.saveable.Saver

/**
 * The keys of the home screen's hidden-items set: an invitation is "r" + its id, an organization "o" + its
 * login, so both kinds share one set.
 */
object SelectionKeys {
    /** Saves the key set as a list and restores it as a set. */
    @JvmField
    val codec: Saver<Set<String>, Any> = Saver(
        save = { ArrayList(it) },
        restore = { (it as List<*>).map { key -> key as String }.toSet() },
    )

    /**
     * The keys of [current] after a reload of one kind: keys with [prefix] stay only while [fresh] (the
     * reloaded items' keys) still holds them, so items that are gone drop out; keys of the other kind stay.
     */
    @JvmStatic
    fun mergePrefixed(current: Set<*>, prefix: String, fresh: Set<*>): Set<Any?> =
        current.filterTo(LinkedHashSet()) { key -> !(key as String).startsWith(prefix) || key in fresh }
}
