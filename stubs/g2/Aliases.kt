// Stand-in for R8's package g2 (androidx.compose.runtime) as used from Kotlin: each minified type as a typealias of
// the real type, each minified member as an extension handing on to the real member.
@file:Suppress("NOTHING_TO_INLINE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package g2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.flow.StateFlow

/** Composer (ComposerImpl merged into it by R8). */
typealias i0_2 = Composer
/** MutableState, used raw by the callers. */
typealias e1_2 = MutableState<Any?>
/** ParcelableSnapshotMutableState, declared as MutableState. */
typealias n1_2<T> = MutableState<T>
/** State, used raw by the callers. */
typealias t2_2 = State<Any?>
/** ParcelableSnapshotMutableIntState, declared as MutableIntState. */
typealias k1_2 = MutableIntState
/** MutableIntState. */
typealias c1_2 = MutableIntState
/** MutableLongState. */
typealias d1_2 = MutableLongState
/** ParcelableSnapshotMutableLongState, declared as MutableLongState. */
typealias l1_2 = MutableLongState
/** ParcelableSnapshotMutableFloatState, declared as MutableFloatState. */
typealias j1_2 = MutableFloatState
/** DisposableEffectScope, under the invented name g2.EffectScope (com.pelbevex.ui.ContentBuilder). */
typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
/** CompositionLocalMap. */
typealias r1_2 = CompositionLocalMap
/** Applier. */
typealias a_2 = Applier<*>
/** RecomposeScopeImpl, declared as ScopeUpdateScope. */
typealias w1_2 = ScopeUpdateScope
/** StaticProvidableCompositionLocal, declared as ProvidableCompositionLocal. */
typealias u2_2 = ProvidableCompositionLocal<Any?>
/** DynamicProvidableCompositionLocal, declared as ProvidableCompositionLocal. */
typealias v_2 = ProvidableCompositionLocal<Any?>
/** DisposableEffectResult. */
typealias a0_2 = DisposableEffectResult
/** Recomposer. */
typealias c2_2 = Recomposer
/** ProduceStateScope. */
typealias t1_2 = ProduceStateScope<Any?>
/** Composer.Companion.Empty's anonymous class: declared as Any. */
typealias f_2 = Any

/** new ParcelableSnapshotMutableIntState(value) = mutableIntStateOf(value). */
fun k1_2(value: Int): MutableIntState = mutableIntStateOf(value)
/** new ParcelableSnapshotMutableLongState(value) = mutableLongStateOf(value). */
fun l1_2(value: Long): MutableLongState = mutableLongStateOf(value)

// Composer members (R8 names).
inline fun Composer.R(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
inline fun Composer.U() = skipToGroupEnd()
inline fun Composer.b0(key: Int) = startReplaceGroup(key)
inline fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.d0(key: Int): Composer = startRestartGroup(key)
inline fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.O(): Any? = rememberedValue()
inline fun Composer.m0(value: Any?) = updateRememberedValue(value)
inline fun Composer.f(value: Any?): Boolean = changed(value)
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)
inline fun Composer.g(value: Boolean): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.c(value: Float): Boolean = changed(value)
inline fun Composer.e(value: Long): Boolean = changed(value)
inline fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)
inline fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.f0() = startReusableNode()
inline fun <T> Composer.k(noinline factory: () -> T) = createNode(factory)
inline fun Composer.p0() = useNode()
inline fun Composer.W() = startDefaults()
inline fun Composer.A(): Boolean = defaultsInvalid
inline fun Composer.q() = endDefaults()
inline fun <V, T> Composer.b(value: V, noinline block: T.(V) -> Unit) = apply(value, block)
inline val Composer.S: Boolean get() = inserting
inline val Composer.T: Long get() = compositeKeyHashCode
inline val Composer.a_3: Applier<*> get() = applier

// State members (R8 names).
inline fun MutableIntState.g(): Int = intValue
inline fun MutableIntState.i(value: Int) { intValue = value }
inline fun MutableLongState.g(): Long = longValue
inline fun MutableLongState.i(value: Long) { longValue = value }
inline fun MutableFloatState.g(): Float = floatValue

/** MutableFloatState.floatValue = value */
inline fun MutableFloatState.i(value: Float) { floatValue = value }

/** RecomposeScopeImpl.block write = ScopeUpdateScope.updateScope(block); the field is never read back. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = throw UnsupportedOperationException("write-only: ScopeUpdateScope.updateScope")
    set(value) { if (value != null) updateScope(value) }

/** ProvidableCompositionLocal.provides(value). */
inline fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
/** DisposableEffectResult.dispose(). */
inline fun DisposableEffectResult.a() = dispose()
/** Recomposer.currentState (private field _state). */
inline val Recomposer.v: StateFlow<Recomposer.State> get() = currentState
/** Recomposer.changeCount. */
inline val Recomposer.a: Long get() = changeCount
/** MonotonicFrameClock.withFrameNanos(onFrame). */
suspend inline fun <R> MonotonicFrameClock.l(noinline onFrame: (Long) -> R): R = withFrameNanos(onFrame)

// State accessors called Java-style (R8 kept the getter names).
/** State.value read as getValue(). */
inline fun <T> State<T>.getValue(): T = value
/** MutableState.value written as setValue(v). */
inline fun <T> MutableState<T>.setValue(value: T) { this.value = value }
/** MutableIntState.intValue = value (invented name g2.IntState.update). */
inline fun MutableIntState.update(value: Int) { intValue = value }

/** R8's lambda class v0_2 (kind 0) = the withFrameMillis wrapper: frameTimeNanos -> onFrame(frameTimeNanos / 1_000_000). */
@Suppress("UNCHECKED_CAST")
fun v0_2(kind: Int, onFrame: Any): (Long) -> Any? = { frameTimeNanos -> (onFrame as (Long) -> Any?)(frameTimeNanos / 1_000_000L) }

/** androidx.compose.runtime.RememberObserverHolder (internal to the runtime; read only by a library case of a
 *  mixed file that the app never runs, which suppresses the visibility check itself). */
@Suppress("INVISIBLE_REFERENCE")
internal typealias e2_2 = androidx.compose.runtime.RememberObserverHolder

/** RememberObserverHolder.wrapped (R8: a()) */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal fun e2_2.a(): androidx.compose.runtime.RememberObserver = wrapped

/** Updater.reconcile(block) (R8: G), as a Kotlin caller writes it on the Updater. */
fun <T> androidx.compose.runtime.Updater<T>.G(block: T.() -> Unit) = reconcile(block)
