package a2

import com.pelbevex.data.GitHubStarList

/**
 * Comparators that R8 merged into one class, [kind] picks which. Kind 5 orders star lists
 * ascending by the value [key] gives for each (app.ui4.partitionAndSort), as compareBy does.
 */
class y1_2(
    private val kind: Int,
    private val key: (GitHubStarList) -> Any,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        check(kind == 5) { "no comparator $kind" }
        @Suppress("UNCHECKED_CAST")
        return compareValues(key(a as GitHubStarList) as Comparable<Any>, key(b as GitHubStarList) as Comparable<Any>)
    }
}
