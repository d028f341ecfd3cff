// Stand-in for app.runtime.ComposeSlots (invented name for statics of androidx.compose.runtime): updateChangedFlags, Updater.set, Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeSlots {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun init(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }
}
