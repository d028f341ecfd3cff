package app.actions

import com.pelbevex.data.CodeReading

/**
 * The merged suspend lambdas of the repository and notification screens, picked by [kind]; the
 * completion its callers pass in the lambda's compiled form is unused.
 *
 * Kind 22 loads the blame of one file (owner, name, path, ref) for the blame screen; the flag a
 * load gets says whether the user asked for fresh data.
 */
class NotificationActionsCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? =
        when (kind) {
            22 -> CodeReading.blame(first as String, second as String, third as String, fourth as String?, p1 as Boolean)
            else -> throw IllegalStateException("kind $kind")
        }
}
