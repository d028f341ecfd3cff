// Stand-in for R8's name g2.s_2: statics of androidx.compose.runtime (Updater.set/reconcile, updateChangedFlags,
// mutableStateOf, snapshotFlow, LaunchedEffect, CompositionLocalProvider, currentCompositeKeyHash,
// rememberUpdatedState, createCompositionCoroutineScope, monotonicFrameClock) that R8 merged into one class,
// each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.runtime.InternalComposeApi::class)

package g2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object s_2 {
    /** Updater.set(value, block) (R8: K). */
    @JvmStatic
    fun K(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /** Updater.reconcile(block) (R8: G). */
    @JvmStatic
    fun G(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    /** updateChangedFlags(flags) (R8: M). */
    @JvmStatic
    fun M(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** mutableStateOf(value) with the default policy (R8: A, policy dropped). */
    @JvmStatic
    fun <T> A(value: T): MutableState<T> = mutableStateOf(value)

    /** snapshotFlow(block) (R8: L). */
    @JvmStatic
    fun <T> L(block: () -> T): Flow<T> = snapshotFlow(block)

    /** LaunchedEffect(key1, block) (R8: f, composer first, $changed dropped). */
    @JvmStatic
    fun f(composer: Composer, key1: Any?, block: Any) {
        compiled.composed(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** CompositionLocalProvider(value, content) (R8: a). */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            CompositionLocalProvider(value, content = content as @androidx.compose.runtime.Composable () -> Unit)
        }
    }

    /** currentCompositeKeyHash (R8: u, $changed dropped). */
    @JvmStatic
    fun u(composer: Composer): Int = composer.compoundKeyHash

    /** rememberUpdatedState(newValue) (R8: I, $changed dropped). */
    @JvmStatic
    fun <T> I(newValue: T, composer: Composer): State<T> {
        var state: State<T>? = null
        compiled.composed(composer, 0) { state = rememberUpdatedState(newValue) }
        return state!!
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer) (R8: p, context dropped). */
    @JvmStatic
    fun p(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** coroutineContext.monotonicFrameClock (R8: w). */
    @JvmStatic
    fun w(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
