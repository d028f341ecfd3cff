/*
 * Wraps one commit file so it can be read as a single-element list, built on first access and then
 * reused.
 */
package app.ui4

import com.pelbevex.data.CommitFile

/** 提交文件持有者 */
class CommitFileHolder(val file: CommitFile) {
    private val filesLazy = lazy { listOf(file) }

    val files: List<CommitFile> get() = filesLazy.value
}
