// Stand-in for R8's name ad.e0_2: a group of suspend lambdas R8 merged into one class. Variant 2 is the predicate of
// Recomposer.join (`currentState.first { it == Recomposer.State.ShutDown }`) that WindowRecomposerPolicy waits on
// before it clears a view's composition context. It serves only library case 22 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package ad

import androidx.compose.runtime.Recomposer

class e0_2(val variant: Int, val captured: Any?, val arity: Int) : Function2<Any?, Any?, Any?> {
    /** (state, continuation) -> state == ShutDown */
    override fun invoke(state: Any?, continuation: Any?): Any? = state == Recomposer.State.ShutDown
}
