package app.ui4

import com.pelbevex.data.Checks
import com.pelbevex.data.Issue
import com.pelbevex.data.Pull
import com.pelbevex.data.Review

/** An issue together with its optional pull request, its comments, files and checks. */
class IssueBundle(
  val issue: Issue,
  val pull: Pull?,
  val comments: List<Any?>,
  val files: List<Any?>?,
  val checks: Checks?,
) {
  /** The pull request's reviews among the thread's items. */
  val reviews: List<Review> get() = comments.filterIsInstance<Review>()
}
