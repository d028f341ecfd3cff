/*
 * Value key that describes a container by its layout type, its child count and its optional
 * horizontal and vertical alignments. Equality, hashing and toString all use exactly these four
 * fields, so two selectors built from the same values match each other as map keys.
 */
package app.navigation

import androidx.glance.layout.Alignment

class ContainerSelector(
    @JvmField val type: LayoutType,
    @JvmField val numChildren: Int,
    @JvmField val horizontalAlignment: Alignment.Horizontal? = null,
    @JvmField val verticalAlignment: Alignment.Vertical? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContainerSelector) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (numChildren != other.numChildren) {
            return false
        }
        if (horizontalAlignment != other.horizontalAlignment) {
            return false
        }
        if (verticalAlignment != other.verticalAlignment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val typeHash = type.hashCode() * 31
        // The hash folds as ((type * 31 + numChildren) * 31 + horizontal) * 31 + vertical. A null
        // alignment adds 0, so a selector with no alignments hashes the same as one whose
        // alignment hashes happen to be zero.
        val withChildren = (numChildren.hashCode() + typeHash) * 31
        val withHorizontal = (withChildren + (horizontalAlignment?.hashCode() ?: 0)) * 31
        return withHorizontal + (verticalAlignment?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ContainerSelector(type=" + type + ", numChildren=" + numChildren + ", horizontalAlignment=" +
            horizontalAlignment + ", verticalAlignment=" + verticalAlignment + ")"
    }
}
