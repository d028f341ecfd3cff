package app.ui4

import app.nav.TaskRunner

/**
 * A retry button's action: loads [loader]'s value again, as the user asked for it. [kind] tells
 * merged call sites apart (0: the pull request file list's inline comments).
 */
class ReloadAction(
    private val loader: TaskRunner<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        loader.refresh(true)
    }
}
