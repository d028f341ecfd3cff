package app.util

import com.pelbevex.data.GitHubStarList

/**
 * List comparators that R8 merged into one class, [kind] picks which. 7: star lists by how many
 * repositories they hold, fewest first (the "仓库数" sort of app.ui4.StarListState, which reverses
 * it for descending order).
 */
class ListComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        7 -> compareValues((a as GitHubStarList).count, (b as GitHubStarList).count)
        else -> throw IllegalArgumentException("no comparator of kind $kind")
    }
}
