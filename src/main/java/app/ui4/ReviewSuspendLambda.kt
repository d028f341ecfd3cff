/*
 * Makes one request for a fixed owner, repo and number, chosen by variant: 0 returns comments from
 * the given cursor, 1 returns the toggleReaction result for a content string, 2 requests
 * reviewers, and any other value removes them.
 */
package app.ui4

import com.pelbevex.data.Discussions
import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.GitHub

/**
 * Suspend lambdas sharing one class; [variant] selects the request that is made.
 */
class ReviewSuspendLambda(
    val owner: String,
    val repo: String,
    val number: Int,
    val variant: Int
) : suspend (Any?) -> Any? {

    /**
     * The argument must be a String for variants 0 and 1 and a List otherwise, or the cast throws.
     * The reviewer variants return Unit, not the call's result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                val cursor = value as String
                val client: DiscussionsClient = Discussions
                return client.comments(owner, repo, number, cursor)
            }
            1 -> {
                val content = value as String
                val hub = GitHub
                return hub.toggleReaction(owner, repo, number, null, content)
            }
            2 -> {
                val list = value as List<String>
                val hub = GitHub
                hub.requestReviewers(owner, repo, number, list)
                return Unit
            }
            else -> {
                val list = value as List<String>
                val hub = GitHub
                hub.removeReviewers(owner, repo, number, list)
                return Unit
            }
        }
    }
}
