// Stand-in for app.navigation.ComposeNodes (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeNodes {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }
}
