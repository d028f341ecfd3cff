/*
 * Renders one issue row as an AvatarImage.IssueItem, passing a click callback that is built from
 * the repository path, navigator, issue and compact flag and kept in the composer.
 */
package app.ui4

import app.nav.NavigationController
import app.ui3.AvatarImage
import com.pelbevex.data.Issue
import g2.*

/** Renders one issue row of a paged issue list. */
internal class IssueRowRenderer(
  private val navigator: NavigationController,
  private val compact: Boolean,
) : (Any?, Any?, Any?, Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val issue = item as Issue
    val composer = composerArg as g2.i0_2
    val changed = changedArg as Int
    val repositoryUrl = issue.repositoryUrl
    // A null repositoryUrl gives an empty path; otherwise the path comes from uc.m_2.g0 with
    // "/repos/".
    val path = if (repositoryUrl != null) uc.m_2.g0(repositoryUrl, "/repos/", repositoryUrl) else ""
    val navigator = this.navigator
    val compact = this.compact
    // `or` runs all four checks, so no check is skipped when an earlier one already reports a
    // change.
    val invalid = composer.f(path) or composer.h(navigator) or composer.h(issue) or composer.g(compact)
    var onClick = composer.O()
    if (invalid || onClick === g2.m_2.a) {
      onClick = MultiActionCallback(path, navigator, issue, compact)
      composer.m0(onClick)
    }
    // For changed = 80, 80 shr 3 = 10 and 10 and 0xe = 10.
    AvatarImage.IssueItem(issue, path, onClick as () -> Any?, composer, changed shr 3 and 0xe, 0)
    return Unit
  }
}
