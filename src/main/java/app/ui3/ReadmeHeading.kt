/*
 * Holds one heading's level, text and anchor, with hand-written equality and hashing over all
 * three fields.
 */
package app.ui3

class ReadmeHeading(
    val level: Int,
    val text: String,
    val anchor: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadmeHeading) return false
        if (level != other.level) return false
        if (text != other.text) return false
        if (anchor != other.anchor) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash starts from level and folds in text and anchor with multiplier 31, so headings
        // equal by equals always hash alike.
        var result = level
        result = 31 * result + text.hashCode()
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReadmeHeading(level=$level, text=$text, anchor=$anchor)"
    }
}
