package app.ui4

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * The work of a switch of app.ui4.DispatchLambda kind 8: sets [target] to [enabled] (launched through ac.n_2.e, which
 * shows a failure as a toast and hands the result on). [kind] tells the merged call sites apart.
 */
class ToggleTask(
    private val target: ToggleItem,
    private val enabled: Boolean,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        target.setEnabled(context, enabled)
        return Unit
    }
}
