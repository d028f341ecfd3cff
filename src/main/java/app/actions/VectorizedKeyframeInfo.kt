/*
 * Pairs a vector value with an easing. Equality compares both fields, and the hash mixes them with
 * a constant zero term, matching the arcMode=ArcMode(value=0) that toString always prints.
 */
package app.actions

class VectorizedKeyframeInfo(
    val vectorValue: VectorValue,
    val easing: MoveAction
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is VectorizedKeyframeInfo) {
            if (vectorValue == other.vectorValue && easing == other.easing) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return ((vectorValue.hashCode() * 31) + easing.hashCode()) * 31 +
                0.hashCode()
    }

    override fun toString(): String {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + vectorValue + ", easing=" + easing + ", arcMode=ArcMode(value=0))"
    }
}
