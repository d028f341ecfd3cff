/*
 * Holds two nullable objects behind PairAccess. Equality accepts any PairAccess whose two parts
 * are equal, not just another ObjectPair.
 */
package app.actions

internal class ObjectPair(@JvmField val first: Any?, @JvmField val second: Any?) : PairAccess {
    override fun first(): Any? = first

    override fun second(): Any? = second

    override fun equals(other: Any?): Boolean {
        if (other is PairAccess) {
            return first == other.first() && second == other.second()
        }
        return false
    }

    override fun hashCode(): Int {
        val firstHash = first?.hashCode() ?: 0
        val secondHash = second?.hashCode() ?: 0
        // Null parts hash as 0. For example, hashes 2 and 5 give 5 + 2*31 = 67.
        return secondHash + firstHash * 31
    }
}
