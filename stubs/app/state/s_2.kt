// Stand-in for app.state.s_2 (the tree's alias of R8's g2.s_2): updateChangedFlags, Updater.set, Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object s_2 {
    @JvmStatic
    fun M(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun K(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun G(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }
}
