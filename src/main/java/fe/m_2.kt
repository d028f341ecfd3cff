package fe

import com.pelbevex.data.Event

/**
 * Stateless list functions that R8 merged into one class; [kind] picks the function. 4: the
 * activity feed's order, the newest event first (GitHub's timestamps sort as text).
 */
class m_2(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        4 -> compareValues((b as Event).createdAt, (a as Event).createdAt)
        else -> throw IllegalArgumentException("no list function of kind $kind")
    }
}
