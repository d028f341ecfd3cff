package app.ui4

import com.pelbevex.data.Checks
import com.pelbevex.data.Issue
import com.pelbevex.data.Pull
import com.pelbevex.data.Review

/** An issue together with its optional pull request, its comments, the pull request's reviews and checks. */
class IssueBundle(
  val issue: Issue,
  val pull: Pull?,
  val comments: List<Any?>,
  val reviews: List<Review>,
  val checks: Checks?,
)
