package app.ui4

import com.pelbevex.data.GitHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PullFilesCollector(
    private val owner: String,
    private val repo: String,
    private val number: Int,
) {
    suspend fun collect(): List<Any> {
        val list = ArrayList<Any>()
        // At most 20 pages; a page shorter than 50 files is the last one.
        for (page in 1..20) {
            val files = GitHub.pullFiles(owner, repo, number, page)
            list.addAll(files)
            // A full page of 50 could be the last one; one more request then returns fewer and
            // ends the loop.
            if (files.size < 50) break
        }
        return withContext(Dispatchers.Default) { list }
    }
}
