package app.effects

import androidx.compose.runtime.MutableState
import com.pelbevex.data.FileMatches
import com.pelbevex.data.RepositoryTreeEntry
import com.pelbevex.nav.Loader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Effects that bring a state up to date with a task's result, picked by [kind]; the completion of
 * the compiled form is unused.
 *
 * Kind 10 is the file finder's filtering pass: the files of the loaded index whose path contains
 * the filter text (any case), at most [SHOWN] of them, and how many matched in all, into the
 * matches state. A blank filter matches every file.
 */
class TaskUpdate(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> {
                val loader = first as Loader<List<RepositoryTreeEntry>?>
                val filter = second as MutableState<String>
                val matches = third as MutableState<FileMatches>
                val entries = loader.result.value ?: return
                val query = filter.value.trim()
                matches.value = withContext(Dispatchers.Default) {
                    val found = if (query.isEmpty()) entries else entries.filter { it.path.contains(query, ignoreCase = true) }
                    FileMatches(found.take(SHOWN), found.size)
                }
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }

    private companion object {
        /** The most files the finder lists at once. */
        const val SHOWN = 200
    }
}
