// Stand-in for runtime.Updaters (invented name for statics of androidx.compose.runtime): Updater.set, Updater.reconcile, LaunchedEffect(key1, key2), each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import kotlinx.coroutines.CoroutineScope

object Updaters {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun init(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun launchEffect(key1: Any?, key2: Any?, block: Any, composer: Composer) {
        compiled.composed(composer, 0) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }
}
