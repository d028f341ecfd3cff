/*
 * Carries an image's bytes, optional MIME type and name for saving, with hand-written equals,
 * hashCode and toString because ByteArray has no content-based versions.
 */
package app.ui3

class ImageSaveRequest (
    val bytes: ByteArray,
    val mime: String?,
    val name: String
) {
    /** The image viewer's save (CapturedAction kind 0) gives the type and the name first. */
    constructor(mime: String?, name: String, bytes: ByteArray) : this(bytes, mime, name)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSaveRequest) return false

        // The arrays are compared by reference, so two requests holding equal bytes in different
        // arrays are unequal; hashCode still agrees, since the same array always gives the same
        // content hash.
        if (bytes !== other.bytes) return false
        if (mime != other.mime) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + (mime?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString lists every byte, so the string grows with the image size.
        return "ImageSaveRequest(bytes=${bytes.contentToString()}, mime=$mime, name=$name)"
    }
}
