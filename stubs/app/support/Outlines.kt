// Stand-in for app.support.Outlines (invented name of an R8 outline class; only its key-hash members are Compose runtime): the R8 outline Updater.set(hash, SetCompositeKeyHash) + Updater.reconcile, and the outline Spacer(Modifier.height(dp)) + State.getValue (spacedValue), each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object Outlines {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: Any, hookComposer: Composer, hook: Any) {
        Updater<Any?>(composer).set(hash, setter as Any?.(Int) -> Unit)
        Updater<Any?>(hookComposer).reconcile(hook as Any?.() -> Unit)
    }

    /** The R8 outline Spacer(Modifier.height(height.dp)) followed by state.getValue(): a spacer above a field that reads [state]. */
    @JvmStatic
    fun spacedValue(modifier: androidx.compose.ui.Modifier, height: Number, composer: Composer, state: androidx.compose.runtime.State<*>): Any? {
        i1.d_2.h(composer, i1.c2_2.d(modifier, height))
        return state.value
    }
}
