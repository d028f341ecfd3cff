// Stand-in for R8's minified package a1 (androidx.compose.animation.core) as Kotlin callers name its types.
package a1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** AnimationSpec; its one caller (app/ui/ReadmeFetchEffect.kt) animates a Float. */
typealias c1_2 = AnimationSpec<Float>

/** Transition (from updateTransition); its one Kotlin caller (app/ui3/GitHubBackgroundAction.kt) reads it untyped. */
typealias x1_2 = androidx.compose.animation.core.Transition<*>

/** An animation-core type (unidentified) that library case 19 of app/background/SuspendTaskLambda.kt (which the app
 * never runs) only passes on to y3.f2_2.a, so declared as Any. */
typealias f_2 = Any

// ---- Animatable.runAnimation's internals, read by the library case (else branch) of app/ui4/RunAction.kt ----

/** Animation. */
typealias m1_2 = Animation<*, *>

/** AnimationVector. */
typealias s_2 = AnimationVector

/** AnimationState. */
typealias n_2 = AnimationState<Any?, AnimationVector>

/** AnimationEndReason. */
typealias j_2 = AnimationEndReason

/** AnimationResult. */
typealias k_2 = AnimationResult<Any?, AnimationVector>

/** Animatable.typeConverter. */
@Suppress("UNCHECKED_CAST")
val Animatable<*, *>.a: TwoWayConverter<Any?, AnimationVector>
    get() = typeConverter as TwoWayConverter<Any?, AnimationVector>

/** TwoWayConverter.convertToVector. */
val TwoWayConverter<Any?, AnimationVector>.a: (Any?) -> AnimationVector
    get() = convertToVector

/** Animation.targetValue. */
val Animation<*, *>.c: Any?
    get() = targetValue

/** AnimationState.typeConverter. */
val AnimationState<Any?, AnimationVector>.R: TwoWayConverter<Any?, AnimationVector>
    get() = typeConverter

/** AnimationState.lastFrameTimeNanos. */
val AnimationState<Any?, AnimationVector>.U: Long
    get() = lastFrameTimeNanos

/** AnimationState.isRunning. */
val AnimationState<Any?, AnimationVector>.W: Boolean
    get() = isRunning

// The members below are ones the library keeps internal or private (Animatable.internalState, its targetValue and
// isRunning states, AnimationState's value state and velocity setter): plain stand-ins that serve only the library
// case of app/ui4/RunAction.kt, which the app never runs.

/** Animatable.internalState (internal): a state at the animatable's current value. */
@Suppress("UNCHECKED_CAST")
val Animatable<*, *>.c: AnimationState<Any?, AnimationVector>
    get() = AnimationState(typeConverter as TwoWayConverter<Any?, AnimationVector>, value)

/** Animatable's targetValue state (private). */
val Animatable<*, *>.e: MutableState<Any?>
    get() = mutableStateOf(targetValue)

/** Animatable's isRunning state (private). */
val Animatable<*, *>.d: MutableState<Boolean>
    get() = mutableStateOf(isRunning)

/** AnimationState's value state (internal). */
val AnimationState<Any?, AnimationVector>.S: State<Any?>
    get() = mutableStateOf(value)

/** AnimationState.velocityVector (its setter is internal: setting does nothing here). */
var AnimationState<Any?, AnimationVector>.T: AnimationVector
    get() = velocityVector
    set(@Suppress("UNUSED_PARAMETER") v) {}
