/*
 * Renders one repository of a star list as a RepoCard. The card is enabled only while busyState
 * holds false, and it gets a click action only when `editable` is true.
 */
package app.ui4

import app.nav.Api2 as RepoController
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import g2.*

class RepoPagedListItem(
    val editable: Boolean,
    val list: GitHubStarList,
    val busyState: g2.e1_2,
    val refreshState: g2.e1_2,
    val callbacks: RepoController,
    val account: StarListAccount
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // The first argument is ignored, and the repo comes from o1. Casting busyState.value to
    // Boolean throws if it holds null.
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val repo = o1 as Repo
        val composer = o2 as g2.i0_2
        val flags = o3 as Int
        val enabled = !(busyState.value as Boolean)
        val onClick: (() -> Unit)?
        if (editable) {
            composer.b0(2145632891)
            val changed = composer.f(list) or composer.f(busyState) or composer.f(refreshState) or
                composer.h(callbacks) or composer.f(account) or composer.h(repo)
            var remembered = composer.O()
            // ActionTask is rebuilt only when list, either state, callbacks, account or repo
            // changes, or the slot holds the sentinel.
            if (changed || remembered === g2.m_2.a) {
                remembered = app.screen.ActionTask(list, callbacks, busyState, refreshState, account, repo, 9)
                composer.m0(remembered)
            }
            onClick = remembered as () -> Unit
            composer.p(false)
        } else {
            composer.b0(2146123341)
            composer.p(false)
            onClick = null
        }
        // The flags are shifted right by 3 and masked with 0xe. For example, 0x10 gives 2.
        RepoCards.RepoCard(repo, enabled, onClick, composer, (flags shr 3) and 0xe)
        return Unit
    }
}
