package app.actions

import com.pelbevex.data.CodeReading
import com.pelbevex.data.ProjectOwnerKind
import com.pelbevex.data.Projects

/**
 * The merged suspend lambdas of the repository and notification screens, picked by [kind]; the
 * completion its callers pass in the lambda's compiled form is unused.
 *
 * Kind 22 loads the blame of one file (owner, name, path, ref) for the blame screen; the flag a
 * load gets says whether the user asked for fresh data. Kind 25 loads one page of an owner's projects
 * (owner kind, login, repository name) after the cursor it gets (ProjectPageFetcher).
 */
class NotificationActionsCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /** The form of the lambdas that capture three values. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) :
        this(first, second, third, null, completion, kind)

    override suspend fun invoke(p1: Any?): Any? =
        when (kind) {
            22 -> CodeReading.blame(first as String, second as String, third as String, fourth as String?, p1 as Boolean)
            25 -> Projects.list(first as ProjectOwnerKind, second as String, third as String, p1 as String?)
            else -> throw IllegalStateException("kind $kind")
        }
}
