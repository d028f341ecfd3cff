// Stand-in for app.ui.ComposeSlots (invented name for statics of androidx.compose.runtime): updateChangedFlags, Updater.set, Updater.reconcile, mutableStateOf, createCompositionCoroutineScope, derivedStateOf, LaunchedEffect, rememberUpdatedState, DisposableEffect, SideEffect, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object ComposeSlots {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun updateNode(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /**
     * Hands on to Updater.set, which also applies the block while the node is being inserted,
     * unlike the library's Updater.update.
     */
    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /**
     * Uses Updater.reconcile, so the block runs on every recomposition, unlike Updater.init, which
     * runs it only while the node is being inserted.
     */
    @JvmStatic
    fun initNode(composer: Composer, block: Any) {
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
    fun <T> mutableState(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun coroutineScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic
    fun derivedState(calculation: Any): State<Any?> = derivedStateOf(calculation as () -> Any?)

    @JvmStatic
    fun launchedEffect(composer: Composer, key1: Any?, block: Any) {
        compiled.composed(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    @JvmStatic
    fun updatedState(newValue: Any?, composer: Composer): State<Any?> {
        var state: State<Any?>? = null
        compiled.composed(composer, 0) { state = rememberUpdatedState(newValue) }
        return state!!
    }

    @JvmStatic
    fun disposableEffect(key1: Any?, effect: Any, composer: Composer) {
        compiled.composed(composer, 0) { DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    }

    @JvmStatic
    fun sideEffect(effect: Any, composer: Composer) {
        compiled.composed(composer, 0) { SideEffect(effect as () -> Unit) }
    }
}
