package screens

import com.pelbevex.data.GitHub
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 2: stars ([checked]) or unstars the repository [repoName] ("owner/name") on GitHub. */
class StarTasks(
    private val repoName: String,
    private val checked: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        GitHub.star(repoName.substringBefore('/'), repoName.substringAfter('/'), checked)
}
