package app.ui4

import com.pelbevex.data.GitHub

/** [kind] 0 forks the gist and returns the result, any other value deletes it. */
internal class GistActionLambda(
    private val kind: Int,
    private val gistId: String,
) : suspend () -> Any? {
    /**
     * The fork result is passed back to the caller, while a delete yields Unit.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> GitHub.forkGist(gistId)
        else -> {
            GitHub.deleteGist(gistId)
            Unit
        }
    }
}
