// Stand-in for invented names of package app.actions that stand for androidx.compose.animation.core (the first-frame
// lambda of SuspendAnimationKt.animate, copied as kind 0 of app/actions/ContributionChartLambda.kt): typealiases of the
// real types, the AnimationScope constructor in R8's form (isRunning = true dropped) and two Animation getters read as
// functions, each handing on to the real member. Kind 0 is a library case the app never runs. Also what
// app/actions/UpdateLambda.kt names here: ValueOwner (animation-core's Transition, whose internal animateTo its kind 0
// restarts, a library case) and the packed Offset/IntSize of its pointer case read as Long bits.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package app.actions

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import compiled.composed

typealias TaskRunner = Animation<Any?, AnimationVector>
typealias VectorValue = AnimationVector
typealias AnimatedFloat = AnimationState<Any?, AnimationVector>
typealias DragScope = AnimationScope<Any?, AnimationVector>

/** AnimationScope(initialValue, typeConverter, initialVelocityVector, lastFrameTimeNanos, targetValue, startTimeNanos, true, onCancel). */
fun DragScope(
    initialValue: Any?, typeConverter: TwoWayConverter<Any?, AnimationVector>, initialVelocityVector: AnimationVector,
    lastFrameTimeNanos: Long, targetValue: Any?, startTimeNanos: Long, onCancel: () -> Unit,
): DragScope = AnimationScope(
    initialValue, typeConverter, initialVelocityVector, lastFrameTimeNanos, targetValue, startTimeNanos, true, onCancel,
)

/** Animation.typeConverter */
fun Animation<Any?, AnimationVector>.converter(): TwoWayConverter<Any?, AnimationVector> = typeConverter

/** Animation.targetValue */
fun Animation<Any?, AnimationVector>.targetValue(): Any? = targetValue

typealias ValueOwner = Transition<Any?>

/*
 * What app/actions/RepoActionRunner.kt's library cases 0 to 2 (InfiniteTransition's animateFloat side effect,
 * ModalBottomSheet's motion specs and its animated dismissal) name here: the animation spec, the target-based
 * animation (its public constructor), the sheet's motion specs and its predictive-back progress animatable.
 */
typealias MotionSpec = androidx.compose.animation.core.AnimationSpec<Float>
typealias TargetAnimation = androidx.compose.animation.core.TargetBasedAnimation<Float, androidx.compose.animation.core.AnimationVector1D>
typealias MotionCurve = androidx.compose.animation.core.FiniteAnimationSpec<Float>
typealias AnimatedValue = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

/*
 * The text field value (app.input.ItemState) as RepoActionRunner's mention case reads it: its text as content, its
 * selection as the packed Long (start in the high 32 bits) and copy(text, selection) in R8's static form (the
 * default mask last: 4 keeps the composition).
 */
val androidx.compose.ui.text.input.TextFieldValue.content: androidx.compose.ui.text.AnnotatedString get() = annotatedString

infix fun androidx.compose.ui.text.TextRange.shr(bits: Int): Long =
    ((start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)) shr bits

@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.text.input.TextFieldValue.Companion.copyWith(
    value: androidx.compose.ui.text.input.TextFieldValue, text: String, selection: androidx.compose.ui.text.TextRange,
    mask: Int,
): androidx.compose.ui.text.input.TextFieldValue = value.copy(text = text, selection = selection)

/** The restart entry of Transition.animateTo(targetState) (internal to animation-core), in compiled form. */
fun Transition<Any?>.updateTarget(targetState: Any?, composer: Composer, changed: Int) =
    composed(composer, changed) { animateTo(targetState) }

/** Offset.packedValue shr [bits] (x in the high 32 bits). */
infix fun Offset.shr(bits: Int): Long = packedValue shr bits

/** IntSize.packedValue shr [bits] (width in the high 32 bits). */
infix fun IntSize.shr(bits: Int): Long = packedValue shr bits

/** IntSize.packedValue and [mask] (height in the low 32 bits). */
infix fun IntSize.and(mask: Long): Long = packedValue and mask

/** A suspend block in its compiled form (kotlin Function1 of the continuation), under the invented name AnimationAction
 * (case 14 of app/ui/screens/SuspendTask.kt runs one with its own continuation). */
typealias AnimationAction = Function1<kotlin.coroutines.Continuation<Any?>, Any?>

/** The onEditCommand callback ((List<EditCommand>) -> Unit) of foundation's legacy text input, under the invented
 *  name ReminderState (the else case of com/pelbevex/ui/ContentBuilder.kt, foundation's startInput lambda). */
typealias ReminderState = Function1<*, *>
