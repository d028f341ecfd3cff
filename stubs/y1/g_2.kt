// Stand-in for R8's name y1.g_2: androidx.compose.foundation.text.input.internal.CursorAnimationState (internal to
// foundation): a = animate (blink or stay visible), c = the cursor alpha state. A plain stand-in: it serves only
// library case 18 (the cursor blink loop) of app/background/SuspendTaskLambda.kt, which the app never runs.
package y1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class g_2(@JvmField val a: Boolean) {
    @JvmField val c: MutableFloatState = mutableFloatStateOf(0f)
}
