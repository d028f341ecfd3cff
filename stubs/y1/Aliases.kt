// Stand-in for R8's package y1 (androidx.compose.foundation.text.input.internal) in Kotlin: j_2, internal to
// foundation, only passed on to a collector (library case 17 of app/background/SuspendTaskLambda.kt, which the app
// never runs), so declared as Any.
package y1

typealias j_2 = Any

/** A foundation text-input type (internal) that library case 19 of app/background/SuspendTaskLambda.kt (which the app
 * never runs) only passes on to y3.f2_2.a, so declared as Any. */
typealias l_2 = Any

/** foundation's CursorAnimationState (internal) under the invented name StateSource: the plain stand-in
 *  magnifier.MagnifierState, which library case 1 of app/ui/screens2/ScreenSections.kt (the text field cursor
 *  modifier) builds and hands to library case 2 of com/pelbevex/ui/ContentBuilder.kt (the cursor drawing). */
typealias StateSource = magnifier.MagnifierState

/** CursorAnimationState.cursorAlpha. The plain stand-in does not blink (it serves only library cases the app never
 *  runs), so the cursor reads as fully shown. */
val magnifier.MagnifierState.cursorAlpha: androidx.compose.runtime.FloatState
    get() = androidx.compose.runtime.mutableFloatStateOf(1f)

/** FloatState.floatValue, as the cursor drawing reads the alpha (current()). */
fun androidx.compose.runtime.FloatState.current(): Float = floatValue
