// Stand-in for app.navigation.ComposeOutlines (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeOutlines {
    /** R8 outline: startReplaceGroup(key), then the loader's error text (the branch runs only when it has one). */
    @JvmStatic
    fun errorMessageGroup(key: Int, composer: Composer, state: com.pelbevex.nav.AnyLoader): String {
        composer.startReplaceGroup(key)
        return state.error().orEmpty()
    }

    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }
}
