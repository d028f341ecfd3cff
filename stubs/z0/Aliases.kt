// Stand-in for R8's names in package z0 (androidx.compose.animation) as used from Kotlin: typealiases of the real
// types and extension functions handing on to the real members.
package z0

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** androidx.compose.animation.ContentTransform (z0.d0_2(enter, exit) = enter togetherWith exit) */
typealias d0_2 = ContentTransform

/** EnterTransition.plus */
fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter

/** ExitTransition.plus */
fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit
