// Stand-in for runtime.ComposeSlots (invented name for statics of androidx.compose.runtime): updateChangedFlags, Updater.set, Updater.reconcile, mutableStateOf, CompositionLocalProvider, LaunchedEffect, createCompositionCoroutineScope, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Exposes Compose runtime helpers as static calls, several names per helper: changed-flag updates,
 * Updater set and reconcile with the block cast to the receiver function type, mutableStateOf,
 * CompositionLocalProvider, LaunchedEffect and a composition coroutine scope.
 */
object ComposeSlots {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun changedMask(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun M(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun K(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun G(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun runHook(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun applyUpdate(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun reconcile(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun runSetter(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun apply(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun applyNodeUpdates(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun setOnce(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> A(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
    }

    @JvmStatic
    fun launchedEffect(composer: Composer, key1: Any?, block: Any) {
        compiled.composed(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /**
     * Unlike Compose's rememberCoroutineScope, which remembers its scope in the composition, this
     * makes a new scope on every call.
     */
    @JvmStatic
    fun rememberCoroutineScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
}
