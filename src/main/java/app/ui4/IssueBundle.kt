package app.ui4

import com.pelbevex.data.Checks
import com.pelbevex.data.Issue
import com.pelbevex.data.Pull

/** An issue together with its optional pull request, its comments, files and checks. */
class IssueBundle(
  val issue: Issue,
  val pull: Pull?,
  val comments: List<Any?>,
  val files: List<Any?>?,
  val checks: Checks?,
)
