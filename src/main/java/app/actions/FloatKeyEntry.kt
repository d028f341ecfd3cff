/*
 * Pairs a nullable float key with a MoveAction and gives the pair value equality and hashing over
 * both fields.
 */
package app.actions

internal class FloatKeyEntry(@JvmField val key: Float?, @JvmField var value: MoveAction) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is FloatKeyEntry) {
            val q = other
            return q.key!!.equals(key) && q.value == value
        }
        return false
    }

    override fun hashCode(): Int {
        // This yields the key's hash times 961 plus the value's hash. A null key throws
        // NullPointerException here and in equals.
        val result = hashMix(0, key!!.hashCode() * 31, 31)
        return value.hashCode() + result
    }
}
