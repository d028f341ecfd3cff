package screens

import com.pelbevex.data.Discussions
import com.pelbevex.data.GitHub
import com.pelbevex.data.SubscriptionSettings
import kotlin.coroutines.cancellation.CancellationException

/** Loads the repository's languages for (owner, repo) and returns them. */
suspend fun languagesEffect(owner: String, repo: String) =
    GitHub.languages(owner, repo)

/** Loads the current subscription settings for (owner, repo). */
suspend fun subscriptionEffect(owner: String, repo: String) =
    SubscriptionSettings.current(owner, repo)

/** Loads the discussions of the repository. */
suspend fun discussionsEffect(owner: String, repo: String) =
    Discussions.repository(owner, repo)

/** Loads the repository itself. */
suspend fun repoEffect(owner: String, repo: String) =
    GitHub.repo(owner, repo, true)

/** Loads the repository's environments; any failure other than cancellation yields an empty list. */
suspend fun environmentsEffect(owner: String, repo: String) =
    runCatching { GitHub.environments(owner, repo) }
        .onFailure { if (it is CancellationException) throw it }
        .getOrDefault(emptyList())
