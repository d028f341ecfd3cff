// Stand-in for the invented name runtime.Runtime (statics of androidx.compose.runtime): Updater.set, Updater.reconcile,
// mutableStateOf, createCompositionCoroutineScope (rememberCoroutineScope) and LaunchedEffect, each handing on to the
// real one (through runtime.ComposeSlots where that already does it).
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

object Runtime {
    /** Updater(composer).set(value, setter) */
    @JvmStatic fun set(composer: Composer, value: Any?, setter: Any) = ComposeSlots.set(composer, value, setter)

    /** Updater(composer).reconcile(block) */
    @JvmStatic fun apply(composer: Composer, block: Any) = ComposeSlots.reconcile(composer, block)

    @JvmStatic fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** rememberCoroutineScope's scope creation, called with the composer. */
    @JvmStatic fun createCompositionScope(composer: Composer): CoroutineScope = ComposeSlots.rememberCoroutineScope(composer)

    /** LaunchedEffect(key1, block) */
    @JvmStatic fun launchedEffect(composer: Composer, key1: Any?, block: Any) = ComposeSlots.launchedEffect(composer, key1, block)

    /** LaunchedEffect(*keys, block) */
    @JvmStatic fun launchedEffectKeys(keys: Array<Any?>, block: Any, composer: Composer) {
        compiled.composed(composer, 0) { LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit) }
    }
}
