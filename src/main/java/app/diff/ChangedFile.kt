package app.diff

import app.ui3.DiffLine
import com.pelbevex.data.CommitFile

/**
 * One file of a change set with its patch parsed into diff lines. The parse is handed in as a
 * [Lazy], so a file is parsed at most once however often its lines are read.
 */
class ChangedFile(val file: CommitFile, private val lines: Lazy<List<DiffLine>>) {
    val diffLines: List<DiffLine> get() = lines.value
}
