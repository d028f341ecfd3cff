package app.ui3

import com.pelbevex.data.GitHub
import kotlinx.coroutines.CancellationException

/**
 * The logins the markdown editor offers after '@' in [repo] ("owner/name"): the first page (100) of the people issues
 * in that repository can be assigned to, as the issue filters offer them. Null when they could not be loaded, which
 * leaves the suggestions hidden.
 */
internal suspend fun loadMentionCandidates(repo: String): List<String>? {
    val owner = repo.substringBefore('/')
    val name = repo.substringAfter('/')
    return try {
        GitHub.assignees(owner, name, 1).map { it.login }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
