package app.jobs

import com.pelbevex.data.Update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Update actions run in [scope], selected by [kind]. 1: checks for a newer release; the check runs
 * in the scope, so it outlives the click.
 */
class UpdateCheckAction(
    private val scope: CoroutineScope,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> scope.launch { Update.check() }
        }
    }
}
