/*
 * SearchHistoryHandler is a one-argument function object bound to a NavigationController, with
 * kind selecting what it does. Kind 0 ignores its argument and returns an enter/exit transition
 * pair whose shape depends on state.stackChanged. Kind 1 pushes a Search screen built from a
 * SearchHistoryEntry's type and query. Any other kind pushes an issue list for a SavedSearch,
 * scoped to one repository when the query names a repo and to MyIssues otherwise, in both cases
 * passing query.pulls and the query along.
 */
package app.nav2

import app.motion.OffsetLambda
import app.nav.MyIssues
import app.nav.NavigationController
import app.nav.Issues as RepoIssues
import app.nav.Search
import com.pelbevex.data.SavedSearch
import com.pelbevex.data.SearchHistoryEntry
import g2.*
import z0.*

class SearchHistoryHandler(
    val state: NavigationController,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                val transform: z0.d0_2
                // When stackChanged is true, the slide built from OffsetLambda(13) is part of the
                // entering transition, with 220 passed to a1.d_2.u for the enter parts and 120 for
                // the exit. Otherwise the slide built from OffsetLambda(14) joins the exiting
                // transition, with values 180 and 200.
                if (state.stackChanged) {
                    val slideSpec = a1.d_2.u(220, 6, null)
                    val offset = OffsetLambda(13)
                    val slide = z0.e0_2(1, offset)
                    val enterTrans = z0.s0_2(z0.d1_2(null, z0.b1_2(slide, slideSpec), null, null, null, 125))
                        .a(z0.n0_2.b(a1.d_2.u(220, 6, null), 2))
                    val exitTrans = z0.n0_2.c(a1.d_2.u(120, 6, null), 2)
                    transform = z0.d0_2(enterTrans, exitTrans)
                } else {
                    val enterTrans = z0.n0_2.b(a1.d_2.u(180, 6, null), 2)
                    val slideSpec = a1.d_2.u(200, 6, null)
                    val offset = OffsetLambda(14)
                    val slide = z0.e0_2(2, offset)
                    val exitTrans = z0.t0_2(z0.d1_2(null, z0.b1_2(slide, slideSpec), null, null, null, 125))
                        .a(z0.n0_2.c(a1.d_2.u(200, 6, null), 2))
                    transform = z0.d0_2(enterTrans, exitTrans)
                }
                return transform
            }
            1 -> {
                val entry = item as SearchHistoryEntry
                state.pushScreen(Search(entry.type, entry.query))
                return Unit
            }
            else -> {
                val entry = item as SavedSearch
                val query = entry.query
                val repo = query.repo
                val nav = when {
                    repo != null -> {
                        // repo is split at its first '/', so "owner/name" gives "owner" and
                        // "name". A repo with no '/' yields the whole string for both parts.
                        val owner = repo.substringBefore('/')
                        val name = repo.substringAfter('/', repo)
                        RepoIssues(owner, name, query.pulls, query)
                    }
                    else -> MyIssues(query.pulls, query)
                }
                state.pushScreen(nav)
                return Unit
            }
        }
    }
}
