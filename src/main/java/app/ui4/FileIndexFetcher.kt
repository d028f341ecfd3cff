package app.ui4

import com.pelbevex.data.CodeReading
import com.pelbevex.data.RepositoryTreeEntry

/**
 * The load of the file finder (SearchScreens.showFileIndex): every file of the repository's tree
 * at [ref], the default branch when null. The flag a load gets says whether the user asked for
 * fresh data; the kind (0) and the completion of its compiled form are unused.
 */
class FileIndexFetcher(
    private val owner: String,
    private val name: String,
    private val kind: Int,
    private val ref: String?,
    completion: Any?,
) : suspend (Boolean) -> List<RepositoryTreeEntry> {
    override suspend fun invoke(force: Boolean): List<RepositoryTreeEntry> = CodeReading.files(owner, name, ref, force)
}
