/*
 * Each function captures owner, repo and target and returns a suspending loader. The loader
 * forwards its Boolean argument as the refresh flag to a single data-source call, so a caller can
 * rerun the same fetch with or without refresh.
 */
package app.ui4

import com.pelbevex.data.CodeReading
import com.pelbevex.data.ContributionStats
import com.pelbevex.data.GitHub

fun repoFetch(owner: String, repo: String, target: String): suspend (Boolean) -> Any? =
    { refresh -> CodeReading.files(owner, repo, target, refresh) }

fun authorCommitsLoader(owner: String, repo: String, target: String): suspend (Boolean) -> Any? =
    { refresh -> ContributionStats.authorCommits(owner, repo, target, refresh) }

fun personActivityLoader(owner: String, repo: String, target: String): suspend (Boolean) -> Any? =
    { refresh -> ContributionStats.personActivity(owner, repo, target, refresh) }

fun checksLoader(owner: String, repo: String, target: String): suspend (Boolean) -> Any? =
    { refresh -> GitHub.checks(owner, repo, target, refresh) }
