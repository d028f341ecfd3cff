/*
 * Suspending lookup through GitHub for owner, repo and runId, where kind picks artifacts (0), jobs
 * (1) or the run itself (any other value), and includeAll is passed through unchanged; only kind 0
 * catches failures.
 */
package app.ui4

import com.pelbevex.data.GitHub

class GitHubFetchCoroutine(
  val owner: String,
  val repo: String,
  val kind: Int,
  val runId: Long,
) : suspend (Boolean) -> Any? {
  override suspend fun invoke(includeAll: Boolean): Any? {
    return when (kind) {
      /** artifacts 加载失败时返回空列表.  */
      0 -> runCatching { GitHub.artifacts(owner, repo, runId, includeAll) }.getOrDefault(emptyList())
      /** jobs 列表.  */
      1 -> GitHub.jobs(owner, repo, runId, includeAll)
      /** run 详情.  */
      else -> GitHub.run(owner, repo, runId, includeAll)
    }
  }
}
