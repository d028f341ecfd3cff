@file:JvmName("NavKt")

package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.atomic.AtomicLong
import app.nav.BackStackEntry as RetainHolder
import app.nav.Tab as TabId

/** Monotonic id allocator. */
val nextId: AtomicLong = AtomicLong()

/** The navigation controller provided to composition. */
@JvmField
val LocalNavController = staticCompositionLocalOf<NavigationController> { error("no NavigationController") }

/** The retain holder of the current composition (see [RetainHolder]). */
@JvmField
val LocalRetainHolder = staticCompositionLocalOf<RetainHolder> { error("no RetainHolder") }

/** [LocalNavController] under the names other callers read (Java, Kotlin). */
@JvmField
val localNavigator = LocalNavController
val LocalNavigator get() = LocalNavController

/** The back stack entry whose screen is being composed. */
@JvmField
val LocalBackStackEntry = staticCompositionLocalOf<app.nav.BackStackEntry> { error("no BackStackEntry") }

/**
 * Calls [block] when [tab] is the current tab and has been re-selected since this
 * composition started.
 */
@Composable
fun observeStackDepth(tab: TabId, block: suspend () -> Unit) {
    val nav = LocalNavController.current
    // The counter value at first composition is the baseline, kept per controller; later
    // recompositions do not reset it.
    val startDepth = remember(nav) { nav.reselectCounter.value } // not "already seen" — the first re-selection after entering fires
    val counter = nav.reselectCounter.value
    // Runs again each time the counter changes; for example, with a baseline of 3, a re-selection
    // that bumps it to 4 fires once if this tab is current.
    LaunchedEffect(counter) {
        // Only re-selections of this tab made after this composition started count.
        if (nav.currentTab == tab && nav.reselectCounter.value > startDepth) block()
    }
}

/**
 * Composition-scoped retention: [init] runs once per key for the current retain holder and its
 * result is reused afterwards.
 */
@Composable
fun <T : Any> retain(key: String, init: RetainHolder.() -> T): T {
    val holder = LocalRetainHolder.current
    // The holder's map outlives this remember, so a value is created once per key per holder; two
    // callers using one key with different types would fail at the cast.
    return remember(holder, key) { @Suppress("UNCHECKED_CAST") (holder.retained.getOrPut(key) { holder.init() } as T) }
}
