package app.ui4

import com.pelbevex.data.Content

/**
 * Sort keys of a contents listing ([RepoContentLoader] sorts by 7, then 8): kind 7 puts directories before
 * every other entry, kind 8 orders by name, case ignored.
 */
internal class EditorStateFactory(private val kind: Int) : (Content) -> Comparable<*> {
    override fun invoke(content: Content): Comparable<*> = when (kind) {
        7 -> content.type != "dir"
        8 -> content.name.lowercase()
        else -> throw IllegalStateException("no sort key $kind")
    }
}
