// Stand-in for R8's name c3.d0_2: a group of lambdas R8 merged into one class, the id picks which. The one a Kotlin
// caller builds: 17, the producer of compose animation's snapshotFlow { transition.currentState } (a library case of
// app/ui3/GitHubBackgroundAction.kt's collectState that the app never runs), reading the real Transition; and 10, the
// bounds `{ rect }` that AndroidViewHolder hands to bringIntoView (library case 14 of
// app/background/SuspendTaskLambda.kt, which the app never runs).
package c3

import androidx.compose.animation.core.Transition

class d0_2(private val id: Int, private val source: Any?) : () -> Any? {
    /** id 10: the rect; otherwise transition.currentState */
    override fun invoke(): Any? = if (id == 10) source else (source as Transition<*>).currentState
}
