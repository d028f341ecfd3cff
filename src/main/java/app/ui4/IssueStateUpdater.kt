package app.ui4

import com.pelbevex.data.GitHub

/** Changes the state of an issue (modes 0-2) or of a pull request (modes 3 and 4). */
internal class IssueStateUpdater(
  private val owner: String,
  private val repo: String,
  private val number: Int,
  private val mode: Int,
) : suspend () -> Unit {
  /** The form the Java dialog callbacks build it in, with the (unused) completion last. */
  constructor(owner: String, repo: String, number: Int, mode: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
    this(owner, repo, number, mode)

  override suspend fun invoke() {
    // Mode 2 reopens the issue. Modes 0 and 1 close it with different reasons.
    when (mode) {
      0 -> GitHub.setIssueState(owner, repo, number, false, "completed")
      1 -> GitHub.setIssueState(owner, repo, number, false, "not_planned")
      2 -> GitHub.setIssueState(owner, repo, number, true, "reopened")
      // Any mode other than 0 to 3 falls through and reopens the pull request.
      3 -> GitHub.setPullState(owner, repo, number, false)
      else -> GitHub.setPullState(owner, repo, number, true)
    }
  }
}
