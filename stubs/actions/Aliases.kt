// Stand-in for invented names of package actions that stand for androidx.compose.animation.core, as
// actions/ToggleFavoriteAction.kt's library cases 0 (InfiniteTransition's frame loop) and 4 (a scroll animation's
// frame step) read them: the scope's coroutine context, the animation read at a play time, and the running animation
// (AnimationScope) with its value as state and its cancel; each hands on to the real member.
package actions

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** CoroutineScope.coroutineContext */
fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** Animation.getValueFromNanos(playTimeNanos) */
fun Animation<Any?, AnimationVector>.valueAt(playTimeNanos: Long): Any? = getValueFromNanos(playTimeNanos)

/** Animation.isFinishedFromNanos(playTimeNanos) */
fun Animation<Any?, AnimationVector>.isFinishedAt(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)

typealias AnimationRun = AnimationScope<Any?, AnimationVector>

/** AnimationScope.value as a state */
val AnimationScope<Any?, AnimationVector>.valueState: State<Any?> get() = derivedStateOf { value }

/** AnimationScope.cancelAnimation() */
fun AnimationScope<Any?, AnimationVector>.cancel() = cancelAnimation()
