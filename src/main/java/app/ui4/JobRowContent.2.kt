/*
 * Renders the job at the given index of jobs inside IssueUiUtils.sectionContainer with a 16f
 * padded modifier. Its content is a JobCardContent built from that job and the shared stateMap,
 * colors, navigationController, owner and repo.
 */
package app.ui4

import com.pelbevex.data.Job
import app.nav.NavigationController
import app.theme.ThemeColors
import g2.*
import x2.d

class JobRowContent(
    private val jobs: List<Job>,
    private val stateMap: v2.w_2,
    private val colors: ThemeColors,
    private val navigationController: NavigationController,
    private val owner: String,
    private val repo: String,
) : (k1.b_2, Int, g2.i0_2, Int) -> Unit {

    override fun invoke(scope: k1.b_2, index: Int, composer: g2.i0_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.d(index)) 32 else 16
        }
        // This uses the same dirty-bit test as the branch rows: when R returns false, U is called
        // and nothing is drawn.
        if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
            // This throws IndexOutOfBoundsException unless index is below jobs.size.
            val job = jobs[index]
            composer.b0(2139522461)
            val modifier = i1.d_2.z(x2.n_2.a, 16f, 6)
            app.ui3.IssueUiUtils.sectionContainer(
                modifier,
                r2.i.d(-902403676, JobCardContent(job, stateMap, colors, navigationController, owner, repo), composer),
                composer,
                54,
                0,
            )
            composer.p(false)
        } else {
            composer.U()
        }
    }
}
