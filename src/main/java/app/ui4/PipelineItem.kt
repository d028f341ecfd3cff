package app.ui4

import app.diff.ChangedFile
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Click actions on a list of files that R8 merged into one class, [kind] picks which. Kind 28 is
 * the pull request file list's "collapse all" (ReviewSummaryItem): every one of [files] is marked
 * folded (true) in [expanded], the page's folds keyed by file name.
 */
class PipelineItem(
    private val kind: Int,
    private val files: List<*>,
    private val expanded: SnapshotStateMap<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        check(kind == 28) { "no file action $kind" }
        for (file in files) {
            expanded[(file as ChangedFile).file.filename] = true
        }
    }
}
