package app.ui4

import app.nav.TaskRunner
import com.pelbevex.nav.Loader

/**
 * Loads [runner] again: the retry of a list that failed, and what runs once an invitation or membership request
 * succeeded (OrgMembershipAction: the list then shows the new state; the request's result is not used). [kind] tells
 * the merged call sites apart; each of them does the same.
 */
class RetryAction private constructor(private val retry: () -> Unit, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    constructor(runner: TaskRunner<*>, kind: Int) : this({ runner.refresh() }, kind)

    /** The retry of a load held by a [Loader] (ReadmeContent's README). */
    constructor(loader: Loader<*>, kind: Int) : this({ loader.refresh(true) }, kind)

    /** The reload of a paged list (ScreenSections' projects after a missing-scope error). */
    constructor(source: app.nav.PagedSource<*>, kind: Int) : this({ source.refresh() }, kind)

    override fun invoke() = retry()

    override fun invoke(result: Any?) = retry()
}
