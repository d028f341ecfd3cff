package app.ui4

import com.pelbevex.data.CommitFile
import com.pelbevex.data.Session
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Marks a pull request file as viewed or not viewed and stores the choice in [Session]; a file marked viewed folds. */
class SetViewedFunction(
    val owner: String,
    val repo: String,
    val pullNumber: Int,
    val collapsedFiles: SnapshotStateMap<String, Boolean>,
) : (CommitFile, Boolean) -> Unit {
    override fun invoke(file: CommitFile, isViewed: Boolean) {
        // The stored map is copied so the update writes a whole new map back through
        // setViewedFiles.
        val map = Session.viewedFiles(owner, repo, pullNumber).toMutableMap()
        if (isViewed) {
            // A file without a sha is still recorded, with an empty value.
            map[file.filename] = file.sha ?: ""
            collapsedFiles[file.filename] = true
        } else {
            map.remove(file.filename)
        }
        Session.setViewedFiles(owner, repo, pullNumber, map)
    }
}
