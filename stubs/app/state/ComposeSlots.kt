// Stand-in for app.state.ComposeSlots (invented name for statics of androidx.compose.runtime): updateChangedFlags, Updater.set, Updater.reconcile, mutableStateOf, CompositionLocalProvider, CompositionLocalProvider(vararg), collectAsState, LaunchedEffect, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object ComposeSlots {
    @JvmStatic
    fun changedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun setAt(composer: Composer, value: Any?, block: Any) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    @JvmStatic
    fun runUpdate(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun initRef(composer: Composer, block: Any) {
        Updater<Any?>(composer).reconcile(block as Any?.() -> Unit)
    }

    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> createState(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
    }

    @JvmStatic
    fun provideAll(values: Array<out ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }
    }

    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        // The State is caught from inside the block given to compiled.composed, so if that block
        // is not run, state stays null and the !! below throws a NullPointerException, whereas the
        // library's collectAsState always returns a State.
        compiled.composed(composer, 0) { state = flow.collectAsState() }
        return state!!
    }

    @JvmStatic
    fun LaunchedEffect(composer: Composer, key1: Any?, block: Any) {
        compiled.composed(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }
}
